/*
 * Singleton factory that wraps a non-null Throwable in an ErrorSingle, a TokenCall that passes
 * that error to its listener as soon as it is enqueued.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import app.payment.TokenCall;

public final class ErrorSingleFactory {
    public static final ErrorSingleFactory INSTANCE = new ErrorSingleFactory();

    private ErrorSingleFactory() {
    }

    public final TokenCall create(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return new ErrorSingle(e);
    }
}
