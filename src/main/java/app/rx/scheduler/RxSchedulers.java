package app.rx.scheduler;

import java.util.concurrent.Callable;

import oc.q_2;

import qc.b_2;

import rc.e_2;

public abstract class RxSchedulers {
    /**
     * Volatile so a handler set on one thread is seen by others; each use reads it once into a
     * local.
     */
    private static volatile e_2 callableHandler;
    private static volatile e_2 schedulerHandler;

    static Object applyHandler(e_2 handler, Object arg) {
        try {
            return handler.apply(arg);
        } catch (Throwable thus) {
            throw b_2.a(thus);
        }
    }

    static q_2 callWithHandler(e_2 handler, Callable<q_2> scheduler) {
        // The handler receives the Callable itself, not its result.
        q_2 result = (q_2) applyHandler(handler, scheduler);
        if (result != null) {
            return result;
        }
        throw new NullPointerException("Scheduler Callable returned null");
    }

    static q_2 callDirect(Callable<q_2> scheduler) {
        try {
            // The null-result exception is thrown inside the try, so it also passes through b_2.a.
            q_2 result = (q_2) scheduler.call();
            if (result != null) {
                return result;
            }
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable thus) {
            throw b_2.a(thus);
        }
    }

    public static q_2 initScheduler(Callable<q_2> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        e_2 f = callableHandler;
        if (f == null) {
            return callDirect(scheduler);
        }
        return callWithHandler(f, scheduler);
    }

    public static q_2 applyScheduler(q_2 scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        e_2 f = schedulerHandler;
        if (f == null) {
            // With no handler the argument comes back unchanged.
            return scheduler;
        }
        return (q_2) applyHandler(f, scheduler);
    }
}
