package app.coroutines;

import dispatch.ThreadContextKt;

import runtime.Outcome;
import runtime.OutcomeKt;

import continuation.Continuation;
import continuation.CoroutineContext;

import probes.DebugProbesKt;

import functions.Function2;

import intrinsics.IntrinsicsKt;

import support.TypeIntrinsics;

public abstract class CoroutineStartKt {
    /**
     * Runs block at once on the calling thread, without dispatch. If block suspends, completion is
     * left for block to resume later.
     */
    public static final void startCoroutineUndispatched(Function2 block, Object receiver, Continuation completion) {
        Continuation probe = DebugProbesKt.probeCoroutineCreated(completion);
        Object result;
        try {
            CoroutineContext context = completion.getContext();
            // The thread context is restored in finally, so it holds even when block throws.
            Object oldValue = ThreadContextKt.updateThreadContext(context, (Object) null);
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, probe);
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable th) {
            Outcome.Companion companion = Outcome.Companion;
            // A throw from block becomes a failed resume of completion, not an exception to the
            // caller.
            probe.resumeWith(Outcome.of(OutcomeKt.createFailure(th)));
            return;
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            probe.resumeWith(Outcome.of(result));
        }
    }
}
