package app.scheduling;

import android.os.Handler;
import android.os.Looper;

import oc.q_2;

public abstract class AndroidSchedulers {

    private static final q_2 MAIN_THREAD = mc.a_2.d(() -> defaultMainThreadScheduler());

    private static q_2 createMainThreadScheduler(Looper looper, boolean async) {
        return new HandlerScheduler(new Handler(looper), async);
    }

    private static q_2 defaultMainThreadScheduler() {
        return MainSchedulerHolder.MAIN_THREAD_SCHEDULER;
    }

    /**
     * Holder class defers building the main-thread scheduler until first use; JVM class
     * initialization guarantees it is created once, even under concurrent access.
     */
    private static abstract class MainSchedulerHolder {
        static final q_2 MAIN_THREAD_SCHEDULER =
            createMainThreadScheduler(Looper.getMainLooper(), true);
    }

    public static q_2 mainThread() {
        return mc.a_2.e(MAIN_THREAD);
    }
}
