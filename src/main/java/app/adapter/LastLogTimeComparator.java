/*
 * Orders log rows by their timestamp for the log adapter's sort in setEntries.
 */
package app.adapter;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Sorts entries with the most recent log time first.
public final class LastLogTimeComparator implements Comparator{
    @Override
    public final int compare(Object e1, Object e2) {

        LogAdapter.DataUnit second = (LogAdapter.DataUnit) e2;
        LogAdapter.DataUnit first = (LogAdapter.DataUnit) e1;
        // Swapping the arguments reverses the ascending long order; equal times compare as zero.
        return ComparisonsKt.compareValues(second.getLastLogTime(), first.getLastLogTime());
    }
}
