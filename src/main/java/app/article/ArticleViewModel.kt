/*
 * Backs an article screen. It holds one State in a StateFlow, derives access-dependent display
 * values from that State, and runs user actions one at a time. Public methods put UiActions on a
 * rendezvous channel, and init collects that channel with mapLatest, so each new action cancels
 * work still running for the previous one. FetchContent combines six source flows into a fresh
 * State, then adds related article lists and the store purchase state before writing it, keeping
 * the current premium flag. Two other collectors in init keep the membership and coin-purchase
 * flags current, both in the state and in each related list. One-shot results reach the UI through
 * effectFlow, which replays nothing.
 */
package app.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ArticleRepository
import api.requests.AuthRepository
import api.requests.CommentRequests
import api.requests.CounterRequests
import api.requests.IdRequests
import api.requests.BookmarkRepository
import app.api3.ShopApi
import jp.welvalin.tokyocalendarandroid.network.ParamPurchaseHistory
import jp.welvalin.tokyocalendarandroid.network.ParamsWithId
import api.requests.ReactionRequests
import app.article2.ActionModel
import app.article2.ArticleListModel
import app.article2.ArticlePhotosModel
import app.article2.ArticleTitleModel
import app.article2.CommentListModel
import app.article2.NextPageModel
import app.article2.PagerModel
import app.article2.SameStoryArticleListModel
import app.article2.StoreBillingModel
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.purchase.PurchaseStore
import app.purchase.model.PurchasedContentEntity
import app.support.ArticleType
import app.support.CartTypes
import app.support.booleanOrDefault
import app.support.intOrDefault
import jp.welvalin.tokyocalendarandroid.models.AdBanner
import jp.welvalin.tokyocalendarandroid.models.ArticleHeader
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent
import jp.welvalin.tokyocalendarandroid.models.ArticlePart
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.models.ContentPrice
import jp.welvalin.tokyocalendarandroid.models.Present
import jp.welvalin.tokyocalendarandroid.models.Product
import jp.welvalin.tokyocalendarandroid.models.RestaurantList
import jp.welvalin.tokyocalendarandroid.models.UserRankCode
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.General
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update

/**
 * All screen data lives in the nested State, which is replaced as a whole through
 * stateFlow.update. Every derived property below is recomputed on each access from its fields. For
 * comments and interest marks, it also uses the preferences and CounterRequests values read at
 * that moment.
 */
class ArticleViewModel : ViewModel() {
    //region data class
    data class State(
        val isError: Boolean = false,
        val articleHeaderContent: ArticleHeaderContent? = null,
        val product: Product? = null,
        val restaurants: RestaurantList? = null,
        val recommends: ArticleListModel? = null,
        val rankingArticle: ArticleListModel? = null,
        val newArticles: ArticleListModel? = null,
        val sameStoryArticles: SameStoryArticleListModel? = null,
        val adBanners: List<AdBanner> = listOf(),
        val isPurchased: Boolean = false,
        val isPurchasedByCoin: Boolean = false,
        val isPremiumMember: Boolean = false,
        val articlePage: Int = 1
    ) {
        /**
         * Locked only for a premium article the user can read neither as a member nor by coin
         * purchase. It is locked on pages at or after premiumFreePointPageNo, or on every page
         * when that is null. Example: free point page 3 gives false on page 2 and true on page 3.
         * It is false while no header is loaded.
         */
        fun isPremiumLocked(): Boolean = articleHeaderContent?.let {
            it.articleHeader.isPremium
                    && !isPremiumMember
                    && !isPurchasedByCoin
                    && (it.articleHeader.premiumFreePointPageNo == null || articlePage >= it.articleHeader.premiumFreePointPageNo)
        } ?: false

        /**
         * These three use intOrDefault and booleanOrDefault while no header is loaded. articleId
         * is the id used for bookmarks, ClickPurchase and the coin-purchase check in init.
         */
        val articleId: Int get() = articleHeaderContent?.articleHeader?.id.intOrDefault()

        val isPremium: Boolean get() = articleHeaderContent?.articleHeader?.isPremium.booleanOrDefault()

        val isStore: Boolean get() = articleHeaderContent?.articleHeader?.isStore.booleanOrDefault()

        /**
         * CommentListModel and ActionModel both get the filtered show code, so a code the user
         * doesn't qualify for reaches them as 0.
         */
        val commentShowState: CommentListModel?
            get() = articleHeaderContent?.let { CommentListModel(it, filterCommentShowCode(it.articleHeader.commentShowCode, isPurchased)) }

        val commentState: ActionModel?
            get() = articleHeaderContent?.let { ActionModel(it, filterCommentShowCode(it.articleHeader.commentShowCode, isPurchased)) }

        // First two recommendations
        val recommendsTop: ArticleListModel?
            get() = recommends?.takeIf { it.articles.isNotEmpty() }
                ?.let { list -> list.copy(articles = list.articles.take(2)) }

        // Recommendations after the first two
        val recommendsRest: ArticleListModel?
            get() = recommends?.takeIf { it.articles.size > 2 }
                ?.let { list -> list.copy(articles = list.articles.drop(2)) }

        /**
         * Built only once a header exists. It carries the ad-contents path, the fetched product,
         * the store flag and the store purchase flag together.
         */
        val adContents: StoreBillingModel?
            get() = articleHeaderContent?.let {
                StoreBillingModel(
                    it.articleContent?.adContentsPath,
                    product,
                    it.articleHeader.isStore,
                    isPurchased
                )
            }

        /**
         * Restaurants are exposed only when the article is readable: free, premium with membership
         * or coin purchase, or store and purchased. Otherwise this is null even when restaurants
         * were fetched. paidState applies the same rule.
         */
        val restaurantList: RestaurantList?
            get() = articleHeaderContent?.takeIf {
                it.articleHeader.isFree
                        || it.articleHeader.isPremium && (isPremiumMember || isPurchasedByCoin)
                        || it.articleHeader.isStore && isPurchased
            }?.let { restaurants }

        /**
         * Parts are cut down only for a locked premium article or an unpurchased store article. In
         * every other case they pass through unchanged, without isLast being reset. Afterwards,
         * any part whose CounterRequests value is 10 (a stored interest reaction) is marked interested.
         */
        val articleParts: List<ArticlePart>
            get() = articleHeaderContent?.let { articleHeaderInfo ->
                val parts = articleHeaderInfo.articleContent?.articleParts ?: emptyList()
                // The cutting branch covers two cases: premium without membership or coin
                // purchase, and store without purchase. A store article that has a free point page
                // therefore also follows the page-based cut.
                when {
                    (articleHeaderInfo.articleHeader.isPremium && !isPremiumMember && !isPurchasedByCoin) ||
                            (articleHeaderInfo.articleHeader.isStore && !isPurchased) -> {
                        // With a free point page set, pages past it get no parts. Pages up to it
                        // are cut after the first part flagged premiumFreePointFlag. Example: free
                        // point page 3 on page 4 gives an empty list; on page 2 with flags [false,
                        // false, true, false] it gives the first three parts.
                        if (articleHeaderInfo.articleHeader.premiumFreePointPageNo != null) {
                            if (articlePage > articleHeaderInfo.articleHeader.premiumFreePointPageNo) emptyList() else {
                                val limited = run {
                                    val firstIdx = parts.indexOfFirst { it.premiumFreePointFlag }
                                    // When no part is flagged, every part is kept, but isLastPart
                                    // is still reassigned.
                                    if (firstIdx >= 0) {
                                        parts.subList(0, firstIdx + 1)
                                    } else {
                                        parts
                                    }
                                }
                                // Only the final kept part gets isLastPart true; every other copy
                                // gets false, whatever the source said.
                                limited.mapIndexed { i, part -> part.copy(isLastPart = i == limited.size - 1) }
                            }
                        } else {
                            // 対象開始ブロックが指定されている場合のみその開始位置以降を非表示
                            val limited = run {
                                // Without a free point page, the cut comes at the first part with
                                // a non-empty imagePath. Example: image paths ["", "", "a", "b"]
                                // give parts 0 and 1 plus a copy of part 2, three parts in all.
                                val startIdx = parts.indexOfFirst { it.imagePath.isNotEmpty() }
                                if (startIdx >= 0) {
                                    parts.subList(0, startIdx)
                                        .toMutableList()
                                        .apply {
                                            // The boundary part is kept, but its imagePath is
                                            // replaced by paidArticleContentNew, or "" when the
                                            // content has none.
                                            add(
                                                parts[startIdx].copy(
                                                    imagePath = articleHeaderInfo.articleContent?.paidArticleContentNew ?: ""
                                                )
                                            )
                                        }
                                } else {
                                    // If no part has an image path, nothing is hidden.
                                    parts
                                }
                            }
                            limited.mapIndexed { i, part -> part.copy(isLastPart = i == limited.size - 1) }
                        }
                    }

                    else -> parts
                }
            }?.map { part ->
                part.takeIf { CounterRequests.INSTANCE.get(it.id) == 10 }
                    ?.run { copy(isInterested = true) } ?: part
            }?.toMutableList()
            ?: emptyList()

        /**
         * Each banner flag is false for PR articles, or when bannerNonDispFlag is anything but 0.
         * Otherwise it needs a banner at its own index with a non-empty imagePath: 0 for this one,
         * up to 4 for the fifth.
         */
        val hasBannerAd: Boolean
            get() = articleHeaderContent?.articleHeader?.takeIf { !it.isPr && it.bannerNonDispFlag == 0 }
                ?.run { adBanners.getOrNull(0) != null && adBanners[0].imagePath.isNotEmpty() } ?: false
        val hasSecondBannerAd: Boolean
            get() = articleHeaderContent?.articleHeader?.takeIf { !it.isPr && it.bannerNonDispFlag == 0 }
                ?.run { adBanners.getOrNull(1) != null && adBanners[1].imagePath.isNotEmpty() } ?: false
        val hasThirdBannerAd: Boolean
            get() = articleHeaderContent?.articleHeader?.takeIf { !it.isPr && it.bannerNonDispFlag == 0 }
                ?.run { adBanners.getOrNull(2) != null && adBanners[2].imagePath.isNotEmpty() } ?: false
        val hasFourthBannerAd: Boolean
            get() = articleHeaderContent?.articleHeader?.takeIf { !it.isPr && it.bannerNonDispFlag == 0 }
                ?.run { adBanners.getOrNull(3) != null && adBanners[3].imagePath.isNotEmpty() } ?: false
        val hasFifthBannerAd: Boolean
            get() = articleHeaderContent?.articleHeader?.takeIf { !it.isPr && it.bannerNonDispFlag == 0 }
                ?.run { adBanners.getOrNull(4) != null && adBanners[4].imagePath.isNotEmpty() } ?: false
        /**
         * The thumbnail is given only on page 1. Later pages get null, and ClickPurchase then
         * sends "".
         */
        val thumbnailImagePath: String?
            get() = if (articlePage == 1) articleHeaderContent?.articleHeader?.thumbnailImagePath else null
        val articleCaption: String? get() = articleHeaderContent?.articleHeader?.articleCaption
        val articleAdBanner: AdBanner? get() = articleHeaderContent?.articleAdBanner
        val superAdBanner: AdBanner? get() = articleHeaderContent?.superAdBanner
        /**
         * Shown only to non-members; a coin purchase does not hide it.
         */
        val premiumInductionBanner: AdBanner?
            get() = when {
                !isPremiumMember -> articleHeaderContent?.premiumInductionBanner
                else -> null
            }
        /**
         * A present whose id is 0 is treated as absent.
         */
        val present: Present?
            get() = articleHeaderContent?.articleContent?.present?.takeIf { it.id != 0 }
        /**
         * PagerModel receives, in order: the page, the isNextPage flag (false when missing),
         * hasPremiumNextPage and canLoadMore.
         */
        val pageInfo: PagerModel?
            get() = articleHeaderContent?.let {
                PagerModel(
                    articlePage,
                    it.articleContent?.isNextPage.booleanOrDefault(),
                    hasPremiumNextPage(it, isPremiumMember, articlePage, isPurchasedByCoin),
                    canLoadMore(it, isPremiumMember, articlePage, isPurchased, isPurchasedByCoin)
                )
            }
        val movieThumbnailPath: String?
            get() {
                val header = articleHeaderContent?.articleHeader ?: return null
                // Free articles always use the plain thumbnail path.
                if (header.isFree) return header.movieThumbnailPath

                // Covers a reader without membership or coin purchase, store buyers included. The
                // plain thumbnail is returned only when a non-empty premium thumbnail also exists
                // and the plain one is non-empty; otherwise the result is null.
                return if (!isPremiumMember && !isPurchasedByCoin) {
                    header.premiumMovieThumbnailPath?.takeIf { it.isNotEmpty() }
                        ?.let {
                            header.movieThumbnailPath.takeIf { it.isNotEmpty() }
                        }
                } else {
                    // Members and coin buyers get the premium thumbnail, with the plain one used
                    // only when the premium path is empty. A null premium path gives null.
                    header.premiumMovieThumbnailPath?.ifEmpty { header.movieThumbnailPath }
                }
            }

        val contentPrice: ContentPrice?
            get() = articleHeaderContent?.articleHeader?.contentPrice
        val productInfo: ArticleTitleModel?
            get() = articleHeaderContent?.let { ArticleTitleModel(it.articleHeader) }
        /**
         * NextPageModel gets the next-page text even when hasNextPageText is false, together with
         * the two computed flags.
         */
        val nextPageInfo: NextPageModel?
            get() = articleHeaderContent?.let { NextPageModel(
                it.articleContent?.nextPageText,
                hasNextPageText(it, isPremiumMember, articlePage, isPurchased, isPurchasedByCoin),
                isPremiumFreePointReached(it, isPremiumMember, articlePage, isPurchasedByCoin)
            ) }
        /**
         * Without a header the comparison is null == 0, so the caption counts as hidden until a
         * header loads.
         */
        val isCaptionVisible: Boolean
            get() = articleHeaderContent?.articleHeader?.hideCaptionTextFlag == 0
        val paidState: ArticlePhotosModel?
            get() = articleHeaderContent?.let {
                // A reader without access still gets a photos model, built only from articleId
                // with an empty list.
                if (it.articleHeader.isFree
                    || it.articleHeader.isPremium && (isPremiumMember || isPurchasedByCoin)
                    || it.articleHeader.isStore && isPurchased
                ) ArticlePhotosModel(it) else ArticlePhotosModel(articleId, emptyList())
            }
        /**
         * Follows the same rules as movieThumbnailPath, with moviePath and premiumMoviePath in
         * their places.
         */
        val moviePath: String?
            get() {
                val header = articleHeaderContent?.articleHeader ?: return null
                if (header.isFree) return header.moviePath

                return if (!isPremiumMember && !isPurchasedByCoin) {
                    header.premiumMoviePath?.takeIf { it.isNotEmpty() }
                        ?.let {
                            header.moviePath.takeIf { it.isNotEmpty() }
                        }
                } else {
                    header.premiumMoviePath?.ifEmpty { header.moviePath }
                }
            }
        /**
         * Returns the show code when the user qualifies for it, and 0 otherwise; a null code gives
         * 0. Term-purchase status and rank are read fresh on every call, that is, each time
         * commentShowState or commentState is read.
         */
        private fun filterCommentShowCode(
            commentShowCode: Int?,
            isPurchased: Boolean
        ): Int {
            return when {
                commentShowCode != null -> {
                    val isTermPurchaseAppropriate = CartTypes.isTermPurchaseMember()
                    val userRankCode =
                        UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.USER_RANK_CODE)
                    // 10 is open to all. 20 needs a term-purchase member, 30 the FAN rank, 40
                    // either of them, 50 both, and 60 isPurchased. Example: code 50 for a
                    // term-purchase member whose rank isn't FAN gives 0. Any other code gives 0.
                    when {
                        commentShowCode == 10 -> commentShowCode
                        commentShowCode == 20 && isTermPurchaseAppropriate -> commentShowCode
                        commentShowCode == 30 && userRankCode == UserRankCode.FAN.value -> commentShowCode
                        commentShowCode == 40 && (isTermPurchaseAppropriate || userRankCode == UserRankCode.FAN.value) -> commentShowCode
                        commentShowCode == 50 && isTermPurchaseAppropriate && userRankCode == UserRankCode.FAN.value -> commentShowCode
                        commentShowCode == 60 && isPurchased -> commentShowCode
                        else -> 0
                    }
                }

                else -> 0
            }
        }

        /**
         * Decides whether the next-page text is offered; every true case also needs non-empty
         * nextPageText.
         */
        private fun hasNextPageText(
            articleHeaderInfo: ArticleHeaderContent,
            isPremiumMember: Boolean,
            articlePage: Int,
            isPurchased: Boolean,
            isPurchasedByCoin: Boolean
        ): Boolean {
            return when {
                // Store articles are checked first, so membership or a coin purchase doesn't count
                // there; only isPurchased does.
                articleHeaderInfo.articleHeader.isStore -> {
                    isPurchased && !articleHeaderInfo.articleContent?.nextPageText.isNullOrEmpty()
                }

                // Free articles, members and coin buyers need only the text.
                articleHeaderInfo.articleHeader.isFree || isPremiumMember || isPurchasedByCoin -> {
                    !articleHeaderInfo.articleContent?.nextPageText.isNullOrEmpty()
                }

                // For the remaining readers with a free point page: before that page the text
                // alone decides. At or after it, the last delivered part must also carry
                // premiumFreePointFlag. Example: page 3, free point page 3, last part flagged and
                // text present gives true; an unflagged last part gives false.
                articleHeaderInfo.articleHeader.premiumFreePointPageNo != null -> {
                    if (articlePage >= articleHeaderInfo.articleHeader.premiumFreePointPageNo.toInt()) {
                        // NOTE ページポイント無料ページ以上
                        (articleHeaderInfo.articleContent?.articleParts.orEmpty().lastOrNull()?.premiumFreePointFlag == true)
                            .let { !articleHeaderInfo.articleContent?.nextPageText.isNullOrEmpty() && it }
                    } else {
                        // NOTE ページポイント無料ページ未満
                        !articleHeaderInfo.articleContent?.nextPageText.isNullOrEmpty()
                    }
                }

                else -> false
            }
        }

        /**
         * Returns false in one case only: a free point page is set, the page is at or past it, and
         * the last delivered part carries premiumFreePointFlag. Free articles, members and coin
         * buyers get true, as does a missing free point page.
         */
        private fun isPremiumFreePointReached(
            articleHeaderInfo: ArticleHeaderContent,
            isPremiumMember: Boolean,
            articlePage: Int,
            isPurchasedByCoin: Boolean
        ): Boolean {
            return when {
                articleHeaderInfo.articleHeader.isFree
                        || isPremiumMember
                        || isPurchasedByCoin -> true

                articleHeaderInfo.articleHeader.premiumFreePointPageNo != null -> {
                    if (articlePage >= articleHeaderInfo.articleHeader.premiumFreePointPageNo.toInt()) {
                        // NOTE ページポイント無料ページ以上
                        articleHeaderInfo.articleContent?.articleParts.orEmpty().lastOrNull()?.premiumFreePointFlag != true
                    } else {
                        // NOTE ページポイント無料ページ未満
                        true
                    }
                }

                else -> true
            }
        }

        /**
         * Decides whether a further premium page is offered.
         */
        private fun hasPremiumNextPage(
            articleHeaderInfo: ArticleHeaderContent,
            isPremiumMember: Boolean,
            articlePage: Int,
            isPurchasedByCoin: Boolean
        ): Boolean {
            return when {
                !articleHeaderInfo.articleHeader.isPremium ||
                        (isPremiumMember || isPurchasedByCoin) -> {
                    // For non-premium articles, or readers with membership or coin purchase, this
                    // is true on any page after 1. On page 1 it is true only when isNextPage is
                    // set.
                    articlePage != 1 || articleHeaderInfo.articleContent?.isNextPage.booleanOrDefault()
                }

                articleHeaderInfo.articleHeader.premiumFreePointPageNo != null -> {
                    // A locked premium article offers a next page only before its free point page,
                    // and then only if isNextPage is set. Without a free point page the result is
                    // false.
                    if (articlePage < articleHeaderInfo.articleHeader.premiumFreePointPageNo.toInt()) {
                        // NOTE ページポイント無料ページ未満
                        articleHeaderInfo.articleContent?.isNextPage.booleanOrDefault()
                    } else {
                        false
                    }
                }

                else -> false
            }
        }

        /**
         * Decides whether paging may continue. In each branch && binds tighter than ||, so each
         * joined condition is its own alternative.
         */
        private fun canLoadMore(
            articleHeaderInfo: ArticleHeaderContent,
            isPremiumMember: Boolean,
            articlePage: Int,
            isPurchased: Boolean,
            isPurchasedByCoin: Boolean,
        ): Boolean {
            return when {
                articleHeaderInfo.articleHeader.isStore -> {
                    // A store article needs a purchase, then either isNextPage on page 1 or any
                    // page from 2 on.
                    isPurchased && (articlePage == 1 && articleHeaderInfo.articleContent?.isNextPage.booleanOrDefault() || articlePage >= 2)
                }

                articleHeaderInfo.articleHeader.isPremium -> {
                    // Example for a premium article with free point page 3 and no access: page 3
                    // gives true, page 4 false, and page 1 follows isNextPage. With no free point
                    // page, every page from 2 gives true.
                    isPremiumMember || isPurchasedByCoin
                            || articlePage == 1 && articleHeaderInfo.articleContent?.isNextPage.booleanOrDefault()
                            || articlePage >= 2 && (articleHeaderInfo.articleHeader.premiumFreePointPageNo
                        ?.let { articlePage <= it.toInt() } ?: true)
                }

                else -> {
                    // Other articles continue from page 1 only when isNextPage is set, and always
                    // from page 2 on.
                    articlePage == 1 && articleHeaderInfo.articleContent?.isNextPage.booleanOrDefault() || articlePage >= 2
                }
            }
        }
    }

    /**
     * Every user request travels as one of these through actionChannel, and the collector in init
     * matches on them.
     */
    sealed class UiAction {
        /**
         * articlePage uses the same numbering as State, where page 1 is the first page.
         */
        data class FetchContent(
            val articleId: Int,
            val articlePage: Int
        ) : UiAction()

        data class SendCommentReport(
            val commentId: Int
        ) : UiAction()

        data object DeleteBookmark :
            UiAction()

        data object ClickPurchase :
            UiAction()

        data class ReactToArticle(
            val articlePartId: Int,
            val reactionCode: Int
        ) : UiAction()

        data object SaveBookmark :
            UiAction()

        /**
         * isCurrentGood is the state before the tap; the request sends its negation.
         */
        data class SendCommentGood(
            val commentId: Int,
            val isCurrentGood: Boolean
        ) : UiAction()
    }

    /**
     * One-shot signals for the screen, delivered through effectFlow.
     */
    sealed class Event {
        data object CommentReportCompleted : Event()

        /**
         * ClickPurchase fills this from the state at click time, using "" and 0 in place of
         * missing values.
         */
        data class PurchaseClicked(val articleId: Int, val thumbnailImagePath: String, val caption: String, val priceId: Int, val price: Int) : Event()

        data object ErrorDialog : Event()

        data object AlreadyInterestedMessage : Event()

        data object AlreadyGoodMessage : Event()
    }
    /**
     * Holds one emission of relatedArticlesFlow. isPurchased here is the store purchase-history
     * result only.
     */
    internal data class RelatedArticles(
        val headerContent: ArticleHeaderContent,
        val sameStoryArticles: SameStoryArticleListModel?,
        val recommends: ArticleListModel?,
        val rankingArticle: ArticleListModel?,
        val newArticles: ArticleListModel?,
        val isPurchased: Boolean
    )
    //endregion

    internal val stateFlow: MutableStateFlow<State> = MutableStateFlow(State())
    val uiState: StateFlow<State> = stateFlow.asStateFlow()
    /**
     * No replay and no extra buffer: an event emitted while nothing collects effectFlow is
     * dropped, and emit suspends until each current collector takes it.
     */
    internal val effectChannel: MutableSharedFlow<Event> = MutableSharedFlow(replay = 0)
    val effectFlow: Flow<Event> = effectChannel.asSharedFlow()
    /**
     * A rendezvous channel: send suspends until the collector in init takes the action, which is
     * why each public method sends from its own coroutine.
     */
    private val actionChannel = Channel<UiAction>()

    /**
     * All three collectors run in viewModelScope for the life of the view model.
     */
    init {
        /**
         * Each membership emission stamps the flag into the state and into every item of the four
         * related lists.
         */
        UserPreferenceManager.requireInstance.getPremiumMemberFlow()
            .onEach { premiumMember ->
                stateFlow.update { state ->
                    state.copy(
                        recommends = state.recommends?.copy(articles = state.recommends.articles.map { it.copy(isPremiumMember = premiumMember) }),
                        rankingArticle = state.rankingArticle?.copy(articles = state.rankingArticle.articles.map { it.copy(isPremiumMember = premiumMember) }),
                        newArticles = state.newArticles?.copy(articles = state.newArticles.articles.map { it.copy(isPremiumMember = premiumMember) }),
                        sameStoryArticles = state.sameStoryArticles?.copy(articles = state.sameStoryArticles.articles.map { it.copy(isPremiumMember = premiumMember) }),
                        isPremiumMember = premiumMember)
                }
            }.launchIn(viewModelScope)
        /**
         * Coin purchases of type ARTICLE become a list of id strings. The current article counts
         * as coin-purchased when its id, as a string, is in that list, and each related-list item
         * gets isPurchased by matching its id against the same list.
         */
        PurchaseStore.getInstance().allContents
            .map { purchasedContent ->
                    purchasedContent.filter { it.toContentEnum() == ArticleType.ARTICLE }.map { it.contentId.toString() }
            }
            .onEach { purchasedContent ->
                stateFlow.update { state ->
                    state.copy(isPurchasedByCoin = purchasedContent.contains(state.articleId.toString()),
                        recommends = state.recommends?.copy(articles = state.recommends.articles.map { article ->
                            article.copy(isPurchased = purchasedContent.any { purchasedId ->
                                article.id == purchasedId
                            })
                        }),
                        rankingArticle = state.rankingArticle?.copy(articles = state.rankingArticle.articles.map { article ->
                            article.copy(isPurchased = purchasedContent.any { purchasedId ->
                                article.id == purchasedId
                            })
                        }),
                        newArticles = state.newArticles?.copy(articles = state.newArticles.articles.map { article ->
                            article.copy(isPurchased = purchasedContent.any { purchasedId ->
                                article.id == purchasedId
                            })
                        }),
                        sameStoryArticles = state.sameStoryArticles?.copy(articles = state.sameStoryArticles.articles.map { article ->
                            article.copy(isPurchased = purchasedContent.any { purchasedId ->
                                article.id == purchasedId
                            })
                        }))
                }
            }.launchIn(viewModelScope)

        /**
         * Actions are handled one at a time. A new action cancels the block still running for the
         * previous one, including the long-running collection started by FetchContent.
         */
        actionChannel.receiveAsFlow()
            .mapLatest { action ->
                    when (action) {
                    is UiAction.FetchContent -> {
                        // The vararg combine waits until all six flows have emitted once, then
                        // rebuilds the State each time any of them emits. The results array keeps
                        // the argument order, hence the casts by index.
                        combine(
                            AuthRepository.authenticationTokenFlow()
                                .flatMapLatest { token ->
                                    ArticleRepository.getUserFeed(token, action.articleId, action.articlePage)
                                },
                            ShopApi.fetchById(ParamsWithId(action.articleId)).map { it.getProduct() },
                            IdRequests.INSTANCE.fetchWithId(action.articleId, action.articlePage),
                            ReactionRequests.fetchWithId(action.articleId, action.articlePage),
                            AuthRepository.downloadPurchasedContent(action.articleId, ArticleType.ARTICLE),
                            PurchaseStore.getInstance().observeByType(ArticleType.ARTICLE)
                        ) { results ->
                            @Suppress("UNCHECKED_CAST")
                            State(
                                articleHeaderContent = results[0] as ArticleHeaderContent,
                                product = results[1] as Product?,
                                restaurants = results[2] as RestaurantList?,
                                adBanners = results[3] as List<AdBanner>,
                                isPurchased = results[4] as Boolean,
                                isPurchasedByCoin = (results[5] as List<PurchasedContentEntity>).any {
                                    // Ids are compared in their string forms.
                                    it.contentId.toString() == action.articleId.toString()
                                },
                                articlePage = action.articlePage
                            )
                        }.flatMapLatest { fetched ->
                            val headerContent = fetched.articleHeaderContent
                            if (headerContent == null) {
                                flowOf(fetched)
                            } else {
                                // Related lists come from relatedArticlesFlow. The store purchase
                                // counts if either the purchased-content download or the store
                                // purchase history reports it. flatMapLatest drops the related
                                // work for an older State when a newer one arrives.
                                relatedArticlesFlow(action.articleId, headerContent).map { related ->
                                    fetched.copy(
                                        articleHeaderContent = related.headerContent,
                                        sameStoryArticles = related.sameStoryArticles,
                                        recommends = related.recommends,
                                        rankingArticle = related.rankingArticle,
                                        newArticles = related.newArticles,
                                        isPurchased = fetched.isPurchased || related.isPurchased
                                    )
                                }
                            }
                        }.transformLatest { fetched ->
                            PremiumArticleTracker(this@ArticleViewModel, action)(this, fetched)
                        }.catch {
                            // Any failure upstream, including a failed cast in the combine, only
                            // sets isError on the current state and ends this fetch; earlier
                            // content stays in place.
                            stateFlow.update { state -> state.copy(isError = true) }
                        }.collectLatest { fetched ->
                            stateFlow.update { state -> fetched.copy(isPremiumMember = state.isPremiumMember) }
                        }
                    }
                    is UiAction.ReactToArticle -> {
                        val deviceToken = UserPreferenceManager.requireInstance.getString(UserPreferenceKey.DEVICE_TOKEN)
                        val authenticationToken = UserPreferenceManager.requireInstance.getString(UserPreferenceKey.AUTHENTICATION_TOKEN)
                        // Tokens are read once per action. Errors are swallowed without an effect;
                        // an answer updates the part's interest count (returnCode 10: already done).
                        ArticleRepository.postReaction(deviceToken, authenticationToken, action.articlePartId, action.reactionCode)
                            .catch { }
                            .collectLatest { response -> InterestedCountUpdater(action, this@ArticleViewModel)(response) }
                    }
                    // The article id is read from the state when the token flow emits. A false
                    // result or any error becomes an ErrorDialog event. A true result reaches
                    // collectFavoriteAdded as Unit.
                    UiAction.SaveBookmark -> {
                        collectFavoriteAdded(AuthRepository.authenticationTokenFlow()
                            .flatMapLatest { token ->
                                BookmarkRepository.saveBookmark(token, stateFlow.value.articleId)
                            }
                            .catch {
                                // Errors are turned into false so they take the ErrorDialog path.
                                emit(false)
                            }
                            .transform { saved ->
                                if (saved) emit(Unit) else effectChannel.emit(Event.ErrorDialog)
                            })
                    }
                    // Mirrors SaveBookmark; a successful delete reaches collectFavoriteRemoved.
                    UiAction.DeleteBookmark -> {
                        collectFavoriteRemoved(AuthRepository.authenticationTokenFlow()
                            .flatMapLatest { token ->
                                BookmarkRepository.deleteBookmark(token, stateFlow.value.articleId)
                            }
                            .catch {
                                emit(false)
                            }
                            .transform { deleted ->
                                if (deleted) emit(Unit) else effectChannel.emit(Event.ErrorDialog)
                            })
                    }

                    is UiAction.SendCommentReport -> {
                        // A report that fails or throws shows the error dialog; success emits
                        // CommentReportCompleted.
                        CommentRequests.sendReport(action.commentId)
                            .catch {
                                emit(false)
                            }
                            .collectLatest { reported ->
                                if (reported) {
                                    effectChannel.emit(Event.CommentReportCompleted)
                                } else {
                                    effectChannel.emit(Event.ErrorDialog)
                                }
                            }
                    }

                    is UiAction.SendCommentGood -> {
                        // The device token is read once; the authentication token comes from the
                        // token flow.
                        val deviceToken = UserPreferenceManager.requireInstance
                            .getString(UserPreferenceKey.DEVICE_TOKEN)
                        // Only failure produces an event. Success leaves the comment counts in the
                        // state unchanged here.
                        AuthRepository.authenticationTokenFlow()
                            .flatMapLatest { token ->
                                CommentRequests.sendGood(token, deviceToken, action.commentId, !action.isCurrentGood)
                            }
                            .catch {
                                emit(false)
                            }
                            .collectLatest { succeeded ->
                                if (!succeeded) {
                                    effectChannel.emit(Event.ErrorDialog)
                                }
                            }
                    }

                    UiAction.ClickPurchase -> {
                        // The event is built from the uiState snapshot at the time the action is
                        // handled.
                        effectChannel.emit(Event.PurchaseClicked(articleId = uiState.value.articleId, thumbnailImagePath = uiState.value.thumbnailImagePath ?: "", caption = uiState.value.articleCaption ?: "", priceId = uiState.value.contentPrice?.priceId ?: 0, price = uiState.value.contentPrice?.coin ?: 0))
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * With hideOptionalPartsFlag 0 this loads getTopics. Any other value emits an empty
     * ArticlesList, so the related combine still receives a value.
     */
    private fun newArticlesFlow(content: ArticleHeaderContent): Flow<ArticleListModel> {
        val articles = if (content.articleHeader.hideOptionalPartsFlag == 0) ArticleRepository.getTopics()
        else flowOf(ArticlesList())
        return articles.map { ArticleListModel(it) }
    }

    /**
     * Only store articles query purchase history; every other article emits false at once.
     */
    private fun storePurchasedFlow(header: ArticleHeader): Flow<Boolean> {
        return if (header.isStore) {
            // Member id and device id are read from preferences each time a fetch reaches this
            // point.
            val memberId = UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.MEMBER_ID)
            val deviceId = UserPreferenceManager.requireInstance.getString(UserPreferenceKey.DEVICE_ID)
            // The purchase history is reduced to article header ids, and the result is true when
            // the current header id is among them.
            ShopApi.fetchPurchaseHistory(ParamPurchaseHistory(memberId, deviceId)).map { info -> info.contentsPurchaseInfos.orEmpty().map { it.articleHeaderId } }.map { purchasedIds -> purchasedIds.contains(header.id) }
        } else {
            flowOf(false)
        }
    }

    /**
     * Same gating as newArticlesFlow, loading getHeadlines instead.
     */
    private fun rankingArticlesFlow(content: ArticleHeaderContent): Flow<ArticleListModel> {
        val articles = if (content.articleHeader.hideOptionalPartsFlag == 0) ArticleRepository.getHeadlines()
        else flowOf(ArticlesList())
        return articles.map { ArticleListModel(it) }
    }

    /**
     * Gated by hideRecommendListFlag, loading getArticleDetail for the article.
     */
    private fun recommendsFlow(articleId: Int, content: ArticleHeaderContent): Flow<ArticleListModel> {
        val articles = if (content.articleHeader.hideRecommendListFlag == 0) ArticleRepository.getArticleDetail(articleId)
        else flowOf(ArticlesList())
        return articles.map { ArticleListModel(it) }
    }

    /**
     * combine emits first only after all five flows have emitted, then again whenever any of them
     * changes. Hidden lists emit an empty list so they can't hold it back.
     */
    private fun relatedArticlesFlow(articleId: Int, content: ArticleHeaderContent): Flow<RelatedArticles> {
        return combine(
            sameStoryArticlesFlow(articleId, content),
            recommendsFlow(articleId, content),
            rankingArticlesFlow(content),
            newArticlesFlow(content),
            storePurchasedFlow(content.articleHeader)
        ) { sameStoryArticles, recommends, rankingArticle, newArticles, isPurchased ->
            RelatedArticles(content, sameStoryArticles, recommends, rankingArticle, newArticles, isPurchased)
        }
    }

    /**
     * Shares the recommendation gate. The resulting model also receives the header content.
     */
    private fun sameStoryArticlesFlow(articleId: Int, content: ArticleHeaderContent): Flow<SameStoryArticleListModel> {
        val articles = if (content.articleHeader.hideRecommendListFlag == 0) ArticleRepository.getArticle(articleId)
        else flowOf(ArticlesList())
        return articles.map { SameStoryArticleListModel(it, content) }
    }

    /**
     * Each public method wraps its UiAction and sends it from a new viewModelScope coroutine, so
     * the caller returns at once while the send waits for the action collector.
     */
    fun fetchContent(
        articleId: Int,
        articlePage: Int
    ) {
        viewModelScope.launch {
            actionChannel.send(UiAction.FetchContent(articleId, articlePage))
        }
    }

    fun sendCommentReport(
        commentId: Int
    ) {
        viewModelScope.launch {
            actionChannel.send(UiAction.SendCommentReport(commentId))
        }
    }

    fun deleteBookmark() {
        viewModelScope.launch {
            actionChannel.send(UiAction.DeleteBookmark)
        }
    }

    fun clickPurchase() {
        viewModelScope.launch {
            actionChannel.send(UiAction.ClickPurchase)
        }
    }

    fun reactToArticle(
        articlePartId: Int,
        reactionCode: Int
    ) {
        viewModelScope.launch {
            actionChannel.send(UiAction.ReactToArticle(articlePartId, reactionCode))
        }
    }

    fun saveBookmark() {
        viewModelScope.launch {
            actionChannel.send(UiAction.SaveBookmark)
        }
    }

    fun sendCommentGood(
        commentId: Int,
        isCurrentGood: Boolean,
    ) {
        viewModelScope.launch {
            actionChannel.send(UiAction.SendCommentGood(commentId = commentId, isCurrentGood = isCurrentGood))
        }
    }


    /**
     * Each Unit marks the current header as favorite; with no header loaded the header stays null.
     * Errors are only logged and produce no event.
     */
    private suspend fun collectFavoriteAdded(result: Flow<Unit>) {
        result
            .catch { throwable -> Logger.logException(throwable) }
            .collect {
                stateFlow.update { state ->
                    state.copy(articleHeaderContent = state.articleHeaderContent?.copy(favorite = true))
                }
            }
    }

    /**
     * Each Unit clears the favorite flag on the current header; errors are only logged.
     */
    private suspend fun collectFavoriteRemoved(result: Flow<Unit>) {
        result
            .catch { throwable -> Logger.logException(throwable) }
            .collect {
                stateFlow.update { state ->
                    state.copy(articleHeaderContent = state.articleHeaderContent?.copy(favorite = false))
                }
            }
    }

    /**
     * A returnCode of 0 flips the matching comment: with goodCount 5, a current good gives 4 with
     * ownGoodFlag 0, otherwise 6 with ownGoodFlag 10. The list is mapped from the uiState snapshot
     * and then written into the header current at update time.
     */
    private suspend fun collectCommentGoodResult(result: Flow<General>, action: UiAction.SendCommentGood) {
        result
            .catch { throwable -> Logger.logException(throwable) }
            .collect { general ->
                if (general.returnCode == 0) {
                    val comments = (uiState.value.articleHeaderContent?.comments ?: emptyList()).map { comment ->
                        if (comment.commentId == action.commentId) {
                            if (action.isCurrentGood) {
                                comment.copy(goodCount = comment.goodCount - 1, ownGoodFlag = 0)
                            } else {
                                comment.copy(goodCount = comment.goodCount + 1, ownGoodFlag = 10)
                            }
                        } else {
                            comment
                        }
                    }
                    stateFlow.update { state ->
                        state.copy(articleHeaderContent = state.articleHeaderContent?.copy(comments = comments))
                    }
                } else {
                    // On failure the comment is shown as good and a message is emitted
                    val comments = (uiState.value.articleHeaderContent?.comments ?: emptyList()).map { comment ->
                        if (comment.commentId == action.commentId) {
                            comment.copy(goodCount = comment.goodCount + 1, ownGoodFlag = 10)
                        } else {
                            comment
                        }
                    }
                    stateFlow.update { state ->
                        state.copy(articleHeaderContent = state.articleHeaderContent?.copy(comments = comments))
                    }
                    effectChannel.emit(Event.AlreadyGoodMessage)
                }
            }
    }

    /**
     * Every emitted General, whatever its returnCode, emits CommentReportCompleted. Errors are
     * only logged.
     */
    private suspend fun collectCommentReportResult(result: Flow<General>) {
        result
            .catch { throwable -> Logger.logException(throwable) }
            .collect {
                effectChannel.emit(Event.CommentReportCompleted)
            }
    }

    /**
     * An upstream failure is replaced by the given state. An exception raised while emitting it is
     * logged and leaves a bare State with isError set.
     */
    private suspend fun collectUiState(states: Flow<State>, state: State) {
        states
            .catch { emit(state) }
            .catch { throwable ->
                Logger.logException(throwable)
                stateFlow.value = State(isError = true)
            }
            .collect { newState ->
                stateFlow.value = newState
            }
    }

    /**
     * Collects the flow to completion, discarding values and only logging errors.
     */
    private suspend fun collectIgnoringErrors(result: Flow<*>) {
        result
            .catch { throwable -> Logger.logException(throwable) }
            .collect()
    }

    /**
     * The page state for a fetched header: the related lists and the store purchase state over the
     * current state, as FetchContent builds them.
     */
    internal fun buildContentFlow(articleId: Int, content: ArticleHeaderContent): Flow<State> =
        relatedArticlesFlow(articleId, content).map { related ->
            uiState.value.copy(
                articleHeaderContent = related.headerContent,
                sameStoryArticles = related.sameStoryArticles,
                recommends = related.recommends,
                rankingArticle = related.rankingArticle,
                newArticles = related.newArticles,
                isPurchased = related.isPurchased
            )
        }
}
