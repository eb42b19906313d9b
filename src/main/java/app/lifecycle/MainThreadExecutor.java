/*
 * Executor singleton that posts each Runnable to a Handler on the main Looper. Tasks run later on
 * the main thread in the order they were posted, even when execute is called from the main thread.
 */
package app.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class MainThreadExecutor implements Executor {
    public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    @Override
    public void execute(Runnable r) {
        Intrinsics.checkNotNullParameter(r, "r");
        handler.post(r);
    }
}
