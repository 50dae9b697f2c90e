/*
 * Holds one step of a player's point history: the point type, the value before the step, the net
 * change so far and when it was last updated. Amount and timestamp can change, so PlayerLog can
 * fold later changes of the same type into the entry. Type and base value are set only at
 * creation.
 */
package app.player;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import points.PointType;

public final class LogEntry implements Parcelable {
    public static final Companion companion;
    public static final Parcelable.Creator<LogEntry> CREATOR = new Parcelable.Creator<LogEntry>() {
        @Override
        public LogEntry createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new LogEntry(source);
        }

        @Override
        public LogEntry[] newArray(int size) {
            return new LogEntry[size];
        }
    };
    private final int baseAmount;
    private int amount;
    private PointType type;
    private long timestamp;

    public LogEntry(int baseAmount, int amount, PointType type, long timestamp) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        this.baseAmount = baseAmount;
        this.amount = amount;
        this.type = type;
        this.timestamp = timestamp;
    }

    public LogEntry(Parcel source) {
        // Java evaluates the arguments left to right, so the reads follow the order writeToParcel
        // uses: base, amount, type ordinal, timestamp.
        this(source.readInt(), source.readInt(), PointType.values()[source.readInt()], source.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final int getBaseAmount() {
        return this.baseAmount;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final PointType getType() {
        return this.type;
    }

    public final void setAmount(int amount) {
        this.amount = amount;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.baseAmount);
        dest.writeInt(this.amount);
        // The type is written as its enum ordinal and read back by indexing PointType.values(), so
        // both sides need the same constant order.
        dest.writeInt(this.type.ordinal());
        dest.writeLong(this.timestamp);
    }

    static {
        companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
