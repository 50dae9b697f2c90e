/*
 * Shows a flat list of point log entries from many creatures, filtered by player name and point
 * type. setEntries turns each creature's log units into DataUnit rows and sorts them newest first.
 * setFilter then copies the matching rows, in that order, into filteredEntries, and that list
 * alone drives the row count and binding. setEntries empties the shown list, so setFilter has to
 * run after it before any row appears; both of these methods are synchronized on the adapter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.IdRes;
import app.theme.LayoutRes;
import app.theme.StringRes;

import app.player.Creature;
import app.player.LogEntry;

import points.PointType;

import app.util.TimeFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LogAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Row and delta colors are resolved once in the constructor.
     */
    private final int evenColor;
    private final int oddColor;
    private final int positiveColor;
    private final int negativeColor;
    /**
     * Every row from the last setEntries call, newest first.
     */
    private final ArrayList entries;
    /**
     * The subset of entries that passes the current filter; view positions index this list.
     */
    private final ArrayList filteredEntries;
    /**
     * Never null; empty means no name filter.
     */
    private String filterText;
    /**
     * Null means rows of every point type match.
     */
    private PointType logTypeFilter;

    /**
     * One log entry paired with the creature it belongs to. equals and hashCode cover all six
     * fields, so two units are equal only when every field matches.
     */
    public static final class DataUnit {
        private final Creature player;
        private final PointType logType;
        private final int from;
        private final int to;
        private final int delta;
        private final long lastLogTime;

        public DataUnit(Creature player, PointType logType, int from, int to, int delta, long lastLogTime) {
            this.player = player;
            this.logType = logType;
            this.from = from;
            this.to = to;
            this.delta = delta;
            this.lastLogTime = lastLogTime;
        }

        @Override
        public boolean equals(Object o) {
            if(this == o)
                return true;
            if(!(o instanceof DataUnit))
                return false;
            DataUnit other = (DataUnit) o;
            if(!Intrinsics.areEqual(this.player, other.player))
                return false;
            if(this.logType != other.logType)
                return false;
            if(this.from != other.from)
                return false;
            if(this.to != other.to)
                return false;
            if(this.delta != other.delta)
                return false;
            return this.lastLogTime == other.lastLogTime;
        }

        public final int getDelta() {
            return this.delta;
        }

        /**
         * Adds a plus sign only to positive deltas: 5 gives "+5", -3 gives "-3" and 0 gives "0".
         */
        public final String getDeltaText() {
            int delta = this.delta;
            if(delta > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append('+');
                sb.append(delta);
                return sb.toString();
            }
            return String.valueOf(delta);
        }

        public final long getLastLogTime() {
            return this.lastLogTime;
        }

        public final PointType getLogType() {
            return this.logType;
        }

        public final Creature getPlayer() {
            return this.player;
        }

        @Override
        public int hashCode() {
            // Folds the same fields as equals with the usual multiplier of 31, so equal units hash
            // alike.
            int result = this.player.hashCode();
            return (((((((((result * 31) + this.logType.hashCode()) * 31) + this.from) * 31) + this.to) * 31) + this.delta) * 31) + Long.hashCode(this.lastLogTime);
        }

        @Override
        public String toString() {
            Creature creature = this.player;
            PointType logType = this.logType;
            return "DataUnit(player=" + creature + ", logType=" + logType + ", from=" + this.from + ", to=" + this.to + ", delta=" + this.delta + ", lastLogTime=" + this.lastLogTime + ")";
        }

        public final int getTo() {
            return this.to;
        }

        /**
         * Derives the range from the entry: a base amount of 40 and an amount of -5 give from 40,
         * to 35 and delta -5.
         */
        public DataUnit(Creature player, LogEntry unit) {
            this(player, unit.getType(), unit.getBaseAmount(), unit.getBaseAmount() + unit.getAmount(), unit.getAmount(), unit.getTimestamp());
        }
    }

    /**
     * Caches the child views of one log row; the inflated root itself has to be a CardView for the
     * cast in the constructor.
     */
    public static final class LogViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView pointsView;
        private final TextView timeView;
        private final CardView cardView;
        private final AppCompatImageView iconView;

        public LogViewHolder(View view) {
            super(view);
            this.cardView = (CardView) view;
            this.nameView = view.findViewById(IdRes.nameText);
            this.iconView = view.findViewById(IdRes.logIcon);
            this.pointsView = view.findViewById(IdRes.pointsText);
            this.timeView = view.findViewById(IdRes.timeText);
        }

        public final CardView getCardView() {
            return this.cardView;
        }

        public final AppCompatImageView getIconView() {
            return this.iconView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getPointsView() {
            return this.pointsView;
        }

        public final TextView getTimeView() {
            return this.timeView;
        }
    }

    /**
     * The filter starts as empty text and no type, which together match every row.
     */
    public LogAdapter(Context context) {
        this.context = context;
        this.evenColor = ContextCompat.getColor(context, StringRes.rowEven);
        this.oddColor = ContextCompat.getColor(context, StringRes.rowOdd);
        this.positiveColor = ContextCompat.getColor(context, StringRes.deltaPositive);
        this.negativeColor = ContextCompat.getColor(context, StringRes.deltaNegative);
        this.entries = new ArrayList();
        this.filteredEntries = new ArrayList();
        this.filterText = "";
    }

    // Bit 1 keeps the current text filter, bit 2 keeps the current log type filter.
    public static void setFilterDefaults(LogAdapter logAdapter, String text, PointType logType, int mask, Object marker) {
        // With mask 2 and text "Bob", the filter becomes Bob and the current type is kept. Mask 3
        // reapplies the current filter unchanged, which rebuilds the shown list after setEntries.
        if((mask & 1) != 0)
            text = logAdapter.filterText;
        if((mask & 2) != 0)
            logType = logAdapter.logTypeFilter;
        logAdapter.setFilter(text, logType);
    }

    @Override
    public int getItemCount() {
        return this.filteredEntries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindLogEntry((LogViewHolder) viewHolder, position);
    }

    /**
     * Replaces both filters and rebuilds the shown list from entries; null text counts as empty. A
     * row matches when the text is empty or equals its player's name exactly, case included, and
     * when the type is null or the same reference as the row's.
     */
    public final synchronized void setFilter(String text, PointType logType) {
        this.filterText = text == null ? "" : text;
        this.logTypeFilter = logType;
        this.filteredEntries.clear();
        // Keeps the newest-first order of entries.
        Collection matching = new ArrayList<>();
        for(Object next : this.entries) {
            DataUnit dataUnit = (DataUnit) next;
            if((this.filterText.length() == 0 || Intrinsics.areEqual(this.filterText, dataUnit.getPlayer().getName())) && (logType == null || logType == dataUnit.getLogType()))
                matching.add(next);
        }
        this.filteredEntries.addAll(matching);
        // A full refresh, since any number of rows may have come or gone.
        notifyDataSetChanged();
    }

    /**
     * Fills one row from filteredEntries at the adapter position.
     */
    public void bindLogEntry(LogViewHolder logViewHolder, int position) {
        DataUnit dataUnit = (DataUnit) this.filteredEntries.get(position);
        logViewHolder.getNameView().setText(dataUnit.getPlayer().getName());
        AppCompatImageView iconView = logViewHolder.getIconView();
        iconView.setImageResource(dataUnit.getLogType().getIconRes());
        // MULTIPLY tints the icon with the color resource of its point type.
        iconView.setColorFilter(ContextCompat.getColor(this.context, dataUnit.getLogType().getColorRes()), PorterDuff.Mode.MULTIPLY);
        // Alternates the card background: positions 0, 2, 4 take the even color.
        int cardColor = position % 2 == 0 ? this.evenColor : this.oddColor;
        // A zero delta takes the negative color.
        int deltaColor = dataUnit.getDelta() > 0 ? this.positiveColor : this.negativeColor;
        // Pads the new total to two digits below 100 and to three otherwise. To 7 with delta 2
        // gives "07 (+2)"; to 150 with delta -10 gives "150 (-10)".
        String format = String.format(dataUnit.getTo() < 100 ? "%02d (%s)" : "%03d (%s)", dataUnit.getTo(), dataUnit.getDeltaText());
        // In "07 (+2)" the span below runs from index 4, just after "(", up to but excluding index
        // 6, the ")", so only "+2" is colored.
        SpannableString spannableString = new SpannableString(format);
        // Colors only the delta between the parentheses
        spannableString.setSpan(new ForegroundColorSpan(deltaColor), StringsKt.indexOf(format, "(", 0, true) + 1, StringsKt.indexOf(format, ")", 0, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        logViewHolder.getPointsView().setText(spannableString);
        logViewHolder.getTimeView().setText(TimeFormatter.INSTANCE.format(dataUnit.getLastLogTime()));
        logViewHolder.getCardView().setCardBackgroundColor(cardColor);
    }

    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates against the parent for its layout params without attaching, since the
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.logItem, viewGroup, false);
        return new LogViewHolder(view);
    }

    /**
     * Rebuilds entries from a list of creatures, one row per unit in each creature's log.
     */
    public final synchronized void setEntries(List list) {
        this.entries.clear();
        // The shown list is emptied too and not refilled here, so the view shows no rows until
        // setFilter runs.
        this.filteredEntries.clear();
        Iterator it = list.iterator();
        while(it.hasNext()) {
            Creature creature = (Creature) it.next();
            ArrayList logEntries = creature.getLog().getLogUnits();
            Iterator entryIterator = logEntries.iterator();
            while(entryIterator.hasNext()) {
                this.entries.add(new DataUnit(creature, (LogEntry) entryIterator.next()));
            }
        }
        // Newest first; sortWith is stable, so rows with the same time keep creature and log
        // order.
        CollectionsKt.sortWith(this.entries, new LastLogTimeComparator());
        notifyDataSetChanged();
    }
}
