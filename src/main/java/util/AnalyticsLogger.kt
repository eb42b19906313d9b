package util

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import java.util.Locale

/**
 * Logs app events that need no screen context to Firebase Analytics through the default Firebase
 * app, under the name "event" with an "event_name" parameter, as analytics.Analytics does.
 */
object AnalyticsLogger {

    enum class Event {
        /** A restaurant search was started from the search option screen. */
        SEARCH_RESTAURANT
    }

    @JvmStatic
    fun logEvent(event: Event) {
        Firebase.analytics.logEvent("event") { param("event_name", event.name.lowercase(Locale.ROOT)) }
    }
}
