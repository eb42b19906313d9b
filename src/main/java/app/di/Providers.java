package app.di;

import functions.Supplier;

import java.util.concurrent.Executor;

import plugins.SchedulerPlugins;

import reactive.Scheduler;

import schedulers.DefaultScheduler;
import schedulers.FallbackScheduler;
import schedulers.GlobalScheduler;
import schedulers.IoScheduler;
import schedulers.MainScheduler;

/**
 * Each getter runs its field through a SchedulerPlugins hook on every call, so the stored field is
 * not handed out directly.
 */
public abstract class Providers {
    /**
     * Static fields initialize in declaration order on first use of this class. Each init call
     * gets a supplier, not a scheduler, so a holder class loads only if get() is called.
     */
    static final Scheduler handlerProvider = SchedulerPlugins.initHandlerScheduler(new HandlerSupplier());
    static final Scheduler backgroundProvider = SchedulerPlugins.initBackgroundScheduler(new BackgroundSupplier());
    static final Scheduler timerProvider = SchedulerPlugins.initTimerScheduler(new TimerSupplier());
    /**
     * This field is taken straight from DefaultScheduler, without an init hook or supplier.
     */
    static final Scheduler defaultProvider = DefaultScheduler.instance();
    static final Scheduler dispatcherProvider = SchedulerPlugins.initDispatcherScheduler(new DispatcherSupplier());

    static final class BackgroundSupplier implements Supplier {
        @Override
        public Scheduler get() {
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
        return SchedulerPlugins.onBackgroundScheduler(backgroundProvider);
    }

    /**
     * Passes the executor and both flags through to SchedulerPlugins unchanged.
     */
    public static Scheduler createScheduler(Executor scheduler, boolean count, boolean numThreads) {
        return SchedulerPlugins.createExecutorScheduler(scheduler, count, numThreads);
    }

    public static Scheduler getDispatcher() {
        return SchedulerPlugins.onDispatcherScheduler(dispatcherProvider);
    }



    public static Scheduler getHandler() {
        return SchedulerPlugins.onHandlerScheduler(handlerProvider);
    }

    // Each holder creates its scheduler only when first accessed.
    abstract static class FallbackHolder {
        static final Scheduler fallback = new FallbackScheduler();
    }
    abstract static class GlobalHolder {
        static final Scheduler global = new GlobalScheduler();
    }
    abstract static class IoHolder {
        static final Scheduler io = new IoScheduler();
    }
    abstract static class MainHolder {
        static final Scheduler main = new MainScheduler();
    }
}
