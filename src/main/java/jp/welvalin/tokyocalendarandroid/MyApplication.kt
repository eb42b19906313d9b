/*
 * Application subclass whose onCreate sets up the preference managers, the purchase store, the
 * Facebook, Firebase, Picasso and Payjp SDKs, and the Realm database. It then logs an app-open
 * event and registers itself with the process lifecycle. It also creates a Google Analytics
 * tracker and an ExoPlayer disk cache on first request and keeps them. It records the screen width
 * in pixels once at startup for getWidthExcluding. Other classes reach it through getInstance2 or
 * by casting applicationContext.
 */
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
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.squareup.picasso.PicassoProvider
import com.google.firebase.crashlytics.crashlytics
import io.realm.Realm
import io.realm.RealmConfiguration
import jp.velnelin.android.Payjp
import jp.velnelin.android.PayjpConfiguration

class MyApplication : Application(), DefaultLifecycleObserver {

    /**
     * Created on the first getTracker call and then reused for the life of the process.
     */
    private var gaTracker: Tracker? = null
    /**
     * Stays null until a getHttpCache call succeeds; if construction throws, the next call tries
     * again.
     */
    private var httpCache: Cache? = null
    /**
     * Set only in onCreate from widthPixels, so it reads 0 before then and is not refreshed
     * afterwards.
     */
    var screenWidth: Float = 0f
        private set

    private fun initSdks() {
        ConfigPreferenceManager.initialize(this)
        UserPreferenceManager.initialize(this)
        AnonymousUserPreferenceManager.initialize(this)
    }

    /**
     * Synchronized so that concurrent first calls create a single tracker.
     */
    @Synchronized
    fun getTracker(): Tracker {
        if (gaTracker == null) {
            val instance = GoogleAnalytics.getInstance(this)
            // Queued hits are dispatched every 5 seconds.
            instance.setLocalDispatchPeriod(5)
            gaTracker = instance.newTracker("UA-00000000-0")
        }
        return gaTracker!!
    }

    /**
     * ExoPlayer allows only one SimpleCache per directory, so the instance is kept and shared.
     * Callers must handle null when creation failed.
     */
    fun getHttpCache(): Cache? {
        if (httpCache == null) {
            try {
                httpCache = SimpleCache(cacheDir, NoOpCacheEvictor(), StandaloneDatabaseProvider(this))
            } catch (e: Exception) {
                // Ignore
            }
        }
        return httpCache
    }

    /**
     * Converts space from dp to pixels with the display density and subtracts it from the screen
     * width. For example, width 1080, density 3 and space 16 give 1080 − 48 = 1032.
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
        // The SDKs' init providers do not run under every host: these calls stand in for them.
        FacebookSdk.sdkInitialize(this)
        FirebaseApp.initializeApp(this)
        PicassoProvider().attachInfo(this, null)
        AppEventsLogger.activateApp(this)
        Payjp.init(PayjpConfiguration.Builder("pk_live_0000000000000000000000").setDebugEnabled(false).build())

        screenWidth = getResources().getDisplayMetrics().widthPixels.toFloat()

        // Configure realm
        Realm.init(this)
        // allowWritesOnUiThread stops Realm from throwing on writes made from the main thread.
        val config = RealmConfiguration.Builder().allowWritesOnUiThread(true).build()
        Realm.setDefaultConfiguration(config)

        // Migrate realm from version: 0 to version: 1
        val realmConfig = Realm.getDefaultConfiguration()!!
        // The builder above leaves schemaVersion at its default of 0, so this branch runs on every
        // start. It installs a version-1 config that deletes the database file when the schema
        // needs migration, instead of migrating it.
        if (realmConfig.schemaVersion < 1) {
            val config2 = RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(1)
                .allowWritesOnUiThread(true)
                .build()
            Realm.setDefaultConfiguration(config2)
        }

        // Log events
        Logger.plantCrashReporting()
        AppEvents.initialize()
        AppEvents.logEvent(AppEvents.Event.OPEN_APP)
        // Adds a second event only when Crashlytics reports that the previous run ended in a
        // crash.
        if (Firebase.crashlytics.didCrashOnPreviousExecution()) {
            AppEvents.recordEvent(AppEvents.Event.OPEN_APP_AFTER_CLASH)
        }

        // Register to ProcessLifecycleOwner
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    companion object {
        private lateinit var appContext: Context

        /**
         * Works from any Context of this process because it goes through applicationContext. It
         * throws ClassCastException if the application object is not a MyApplication.
         */
        fun getInstance2(context: Context): MyApplication {
            return context.applicationContext as MyApplication
        }
    }
}
