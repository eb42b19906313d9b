/*
 * Hook points for choosing RxJava schedulers. initScheduler gets a scheduler from a Callable, and
 * callableHandler takes over that call when it is set. applyScheduler passes an existing scheduler
 * through schedulerHandler when that handler is set. Both reject a null argument, and both read
 * the volatile handler once into a local so a concurrent change cannot swap it between the null
 * check and the call.
 */
package app.rx.scheduler;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;

public abstract class RxSchedulers {
    private static volatile Function callableHandler;
    private static volatile Function schedulerHandler;

    /**
     * Exceptions.propagate rethrows runtime exceptions and errors as they are and wraps checked
     * ones in a RuntimeException, so callers need no throws clause.
     */
    static Object applyHandler(Function handler, Object arg) {
        try {
            return handler.apply(arg);
        } catch (Throwable thus) {
            throw Exceptions.propagate(thus);
        }
    }

    static Scheduler callWithHandler(Function handler, Callable<Scheduler> scheduler) {
        // The handler receives the Callable itself, not its result, and decides how to call it; a
        // null from the handler becomes a NullPointerException.
        Scheduler result = (Scheduler) applyHandler(handler, scheduler);
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Scheduler Callable returned null");
    }

    static Scheduler callDirect(Callable<Scheduler> scheduler) {
        try {
            // The null-result exception is thrown inside the try, so it also passes through Exceptions.propagate.
            Scheduler result = (Scheduler) scheduler.call();
            if (result != null) {
                return result;
            }
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable thus) {
            throw Exceptions.propagate(thus);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function f = callableHandler;
        if (f == null) {
            return callDirect(scheduler);
        }
        return callWithHandler(f, scheduler);
    }

    public static Scheduler applyScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function f = schedulerHandler;
        if (f == null) {
            return scheduler;
        }
        return (Scheduler) applyHandler(f, scheduler);
    }
}
