/*
 * Exercises the coroutine start and resume helpers and the context classes with hand-made pieces:
 * Done is a completion recording what it was resumed with and on which thread, Interceptor counts
 * interceptions and can be made to throw, and RECEIVER and THROWS are bodies that finish at once
 * or fail. The last test builds a three-level key chain to check lookup, removal and sub-key
 * rules.
 */
package app.coroutines;

import static org.junit.Assert.*;

import coroutines.contextimpl.AbstractElement;
import coroutines.contextimpl.AbstractKey;
import coroutines.contextimpl.EmptyContext;
import coroutines.contextimpl.StartCoroutineKt;
import kotlin.Result;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.Test;

public class CoroutinesTest {
    static class Done implements Continuation<Object> {
        final CoroutineContext context;
        /**
         * The string none marks a completion that was never resumed.
         */
        Object result = "none";
        Thread thread;

        Done(CoroutineContext context) {
            this.context = context;
        }

        public CoroutineContext getContext() {
            return context;
        }

        public void resumeWith(Object r) {
            result = r;
            thread = Thread.currentThread();
        }

        Throwable failure() {
            // A failed Kotlin Result reaches resumeWith as a Result.Failure holding the exception;
            // calling this after a success throws ClassCastException.
            return ((Result.Failure) result).exception;
        }
    }

    static class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        final RuntimeException fault;
        int count;

        Interceptor(RuntimeException fault) {
            super(ContinuationInterceptor.Key);
            this.fault = fault;
        }

        public <T> Continuation<T> interceptContinuation(Continuation<? super T> c) {
            count++;
            if (fault != null) throw fault;
            // Returning the same continuation means no dispatch, so resuming stays on the calling
            // thread and results are visible right after the call.
            return (Continuation<T>) c;
        }

        public void releaseInterceptedContinuation(Continuation<?> c) {
        }
    }

    /**
     * Called with the receiver and the continuation, it completes at once with the receiver as the
     * result.
     */
    static final Function2<Object, Object, Object> RECEIVER = (r, c) -> r;
    static final IllegalStateException BOOM = new IllegalStateException("boom");
    static final Function2<Object, Object, Object> THROWS = (r, c) -> {
        throw BOOM;
    };

    @Test
    public void undispatchedRunsOnCallerAndResumesWithResultOrFailure() {
        Done ok = new Done(EmptyCoroutineContext.INSTANCE);
        CoroutineStartKt.startCoroutineUndispatched(RECEIVER, "a", ok);
        assertEquals("a", ok.result);
        assertSame(Thread.currentThread(), ok.thread);
        Done bad = new Done(EmptyCoroutineContext.INSTANCE);
        CoroutineStartKt.startCoroutineUndispatched(THROWS, "a", bad);
        assertSame(BOOM, bad.failure());
        Done suspended = new Done(EmptyCoroutineContext.INSTANCE);
        // A body returning the suspended marker has not finished, so the completion must stay
        // unresumed.
        CoroutineStartKt.startCoroutineUndispatched((r, c) -> IntrinsicsKt.getCOROUTINE_SUSPENDED(), "a", suspended);
        assertEquals("none", suspended.result);
    }

    @Test
    public void cancellableStartAndResumeGoThroughInterceptor() {
        Interceptor i = new Interceptor(null);
        Done a = new Done(i);
        CoroutineResumeKt.startCoroutineCancellable(RECEIVER, "a", a, null);
        assertEquals("a", a.result);
        // One start makes one interception; resumeIntercepted below adds the second.
        assertEquals(1, i.count);
        Done b = new Done(i);
        CoroutineResumeKt.resumeIntercepted(IntrinsicsKt.createCoroutineUnintercepted(RECEIVER, "b", b), b);
        assertEquals("b", b.result);
        assertEquals(2, i.count);
    }

    @Test
    public void failedInterceptionGoesToCompletionAndIsRethrown() {
        Interceptor i = new Interceptor(BOOM);
        Done a = new Done(i);
        // When the interceptor throws, the failure is both passed to the completion and thrown to
        // the caller, as the paired asserts check.
        assertSame(BOOM, assertThrows(RuntimeException.class,
                () -> CoroutineResumeKt.startCoroutineCancellable(RECEIVER, "a", a, null)));
        assertSame(BOOM, a.failure());
        Done b = new Done(i);
        Continuation<?> c = IntrinsicsKt.createCoroutineUnintercepted(RECEIVER, "b", b);
        assertSame(BOOM, assertThrows(RuntimeException.class, () -> CoroutineResumeKt.resumeIntercepted(c, b)));
        assertSame(BOOM, b.failure());
    }

    @Test
    public void startCoroutineRunsBlockToCompletion() {
        Interceptor i = new Interceptor(null);
        Done a = new Done(i);
        StartCoroutineKt.startCoroutine(RECEIVER, "a", a);
        assertEquals("a", a.result);
        assertEquals(1, i.count);
        Done b = new Done(i);
        StartCoroutineKt.startCoroutine(THROWS, "b", b);
        assertSame(BOOM, b.failure());
    }

    static class Elem extends AbstractElement {
        Elem(CoroutineContext.Key<?> key) {
            super(key);
        }
    }

    @Test
    public void contextPiecesComposeAndFindByKey() {
        CoroutineContext.Key<Elem> base = new CoroutineContext.Key<Elem>() {};
        Function1<Object, Object> cast = e -> e instanceof Elem ? e : null;
        // Keys chain base, then mid, then sub, with cast as the type check tryCast applies.
        AbstractKey mid = new AbstractKey(base, cast) {};
        AbstractKey sub = new AbstractKey(mid, cast) {};
        Elem e = new Elem(sub);
        EmptyContext empty = EmptyContext.INSTANCE;
        assertSame(e, empty.plus(e));
        assertSame(e, e.plus(empty));
        assertSame(empty, empty.minusKey(sub));
        assertNull(empty.get(sub));
        assertEquals("x", empty.fold("x", (acc, el) -> "y"));
        assertSame(e, e.get(sub));
        // Lookup by mid fails and removing by mid leaves e as it is, since sub counts as a sub-key
        // of itself and of the top key base but not of the middle key mid.
        assertNull(e.get(mid));
        assertSame(e, e.minusKey(mid));
        // Removing e's own key leaves Kotlin's EmptyCoroutineContext, not EmptyContext.
        assertSame(EmptyCoroutineContext.INSTANCE, e.minusKey(sub));
        assertTrue(sub.isSubKeyOf(sub));
        assertTrue(sub.isSubKeyOf(base));
        assertTrue(mid.isSubKeyOf(base));
        assertFalse(sub.isSubKeyOf(mid));
        assertSame(e, sub.tryCast(e));
        assertNull(sub.tryCast(new Interceptor(null)));
    }
}
