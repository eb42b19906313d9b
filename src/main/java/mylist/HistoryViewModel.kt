/*
 * Holds the history list of content groups, with loading, error and fetched flags, and exposes it
 * as a read-only state flow. Work starts in init with three collectors. Two of them re-stamp the
 * premium or purchased flag on every held item when the preference or the purchase store changes.
 * The third handles fetch actions sent by fetchHistory, one at a time. Each fetch pairs a page of
 * 50 groups from the API with the purchased-content list (cached after its first load), stamps
 * both flags on each group and appends the page after the items held before the fetch.
 */
package mylist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ApiRequestBuilder
import api.requests.AuthRepository
import app.preference.UserPreferenceManager
import app.purchase.PurchaseStore
import app.support.ArticleType
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.PurchasedContent
import jp.welvalin.tokyocalendarandroid.models.api.response.ContentGroup
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class HistoryViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    /**
     * Default capacity is rendezvous, so each send suspends until the action collector takes it.
     * The next action is read only after the previous fetch flow's collection ends.
     */
    private val actions = Channel<FetchAction>()

    /**
     * 取得した購入済コンテンツのキャッシュ
     */
    private var cachedContents: List<PurchasedContent>? = null

    init {
        // Each premium-flag emission copies every held group with the new flag. A null article or
        // story stays null, so the item count is unchanged.
        UserPreferenceManager.requireInstance.getPremiumMemberFlow().mapLatest { isPremiumMember ->
            mutableState.update {
                val updatedContents = it.historyContents.map { contentGroup ->
                    contentGroup.copy(
                        article = contentGroup.article?.copy(
                            isPremiumMember = isPremiumMember
                        ),
                        story = contentGroup.story?.copy(
                            isPremiumMember = isPremiumMember
                        )
                    )
                }
                it.copy(historyContents = updatedContents)
            }
        }.launchIn(viewModelScope)
        // Skipped while nothing is held, because fetched pages get their purchased flags stamped
        // in the fetch collector instead.
        PurchaseStore.requireInstance().allContents.mapLatest { list ->
            if (state.value.historyContents.isEmpty()) {
                return@mapLatest
            }
            // Ids are compared as strings here, e.g. an ARTICLE purchase with contentId 12 becomes
            // "12" and matches an article whose id is "12". The fetch path compares Int values
            // instead.
            val articleIds = list.filter {
                it.toContentEnum() == ArticleType.ARTICLE
            }.map {
                it.contentId.toString()
            }
            val storyIds = list.filter {
                it.toContentEnum() == ArticleType.STORY
            }.map {
                it.contentId.toString()
            }
            mutableState.update {
                val updatedContents = it.historyContents.map { contentGroup ->
                    contentGroup.copy(
                        article = contentGroup.article?.copy(
                            isPurchased = articleIds.contains(contentGroup.article.id)
                        ),
                        story = contentGroup.story?.copy(
                            isPurchased = storyIds.contains(contentGroup.story.id)
                        )
                    )
                }
                it.copy(historyContents = updatedContents)
            }
        }.launchIn(viewModelScope)

        actions.receiveAsFlow().onEach { action ->
            if (action is FetchAction.FetchHistoryContents) {
                // This limit is checked before the refresh reset and applies only to requests
                // that are not a refresh.
                if (!action.isRefresh && state.value.historyContents.size >= 200) { // limit 200
                    return@onEach
                }
                if (action.isRefresh) {
                    // Clearing the cache as well forces the purchased list to be loaded again from
                    // memberTokenFlow.
                    mutableState.value = State()
                    cachedContents = null
                }
                // Captured before the request, e.g. 100 held means take(100) keeps the earlier
                // pages and the new page follows them.
                val offset = state.value.historyContents.size
                AuthRepository.authenticationTokenFlow()
                    .flatMapLatest {
                        // flatMapLatest cancels a request still running when the token flow emits
                        // again.
                        ApiRequestBuilder.createPagedRequest(
                            it,
                            state.value.historyContents.size,
                            50
                        )
                    }.combine(
                        createPagingFlow()
                    ) { apiResult, allPurchasedContents ->
                        apiResult to allPurchasedContents
                    }
                    .onStart {
                        // onStart and onCompletion sit upstream of catch, so isLoading is reset on
                        // success, failure and cancellation alike.
                        mutableState.update {
                            it.copy(isLoading = true)
                        }
                    }
                    .onCompletion {
                        mutableState.update {
                            it.copy(isLoading = false)
                        }
                    }
                    .catch { es ->
                        Logger.logException(es)
                        // 独自のエラー処理
                        mutableState.value = State(
                            isError = true
                        )
                    }.collect {
                        val apiResult = it.first
                        val allPurchasedContents = it.second
                        // Read once per emission from stored preferences, not from the premium
                        // flow used in init.
                        val isPremiumMember = UserPreferenceManager.requireInstance.getBoolean(
                            UserPreferenceManager.UserPreferenceKey.IS_PREMIUM_MEMBER
                        )
                        val purchasedArticleContents =
                            allPurchasedContents.filter { c -> c.contentType == ArticleType.ARTICLE }
                        val purchasedStoryContents =
                            allPurchasedContents.filter { c -> c.contentType == ArticleType.STORY }
                        mutableState.update {
                            // New pages are appended after the items held before this fetch, so a
                            // repeated emission replaces its own page.
                            val newValue = it.historyContents.take(offset) + apiResult.map {
                                it.copy(
                                    article = it.article?.copy(
                                        isPremiumMember = isPremiumMember,
                                        isPurchased = purchasedArticleContents.any { c -> c.contentId == it.article.id.toInt() }
                                    ),
                                    story = it.story?.copy(
                                        isPremiumMember = isPremiumMember,
                                        isPurchased = purchasedStoryContents.any { c -> c.contentId == it.story.id.toInt() }
                                    )
                                )
                            }
                            // isCalled marks that at least one page has arrived, which isIdleEmpty
                            // depends on.
                            it.copy(
                                isCalled = true,
                                historyContents = newValue
                            )
                        }
                    }
            }
        }.launchIn(viewModelScope)
    }

    // キャッシュがあればそれを流し、なければ取得した購入済コンテンツをキャッシュする
    private fun createPagingFlow(): Flow<List<PurchasedContent>> = cachedContents?.let { flowOf(it) } ?: run {
        // Without a cache, each member-token emission is stored before being passed on. Only a
        // refresh clears it, so later pages reuse the first list.
        AuthRepository.memberTokenFlow().map {
            cachedContents = it
            it
        }
    }

    fun fetchHistory(isRefresh: Boolean = false) {
        // Launched so callers are not suspended while the rendezvous send waits for the collector.
        viewModelScope.launch {
            actions.send(FetchAction.FetchHistoryContents(isRefresh))
        }
    }

    sealed class FetchAction {
        data class FetchHistoryContents(val isRefresh: Boolean) : FetchAction()
    }

    companion object {}

    data class State(
        val isCalled: Boolean = false,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val historyContents: List<ContentGroup> = emptyList()
    ) {
        /**
         * True only after a fetch has delivered a page, with nothing held and no error. Before the
         * first fetch it is false because isCalled is false, and after a failure it is false
         * because isError is true.
         */
        val isIdleEmpty
            get() = historyContents.isEmpty() && isCalled && !isError
    }
}
