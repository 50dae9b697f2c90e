/*
 * A context key tied to a base key, with a cast function that narrows an element to the type this
 * key covers.
 */
package coroutines.contextimpl;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractKey implements CoroutineContext.Key {
    private final Function1 safeCast;
    private final CoroutineContext.Key topLevelKey;

    public AbstractKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = safeCast;
        // Nested keys always point at the outermost base key.
        this.topLevelKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).topLevelKey : baseKey;
    }

    public final boolean isSubKeyOf(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Example: with A a plain key, B built on A and C built on B, C's top-level key is A, so
        // C.isSubKeyOf(A) is true but C.isSubKeyOf(B) is false.
        return key == this || this.topLevelKey == key;
    }

    public final CoroutineContext.Element tryCast(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (CoroutineContext.Element) this.safeCast.invoke(element);
    }
}
