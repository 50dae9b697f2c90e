/*
 * Checks that ObservableProperty starts with the value given to its constructor, asks beforeChange
 * before it stores a new value, and calls afterChange only for values it has stored.
 */
package app.property;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KProperty;
import org.junit.Test;

public class ObservablePropertyTest {
    @Test
    public void storesUnlessBeforeChangeRefusesAndThenRunsAfterChange() {
        List<String> changes = new ArrayList<>();
        ObservableProperty p = new ObservableProperty(1) {
            @Override
            protected boolean beforeChange(KProperty k, Object old, Object v) {
                // This refuses only 0, so setting 5 is stored and setting 0 leaves 5 in place.
                return !v.equals(0);
            }

            @Override
            protected void afterChange(KProperty k, Object old, Object v) {
                changes.add(old + ">" + v);
            }
        };
        KProperty k = new PropertyReference0Impl(Object.class, "v", "getV()", 0);
        assertEquals(1, p.getValue(null, k));
        p.setValue(null, k, 5);
        assertEquals(5, p.getValue(null, k));
        p.setValue(null, k, 0);
        assertEquals(5, p.getValue(null, k));
        // Only the accepted change from 1 to 5 was recorded, because the refused 0 never reached
        // afterChange.
        assertEquals(List.of("1>5"), changes);
    }
}
