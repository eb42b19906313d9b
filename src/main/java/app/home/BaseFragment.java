/*
 * Base fragment that lets subclasses log analytics events and screens and get the host activity's
 * application context. Each logging method builds a new task per call and turns an
 * AnalyticsException from send into an error log entry. getAppContext turns a missing activity or
 * context into an AnalyticsException and throws it without a throws clause.
 */
package app.home;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsEventTask;
import app.analytics.AnalyticsScreenTask;

import app.support.AnalyticsException;
import app.support.Logger;

import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEventInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseFragment extends Fragment {
    public BaseFragment() {
        // Passes mask 1, so the three-argument constructor hands layout id 0 to the superclass.
        this(0, 1, null);
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // contentLayoutId falls back to 0 when bit 1 of the mask is set
    public BaseFragment(int contentLayoutId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : contentLayoutId);
    }

    protected final void logEvent(FirebaseAnalyticsEventInterface event) {
        AnalyticsEventTask task = new AnalyticsEventTask(event);

        try {
            task.send();
        } catch (AnalyticsException e) {
            Logger.error(e.getMessage());
        }

    }

    protected final Context getAppContext() {
        try {
            // getActivity is checked first because requireActivity throws IllegalStateException
            // when the fragment has no activity.
            if (this.getActivity() == null) {
                throw new AnalyticsException("Parent activity is null.");
            }
            if (this.requireActivity().getApplicationContext() == null) {
                throw new AnalyticsException("Application context is null.");
            }
            Context applicationContext = this.requireActivity().getApplicationContext();
            return applicationContext;
        } catch (Throwable thrown) {
            // Whatever was thrown, AnalyticsException included, leaves the method unchanged
            // without being declared.
            throw rethrow(thrown);
        }
    }

    protected final void logScreen(FirebaseAnalyticsEventInterface screenEvent) {
        AnalyticsScreenTask task = new AnalyticsScreenTask(screenEvent);

        try {
            task.send();
        } catch (AnalyticsException e) {
            Logger.error(e.getMessage());
        }

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
