package app.settings

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * The user properties the app sends to Firebase Analytics (the callers' SendUserProperty and
 * SendUserInfoToAnalytics effects). Nothing is read back: a value goes with the analytics events
 * that follow it. Screen and event tracking is a different thing, not this class.
 */
object Preferences {

    /**
     * propertyName is the user property name in Analytics (at most 24 characters).
     */
    enum class Key(val propertyName: String) {
        ANONYMOUS_USER_ID("anonymous_user_id"),
        PUSH_TARGET_DEVICE_ID("push_target_device_id"),
        PREMIUM_FLAG("premium_flag"),
    }

    /** Sets the property to the value's text; null removes it. */
    @JvmStatic
    fun put(key: Key, value: Any?) {
        Firebase.analytics.setUserProperty(key.propertyName, value?.toString())
    }

    @JvmStatic
    fun putString(key: Key, value: String?) {
        put(key, value)
    }

    /** Removes every property this class sets. */
    @JvmStatic
    fun clear() {
        Key.values().forEach { put(it, null) }
    }
}
