package app.async;

import continuations.CoroutineContext;

import exceptions.Exceptions;

import java.util.concurrent.CancellationException;

import jobs.ExceptionHandlers;

import plugins.SchedulerPlugins;

public abstract class CoroutineErrors {
    public static final void handleUncaught(Throwable e, CoroutineContext context) {
        // Cancellation is never reported.
        if (e instanceof CancellationException) return;
        try {
            SchedulerPlugins.onError(e);
        } catch (Throwable reportEx) {
            // If the error hook itself throws, the context's handler gets the original error, with
            // the hook's error attached as suppressed.
            Exceptions.addSuppressed(e, reportEx);
            ExceptionHandlers.handleException(context, e);
        }
    }
}
