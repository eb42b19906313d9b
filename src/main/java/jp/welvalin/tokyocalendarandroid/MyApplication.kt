package jp.welvalin.tokyocalendarandroid

import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.preference.AnonymousUserPreferenceManager
import app.preference.ConfigPreferenceManager
import app.preference.UserPreferenceManager
import app.purchase.PurchaseStore
import app.support.AppEvents
import app.support.Logger
import io.realm.Realm
import io.realm.RealmConfiguration

class MyApplication : Application(), DefaultLifecycleObserver {

    private var tracker: k6.f_2? = null
    private var httpCache: e6.a_2? = null
    var screenWidth: Float = 0f
        private set

    private fun initSdks() {
        ConfigPreferenceManager.register(this)
        UserPreferenceManager.register(this)
        AnonymousUserPreferenceManager.register(this)
    }

    /**
     * Synchronized so that concurrent first calls build only one tracker.
     */
    @Synchronized
    fun getTracker(): k6.f_2 {
        if (tracker == null) {
            val instance = k6.a_2.g(this)
            instance.k(5)
            tracker = instance.i("UA-00000000-0")
        }
        return tracker!!
    }

    /**
     * Returns null when construction throws. The field stays null then, so a later call tries
     * again.
     */
    fun getHttpCache(): e6.a_2? {
        if (httpCache == null) {
            try {
                httpCache = e6.q_2(cacheDir, e6.o_2(), n4.c_2(this))
            } catch (e: Exception) {
                // Ignore
            }
        }
        return httpCache
    }

    /**
     * Converts space from dp to pixels before subtracting. For example, width 1080, space 16 and
     * density 2.0 give 1080 - 32 = 1048.
     */
    fun getWidthExcluding(space: Int): Float {
        val metrics = getResources().displayMetrics
        return screenWidth - (space * metrics.density)
    }

    override fun onCreate() {
        super<Application>.onCreate()
        appContext = this

        initSdks()
        PurchaseStore.initialize(this)
        r2.o_2.b.a(this)
        pd.a_2.a(pd.e_2.a_2("pk_live_0000000000000000000000").b(false).a())

        // Read once at startup, in pixels; this is the only place it is set.
        screenWidth = getResources().getDisplayMetrics().widthPixels.toFloat()

        // Configure realm
        Realm.init(this)
        val config = RealmConfiguration.Builder().a(true).build()
        Realm.setDefaultConfiguration(config)

        // Migrate realm from version: 0 to version: 1
        val realmConfig = Realm.getDefaultConfiguration()!!
        // Replaces the default configuration with one at schema version 1 when the configuration
        // just set reports a lower version.
        if (realmConfig.schemaVersion < 1) {
            val config2 = RealmConfiguration.Builder()
                .c()
                .schemaVersion(1)
                .a(true)
                .build()
            Realm.setDefaultConfiguration(config2)
        }

        // Log events
        Logger.initialize()
        AppEvents.initialize()
        AppEvents.logEvent(AppEvents.Event.OPEN_APP)
        if (ba.a_2.a(ra.a_2.a).a()) {
            AppEvents.recordEvent(AppEvents.Event.OPEN_APP_AFTER_CLASH)
        }

        // Register to ProcessLifecycleOwner
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun H(owner: LifecycleOwner) {
    }

    companion object {
        private lateinit var appContext: Context

        fun getInstance2(context: Context): MyApplication {
            // Throws ClassCastException unless this class is the process's Application.
            return context.applicationContext as MyApplication
        }
    }
}
