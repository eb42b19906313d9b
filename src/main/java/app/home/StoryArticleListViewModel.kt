/*
 * Holds the screen state for one story and its article list, driven by a single event loop. Public
 * methods send UiEvent values into a channel. The init block reads them one at a time, calls the
 * repositories, and writes the results into a StateFlow that the UI observes; one-shot actions go
 * out through a SharedFlow. Two more collectors started in init keep the premium and purchase
 * flags on the story and on every loaded article in step with preference and purchase-store
 * changes. Each handler finishes its collection before the next event is read, so events are
 * handled strictly in the order they were sent.
 */
package app.home

import app.preference.UserPreferenceManager
import app.support.Logger
import app.purchase.PurchaseStore
import api.requests.ArticleRepository
import api.requests.AuthRepository
import api.requests.BookmarkRepository
import api.requests.StoryRepository
import app.support.ArticleType
import app.support.DateFormatType
import app.support.formatDate
import jp.welvalin.tokyocalendarandroid.models.convertToResArticle
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.models.BookmarkKind
import jp.welvalin.tokyocalendarandroid.models.PurchasedContent
import jp.welvalin.tokyocalendarandroid.models.StoryHeader
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseTemporaryData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class StoryArticleListViewModel : ViewModel() {
    /**
     * Single source of truth for the screen: a story fetch replaces it wholesale, and every other
     * path patches it with copy or update.
     */
    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so an effect emitted while nothing collects is
     * dropped, and emit suspends until the current collectors have taken it.
     */
    private val effects = MutableSharedFlow<Event>()
    val effectFlow: SharedFlow<Event> = effects.asSharedFlow()

    /**
     * A default rendezvous channel: send suspends until the loop in init receives, which is why
     * the public methods send from a launched coroutine.
     */
    val events = Channel<UiEvent>()

    init {
        // Whenever the premium flag changes, it is rewritten on the state and on each loaded
        // article so all rows agree.
        UserPreferenceManager.requireInstance.getPremiumMemberFlow().onEach {
            mutableState.update { uiState ->
                uiState.copy(
                    articles = uiState.articles.map { resArticle ->
                        resArticle.copy(
                            isPremiumMember = it
                        )
                    },
                    isPremiumMember = it
                )
            }
        }.launchIn(viewModelScope)
        // Purchased content is split by type: article ids become strings to match the article id,
        // while story ids stay as they are and are checked against the current story id.
        PurchaseStore.requireInstance().allContents.onEach {
            val articleIds = it.filter { it.toContentEnum() == ArticleType.ARTICLE }
                .map { it.contentId.toString() }
            val storyIds = it.filter { it.toContentEnum() == ArticleType.STORY }.map { it.contentId }
            mutableState.update { uiState ->
                uiState.copy(
                    articles = uiState.articles.map { resArticle ->
                        resArticle.copy(isPurchased = articleIds.contains(resArticle.id))
                    }, isPurchased = storyIds.contains(uiState.id)
                )
            }
        }.launchIn(viewModelScope)
        // onEach waits for the handler to return, and every handler ends in collectLatest, so a
        // new event is taken only after the previous handler's flow completes.
        events.receiveAsFlow().onEach {
            when (it) {
                is UiEvent.ClickPurchase -> {
                    // Uses a snapshot of the current state, with packagePrice sent as the price. A
                    // purchase clicked before any fetch therefore carries the default zero and
                    // empty values.
                    mutableState.value.apply {
                        effects.emit(
                            Event.ClickPurchased(
                                id,
                                storyBookImagePath,
                                caption,
                                priceId,
                                packagePrice
                            )
                        )
                    }
                }

                is UiEvent.DeleteBookmark -> {
                    // The story id is read when the token arrives, not when the event was sent.
                    // Errors are logged and swallowed, so a failed removal leaves isFavorite
                    // unchanged.
                    AuthRepository.authenticationTokenFlow().flatMapLatest { token ->
                        BookmarkRepository.removeBookmark(token, state.value.id, BookmarkKind.STORY)
                    }.catch {
                        Logger.logException(it)
                    }.collectLatest {
                        mutableState.value = state.value.copy(isFavorite = false)
                    }
                }

                is UiEvent.FetchStoryInformation -> {
                    // Story header, first page of articles, story purchase state and purchased contents
                    combine(
                        AuthRepository.authenticationTokenFlow().flatMapLatest { token ->
                            StoryRepository.fetchStoryDetail(it.storyId, token)
                        },
                        ArticleRepository.getStoryHeaderArticles(it.storyId, 20, 0),
                        AuthRepository.downloadPurchasedContent(it.storyId, ArticleType.STORY),
                        AuthRepository.memberTokenFlow()
                    ) { storyHeader, articlesList, isPurchased, purchasedContents ->
                        CombineData(storyHeader, articlesList, purchasedContents, isPurchased)
                    }.onStart {
                        // combine emits only after all four sources have produced a value, so the
                        // loading flag covers the wait for the slowest request.
                        mutableState.value =
                            state.value.copy(isLoading = true)
                    }.onCompletion {
                        // Runs on normal end, cancellation and error alike, and it runs before the
                        // catch below, so on failure the error state replaces this one.
                        mutableState.value = state.value.copy(isLoading = false)
                    }.catch {
                        Logger.logException(it)
                        // Replaces the whole state, dropping any story and articles shown before;
                        // isLoading returns to its default of false.
                        mutableState.value = State(isError = true)
                    }.collectLatest { combinedData ->
                        val (storyHeader, articlesList, purchasedContents, isPurchased) = combinedData
                        // Only priced stories are recorded for analytics, and a null caption is
                        // stored as an empty string.
                        if (storyHeader.contentPrice != null) {
                            FirebaseTemporaryData.INSTANCE.setPricedStory(storyHeader.id, storyHeader.caption ?: "")
                        }
                        // Read once per emission from stored preferences; later changes reach the
                        // articles through the premium collector in init.
                        val isPremiumMember = UserPreferenceManager.requireInstance
                            .getBoolean(UserPreferenceManager.UserPreferenceKey.IS_PREMIUM_MEMBER)
                        // Builds a fresh State, so isLoading resets to false as soon as data
                        // arrives, and isCalled marks that a fetch has succeeded. An article
                        // counts as purchased only when a content entry matches both its id and
                        // the ARTICLE type.
                        mutableState.value = State(
                            isCalled = true,
                            id = storyHeader.id,
                            caption = storyHeader.caption ?: "",
                            leadAll = storyHeader.leadAll ?: "",
                            imagePath = storyHeader.topImagePath ?: "",
                            storyBookImagePath = storyHeader.storyBookImagePath,
                            updateAt = formatDate(storyHeader.latestPublishedAt, DateFormatType.YYYY_MM_DD),
                            isFavorite = storyHeader.favorite,
                            packagePrice = storyHeader.packagePrice,
                            discountPrice = storyHeader.discountPrice,
                            contentsTotalPrice = storyHeader.contentsTotalPrice,
                            hasPrice = storyHeader.hasPrice,
                            priceId = storyHeader.priceId,
                            articleCount = articlesList.publicArticleCount,
                            articles = articlesList.articles.map { article ->
                                article.convertToResArticle().copy(
                                    isPremiumMember = isPremiumMember,
                                    isPurchased = purchasedContents.any { content ->
                                        content.contentId == article.id && content.contentType == ArticleType.ARTICLE
                                    }
                                )
                            },
                            isPremiumMember = isPremiumMember,
                            isPurchased = isPurchased
                        )
                    }
                }

                is UiEvent.FetchStoryMore -> {
                    // Pages by offset: with 20 articles loaded, this requests 20 more starting at
                    // offset 20. The offset is taken from state when this event is handled.
                    ArticleRepository.getStoryHeaderArticles(
                        it.storyId,
                        20,
                        state.value.articles.size
                    ).combine(
                        AuthRepository.memberTokenFlow()
                    ) { resArticlesList, purchasedContents ->
                        Pair(resArticlesList, purchasedContents)
                    }
                        .catch {
                            // A failure is only logged; the list stays as it was and no error flag
                            // is set.
                            Logger.logException(it)
                        }
                        .collectLatest { combinedData ->
                            val (resArticlesList, purchasedContents) = combinedData
                            val isPremiumMember = UserPreferenceManager.requireInstance
                                .getBoolean(UserPreferenceManager.UserPreferenceKey.IS_PREMIUM_MEMBER)
                            // update appends to the latest list atomically, so changes made at the
                            // same time by the init collectors are not overwritten.
                            mutableState.update { uiState ->
                                uiState.copy(articles = uiState.articles + resArticlesList.articles.map { article ->
                                    article.convertToResArticle().copy(
                                        isPremiumMember = isPremiumMember,
                                        isPurchased = purchasedContents.any { content ->
                                            content.contentId == article.id &&
                                                content.contentType == ArticleType.ARTICLE
                                        }
                                    )
                                })
                            }
                        }
                }

                is UiEvent.SaveBookmark -> {
                    // Mirrors the delete path: it uses the id in state when the token arrives, and
                    // on failure logs the error and leaves isFavorite unchanged.
                    AuthRepository.authenticationTokenFlow().flatMapLatest { token ->
                        BookmarkRepository.addBookmark(token, state.value.id, BookmarkKind.STORY)
                    }.catch {
                        Logger.logException(it)
                    }.collectLatest {
                        mutableState.value = state.value.copy(isFavorite = true)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * One-shot effects for the UI, delivered through effectFlow rather than kept in state, so they
     * are not replayed to new collectors.
     */
    sealed class Event {
        data class ClickPurchased(
            val storyId: Int,
            val storyBookImagePath: String,
            val caption: String,
            val priceId: Int,
            val price: Int
        ) : Event()
    }

    /**
     * The fetch collector destructures this by position, so the field order must match the names
     * used in that destructuring.
     */
    private data class CombineData(
        val storyHeader: StoryHeader,
        val articlesList: ArticlesList,
        val purchasedContents: List<PurchasedContent>,
        val isPurchased: Boolean
    )

    /**
     * Inputs to the event loop. ClickPurchase and the two bookmark events carry no id and act on
     * whatever story is currently in state.
     */
    sealed class UiEvent {
        data object ClickPurchase : UiEvent()

        data object DeleteBookmark : UiEvent()

        data class FetchStoryInformation(
            val storyId: Int
        ) : UiEvent()

        data class FetchStoryMore(
            val storyId: Int
        ) : UiEvent()

        data object SaveBookmark : UiEvent()
    }

    /**
     * The defaults describe an unloaded screen: id 0 and empty strings are what the purchase and
     * bookmark actions use before a fetch succeeds.
     */
    data class State(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isCalled: Boolean = false,
        val id: Int = 0,
        val caption: String = "",
        val leadAll: String = "",
        val imagePath: String = "",
        val storyBookImagePath: String = "",
        val updateAt: String = "",
        val isFavorite: Boolean = false,
        val packagePrice: Int = 0,
        val discountPrice: Int = 0,
        val contentsTotalPrice: Int = 0,
        val hasPrice: Boolean = false,
        val priceId: Int = 0,
        val articleCount: Int = 0,
        val articles: List<ResArticle> = listOf(),
        val isPremiumMember: Boolean = false,
        val isPurchased: Boolean = false
    )

    /**
     * Each public method launches in viewModelScope only to send, because send suspends until the
     * event loop is free to receive.
     */
    fun onClickPurchase() {
        viewModelScope.launch {
            events.send(UiEvent.ClickPurchase)
        }
    }

    fun onDeleteBookmark() {
        viewModelScope.launch {
            events.send(UiEvent.DeleteBookmark)
        }
    }
    
    /**
     * Call this before fetchStoryMore, since paging counts from the articles this load puts in
     * state.
     */
    fun fetchStoryInformation(storyId: Int) {
        viewModelScope.launch {
            events.send(UiEvent.FetchStoryInformation(storyId = storyId))
        }
    }

    /**
     * Repeated calls queue behind one another. Each computes its offset from the list left by the
     * previous page.
     */
    fun fetchStoryMore(storyId: Int) {
        viewModelScope.launch { events.send(UiEvent.FetchStoryMore(storyId = storyId)) }
    }

    fun onSaveBookmark() {
        viewModelScope.launch {
            events.send(UiEvent.SaveBookmark)
        }
    }

    companion object {
    }
}
