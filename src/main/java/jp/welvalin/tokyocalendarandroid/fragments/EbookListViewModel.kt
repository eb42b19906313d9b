/*
 * Backs an ebook list screen by loading ebooks page by page with one banner, tracking loading and
 * error flags in a StateFlow, and keeping each ebook's purchased flag in line with the purchase
 * store. Public methods never change state directly. Instead they send EbookAction values into a
 * channel, and one coroutine started in init handles those values in arrival order. A fetch
 * combines a purchase-aware page stream with a banner stream and appends each page to the list
 * already held, so the list length serves as the next page offset. Purchase clicks travel through
 * the same channel and are re-emitted on a shared flow for the screen to collect.
 */
package jp.welvalin.tokyocalendarandroid.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.BannerRepository
import api.requests.EbookBookmarkRepository
import app.purchase.PurchaseStore
import app.support.ArticleType
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.api.response.Banner
import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EbookListViewModel : ViewModel() {
    /**
     * Single source of truth for the screen; every handler below reads the current value and
     * writes a replacement, so banner and ebooks survive between fetches unless a refresh or an
     * error replaces the whole State.
     */
    private val uiState = MutableStateFlow(State())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects actionFlow
     * is dropped.
     */
    private val actions = MutableSharedFlow<UiEvent>()
    val actionFlow = actions.asSharedFlow()

    /**
     * A default rendezvous channel, so send suspends until the init loop takes the action; callers
     * therefore send from a launched coroutine.
     */
    val events = Channel<EbookAction>()

    init {
        // Keep the purchased flag of already loaded ebooks in sync with the purchase store
        PurchaseStore.getInstance()
                .allContents
                .mapLatest { purchases ->
                    if (uiStateFlow.value.ebooks.isNotEmpty()) {
                        // Rebuilds every loaded ebook with isPurchased true only when some
                        // purchase has the same content id as a string and is of the EBOOK type.
                        uiState.update { currentUiState ->
                            currentUiState.copy(
                                    ebooks = currentUiState.ebooks.map { ebook ->
                                        ebook.copy(
                                                isPurchased = purchases
                                                        .any { p ->
                                                            p.contentId.toString() == ebook.id && p.toContentEnum() == ArticleType.EBOOK
                                                        }
                                        )
                                    }
                            )
                        }
                    }
                }
                .launchIn(viewModelScope)

        // Actions are handled one at a time, and a following action is processed only after the
        // inner collect of a fetch returns.
        events.receiveAsFlow()
                .onEach { event ->
                    when (event) {
                        is EbookAction.FetchBookList -> {

                            // A refresh clears banner and ebooks, which also resets the page
                            // offset used by buildEbookFlow to zero.
                            if (event.isRefresh) {
                                uiState.value = State()
                            }

                            // The pair is emitted once both sources have produced a value and
                            // again whenever either produces a new one.
                            combine(
                                    buildEbookFlow(),
                                    buildBannerFlow()
                            ) { r1, r2 ->
                                r1 to r2
                            }
                                    .onStart {
                                        // Copies the current state so already loaded ebooks stay
                                        // visible while the next page loads.
                                        uiState.value = uiStateFlow
                                                .value
                                                .copy(
                                                        isLoading = true
                                                )
                                    }
                                    .onCompletion {
                                        // onCompletion sits upstream of catch, so on failure it
                                        // runs first and catch then replaces the whole state.
                                        uiState.value = uiStateFlow
                                                .value
                                                .copy(
                                                        isLoading = false
                                                )
                                    }
                                    .catch { e ->
                                        Logger.logException(e)

                                        // Error state drops loaded ebooks and the banner. On
                                        // success, each emission builds a fresh State that resets
                                        // isLoading and isError to false, keeps only the first
                                        // banner, and appends the emitted page to the current
                                        // list.
                                        uiState.value = State(
                                                isError = true
                                        )
                                    }
                                    .collect { (ebooks, banners) ->
                                        uiState.value = State(
                                                banner = banners.firstOrNull(),
                                                ebooks = uiStateFlow.value.ebooks + ebooks
                                        )
                                    }
                        }
                        is EbookAction.ClickPurchase -> {
                            // Passes the click through unchanged, except that title becomes
                            // caption.
                            actions.emit(
                                    UiEvent.ClickPurchased(
                                            event.ebookId,
                                            event.imagePath,
                                            event.title,
                                            event.priceId,
                                            event.price,
                                            event.note
                                    )
                            )
                        }
                    }
                }
                .launchIn(viewModelScope)
    }

    /**
     * Reuses a banner already in state as a one-element list, so the banner repository is queried
     * only until one banner is stored.
     */
    private fun buildBannerFlow() = uiStateFlow.value.banner.let { banner ->
        if (banner != null) flowOf(listOf(banner)) else BannerRepository.instance.bannersFlow()
    }

    /**
     * Each new purchase list cancels the running page stream and starts a new one. The page offset
     * is the ebook count at that moment, so with 20 loaded it requests from 20.
     */
    private fun buildEbookFlow() = PurchaseStore.getInstance()
            .observeByType(ArticleType.EBOOK)
            .transformLatest { purchases ->
                val purchasedIds = purchases.map { it.contentId.toString() }

                // Marks an ebook purchased when its id matches the string form of any purchase
                // contentId.
                emitAll(EbookBookmarkRepository.streamEbookPages(uiStateFlow.value.ebooks.size).map { list ->
                        (list as List<Ebook>).map { it.copy(isPurchased = purchasedIds.contains(it.id)) }
                })
            }

    fun sendPurchaseClick(
            ebookId: Int,
            imagePath: String,
            title: String,
            priceId: Int,
            price: Int,
            note: String?
    ) {
        // A null note is sent as an empty string.
        viewModelScope.launch {
            events.send(
                    EbookAction.ClickPurchase(
                            ebookId,
                            imagePath,
                            title,
                            priceId,
                            price,
                            note ?: ""
                    )
            )
        }
    }

    /**
     * Without refresh, this loads the next page after those already held.
     */
    fun fetchBookList(refresh: Boolean = false) {
        viewModelScope.launch {
            events.send(EbookAction.FetchBookList(refresh))
        }
    }

    /**
     * True once any fetch has stored a banner, and false again after a refresh or an error.
     */
    fun hasBanner() = uiStateFlow.value.banner != null

    /* START Public Classes */

    sealed class UiEvent {
        /**
         * Carries the purchase click data to the screen.
         */
        data class ClickPurchased(
                val ebookId: Int,
                val imagePath: String,
                val caption: String,
                val priceId: Int,
                val price: Int,
                val note: String
        ) : UiEvent()

        data object ShowErrorDialog : UiEvent()
    }

    /**
     * Immutable snapshot of the screen; every default matches the state after a refresh.
     */
    data class State(
            val isLoading: Boolean = false,
            val isError: Boolean = false,
            val banner: Banner? = null,
            val ebooks: List<Ebook> = listOf()
    )

    /**
     * Inputs queued through the events channel.
     */
    sealed class EbookAction {
        data class FetchBookList(val isRefresh: Boolean) : EbookAction()
        data class ClickPurchase(
                val ebookId: Int,
                val imagePath: String,
                val title: String,
                val priceId: Int,
                val price: Int,
                val note: String
        ) : EbookAction()
    }

    /* END Public Classes */
}
