package app.preference

import android.content.Context

/**
 * There is one instance per process. initialize() creates it and requireInstance returns it,
 * throwing until initialize() has run.
 */
class AnonymousUserPreferenceManager private constructor(
    context: Context,
) : BasePreferenceManager(context) {

    // <editor-fold defaultstate="collapsed" desc="定数">

    override val preferenceName: String = "anonymous_preference"

    /**
     * keyName values are the stored keys. Changing one makes data saved under the old name
     * unreachable.
     */
    enum class AnonymousPreferenceKey(override val keyName: String) : PreferenceKey {
        USER_ID("user_id"),
        USER_PASS("user_pass"),
        AUTHENTICATION_TOKEN("authentication_token"),
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="インスタンス化">

    companion object {
        private var instance: AnonymousUserPreferenceManager? = null
            private set
        val requireInstance: AnonymousUserPreferenceManager
            get() = instance ?: throw IllegalStateException("Not call initialize()")

        /**
         * The same instance as requireInstance, for callers (Java and Kotlin) that ask for it by
         * getInstance().
         */
        @JvmStatic
        fun getInstance(): AnonymousUserPreferenceManager = requireInstance

        /**
         * Applicationで呼び出すこと。
         * */
        fun initialize(appContext: Context) {
            // Later calls are ignored, so the first context passed is kept.
            if (instance == null) {
                instance = AnonymousUserPreferenceManager(appContext)
            }
        }
    }

    // </editor-fold>
}
