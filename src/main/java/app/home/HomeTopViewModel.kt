package app.home

import db.ReadNotice
import io.realm.Realm
import adapter.SliderItem
import adapters.CategoryRowAdapter
import adapters.ServiceGroupAdapter
import adapters.TitleListAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ArticleRepository
import api.requests.AuthRepository
import api.requests.ConfigUpdater
import api.requests.DesignConfigRepository
import api.requests.LatestRepository
import api.requests.StoryRepository
import api.requests.UnfilteredListRepository
import app.api2.BannerAdParams
import app.api2.ListRequestBuilder
import app.api3.BookmarkRepository
import app.api3.CalendarRepository
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.NoticesList
import jp.welvalin.tokyocalendarandroid.models.ServiceIcon
import jp.welvalin.tokyocalendarandroid.models.ServiceType
import jp.welvalin.tokyocalendarandroid.models.api.response.Banner
import jp.welvalin.tokyocalendarandroid.models.api.response.Category
import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook
import jp.welvalin.tokyocalendarandroid.models.api.response.HomeCategoryLabel
import jp.welvalin.tokyocalendarandroid.models.api.response.HomeTopArticle
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.api.response.Slider
import jp.welvalin.tokyocalendarandroid.models.api.response.Story
import jp.welvalin.tokyocalendarandroid.models.api.response.TcService
import jp.welvalin.tokyocalendarandroid.view.home.CategoryAreaAdapter
import jp.welvalin.tokyocalendarandroid.view.home.EbookAreaAdapter
import jp.welvalin.tokyocalendarandroid.view.home.ServiceAreaAdapter
import jp.welvalin.tokyocalendarandroid.view.home.WebOriginalStoryAreaAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The home feed (HomeTopFragment): sliders, latest-release categories, the latest articles,
 * banners, services, ebooks, the web-original stories and articles and one area per home
 * category, each from its own request. The sections are combined by HomeLayoutFlow and
 * HomeLayoutBuilder into one UiState; a section whose request fails shows as empty instead of
 * failing the whole feed.
 */
class HomeTopViewModel : ViewModel() {

    /**
     * Positional order matters: HomeLayoutBuilder fills the state with copy(...) in this order.
     */
    data class UiState(
        val isError2: Boolean = false,
        val isLoading2: Boolean = false,
        val serviceIconAdapterItem: ServiceGroupAdapter.GroupItem? = null,
        val sliderModel: SliderItem? = null,
        val latestArticleHeader: List<TitleListAdapter.AdapterItem> = emptyList(),
        val latestArticleCategories: List<CategoryRowAdapter.CategoryRowItem> = emptyList(),
        val latestArticles: List<HomeTopArticle> = emptyList(),
        val latestArticleFooter: List<String> = emptyList(),
        val visualAdvertisementBanner: List<Banner> = emptyList(),
        val serviceAdapterItem: List<ServiceAreaAdapter.AdapterItem> = emptyList(),
        val ebookAdapterItem: List<EbookAreaAdapter.EbookAreaItem> = emptyList(),
        val webOriginalHeader: List<TitleListAdapter.AdapterItem> = emptyList(),
        val webOriginalStories: List<WebOriginalStoryAreaAdapter.StoryAdapterItem> = emptyList(),
        val webOriginalArticles: List<ResArticle> = emptyList(),
        val webOriginalFooter: List<String> = emptyList(),
        val categoryAdapterItem: List<CategoryAreaAdapter.AdapterItem> = emptyList(),
        val noticeBadge: Boolean = false
    )

    /** The web-original section: its stories and its premium articles. */
    data class WebOriginal(val stories: List<Story>, val articles: List<ResArticle>)

    /** A product a product-article (charge code "30") leads to. */
    data class Product(val id: Int, val title: String)

    sealed class Event {
        data object CompleteDesignConfig : Event()
        data class MoveToProduct(val product: Product) : Event()
        data object ShowNewArticleSnackBar : Event()
        data class ClickedEbook(
            val ebookId: Int,
            val imagePath: String,
            val caption: String,
            val priceId: Int,
            val price: Int,
            val note: String
        ) : Event()
    }

    private val mutableState = MutableStateFlow(UiState(noticeBadge = noticeCount() > 0))
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    private val mutableSideEffects = MutableSharedFlow<Event>(extraBufferCapacity = 8)
    val sideEffects: SharedFlow<Event> = mutableSideEffects.asSharedFlow()

    /** The service icons row: one icon per service type, in declaration order. */
    val serviceIconModel = ServiceGroupAdapter.GroupItem(ServiceType.entries.map { ServiceIcon(it) })

    private var contentJob: Job? = null

    /** Ebooks are fetched again by updateEbooksStatus (after a purchase) through this trigger. */
    private val ebookRefresh = MutableStateFlow(0)

    /** Id of the newest latest-article shown, to tell when newer ones have come out. */
    private var newestArticleId: String? = null

    /** Day key (AppUtils.todayKey) of the last category refresh. */
    private var categoriesCheckedDay: String? = null

    /**
     * Refreshes the stored design config (labels and home categories); the content follows
     * through CompleteDesignConfig, also when the refresh fails (the stored config is used).
     */
    fun checkDesignConfig() {
        viewModelScope.launch {
            ConfigUpdater.designConfig
                .catch { Logger.logException(it) }
                .onCompletion { mutableSideEffects.emit(Event.CompleteDesignConfig) }
                .collect { }
        }
    }

    /** Loads every section; a running load is cancelled first. */
    fun fetchContent() {
        contentJob?.cancel()
        contentJob = viewModelScope.launch {
            HomeLayoutFlow(sectionFlows(), this@HomeTopViewModel)
                .onStart { mutableState.update { it.copy(isLoading2 = true, isError2 = false) } }
                .catch {
                    Logger.logException(it)
                    mutableState.update { it.copy(isLoading2 = false, isError2 = true) }
                }
                .collect { newState ->
                    mutableState.value = newState.copy(noticeBadge = noticeCount() > 0)
                    rememberNewestArticle(newState.latestArticles)
                }
        }
    }

    /**
     * The flows HomeLayoutBuilder reads by index: sliders, categories, latest articles (with the movie ads), banners,
     * services, ebooks, web original, category articles, notice badge.
     */
    @Suppress("UNCHECKED_CAST")
    private fun sectionFlows(): Array<Flow<Any?>> = arrayOf(
        UnfilteredListRepository.streamList().orEmpty() as Flow<Any?>,
        DesignConfigRepository.newArticleTabCategories()
            .map { categories -> categories.filter { it.id != "0" } }
            .orEmpty() as Flow<Any?>,
        combine(ArticleRepository.getPickup().orEmpty(), ArticleRepository.getDefaultFeed().orEmpty()) { articles, movieAds ->
            // Each movie ad stands at its position among the latest articles.
            movieAds.sortedBy { it.position }.fold(articles) { list, ad -> list.toMutableList().apply { add(ad.getInsertIndex().coerceIn(0, size), ad) } }
        } as Flow<Any?>,
        CalendarRepository.fetchWithParams(BannerAdParams())
            .map { response -> (response.data as List<Banner>).sortedWith(BannerPositionComparator()) }
            .orEmpty() as Flow<Any?>,
        LatestRepository.streamLatest().orEmpty() as Flow<Any?>,
        ebookRefresh.flatMapLatest {
            BookmarkRepository.fetchBookmarks(ListRequestBuilder().withLimit(EBOOK_COUNT).withOrder("latest"))
                .map { it.data as List<Ebook> }
        }.orEmpty() as Flow<Any?>,
        combine(
            StoryRepository.featuredStories().map { it.orEmpty() }.orEmpty(),
            ArticleRepository.getRankedFeed(WEB_ORIGINAL_COUNT, 0).map { it.filterNotNull() }.orEmpty()
        ) { stories, articles -> WebOriginal(stories, articles) } as Flow<Any?>,
        DesignConfigRepository.homeCategoryLabels()
            .transformLatest { labels -> BannerFlowCollector(this@HomeTopViewModel)(this, labels) }
            .catch { Logger.logException(it); emit(emptyMap<HomeCategoryLabel, List<ResArticle>>()) },
        flowOf(noticeCount() > 0)
    )

    /** One area per home category: the category's articles, keyed by its label, in label order. */
    fun getCategoryFlow(labels: List<HomeCategoryLabel>): Flow<Map<HomeCategoryLabel, List<ResArticle>>> {
        if (labels.isEmpty()) return flowOf(emptyMap())
        val flows = labels.map { label ->
            ArticleRepository.getCategoryFeed(label.id)
                .map { label to it }
                .catch { Logger.logException(it); emit(label to emptyList()) }
        }
        return combine(flows) { pairs -> linkedMapOf(*pairs) }
    }

    /**
     * Charge code "30" articles belong to a product: the story is looked up and the product opened.
     */
    fun fetchStoryDetail(storyHeaderId: String) {
        val id = storyHeaderId.toIntOrNull() ?: return
        viewModelScope.launch {
            AuthRepository.authenticationTokenFlow()
                .flatMapLatest { token -> StoryRepository.fetchStoryDetail(id, token) }
                .catch { Logger.logException(it) }
                .collect { header ->
                    mutableSideEffects.emit(Event.MoveToProduct(Product(header.id, header.caption.orEmpty())))
                }
        }
    }

    /** An ebook with a price that the user does not hold: the fragment shows the purchase sheet. */
    fun clickEbook(ebookId: Int, imagePath: String, caption: String, priceId: Int, price: Int, note: String?) {
        viewModelScope.launch {
            mutableSideEffects.emit(Event.ClickedEbook(ebookId, imagePath, caption, priceId, price, note.orEmpty()))
        }
    }

    /** After a purchase the ebooks are fetched again, so their purchased state is current. */
    fun updateEbooksStatus() {
        ebookRefresh.update { it + 1 }
    }

    /**
     * The latest-release categories are loaded again once a day, with the rest of the feed.
     */
    fun refreshCategoriesIfStale() {
        val today = app.support.AppUtils.todayKey()
        if (categoriesCheckedDay != null && categoriesCheckedDay != today && contentJob != null) {
            fetchContent()
        }
        categoriesCheckedDay = today
        checkNewArticles()
    }

    /**
     * Fetches the notices of the session and keeps the count of those not yet read (NOTICE_COUNT;
     * the notice screen marks what it lists as read in Realm); the badge shows while it is above zero.
     */
    fun fetchNotices() {
        viewModelScope.launch {
            AuthRepository.authenticationTokenFlow()
                .transformLatest { token -> DeviceTokenFlow()(this, token) }
                .catch { Logger.logException(it) }
                .collect { response ->
                    val notices = (response as? NoticesList)?.notices.orEmpty()
                    val read = Realm.getDefaultInstance().use { realm -> realm.where(ReadNotice::class.java).findAll().map { it.noticeId } }
                    UserPreferenceManager.requireInstance.putInt(UserPreferenceKey.NOTICE_COUNT, notices.count { it.id !in read })
                    mutableState.update { it.copy(noticeBadge = noticeCount() > 0) }
                }
        }
    }

    /** Asks whether newer articles than the ones shown came out; if so the snackbar offers them. */
    private fun checkNewArticles() {
        val shown = newestArticleId ?: return
        viewModelScope.launch {
            ArticleRepository.getPickup()
                .catch { Logger.logException(it) }
                .collect { articles ->
                    val newest = articles.filterIsInstance<ResArticle>().firstOrNull()?.id
                    if (newest != null && newest != shown) {
                        mutableSideEffects.emit(Event.ShowNewArticleSnackBar)
                    }
                }
        }
    }

    private fun rememberNewestArticle(articles: List<HomeTopArticle>) {
        articles.filterIsInstance<ResArticle>().firstOrNull()?.let { newestArticleId = it.id }
    }

    private fun noticeCount(): Int = UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.NOTICE_COUNT)

    /** A failed section is logged and shows as an empty list. */
    private fun <T> Flow<List<T>>.orEmpty(): Flow<List<T>> = catch {
        Logger.logException(it)
        emit(emptyList())
    }

    companion object {
        private const val EBOOK_COUNT = 10
        private const val WEB_ORIGINAL_COUNT = 5
    }
}
