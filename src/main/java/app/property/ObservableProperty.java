/*
 * Stores one value behind delegated get and set calls, and lets subclasses veto or react to each
 * change. setValue asks beforeChange first; on false the stored value stays as it was, otherwise
 * it is replaced and afterChange runs with the old and new values. Both accessors ignore thisRef,
 * so one instance holds a single value for every owner it is used with.
 */
package app.property;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public abstract class ObservableProperty implements PropertyDelegate {
    private Object value;

    public ObservableProperty(Object initialValue) {
        value = initialValue;
    }

    // Returning false keeps the old value.
    protected abstract boolean beforeChange(KProperty property, Object oldValue, Object newValue);

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");

        // The old value is captured before the veto so that both hooks receive the same old and
        // new pair.
        final Object oldValue = this.value;
        if (!beforeChange(property, oldValue, value)) {
            return;
        }
        this.value = value;
        afterChange(property, oldValue, value);
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return value;
    }

    protected void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
    }

    @Override
    public String toString() {
        return "ObservableProperty(value=" + this.value + ')';
    }
}
