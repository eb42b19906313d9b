package app.scheduling;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import oc.q_2;
import pc.b_2;

final class HandlerScheduler extends q_2 {
    private final Handler handler;
    private final boolean async;

    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public q_2.c_2 c() {
        return new HandlerWorker(handler, async);
    }

    @Override
    public b_2 e(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        run = ed.a_2.r(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        if (async) {
            // Asynchronous messages are not held back by synchronization barriers in the main
            // looper's queue.
            message.setAsynchronous(true);
        }
        // toMillis truncates, so sub-millisecond delays become 0 (e.g. 500 µs → 0 ms) and run on
        // the next loop pass.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    private static final class HandlerWorker extends q_2.c_2 {
        private final Handler handler;
        private final boolean async;

        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public b_2 c(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            if (disposed) {
                return b_2.k();
            }

            run = ed.a_2.r(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return b_2.k();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every pending message tagged with this worker as token. The flag is set
            // first so a concurrent c() sees it on its re-check.
            handler.removeCallbacksAndMessages(/* token = */ this);
        }
    }

    /**
     * Posted as the Handler callback itself, so dispose() can remove exactly this entry by
     * identity.
     */
    private static final class ScheduledRunnable implements Runnable, b_2 {
        private final Handler handler;
        private final Runnable runnable;
        private volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            handler.removeCallbacks(this);

            disposed = true;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                // Throwables from the task are caught and handed off here instead of escaping into
                // the looper.
                ed.a_2.p(t);
            }
        }
    }
}
