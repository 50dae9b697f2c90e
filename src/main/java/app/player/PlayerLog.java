/*
 * Keeps a player's history of point changes as an ordered list of LogEntry objects and merges
 * quick changes of one type into a single entry. addEntry takes the old value and the signed
 * change, asks appendUnit whether to start a new entry and adds the change to the last entry. If
 * that entry's total comes back to zero, addEntry removes it. The log is parcelled as an entry
 * count followed by each entry, and LogCreator rebuilds it in that order.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import points.PointType;

public final class PlayerLog implements Parcelable {
    /**
     * In this class entries are only appended at the end, and addEntry only updates or removes the
     * last one.
     */
    private final ArrayList logUnits;
    public static final Parcelable.Creator<PlayerLog> CREATOR;

    public PlayerLog(ArrayList logUnits) {
        super();
        Intrinsics.checkNotNullParameter(logUnits, "logUnits");
        this.logUnits = logUnits;
    }

    // Starts a new entry unless the last one has the same type and was updated within 1.5 s.
    private final void appendUnit(PointType type, int baseAmount) {
        long now = System.currentTimeMillis();
        LogEntry lastUnit;
        if (!this.logUnits.isEmpty()) {
            lastUnit = (LogEntry) CollectionsKt.last(this.logUnits);
        } else {
            lastUnit = null;
        }
        if (this.logUnits.isEmpty()
                || (lastUnit != null ? lastUnit.getType() : null) == type && now - lastUnit.getTimestamp() > 1500L
                || (lastUnit != null ? lastUnit.getType() : null) != type) {
            // The new entry starts at amount 0 with the caller's base value, and addEntry then
            // adds the change to it.
            this.logUnits.add(new LogEntry(baseAmount, 0, type, now));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final void clear() {
        this.logUnits.clear();
    }

    public final void addEntry(PointType logType, int baseAmount, int amount) {
        Intrinsics.checkNotNullParameter(logType, "logType");
        // A zero change is ignored, so it neither opens an empty entry nor refreshes a timestamp.
        if (amount == 0) {
            return;
        }
        this.appendUnit(logType, baseAmount);
        LogEntry lastLogUnit = (LogEntry) CollectionsKt.last(this.logUnits);
        lastLogUnit.setAmount(lastLogUnit.getAmount() + amount);
        // The timestamp is refreshed on each merge, so same-type changes keep merging as long as
        // no gap between them exceeds 1.5 s.
        lastLogUnit.setTimestamp(System.currentTimeMillis());
        if (((LogEntry) CollectionsKt.last(this.logUnits)).getAmount() != 0) {
            return;
        }
        // Example: +3 then -3 life within 1.5 s gives an entry of amount 3, then 0, so the entry
        // is removed.
        this.logUnits.remove(this.logUnits.size() - 1);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerLog)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logUnits, ((PlayerLog) other).logUnits)) {
            return false;
        }
        return true;
    }

    public final ArrayList getLogUnits() {
        // Returns the live list, so a caller's changes alter this log directly.
        return this.logUnits;
    }

    @Override
    public int hashCode() {
        return this.logUnits.hashCode();
    }

    @Override
    public String toString() {
        return "PlayerLog(logUnits=" + this.logUnits + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Iterator iterator = this.getLogUnits().iterator();
        out.writeInt(this.getLogUnits().size());
        while (iterator.hasNext()) {
            ((LogEntry) iterator.next()).writeToParcel(out, flags);
        }
    }

    public PlayerLog(ArrayList logUnits, int mask, DefaultConstructorMarker marker) {
        this(((mask & 1) != 0) ? new ArrayList() : logUnits);
    }

    static {
        CREATOR = new LogCreator();
    }

    public static final class LogCreator implements Parcelable.Creator<PlayerLog> {
        @Override
        public final PlayerLog createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int count = parcel.readInt();
            ArrayList units = new ArrayList<>(count);
            int index = 0;
            // Reads exactly the count written first, because the entries follow with no
            // terminator.
            while (index != count) {
                units.add(LogEntry.CREATOR.createFromParcel(parcel));
                ++index;
            }
            return new PlayerLog(units);
        }

        @Override
        public final PlayerLog[] newArray(int size) {
            return new PlayerLog[size];
        }
    }
}
