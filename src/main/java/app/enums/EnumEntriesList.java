/*
 * Read-only list view over an enum constant array. Membership and index lookups come from each
 * constant's ordinal instead of a scan.
 */
package app.enums;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

final class EnumEntriesList extends AbstractList
        implements EnumEntries, Serializable {

    public EnumEntriesList(Enum[] entries) {
        super();
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public int getSize() {
        return entries.length;
    }

    /**
     * Assumes the array is in ordinal order, as values() gives it. For example, a constant with
     * ordinal 2 counts as a member only if entries[2] is that same instance. An out-of-range
     * ordinal yields null from getOrNull and therefore false.
     */
    public boolean containsEntry(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return ArraysKt.getOrNull(entries, element.ordinal()) == element;
    }

    /**
     * An out-of-range index throws from the stdlib index check before the array is read.
     */
    public Enum get(int index) {
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, entries.length);
        return entries[index];
    }

    public int indexOfEntry(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        return ArraysKt.getOrNull(entries, ordinal) != element ? -1 : ordinal;
    }

    /**
     * Enum constants are unique, so the last index always equals the first.
     */
    public int lastIndexOfEntry(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return indexOf(element);
    }

    /**
     * Arguments that are not enums, including null, yield false or -1 without any cast.
     */
    public final boolean contains(Object element) {
        return element instanceof Enum ? containsEntry((Enum) element) : false;
    }

    public final int indexOf(Object element) {
        return element instanceof Enum ? indexOfEntry((Enum) element) : -1;
    }

    public final int lastIndexOf(Object element) {
        return element instanceof Enum ? lastIndexOfEntry((Enum) element) : -1;
    }

    private final Enum[] entries;
}
