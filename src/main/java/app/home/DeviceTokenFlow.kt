/*
 * Logs in with the given value and the device token read from user preferences, then re-emits
 * every value of the login flow into the collector.
 */
package app.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.preference.UserPreferenceManager
import api.requests.AuthRequests

class DeviceTokenFlow {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: String) {
        val deviceToken = UserPreferenceManager.getInstance()
            .getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN)
        collector.emitAll(AuthRequests.INSTANCE.login(value, deviceToken))
    }
}
