/*
 * Checks the list EnumEntriesFactory builds from an enum's values array: it keeps declaration
 * order, bounds-checks indices and finds only constants of that same enum.
 */
package app.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.billing.AdFreeManager.AdFreeProduct;
import app.theme.ThemeSettings.Theme;
import java.util.List;
import org.junit.Test;

public class EnumEntriesFactoryTest {
    @Test
    public void listsTheConstantsOfItsOwnEnumOnly() {
        List<?> themes = EnumEntriesFactory.createEntries(Theme.values());
        assertEquals(2, themes.size());
        assertEquals(Theme.DARK, themes.get(1));
        // The thrown class must be exactly IndexOutOfBoundsException, not a subclass such as
        // ArrayIndexOutOfBoundsException.
        assertEquals(IndexOutOfBoundsException.class, assertThrows(RuntimeException.class, () -> themes.get(2)).getClass());
        assertThrows(IndexOutOfBoundsException.class, () -> themes.get(-1));
        assertTrue(themes.contains(Theme.DARK));
        assertEquals(1, themes.indexOf(Theme.DARK));
        assertEquals(1, themes.lastIndexOf(Theme.DARK));
        // same ordinal, other enum
        assertFalse(themes.contains(AdFreeProduct.REMOVE_ADD_PRODUCT));
        assertEquals(-1, themes.indexOf(AdFreeProduct.REMOVE_ADD_PRODUCT));
        assertEquals(-1, themes.lastIndexOf(AdFreeProduct.REMOVE_ADD_PRODUCT));
        // A string with a constant's name, or an Integer equal to an ordinal, is not a member.
        assertFalse(themes.contains("LIGHT"));
        assertEquals(-1, themes.indexOf(0));
        assertEquals(List.of(AdFreeProduct.REMOVE_ADD_PRODUCT), EnumEntriesFactory.createEntries(AdFreeProduct.values()));
    }
}
