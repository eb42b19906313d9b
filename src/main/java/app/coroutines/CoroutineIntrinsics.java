/*
 * Static entry points onto Kotlin's low-level coroutine intrinsics for creating, intercepting and
 * running suspending blocks by hand.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * A static facade in which each method forwards to the coroutine intrinsics without change.
 */
public abstract class CoroutineIntrinsics {
    public static Object coroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static Continuation intercepted(Continuation completion) {
        return IntrinsicsKt.intercepted(completion);
    }

    public static Continuation startUndispatched(Function2 block, Object receiver, Continuation completion) {
        // Only creates the coroutine; the block runs once the returned continuation is resumed.
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    public static Object undispatchedResult(Function2 block, Object receiver, Continuation completion) {
        // Invokes the block directly on the caller's thread, with no dispatch or interception.
        return block.invoke(receiver, completion);
    }
}
