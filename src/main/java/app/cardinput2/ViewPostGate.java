/*
 * Process-wide one-shot gate that lets one caller through and then stays closed until a posted
 * reset runs. postOnce clears the flag and posts the reset to the given view's message queue, so
 * any further call before that runnable executes returns false.
 */
package app.cardinput2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPostGate {
    public static final ViewPostGate INSTANCE = new ViewPostGate();
    private static volatile boolean pending;
    private static final Runnable resetRunnable;

    private ViewPostGate() {
    }

    static {
        boolean open;
        open = true;
        // Starts open, so the first postOnce succeeds.
        pending = open;
        resetRunnable = () -> {
            resetPending();
        };
    }

    /**
     * @return true if the gate was open and is now closed (caller may proceed)
     */
    public final boolean postOnce(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        boolean allowed;
        allowed = true;
        if (pending) {
            pending = false;
            view.post(resetRunnable);
            return allowed;
        }
        return false;
    }

    private static final void resetPending() {
        boolean open;
        open = true;
        pending = open;
    }
}
