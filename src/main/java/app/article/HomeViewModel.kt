/*
 * Loads the home screen's account summary into one exposed state. A request call sends a fetch
 * action into a channel that the init block consumes while the view model scope lives. Each fetch
 * follows the authentication token flow and, for each token, combines the user fetch, the
 * anonymous-user load and a banner flow into one pair. Collecting a pair stores user info and
 * purchased contents elsewhere and replaces the whole state, while a failure logs and resets to an
 * error state.
 */
package app.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.AuthRepository
import api.requests.BannerRepository
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.preference.UserPreferenceManager
import app.purchase.PurchaseStore
import app.support.CartTypes
import app.support.DateFormatType
import app.support.Logger
import app.support.formatDate
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()
    /**
     * A rendezvous capacity with DROP_OLDEST makes the channel conflated, so send never suspends.
     * While one fetch is still being collected, later requests collapse into a single pending
     * action.
     */
    private val actions = Channel<ViewAction>(Channel.RENDEZVOUS, BufferOverflow.DROP_OLDEST)

    data class State(
            val isCalled: Boolean = false,
            val isLoading: Boolean = false,
            val isError: Boolean = false,
            val isLogin: Boolean = false,
            val userName: String = "",
            val paidCoin: Int = 0,
            val freeCoin: Int = 0,
            val isPremiumMember: Boolean = false,
            val bannerUrl: String = "",
            val subscriptionExpiredAt: String? = null,
            val noticeCount: Int = 0
    )

    init {
        actions.consumeAsFlow()
                .onEach { action ->
                    when (action) {
                        ViewAction.FetchUserInfo -> {
                            // transformLatest cancels the previous token's combine when a new
                            // token arrives, so only the newest token's results reach the state.
                            AuthRepository.authenticationTokenFlow().transformLatest { token ->
                                emitAll(
                                        combine(
                                                AuthRepository.fetchUser(token),
                                                AuthRepository.loadAnonymousUser(token),
                                                createBannerFlow()
                                        )
                                        { userInfoResponse, _, banner ->
                                            userInfoResponse to banner
                                        }
                                )
                            }.onStart {
                                mutableState.update { it.copy(isLoading = true) }
                            }.onCompletion {
                                // onCompletion sits upstream of catch, so on failure isLoading is
                                // cleared first, and then the catch block replaces the state.
                                mutableState.update { it.copy(isLoading = false) }
                            }.catch {
                                Logger.logException(it)
                                // The whole state is replaced rather than copied, so the user
                                // name, coins and banner from earlier are dropped along with
                                // isCalled.
                                mutableState.value = State(isError = true)
                            }.collect { (userInfoResponse, banner) ->
                                CartTypes.setUserInfo(userInfoResponse.userInfo)
                                PurchaseStore.getInstance().saveContents(userInfoResponse.purchasedContents)
                                // combine emits once every source has emitted, and again whenever
                                // any of them re-emits. The state is rebuilt from the latest pair
                                // each time.
                                mutableState.value = State(
                                        isCalled = true,
                                        isLoading = false,
                                        isError = false,
                                        isLogin = CartTypes.isLoggedIn(),
                                        userName = userInfoResponse.userInfo.name ?: "",
                                        paidCoin = userInfoResponse.stockCoin.paid,
                                        freeCoin = userInfoResponse.stockCoin.free,
                                        isPremiumMember = UserPreferenceManager.requireInstance.getBoolean(UserPreferenceKey.IS_PREMIUM_MEMBER),
                                        bannerUrl = banner,
                                        subscriptionExpiredAt = userInfoResponse.subscription?.let { subscription ->
                                            formatDate(subscription.expiresDateTime, DateFormatType.YYYY_MM_DD_JP)
                                        },
                                        noticeCount = UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.NOTICE_COUNT)
                                )
                            }
                        }
                    }
                }
                .launchIn(viewModelScope)
    }

    private fun createBannerFlow(): Flow<String> {
        return when {
            // Premium members get an empty banner URL and no banner request is made.
            UserPreferenceManager.requireInstance.getBoolean(UserPreferenceKey.IS_PREMIUM_MEMBER) -> flowOf("")
            // A banner already held in state is reused, so repeated fetches do not request banners
            // again.
            state.value.bannerUrl.isNotEmpty() -> flowOf(state.value.bannerUrl)
            else -> BannerRepository.instance.bannersFlow().map { bannerResponse -> bannerResponse.getOrNull(0)?.imagePath ?: "" }
        }
    }

    sealed class ViewAction {
        data object FetchUserInfo : ViewAction()
    }

    /**
     * The send runs in its own coroutine. Because the channel is conflated, it returns without
     * waiting for the consumer.
     */
    fun requestUserInfo() {
        viewModelScope.launch { actions.send(ViewAction.FetchUserInfo) }
    }
}
