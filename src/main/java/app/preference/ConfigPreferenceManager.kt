/*
 * Keeps configuration values in the private preference file "config_preferences", using
 * BasePreferenceManager's typed getters and putters. initialize must run once before
 * requireInstance or getInstance, which throw IllegalStateException otherwise; later initialize
 * calls keep the first instance.
 */
package app.preference

import android.content.Context

class ConfigPreferenceManager private constructor(
    context: Context,
) : BasePreferenceManager(context) {

    override val preferenceName: String = "config_preferences"

    /**
     * Each keyName is the string stored in the file, so renaming one orphans values saved under
     * the old name.
     */
    enum class ConfigPreferenceKey(override val keyName: String) : PreferenceKey {
        SYSTEM_CONFIG_CHECKED_DATE_STRING("system_config_checked_date_string"),
        DESIGN_CONFIG_CHECKED_DATE_STRING("design_config_checked_date_string"),

        SYSTEM_CONFIG("system_config"),
        DESIGN_CONFIG("design_config"),
    }

    // <editor-fold defaultstate="collapsed" desc="インスタンス化">

    companion object {
        private var instance: ConfigPreferenceManager? = null
            private set
        val requireInstance: ConfigPreferenceManager
            get() = instance ?: throw IllegalStateException("Not call initialize()")

        /**
         * The same instance as requireInstance, for callers (Java and Kotlin) that ask for it by
         * getInstance().
         */
        @JvmStatic
        fun getInstance(): ConfigPreferenceManager = requireInstance

        /**
         * Applicationで呼び出すこと。
         * */
        fun initialize(appContext: Context) {
            if (instance == null) {
                // The instance is held statically for the process lifetime, so it should get the
                // application context rather than a shorter-lived one.
                instance = ConfigPreferenceManager(appContext)
            }
        }
    }

    // </editor-fold>
}
