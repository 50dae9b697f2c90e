package app.property;

import w3.g_2;

public abstract class ObservableProperty implements PropertyDelegate {
    private Object value;

    public ObservableProperty(Object initialValue) {
        value = initialValue;
    }

    // Returning false keeps the old value.
    protected abstract boolean beforeChange(g_2 property, Object oldValue, Object newValue);

    @Override
    public void setValue(Object thisRef, g_2 property, Object value) {
        r3.g_2.e(property, "property");

        final Object oldValue = this.value;
        // A false result skips both storing the value and afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return;
        }
        this.value = value;
        afterChange(property, oldValue, value);
    }

    @Override
    public Object getValue(Object thisRef, g_2 property) {
        r3.g_2.e(property, "property");
        return value;
    }

    /**
     * Runs only after the new value is stored. The default does nothing beyond checking the
     * property argument.
     */
    protected void afterChange(g_2 property, Object oldValue, Object newValue) {
        r3.g_2.e(property, "property");
    }

    @Override
    public String toString() {
        return "ObservableProperty(value=" + this.value + ')';
    }
}
