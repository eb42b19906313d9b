/*
 * Backs the premium screen. It builds a State from the feature story, featured stories, ranked
 * articles, ebook bookmarks and story book categories, and keeps the purchase and premium-member
 * flags on those items current. The public methods only post commands to commandChannel. A single
 * collector started in init handles those commands one at a time: FetchContent becomes a combined
 * load, ClickEbook becomes an AnalyticsEvent on events, and UpdateEbooksPurchased re-flags the
 * loaded ebooks. Two more collectors patch uiState in place when premium membership or purchases
 * change. Nothing loads until fetchContent is called.
 */
package jp.welvalin.tokyocalendarandroid.fragments.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.welvalin.tokyocalendarandroid.models.FeatureStory
import jp.welvalin.tokyocalendarandroid.models.api.response.DesignConfig
import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.api.response.Story
import jp.welvalin.tokyocalendarandroid.models.StoryBookCategory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.preference.ConfigPreferenceManager
import app.preference.UserPreferenceManager
import app.purchase.PurchaseStore
import api.requests.ArticleRepository
import api.requests.EbookBookmarkRepository
import api.requests.StoryRepository
import app.support.ArticleType
import app.support.Logger

class PremiumViewModel : ViewModel() {

    /**
     * The snapshot the screen renders; the defaults form the empty state used before the first
     * load and right after a refresh resets it.
     */
    data class State(
        val isError: Boolean = false,
        val featureStory: FeatureStory? = null,
        val popularStories: List<Story> = listOf(),
        val newContents: List<ResArticle> = listOf(),
        val showNewContentFooter: Boolean = false,
        val ebookTitle: String? = null,
        val ebookSubTitle: String? = null,
        val ebooks: List<Ebook> = listOf(),
        val storyBookCategories: List<StoryBookCategory> = listOf()
    )

    /**
     * Commands queued on commandChannel by the public methods and handled in order by the
     * collector started in init.
     */
    sealed class PremiumEvent {
        data class ClickEbook(
            val ebookId: Int,
            val imagePath: String,
            val title: String,
            val priceId: Int,
            val price: Int,
            val note: String
        ) : PremiumEvent()

        data object UpdateEbooksPurchased : PremiumEvent()

        /**
         * When isRefresh is true the current state is cleared to State() before the reload starts,
         * so old items are not shown meanwhile.
         */
        data class FetchContent(val isRefresh: Boolean) : PremiumEvent()
    }

    /**
     * Events for the screen to forward to analytics; ClickedEbook carries the same data as
     * ClickEbook, with the title renamed to caption.
     */
    sealed class AnalyticsEvent {
        data class ClickedEbook(
            val ebookId: Int,
            val imagePath: String,
            val caption: String,
            val priceId: Int,
            val price: Int,
            val note: String
        ) : AnalyticsEvent()
    }

    private val uiState = MutableStateFlow(State())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * This shared flow has no replay or buffer, so emit waits until current subscribers take the
     * event; if nobody is subscribed, the event is simply lost.
     */
    private val mutableEvents = MutableSharedFlow<AnalyticsEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * With the default capacity and DROP_OLDEST, send never suspends and only the newest command
     * waiting to be handled is kept; an older unhandled one is discarded.
     */
    private val commandChannel = Channel<PremiumEvent>(onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * All three collectors run in viewModelScope, so they stop when the ViewModel is cleared.
     */
    init {
        // Keeps isPremiumMember in step with membership on the feature story articles and new
        // contents; popular stories and ebooks are not touched.
        UserPreferenceManager.getInstance().getPremiumMemberFlow()
            .mapLatest { isPremium ->
                uiState.update { state ->
                    state.copy(
                        featureStory = state.featureStory?.copy(
                            articles = state.featureStory.articles.map {
                                it.copy(isPremiumMember = isPremium)
                            }
                        ),
                        newContents = state.newContents.map {
                            it.copy(isPremiumMember = isPremium)
                        }
                    )
                }
            }
            .launchIn(viewModelScope)

        // Each emission from the purchase store re-flags articles and ebooks by content type; an
        // emission that arrives before any content is loaded changes nothing and is not replayed
        // later.
        PurchaseStore.getInstance().allContents
            .mapLatest { purchases ->
                // Purchase flags are only refreshed once some content has been loaded
                if (uiStateFlow.value.featureStory != null ||
                    uiStateFlow.value.newContents.isNotEmpty() ||
                    uiStateFlow.value.ebooks.isNotEmpty()
                ) {
                    // contentId is turned into a string so it can be matched against the item ids,
                    // which are compared as strings here.
                    val purchasedArticleIds = purchases
                        .filter { it.toContentEnum() == ArticleType.ARTICLE }
                        .map { it.contentId.toString() }
                    val purchasedEbookIds = purchases
                        .filter { it.toContentEnum() == ArticleType.EBOOK }
                        .map { it.contentId.toString() }
                    uiState.update { state ->
                        state.copy(
                            featureStory = uiStateFlow.value.featureStory?.copy(
                                articles = uiStateFlow.value.featureStory?.articles?.map {
                                    it.copy(isPurchased = purchasedArticleIds.contains(it.id))
                                } ?: listOf()
                            ),
                            newContents = uiStateFlow.value.newContents.map {
                                it.copy(isPurchased = purchasedArticleIds.contains(it.id))
                            },
                            ebooks = uiStateFlow.value.ebooks.map {
                                it.copy(isPurchased = purchasedEbookIds.contains(it.id))
                            }
                        )
                    }
                }
            }
            .launchIn(viewModelScope)

        // onEach suspends until each branch returns, so the next command is taken only after the
        // current one's collection has completed.
        commandChannel.receiveAsFlow()
            .onEach { command ->
                when (command) {
                    is PremiumEvent.FetchContent -> {
                        if (command.isRefresh) {
                            uiState.value = State()
                        }
                        // combine emits only after all five flows have produced a value, then
                        // again whenever any of them emits. Ranked articles are cut to three: with
                        // 4 articles, 3 are shown and showNewContentFooter is true; with 2, both
                        // are shown and the flag is false.
                        combine(
                                createArticleFlow(),
                                StoryRepository.featuredStories(),
                                createPopularArticleFlow(),
                                createEbookFlow(),
                                StoryRepository.storyBookCategories()
                        ) { featureStory, featuredStories, popularArticles, ebooks, storyBookCategories ->
                            val isPremium = UserPreferenceManager.getInstance()
                                .getBoolean(UserPreferenceManager.UserPreferenceKey.IS_PREMIUM_MEMBER)
                            // When no design config is stored, this is null and both ebook labels
                            // stay null.
                            val designConfig = ConfigPreferenceManager.getInstance()
                                .getObject(ConfigPreferenceManager.ConfigPreferenceKey.DESIGN_CONFIG, DesignConfig::class.java) as DesignConfig?
                            State(
                                featureStory = featureStory.copy(
                                    articles = featureStory.articles.map {
                                        // The premium flag is read once per combined emission;
                                        // later changes arrive through the membership collector in
                                        // init.
                                        it.copy(isPremiumMember = isPremium)
                                    }
                                ),
                                popularStories = featuredStories.orEmpty().filterNotNull().take(5),
                                newContents = (if (popularArticles.size > 3) popularArticles.subList(0, 3) else popularArticles)
                                    .map { it.copy(isPremiumMember = isPremium) },
                                showNewContentFooter = popularArticles.count() > 3,
                                ebookTitle = designConfig?.getHomeLabels()?.topSegmentTitleEbook,
                                ebookSubTitle = designConfig?.getHomeLabels()?.topSegmentLeadEbook,
                                ebooks = ebooks,
                                storyBookCategories = storyBookCategories,
                            )
                        }.catch {
                            // Any failure in the five upstream flows ends this load. The exception
                            // is logged and the state is replaced with an error-only State,
                            // dropping anything already shown.
                            Logger.logException(it)
                            uiState.value = State(isError = true)
                        }.collectLatest {
                            // Each combined result replaces the whole state. Flags patched in
                            // place by the other collectors are overwritten by whatever this build
                            // computed.
                            uiState.emit(it)
                        }
                    }

                    is PremiumEvent.ClickEbook -> {
                        // The click goes through the channel, so it is emitted only after any
                        // command ahead of it has finished.
                        mutableEvents.emit(
                            AnalyticsEvent.ClickedEbook(
                                ebookId = command.ebookId,
                                imagePath = command.imagePath,
                                caption = command.title,
                                priceId = command.priceId,
                                price = command.price,
                                note = command.note
                            )
                        )
                    }

                    // Only the ebook list is re-flagged, and only ebooks already in the state are
                    // affected; this branch keeps collecting for as long as the purchase stream
                    // stays open.
                    PremiumEvent.UpdateEbooksPurchased -> {
                        PurchaseStore.getInstance().observeByType(ArticleType.EBOOK)
                            .collectLatest { purchases ->
                                val purchasedIds = purchases.map { it.contentId.toString() }
                                uiState.value = uiStateFlow.value.copy(
                                    ebooks = uiStateFlow.value.ebooks.map {
                                        it.copy(isPurchased = purchasedIds.contains(it.id))
                                    }
                                )
                            }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each new list of ebook purchases cancels the running bookmark stream and restarts it with 5,
     * flagging each ebook whose id is among the purchased ebook ids.
     */
    private fun createEbookFlow(): Flow<List<Ebook>> {
        return PurchaseStore.getInstance().observeByType(ArticleType.EBOOK)
            .transformLatest { purchases ->
                val purchasedIds = purchases.map { it.contentId.toString() }
                emitAll(
                    EbookBookmarkRepository.streamBookmarks(5)
                        .map { ebooks ->
                            ebooks.map { ebook ->
                                ebook.copy(isPurchased = purchasedIds.contains(ebook.id))
                            }
                        }
                )
            }
    }

    /**
     * Restarts the latest feature story stream whenever article purchases change; null stories are
     * skipped, so the combined load waits until a real story arrives.
     */
    private fun createArticleFlow(): Flow<FeatureStory> {
        return PurchaseStore.getInstance().observeByType(ArticleType.ARTICLE)
            .transformLatest { purchases ->
                val purchasedIds = purchases.map { it.contentId.toString() }

                emitAll(StoryRepository.latestFeatureStory().filterNotNull().map { story ->
                    story.copy(
                        articles = story.articles.map {
                            it.copy(isPurchased = purchasedIds.contains(it.id))
                        }
                    )
                })
            }
    }

    /**
     * Ranked feed items are requested with 4 and 0. Null entries are dropped and each remaining
     * article is flagged against the purchased article ids; the list is restarted whenever article
     * purchases change.
     */
    private fun createPopularArticleFlow(): Flow<List<ResArticle>> {
        return PurchaseStore.getInstance().observeByType(ArticleType.ARTICLE)
            .transformLatest { purchases ->
                val purchasedIds = purchases.map { it.contentId.toString() }

                emitAll(ArticleRepository.getRankedFeed(4, 0)
                    .map { articles ->
                        articles.filterNotNull().map {
                            it.copy(isPurchased = purchasedIds.contains(it.id))
                        }
                    })
            }
    }

    /**
     * A null note is sent as an empty string, so ClickedEbook always carries a non-null note.
     */
    fun clickEbook(
        ebookId: Int,
        imagePath: String,
        title: String,
        priceId: Int,
        price: Int,
        note: String?
    ) {
        viewModelScope.launch {
            commandChannel.send(
                PremiumEvent.ClickEbook(
                    ebookId = ebookId,
                    imagePath = imagePath,
                    title = title,
                    priceId = priceId,
                    price = price,
                    note = note.orEmpty()
                )
            )
        }
    }

    /**
     * Starts or restarts a load through the command channel; call it before expecting any content
     * or purchase flags in uiStateFlow.
     */
    fun fetchContent(isRefresh: Boolean = false) {
        viewModelScope.launch {
            commandChannel.send(PremiumEvent.FetchContent(isRefresh))
        }
    }

    /**
     * Asks for the loaded ebooks to be re-flagged from the ebook purchase stream; before any load,
     * the ebook list is empty and nothing changes.
     */
    fun notifyEbooksPurchased() {
        viewModelScope.launch {
            commandChannel.send(PremiumEvent.UpdateEbooksPurchased)
        }
    }
}
