/*
 * Shows a dialog and ties it to an activity's lifecycle, dismissing the dialog when the activity
 * reaches ON_DESTROY. The observer is registered before the dialog is shown, and each call to
 * showAndObserve adds it to the given activity's lifecycle.
 */
package app.cardinput2;

import android.app.Dialog;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.Intrinsics;

public final class DialogLifecycleObserver implements LifecycleObserver {

    private final Dialog dialog;

    public DialogLifecycleObserver(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        this.dialog = dialog;
    }


    public final void showAndObserve(ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Lifecycle lifecycle = activity.getLifecycle();
        lifecycle.addObserver(this);
        dialog.show();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void dismiss() {
        dialog.dismiss();
    }

}
