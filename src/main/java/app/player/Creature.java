/*
 * Tracks one player's name and life, poison and energy counters, and records changes made through
 * the add and reduce methods in a PlayerLog. Those methods call private setters that clamp the new
 * value to 0 to 999, skip unchanged values and log the actual difference. setStatus overwrites all
 * three counters without logging and then empties the log. writeToParcel writes the name, life,
 * poison, energy and then the log, and CreatureCreator reads them back in that order.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import points.PointType;

public final class Creature implements Parcelable {
    public static final Companion companion;
    public static final Parcelable.Creator<Creature> CREATOR;
    private String name;
    private int life;
    private int poison;
    private int energy;
    private final PlayerLog log;

    /**
     * Values are stored as given, without the clamp the setters apply, so a creature built here or
     * from a parcel can hold any int until its next change.
     */
    public Creature(String name, int life, int poison, int energy, PlayerLog log) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(log, "log");
        this.name = name;
        this.life = life;
        this.poison = poison;
        this.energy = energy;
        this.log = log;
    }

    public final void addEnergy(int energy) {
        setEnergyValue(energy + this.energy, true);
    }

    public final void addLife(int life) {
        setLifeValue(life + this.life, true);
    }

    public final void addPoison(int poison) {
        setPoisonValue(poison + this.poison, true);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getEnergy() {
        return this.energy;
    }

    public final int getLife() {
        return this.life;
    }

    public final PlayerLog getLog() {
        return this.log;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPoison() {
        return this.poison;
    }

    public final void reduceEnergy(int energy) {
        setEnergyValue(this.energy - energy, true);
    }

    public final void reduceLife(int life) {
        setLifeValue(this.life - life, true);
    }

    public final void reducePoison(int poison) {
        setPoisonValue(this.poison - poison, true);
    }

    private final void setEnergyValue(int newEnergy, boolean log) {
        // Clamping comes before the comparison, so the log gets the change that actually happened:
        // with energy 997, addEnergy(5) stores 999 and logs +2.
        newEnergy = RangesKt.coerceIn(newEnergy, 0, 999);
        int energy = this.energy;
        // A change that clamps back to the old value, such as reducing 0 further, leaves both the
        // field and the log untouched.
        if (newEnergy == energy) {
            return;
        }
        this.energy = newEnergy;
        if (!log) {
            return;
        }
        this.log.addEntry(PointType.ENERGY, energy, newEnergy - energy);
    }

    private final void setLifeValue(int newLife, boolean log) {
        newLife = RangesKt.coerceIn(newLife, 0, 999);
        int life = this.life;
        if (newLife == life) {
            return;
        }
        this.life = newLife;
        if (!log) {
            return;
        }
        // Example: with life 5, reduceLife(8) gives -3, which clamps to 0, so the entry is LIFE
        // with base 5 and amount -5.
        this.log.addEntry(PointType.LIFE, life, newLife - life);
    }

    private final void setPoisonValue(int newPoison, boolean log) {
        newPoison = RangesKt.coerceIn(newPoison, 0, 999);
        int poison = this.poison;
        if (newPoison == poison) {
            return;
        }
        this.poison = newPoison;
        if (!log) {
            return;
        }
        this.log.addEntry(PointType.POISON, poison, newPoison - poison);
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setStatus(int life, int poison, int energy) {
        // Each setter gets false here, so no entries are made; the log is then cleared so that no
        // earlier entry describes values that were replaced.
        this.setLifeValue(life, false);
        this.setPoisonValue(poison, false);
        this.setEnergyValue(energy, false);
        this.log.clear();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        out.writeInt(this.life);
        out.writeInt(this.poison);
        out.writeInt(this.energy);
        this.log.writeToParcel(out, flags);
    }

    // Default-argument constructor: bit 0x10 of the mask substitutes an empty log.
    public Creature(String name, int life, int poison, int energy, PlayerLog log, int mask, DefaultConstructorMarker marker) {
        // PlayerLog(null, 1, null) has bit 0 of its mask set, so that constructor makes a new
        // empty list instead of using the null.
        this(name, life, poison, energy, (mask & 0x10) != 0 ? new PlayerLog(null, 1, null) : log);
    }

    static {
        companion = new Companion(null);
        CREATOR = new CreatureCreator();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    public static final class CreatureCreator implements Parcelable.Creator<Creature> {
        @Override
        public final Creature createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String name = parcel.readString();
            int life = parcel.readInt();
            int poison = parcel.readInt();
            int energy = parcel.readInt();
            // The log is read last because its data follows the energy value in the parcel.
            return new Creature(name, life, poison, energy, PlayerLog.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Creature[] newArray(int size) {
            return new Creature[size];
        }
    }
}
