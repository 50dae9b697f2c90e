/*
 * Starts or resumes a coroutine through its dispatcher and sends any failure to a completion
 * continuation. Each public entry point wraps the continuation with its context's interceptor and
 * resumes it with Unit through the cancellable dispatch path. A throw there goes to
 * resumeWithException, which fails the completion first and then lets the same throwable escape to
 * the caller unchecked.
 */
package app.coroutines;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class CoroutineResumeKt {
    public static final void resumeIntercepted(Continuation continuation, Continuation completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            // A null handler is the cancellation handler's default.
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static final void startCoroutineCancellable(Function2 block, Object receiver, Continuation completion, Function1 onCancellation) {
        try {
            // The coroutine built from block, receiver and completion does not run yet; its body
            // starts only when the intercepted continuation is resumed on the next line.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static void startCoroutineCancellable$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
        // A set bit 4 in mask means no cancellation callback was given, so null is used.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }
        startCoroutineCancellable(block, receiver, completion, onCancellation);
    }

    private static final void resumeWithException(Continuation completion, Throwable th) {
        try {
            // The completion receives the failure before the rethrow; if resumeWith itself throws,
            // that throwable escapes instead of th.
            completion.resumeWith(ResultKt.createFailure(th));
            throw th;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
