/*
 * Reports an uncaught coroutine error: cancellations are dropped, and other errors go to RxJava's
 * global error handler. If that handler itself throws, its failure is attached to the original as
 * suppressed and passed to the coroutine exception handler for the given context.
 */
package app.async;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.CancellationException;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public abstract class CoroutineErrors {
    public static final void handleUncaught(Throwable e, CoroutineContext context) {
        if (e instanceof CancellationException) return;
        try {
            RxJavaPlugins.onError(e);
        } catch (Throwable reportEx) {
            ExceptionsKt.addSuppressed(e, reportEx);
            CoroutineExceptionHandlerKt.handleCoroutineException(context, e);
        }
    }
}
