package app.enums;

import f3.e_2;

import java.io.Serializable;

import r3.g_2;

final class EnumEntriesList extends f3.b_2
        implements EnumEntries, Serializable {

    public EnumEntriesList(Enum[] entries) {
        super();
        g_2.e(entries, "entries");
        this.entries = entries;
    }

    @Override
    public int i() {
        return entries.length;
    }

    public boolean containsEntry(Enum element) {
        g_2.e(element, "element");
        return (Enum) e_2.i(entries, element.ordinal()) == element;
    }

    public Enum get(int index) {
        f3.b_2.f.a(index, entries.length);
        return entries[index];
    }

    public int indexOfEntry(Enum element) {
        g_2.e(element, "element");
        int ordinal = element.ordinal();
        return (Enum) e_2.i(entries, ordinal) != element ? -1 : ordinal;
    }

    public int lastIndexOfEntry(Enum element) {
        g_2.e(element, "element");
        return indexOf(element);
    }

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
