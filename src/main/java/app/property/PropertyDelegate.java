/*
 * Declares the read and write pair that a delegated property calls, keyed by its KProperty.
 */
package app.property;

import kotlin.reflect.KProperty;

public interface PropertyDelegate {
    void setValue(Object thisRef, KProperty property, Object value);

    Object getValue(Object thisRef, KProperty property);
}
