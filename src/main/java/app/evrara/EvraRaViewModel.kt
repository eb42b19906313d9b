/*
 * Drives a purchase screen where the user buys one piece of content with coins, or is sent to buy
 * coins when the balance is short. Public methods only queue a UiAction on a channel. One
 * collector started in init handles the actions in arrival order. It writes State, which the
 * screen observes, and emits one-shot UiEffects for navigation and dialogs. State.canPurchase
 * compares the price with the held coins, and both the purchase branch and the button label depend
 * on it.
 */
package app.evrara

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.AuthRepository
import api.requests.ContentRepository
import api.requests.ContentRequests
import app.purchase.PurchaseStore
import app.support.ErrorCodeException as AlreadyPurchasedException
import app.support.ArticleType
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.UserResponse
import jp.welvalin.tokyocalendarandroid.models.api.response.Banner
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class EvraRaViewModel : ViewModel() {

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * There is no replay and no buffer, so emit suspends until every current subscriber takes the
     * effect, and an effect emitted while nothing collects is lost.
     */
    private val effects: MutableSharedFlow<UiEffect> = MutableSharedFlow<UiEffect>()
    val effectFlow: SharedFlow<UiEffect> = effects.asSharedFlow()

    /**
     * This is a rendezvous channel, so each send suspends until the init collector receives it,
     * which is why every sender launches in viewModelScope.
     */
    private val actions = Channel<UiAction>()

    init {
        // onEach waits for each branch's collect to return before it reads the next action, so
        // actions never run concurrently.
        actions.receiveAsFlow().onEach { action ->
            when (action) {
                is UiAction.FetchHeldCoin -> {
                    // transformLatest cancels an in-flight user fetch when a new token arrives, so
                    // only the latest token's user is used.
                    AuthRepository.authenticationTokenFlow().transformLatest {
                        emitAll(AuthRepository.fetchUser(it))
                    }.combine(
                        chooseCoinFlow(action.contentType)
                    ) { l: UserResponse, r: List<Banner> ->
                        l.stockCoin to r
                    }.catch {
                        // On failure the error is only logged, and State keeps its previous value.
                        Logger.logException(it)
                    }.collect { (coin, banners) ->
                        mutableState.value = State(
                            isCalled = true,
                            imageUrl = action.imageUrl,
                            caption = action.caption,
                            price = action.price,
                            type = action.contentType,
                            heldCoin = coin.totalCoin,
                            bannerUrl = banners.getOrNull(index = 0)?.imagePath ?: "",
                            cautionText = action.cautionText,
                        )
                        // Each combined emission, meaning after both sources have emitted and
                        // again whenever either one does, replaces the whole State and then
                        // reports the recomputed canPurchase.
                        effects.emit(UiEffect.SendScreenEvent(state.value.canPurchase))
                    }
                }

                UiAction.ClickPurchase -> {
                    // With price 300 and heldCoin 250, canPurchase is false, so the user is sent
                    // to buy coins instead.
                    if (state.value.canPurchase) {
                        effects.emit(UiEffect.PurchaseContent)
                    } else {
                        effects.emit(UiEffect.PurchaseCoin)
                    }
                }

                is UiAction.PurchaseContent -> AuthRepository.authenticationTokenFlow()
                    .transformLatest {
                        // A purchase needs both a content id and a price id
                        if (action.contentId == 0 || action.priceId == 0) {
                            // The throw happens inside the flow, so the catch below logs it and
                            // turns it into a dialog effect like any request error.
                            throw IllegalStateException("保持情報に問題あり.")
                        }
                        emitAll(
                            ContentRequests.INSTANCE.uploadContent(
                                it,
                                action.contentType,
                                action.contentId,
                                action.priceId
                            )
                        )
                    }.catch {
                        Logger.logException(it)
                        // Only the AlreadyPurchasedException alias gets its own dialog, and every
                        // other failure falls back to the generic error dialog.
                        if (it is AlreadyPurchasedException) {
                            effects.emit(UiEffect.ShowAlreadyPurchaseContentDialog)
                        } else {
                            effects.emit(UiEffect.ShowErrorDialog)
                        }
                    }.collect {
                        // The content is saved locally before PurchaseComplete is emitted, so a
                        // screen reacting to the effect already sees it as owned.
                        PurchaseStore.getInstance().saveContent(action.contentId, action.contentType)
                        effects.emit(UiEffect.PurchaseComplete)
                    }
            }
            Unit
        }.launchIn(viewModelScope)

    }

    // E-books show no banners
    private fun chooseCoinFlow(contentType: ArticleType): Flow<List<Banner>> {
        return when (contentType) {
            // flowOf(emptyList()) emits once, which lets combine fire, and leaves bannerUrl as "".
            ArticleType.EBOOK -> flowOf(emptyList())
            else -> ContentRepository.fetchBanners()
        }
    }

    fun onPurchaseClicked() {
        viewModelScope.launch {
            actions.send(UiAction.ClickPurchase)
        }
    }


    fun fetchHeldCoin(
        imageUrl: String,
        caption: String,
        price: Int,
        contentType: ArticleType,
        cautionText: String,
    ) {
        viewModelScope.launch {
            actions.send(
                UiAction.FetchHeldCoin(
                    imageUrl,
                    caption,
                    price,
                    contentType,
                    cautionText,
                )
            )
        }
    }

    fun onPurchaseContent(contentId: Int, contentType: ArticleType, priceId: Int) {
        viewModelScope.launch {
            actions.send(UiAction.PurchaseContent(contentId, contentType, priceId))
        }
    }

    /**
     * This emits directly instead of going through the actions channel, so it is not ordered with
     * queued actions and reads whatever State is current.
     */
    fun openPremiumSubscription() {
        viewModelScope.launch {
            effects.emit(UiEffect.OpenPremiumSubscription(state.value.canPurchase))
        }
    }

    sealed class UiAction {

        data class FetchHeldCoin(
            val imageUrl: String,
            val caption: String,
            val price: Int,
            val contentType: ArticleType,
            val cautionText: String,
        ) : UiAction()

        data object ClickPurchase : UiAction()

        data class PurchaseContent(
            val contentId: Int,
            val contentType: ArticleType,
            val priceId: Int,
        ) : UiAction()

    }

    sealed class UiEffect {

        data object PurchaseCoin : UiEffect()

        data class OpenPremiumSubscription(
            val enablePurchase: Boolean,
        ) : UiEffect()

        data object PurchaseContent : UiEffect()

        data object ShowErrorDialog : UiEffect()

        data object ShowAlreadyPurchaseContentDialog : UiEffect()

        data object PurchaseComplete : UiEffect()

        data class SendScreenEvent(
            val enablePurchase: Boolean,
        ) : UiEffect()

    }

    /**
     * The defaults stand until the first FetchHeldCoin succeeds, and isCalled marks that point.
     */
    data class State(
        val isCalled: Boolean = false,
        val imageUrl: String = "",
        val caption: String = "",
        val price: Int = 0,
        val type: ArticleType? = null,
        val heldCoin: Int = 0,
        val bannerUrl: String = "",
        val cautionText: String = "",
    ) {

        /**
         * Equality counts as affordable, and the default State with price 0 and heldCoin 0 yields
         * true.
         */
        val canPurchase: Boolean get() = price <= heldCoin

        /**
         * This holds a string resource id for the purchase button. It is 0 when the content is
         * affordable but the type is null or matches no listed ArticleType.
         */
        val purchaseButtonText: Int
            get() = when {
                // A coin shortfall is checked first, so it overrides every content type.
                !canPurchase -> {
                    R.string.dialog_button_purchase_coin
                }
                type == ArticleType.EBOOK || type == ArticleType.ARTICLE -> {
                    R.string.dialog_button_purchase_and_read
                }
                type == ArticleType.STORY || type == ArticleType.PLAN_GROUP -> {
                    R.string.dialog_button_purchase_all
                }
                type == ArticleType.MOVIE -> {
                    R.string.dialog_button_purchase_and_watch
                }
                else -> 0
            }

    }

}
