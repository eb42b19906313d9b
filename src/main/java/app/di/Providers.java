/*
 * Supplies RxJava schedulers. At class load, four fields are built through RxJavaPlugins init
 * hooks whose suppliers read holder classes: handlerProvider gets a SingleScheduler,
 * backgroundProvider a ComputationScheduler, timerProvider an IoScheduler and dispatcherProvider a
 * NewThreadScheduler. Each getter then passes its field through the matching runtime hook.
 */
package app.di;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;
import io.reactivex.rxjava3.internal.schedulers.IoScheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;
import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.Executor;

/**
 * Each getter runs its field through an RxJavaPlugins hook on every call, so the stored field is
 * not handed out directly.
 */
public abstract class Providers {
    /**
     * With no init handler installed, the hook stores the supplier's result directly. With one
     * installed, that handler receives the supplier and its returned scheduler is stored instead.
     * A null result throws NullPointerException during class loading.
     */
    static final Scheduler handlerProvider = RxJavaPlugins.initSingleScheduler(new HandlerSupplier());
    static final Scheduler backgroundProvider = RxJavaPlugins.initComputationScheduler(new BackgroundSupplier());
    static final Scheduler timerProvider = RxJavaPlugins.initIoScheduler(new TimerSupplier());
    /**
     * This field is taken straight from TrampolineScheduler, without an init hook or supplier.
     */
    static final Scheduler defaultProvider = TrampolineScheduler.instance();
    static final Scheduler dispatcherProvider = RxJavaPlugins.initNewThreadScheduler(new DispatcherSupplier());

    static final class BackgroundSupplier implements Supplier {
        @Override
        public Scheduler get() {
            // Reading MainHolder.main here is that holder's first access, so the
            // ComputationScheduler is built when backgroundProvider's init hook calls this
            // supplier; an init handler that never calls get leaves it unbuilt.
            return MainHolder.main;
        }
    }

    static final class DispatcherSupplier implements Supplier {
        @Override
        public Scheduler get() {
            return GlobalHolder.global;
        }
    }

    static final class HandlerSupplier implements Supplier {
        @Override
        public Scheduler get() {
            return FallbackHolder.fallback;
        }
    }

    static final class TimerSupplier implements Supplier {
        @Override
        public Scheduler get() {
            return IoHolder.io;
        }
    }

    public static Scheduler getBackground() {
        // The runtime hook sees the stored scheduler on every call, so a handler installed after
        // class load can still swap it; without one, the same instance comes back each time.
        return RxJavaPlugins.onComputationScheduler(backgroundProvider);
    }

    /**
     * Passes the executor and both flags through to RxJavaPlugins unchanged.
     */
    public static Scheduler createScheduler(Executor scheduler, boolean count, boolean numThreads) {
        // Unlike the getters, no stored field is involved: each call wraps the given executor in a
        // new scheduler.
        return RxJavaPlugins.createExecutorScheduler(scheduler, count, numThreads);
    }

    public static Scheduler getDispatcher() {
        return RxJavaPlugins.onNewThreadScheduler(dispatcherProvider);
    }



    public static Scheduler getHandler() {
        return RxJavaPlugins.onSingleScheduler(handlerProvider);
    }

    // Each holder creates its scheduler only when first accessed.
    abstract static class FallbackHolder {
        static final Scheduler fallback = new SingleScheduler();
    }
    abstract static class GlobalHolder {
        static final Scheduler global = new NewThreadScheduler();
    }
    abstract static class IoHolder {
        static final Scheduler io = new IoScheduler();
    }
    abstract static class MainHolder {
        static final Scheduler main = new ComputationScheduler();
    }
}
