/*
 * Fetches the system and design configs at most once per local day, caching a config's raw JSON in
 * ConfigPreferenceManager only when the server reports a version different from the cached one.
 * Each getter first reads a stored check date. If that date is today, it returns a flow that makes
 * no network call; otherwise it fetches a version descriptor, compares it with the cached config,
 * downloads from the descriptor's url only on a mismatch, and then writes today's key as the new
 * check date. The system path also fails with AppException when this build is older than the
 * config's minimum version code.
 */
package api.requests

import app.api3.NetworkCalls
import app.preference.ConfigPreferenceManager
import app.preference.ConfigPreferenceManager.ConfigPreferenceKey
import app.support.AppException
import app.support.AppUtils
import app.support.Logger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.welvalin.tokyocalendarandroid.models.api.response.BaseSingleApiResponse
import jp.welvalin.tokyocalendarandroid.models.api.response.DesignConfig
import jp.welvalin.tokyocalendarandroid.models.api.response.DesignConfigVersion
import jp.welvalin.tokyocalendarandroid.models.api.response.SystemConfig
import jp.welvalin.tokyocalendarandroid.models.api.response.SystemConfigVersion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/** Fetch latest SystemConfig and DesignConfig from server and persist to cache if version changed.  */
object ConfigUpdater {
    /**
     * Parses stored check dates in year-month-day form; the comparison below uses only the
     * calendar fields.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)

    // This is local date check.
    private fun isSameDate(checkedDate: String?): Boolean {
        // A null or unparsable stored value ends in the catch and returns false, so the first run
        // or a corrupt value always leads to a fetch.
        try {
            val cachedDate = dateFormat.parse(checkedDate)
            if (cachedDate == null) {
                return false
            }
            // Both calendars use the device's default time zone, so the once-a-day gate resets at
            // local midnight rather than at a server-defined boundary.
            val cal = Calendar.getInstance()
            val cachedCal = Calendar.getInstance()
            cachedCal.time = cachedDate
            return (cal.get(Calendar.YEAR) == cachedCal.get(Calendar.YEAR) &&
                    cal.get(Calendar.MONTH) == cachedCal.get(Calendar.MONTH) &&
                    cal.get(Calendar.DATE) == cachedCal.get(Calendar.DATE))
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Passes when the server minimum is at or below the hard-coded build code: a minimum of 251
     * passes and 252 fails with an error log.
     */
    private fun isVersionSupported(minimumVersion: Int): Boolean {
        // versionCode of this build
        val gradleVersionCode = 251
        return if (minimumVersion <= gradleVersionCode) {
            Logger.debug("App version is active. current:" + gradleVersionCode)
            true
        } else {
            Logger.error("App version is not active. current:" + gradleVersionCode + " minimumVersion:" + minimumVersion)
            false
        }
    }

    /** Fetch latest SystemConfig  */
    val systemConfig: Flow<Unit>
        get() {
            // The stored date is read when the getter is accessed, not when the returned flow is
            // collected, so the cached-or-network choice is fixed at access time.
            val date = ConfigPreferenceManager.requireInstance
                    .getString(ConfigPreferenceKey.SYSTEM_CONFIG_CHECKED_DATE_STRING)
            if (isSameDate(date)) {
                // The same-day path still checks the cached config's minimum version, so a blocked
                // build stays blocked without a network call; with no cached config, it emits
                // without any check.
                return flow {
                    Logger.debug("Skip update system config file.")
                    val systemConfig = ConfigPreferenceManager.requireInstance
                            .getObject(ConfigPreferenceKey.SYSTEM_CONFIG, SystemConfig::class.java) as SystemConfig?
                    if (systemConfig != null && !isVersionSupported(
                                    systemConfig.minimumVersionCode)) {
                        throw AppException()
                    }
                    emit(Unit)
                }
            }
            // transformLatest cancels an in-progress download if fetchClient emits another version
            // response before that download completes.
            return NetworkCalls.fetchClient()
                    .transformLatest { systemConfigApiResponse: BaseSingleApiResponse<SystemConfigVersion> ->
                        val currentSystemConfig = ConfigPreferenceManager.requireInstance
                                .getObject(ConfigPreferenceKey.SYSTEM_CONFIG,
                                        SystemConfig::class.java) as SystemConfig?
                        val systemConfigVersion: SystemConfigVersion = systemConfigApiResponse.data as SystemConfigVersion
                        // A matching version reuses the cached object. Otherwise the downloaded
                        // text is stored unchanged before parsing, so the cache holds exactly what
                        // the server sent.
                        emitAll(if (systemConfigVersion.version == currentSystemConfig?.version)
                            flowOf(
                                    currentSystemConfig)
                        else NetworkCalls.fetchUrlText(systemConfigVersion.url)
                                .map { systemConfigString ->
                                    ConfigPreferenceManager.requireInstance
                                            .putString(ConfigPreferenceKey.SYSTEM_CONFIG, systemConfigString)
                                    Gson().fromJson(systemConfigString, SystemConfig::class.java)
                                })
                    }
                    .map { systemConfig: SystemConfig? ->
                        Logger.debug("system config update success.")
                        // The check date is written before the version check, so an unsupported
                        // build still marks today as checked; later calls on the same day take the
                        // cached path, which throws again for that config.
                        ConfigPreferenceManager.requireInstance.putString(ConfigPreferenceKey.SYSTEM_CONFIG_CHECKED_DATE_STRING,
                                AppUtils.todayKey())

                        // Throwing here ends the flow with an error for the collector instead of
                        // emitting Unit.
                        if (!isVersionSupported(systemConfig!!.minimumVersionCode)) {
                            throw AppException()
                        }
                        return@map
                    }
        }

    /** Fetch latest DesignConfig  */
    val designConfig: Flow<Unit>
        get() {
            val date = ConfigPreferenceManager.requireInstance
                    .getString(ConfigPreferenceKey.DESIGN_CONFIG_CHECKED_DATE_STRING)
            // Each access logs the stored check date as an analytics debug event, whether or not a
            // fetch follows.
            Firebase.analytics.logEvent("debug") {
                param("design_config", "fetchDate: $date")
            }
            if (isSameDate(date)) {
                Firebase.analytics.logEvent("debug") {
                    param("design_config", "already updated")
                }
                // Unlike the system path, the same-day design path reads no cache and checks no
                // version.
                return flowOf(Unit)
            }
            return NetworkCalls.fetchService()
                    .transformLatest { designConfigVersionApiResponse: BaseSingleApiResponse<DesignConfigVersion> ->
                        val currentDesignConfig = ConfigPreferenceManager.requireInstance
                                .getObject(ConfigPreferenceKey.DESIGN_CONFIG,
                                        DesignConfig::class.java) as DesignConfig?
                        Firebase.analytics.logEvent("debug") {
                            param("design_config",
                                    ("local version: " + currentDesignConfig?.version + ", new version: " + designConfigVersionApiResponse.data.version))
                        }
                        val designConfigVersion: DesignConfigVersion = designConfigVersionApiResponse.data as DesignConfigVersion
                        // On a version match nothing is written to the cache; on a mismatch the
                        // downloaded string is saved raw without being parsed here.
                        emitAll(if (designConfigVersion.version == currentDesignConfig?.version) {
                            Firebase.analytics.logEvent("debug") {
                                param("design_config", "version matched")
                            }
                            flowOf<Unit>(Unit)
                        } else {
                            NetworkCalls.fetchUrl(designConfigVersion.url)
                                    .map { newDesignConfig: String ->
                                        ConfigPreferenceManager.requireInstance.putString(
                                                ConfigPreferenceKey.DESIGN_CONFIG,
                                                newDesignConfig)
                                        Firebase.analytics.logEvent("debug") {
                                            param("design_config", "new config saved")
                                        }
                                        Unit
                                    }
                        })
                    }
                    .map { _: Unit ->
                        Firebase.analytics.logEvent("debug") {
                            param("design_config", "fetchDate saved")
                        }
                        // The check date is written only when an element reaches this map, so a
                        // failed download leaves the old date in place and the next access
                        // retries.
                        Logger.debug("design config update success.")
                        // Update Check date.
                        ConfigPreferenceManager.requireInstance.putString(
                                ConfigPreferenceKey.DESIGN_CONFIG_CHECKED_DATE_STRING,
                                AppUtils.todayKey())
                    }
        }
}
