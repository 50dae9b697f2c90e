package app.property;

import w3.g_2;

/**
 * thisRef is passed through. ObservableProperty ignores it and holds one value per delegate
 * instance.
 */
public interface PropertyDelegate {
    void setValue(Object thisRef, g_2 property, Object value);

    Object getValue(Object thisRef, g_2 property);
}
