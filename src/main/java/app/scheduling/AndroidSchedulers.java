/*
 * Supplies an RxJava scheduler that runs work on the Android main thread through a
 * HandlerScheduler. The scheduler is built lazily and passed through RxAndroidPlugins hooks.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Scheduler;

public abstract class AndroidSchedulers {

    /**
     * initMainThreadScheduler lets a registered init hook replace the default. The lambda delays
     * touching the holder class until the lambda is called.
     */
    private static final Scheduler MAIN_THREAD = RxAndroidPlugins.initMainThreadScheduler(() -> defaultMainThreadScheduler());

    private static Scheduler createMainThreadScheduler(Looper looper, boolean async) {
        return new HandlerScheduler(new Handler(looper), async);
    }

    private static Scheduler defaultMainThreadScheduler() {
        return MainSchedulerHolder.MAIN_THREAD_SCHEDULER;
    }

    /**
     * Holder idiom: the JVM builds the scheduler on the first access to this class, and does so
     * thread-safely. async true marks its messages as asynchronous.
     */
    private static abstract class MainSchedulerHolder {
        static final Scheduler MAIN_THREAD_SCHEDULER =
            createMainThreadScheduler(Looper.getMainLooper(), true);
    }

    /**
     * The hook is consulted on every call, so a handler installed later still takes effect.
     */
    public static Scheduler mainThread() {
        return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
    }
}
