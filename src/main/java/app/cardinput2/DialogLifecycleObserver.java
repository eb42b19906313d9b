package app.cardinput2;

import android.app.Dialog;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import collections.o_2;

public final class DialogLifecycleObserver implements LifecycleObserver {

    private final Dialog dialog;

    public DialogLifecycleObserver(Dialog dialog) {
        o_2.f(dialog, "dialog");
        this.dialog = dialog;
    }


    public final void showAndObserve(ComponentActivity activity) {
        o_2.f(activity, "activity");
        Lifecycle lifecycle = activity.O();
        lifecycle.a(this);
        dialog.show();
    }

    /**
     * Runs on ON_DESTROY of the lifecycle this observer was added to, so the dialog is closed
     * along with it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void dismiss() {
        dialog.dismiss();
    }

}
