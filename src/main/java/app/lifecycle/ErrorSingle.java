package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import app.payment.TokenCall;

// Call that reports the given error as soon as it is enqueued.
public final class ErrorSingle implements TokenCall {
    private boolean subscribed;
    final Throwable error;

    ErrorSingle(Throwable error) {
        this.error = error;
    }

    /**
     * The listener runs synchronously on the caller's thread on every enqueue. cancel has no
     * effect on this.
     */
    @Override
    public void enqueue(TokenCall.Listener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.subscribed = true;
        callback.onError(this.error);
    }

    @Override
    public void cancel() {
    }
}
