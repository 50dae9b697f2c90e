/*
 * The singleton context with no elements: get finds nothing, and minusKey returns itself. fold
 * returns its initial value without calling the operation, and plus returns the other context, so
 * this context leaves any context it is combined with unchanged.
 */
package coroutines.contextimpl;

import kotlin.coroutines.CoroutineContext;
import java.io.Serializable;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public int hashCode() {
        // equals is not overridden, so two references are equal only when they are the same
        // object; with a single instance, a constant hash agrees with that.
        return 0;
    }

    private EmptyContext() {
    }

    /**
     * Deserialization hands back INSTANCE, so it stays the only instance.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
