package app.enums;

import r3.g_2;

public abstract class EnumEntriesFactory {
    public static final EnumEntries createEntries(Enum[] entries) {
        g_2.e(entries, "entries");
        return new EnumEntriesList(entries);
    }
}
