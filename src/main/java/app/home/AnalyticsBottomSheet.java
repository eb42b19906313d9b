/*
 * Base class for bottom-sheet dialogs whose subclasses send analytics events and screen views;
 * each send builds its own task, and an AnalyticsException from it is written to the error log
 * instead of reaching the caller.
 */
package app.home;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.support.AnalyticsException;
import app.support.Logger;

import app.analytics.AnalyticsEventTask;
import app.analytics.AnalyticsScreenTask;

import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEventInterface;

public class AnalyticsBottomSheet extends BottomSheetDialogFragment {
    protected final void logAnalyticsEvent(FirebaseAnalyticsEventInterface event) {
        AnalyticsEventTask task = new AnalyticsEventTask(event);

        try {
            // Only AnalyticsException is caught, so any other exception from send still reaches
            // the subclass.
            task.send();
        } catch (AnalyticsException e) {
            Logger.error(e.getMessage());
        }

    }

    protected final void logAnalyticsScreen(FirebaseAnalyticsEventInterface screenEvent) {
        AnalyticsScreenTask task = new AnalyticsScreenTask(screenEvent);

        try {
            task.send();
        } catch (AnalyticsException e) {
            Logger.error(e.getMessage());
        }

    }
}
