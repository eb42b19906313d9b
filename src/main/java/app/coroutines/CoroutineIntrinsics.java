package app.coroutines;

import continuations.Continuation;

import lambdas.EditorActionListener;

/**
 * A static facade in which each method forwards to the base or JVM helpers without change.
 */
public abstract class CoroutineIntrinsics extends CoroutineIntrinsicsBase {
    public static Object coroutineSuspended() {
        return CoroutineIntrinsicsBase.coroutineSuspended();
    }

    public static Continuation intercepted(Continuation completion) {
        return CoroutineIntrinsicsJvm.intercepted(completion);
    }

    /**
     * This method and undispatchedResult take the same three arguments and forward them as given.
     */
    public static Continuation startUndispatched(EditorActionListener block, Object receiver, Continuation completion) {
        return CoroutineIntrinsicsJvm.startUndispatched(block, receiver, completion);
    }

    public static Object undispatchedResult(EditorActionListener block, Object receiver, Continuation completion) {
        return CoroutineIntrinsicsJvm.undispatchedResult(block, receiver, completion);
    }
}
