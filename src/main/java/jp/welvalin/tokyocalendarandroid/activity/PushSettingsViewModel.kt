/*
 * Queues push-related requests from callers and handles them one at a time on the ViewModel scope,
 * publishing results as effects. requestUserInfo and sendDeviceToken only enqueue an event. The
 * collector started in init takes each event, follows the authentication token flow, and calls the
 * repository with the latest token. Fetched user info is passed to CartTypes and triggers an
 * analytics effect. A device-token registration stores preferences and may emit a user-property
 * effect, which reaches collectors of effects.
 */
package jp.welvalin.tokyocalendarandroid.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.AuthRepository
import app.preference.UserPreferenceManager
import app.support.CartTypes
import app.support.Logger
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class PushSettingsViewModel : ViewModel() {

    /**
     * Has no replay and no buffer, so emit suspends until current collectors take the value, and a
     * value emitted while nothing collects is lost.
     */
    private val effectChannel = MutableSharedFlow<Effect>()
    val effects: Flow<Effect> = effectChannel.asSharedFlow()

    /**
     * An unlimited buffer, so send never suspends and every unread event is kept in order until it
     * is handled.
     */
    private val eventChannel = Channel<PushEvent>(capacity = Channel.UNLIMITED, onBufferOverflow = BufferOverflow.SUSPEND)

    init {

        // The next event is taken only after the current branch's collect returns, which happens
        // when its token flow completes or an error reaches catch.
        eventChannel
            .receiveAsFlow()
            .onEach { event ->
                when (event) {

                    is PushEvent.FetchUserInfo -> {

                        // transformLatest cancels the running request when a new token arrives, so
                        // only the newest token's result is collected; combine emits only after
                        // both fetchUser and loadAnonymousUser have emitted, and the anonymous
                        // user value is discarded.
                        AuthRepository.authenticationTokenFlow()
                            .transformLatest { token ->
                                emitAll(
                                    AuthRepository
                                        .fetchUser(token)
                                        .combine(
                                            AuthRepository.loadAnonymousUser(token)
                                        ) { userResponse, _ -> userResponse }
                                )
                            }
                            .catch { Logger.logException(it) }
                            .collect { it ->

                                CartTypes.setUserInfo(it.userInfo)
                                // Because emit waits for collectors, handling of later responses
                                // in this flow waits here too.
                                effectChannel.emit(Effect.SendUserInfoToAnalytics)
                            }
                    }
                    is PushEvent.SendDeviceToken -> {

                        // Written before registration starts, so the token stays saved even when
                        // registration fails.
                        UserPreferenceManager.requireInstance.putString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN, event.deviceToken,)

                        AuthRepository.authenticationTokenFlow()
                            .transformLatest { token ->
                                emitAll(
                                    AuthRepository
                                        .registerDeviceToken(
                                            token,
                                            event.deviceToken,
                                            event.enableNotification,
                                        ),
                                )
                            }
                            .catch {
                                // Catching here ends only this event's collection, so the event
                                // loop goes on to the next queued event instead of being
                                // cancelled.
                                Logger.debug(it.stackTraceToString())
                                Logger.logException(it)
                            }
                            .collect { it ->

                                it.pushNoticeTargetDeviceId.let { pushNoticeTargetDeviceId ->

                                    // "0" means the server assigned no push target
                                    if (pushNoticeTargetDeviceId != "0") {
                                        effectChannel.emit(Effect.SendUserProperty(pushTargetDeviceId = pushNoticeTargetDeviceId))
                                    }
                                }

                                // Written once per successful response, after any effect emit has
                                // returned; a failed registration leaves the stored flag
                                // unchanged.
                                UserPreferenceManager.requireInstance.putBoolean(UserPreferenceManager.UserPreferenceKey.ENABLE_NOTIFICATION, event.enableNotification)
                            }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun requestUserInfo() {
        viewModelScope.launch {
            eventChannel.send(PushEvent.FetchUserInfo)
        }
    }

    fun sendDeviceToken(deviceToken: String, enableNotification: Boolean) {
        viewModelScope.launch {
            eventChannel.send(
                PushEvent.SendDeviceToken(
                    deviceToken,
                    enableNotification,
                ),
            )
        }
    }

    /**
     * The when in init has one branch for each of these two subclasses, with no else branch.
     */
    sealed class PushEvent {

        object FetchUserInfo : PushEvent()
        data class SendDeviceToken(val deviceToken: String, val enableNotification: Boolean) : PushEvent()
    }

    sealed class Effect {
        data object SendUserInfoToAnalytics : Effect()
        data class SendUserProperty(val pushTargetDeviceId :String) : Effect()
    }
}
