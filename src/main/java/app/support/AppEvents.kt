package app.support

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics

/**
 * App-wide events: logged to Firebase Analytics, or recorded in the crash report's log. Both also
 * go into ActionHistory, which StoreReviewHelper reads.
 */
object AppEvents {

    enum class Event {
        OPEN_APP,
        OPEN_APP_AFTER_CLASH,
    }

    private var analytics: FirebaseAnalytics? = null

    fun initialize() {
        analytics = Firebase.analytics
    }

    fun logEvent(event: Event) {
        checkNotNull(analytics) { "Not call initialize()" }.logEvent(event.name.lowercase(), null)
        ActionHistory.record(ActionHistory.ActionType.valueOf(event.name))
    }

    fun recordEvent(event: Event) {
        Firebase.crashlytics.log(event.name)
        ActionHistory.record(ActionHistory.ActionType.valueOf(event.name))
    }
}
