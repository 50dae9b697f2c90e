/*
 * Runs a suspending block at once on the calling thread, without dispatching it, and delivers its
 * outcome to the completion continuation.
 */
package app.coroutines;

import kotlinx.coroutines.internal.ThreadContextKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.TypeIntrinsics;

public abstract class CoroutineStartKt {
    public static final void startCoroutineUndispatched(Function2 block, Object receiver, Continuation completion) {
        // Every resume below goes through this probe rather than straight to completion.
        Continuation probe = DebugProbesKt.probeCoroutineCreated(completion);
        Object result;
        try {
            CoroutineContext context = completion.getContext();
            // The thread-local elements of the completion's context stay installed only while the
            // block runs; finally restores them even if the block throws.
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, probe);
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable th) {
            probe.resumeWith(ResultKt.createFailure(th));
            return;
        }
        // A suspended block resumes the probe itself later, so only a direct return is delivered
        // here.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            probe.resumeWith(result);
        }
    }
}
