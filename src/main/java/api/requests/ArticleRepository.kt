/*
 * Builds request parameters for article, feed, search and reaction endpoints and hands them to
 * ApiRepository, returning its flows either as they are or reshaped. Most feed and search methods
 * configure a SearchRequestBuilder with limit, type, charge, order and time-window settings. They
 * then pass the fetchCategory result through a private Flow and FlowCollector pair that replaces
 * each BaseApiResponse with its data list. The home feed instead reduces four category queries to
 * one random article each and merges them with combine. Two methods turn a flow into an RxJava
 * Single, running it in a shared IO context backed by a SupervisorJob.
 */
package api.requests

import app.api.ApiClientProvider
import app.api.AuthenticatedParams
import app.api2.ContentTargetParams
import app.api2.DefaultRequestBuilder
import app.api2.SearchRequestBuilder
import app.api3.ApiRepository
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent
import jp.welvalin.tokyocalendarandroid.models.ArticlePhotoList
import jp.welvalin.tokyocalendarandroid.models.ArticleTag
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse
import jp.welvalin.tokyocalendarandroid.models.api.response.MovieAd
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.network.ParamArticlePartReaction
import jp.welvalin.tokyocalendarandroid.network.ParamsMovieRelatedInfo
import jp.welvalin.tokyocalendarandroid.network.ParamsWithId
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx3.asObservable

object ArticleRepository {
    /**
     * Parent job for the context below. Being a SupervisorJob, a failure in one child it parents
     * does not cancel its other children or the job itself.
     */
    private val scope = SupervisorJob()
    /**
     * IO dispatcher plus the supervisor job, used only as the context in which asObservable runs
     * the flows for getArticleByAppKey and getArticleById.
     */
    private val client = Dispatchers.IO + scope

    /**
     * Returns the ApiRepository flow as it is; the id travels inside ParamsWithId rather than
     * being added to the common parameters.
     */
    fun getArticle(id: Int): Flow<ArticlesList> = ApiRepository.fetchById(
        ParamsWithId(id)
    )

    /**
     * Chains token, id and page onto AuthenticatedParams and passes the map produced by getParams.
     */
    fun getUserFeed(
        authenticationToken: String,
        id: Int,
        pageNo: Int
    ): Flow<ArticleHeaderContent> = ApiRepository.fetchByParams(
        AuthenticatedParams()
            .setAuthenticationToken(authenticationToken)
            .setId(id)
            .setPageNo(pageNo)
            .getParams()
    )

    /**
     * Adds appkey and id, as decimal text, to the map from commonParams and queries fetchList. The
     * result is typed Single<*>, so callers must cast what it emits.
     */
    fun getArticleByAppKey(appKey: String, id: Int): Single<*> {
        val params = ApiClientProvider.commonParams().apply {
            put("appkey", appKey)
            put("id", id.toString())
        }
        // singleOrError succeeds only if the flow emits exactly one item and then completes. Zero
        // items, or more than one, end the Single with an error.
        return ApiRepository.fetchList(params).asObservable(client).singleOrError()
    }

    fun getArticleById(id: Int): Single<ArticlePhotoList> {
        val params = ApiClientProvider.commonParams().apply {
            put("id", id.toString())
        }
        // Same Rx bridge as above, so the search flow must also yield exactly one item.
        return ApiRepository.fetchSearch(params).asObservable(client).singleOrError()
    }

    /**
     * The ranking endpoint gets only mode=suggest here; no common parameters are added, unlike
     * several other methods.
     */
    fun getSuggestions(): Flow<List<ArticleTag>> = SuggestionFlow(
        ApiRepository.fetchRanking(
            hashMapOf("mode" to "suggest")
        )
    )

    /**
     * pageNo is passed unchanged to withOffset; no multiplication by the limit of 20 happens here.
     */
    fun getChargeArticles(
        id: Int,
        chargeCode: String,
        pageNo: Int
    ): Flow<List<ResArticle>> {

        val builder = SearchRequestBuilder()
            .withLimit(20)
            .withCategory(id.toString())
            .withMType("0,10,20")
            .withAType("10")
            .withOffset(pageNo)

        // An empty chargeCode leaves the charge filter unset instead of sending an empty value.
        if (chargeCode.isNotEmpty()) {
            builder.withCharge(chargeCode)
        }

        return ChargeFlow(
            ApiRepository.fetchCategory(builder)
        )
    }

    /**
     * Fixed query: five items for one category, charge 10 and a wider set of AType values than the
     * other feeds use.
     */
    fun getCategoryFeed(categoryId: String): Flow<List<ResArticle>> = CategoryFlow(
        ApiRepository.fetchCategory(
            SearchRequestBuilder()
                .withLimit(5)
                .withCategory(categoryId)
                .withCharge("10")
                .withMType("0,10,20")
                .withAType("10,20,35,40")
        )
    )

    /**
     * Uses ContentTargetParams as constructed, with nothing added; each response's data list is
     * emitted as it is.
     */
    fun getDefaultFeed(): Flow<List<MovieAd>> = DefaultFlow(
        ApiRepository.fetchSettings(ContentTargetParams())
    )

    fun getRelatedMovies(id: Int) = ApiRepository.fetchMovieRelatedInfo(
        ParamsMovieRelatedInfo(id)
    )

    fun getTopics() = ApiRepository.fetchNews(
        ApiClientProvider.commonParams()
    )

    /**
     * Sends a cutoff two calendar days before now, in epoch seconds, as PTo, together with latest
     * order and PPeriod now; offset comes from the caller.
     */
    fun getRecentFeed(offset: Int): Flow<List<ResArticle?>> {
        val c = Calendar.getInstance()
        c.time = Date()
        // Calendar subtracts whole calendar days in the default time zone, so across a
        // daylight-saving change the gap can differ from 172,800 seconds.
        c.add(Calendar.DATE, -2)
        // Example: if now is epoch second 1,000,000 and no clock change intervenes, the string
        // sent is "827200".
        val twoDaysAgo = c.time.toInstant().epochSecond.toString()

        return RecentFlow(
            ApiRepository.fetchCategory(
                SearchRequestBuilder()
                    .withLimit(20)
                    .withMType("0,10,20")
                    .withOffset(offset)
                    .withOrder("latest")
                    .withPPeriod("now")
                    .withPTo(twoDaysAgo)
            )
        )
    }

    fun getHeadlines(): Flow<ArticlesList> = ApiRepository.fetchFeed(
        ApiClientProvider.commonParams()
    )

    fun getArticleDetail(id: Int): Flow<ArticlesList> = ApiRepository.fetchDetail(
        ParamsWithId(id)
    )

    /**
     * limit and offset are sent only when non-null; with both null the request carries just
     * storyHeaderId plus the common parameters.
     */
    fun getStoryHeaderArticles(
        storyHeaderId: Int,
        limit: Int? = null,
        offset: Int? = null
    ): Flow<ArticlesList> {
        val params = ApiClientProvider.commonParams().apply {
            put("storyHeaderId", storyHeaderId.toString())
            limit?.let { put("limit", it.toString()) }
            offset?.let { put("offset", it.toString()) }
        }
        return ApiRepository.fetchTimeline(params)
    }

    fun getPickup() = ApiRepository.fetchHomeTopArticles(
        DefaultRequestBuilder()
    )

    // Picks one random article from each category group and combines them into a single list.
    fun getHomeFeed(): Flow<List<ResArticle>> {
        // Each group query runs through its own wrapper, which keeps one random element of the
        // response data. An empty data list makes random() throw NoSuchElementException, which
        // fails the combined flow.
        val sorted = SortedFeedFlow(
            ApiRepository.fetchCategory(
                buildRecentParams("136")
            )
        )
        val related = SortedRelatedFlow(
            ApiRepository.fetchCategory(
                buildRecentParams("129")
            )
        )
        val sortedCategory = SortedCategoryFlow(
            ApiRepository.fetchCategory(
                buildRecentParams("131,132,133")
            )
        )
        val sortedStory = SortedStoryFlow(
            ApiRepository.fetchCategory(
                buildRecentParams("130,134,135")
            )
        )

        // combine waits until all four flows have emitted once, then emits a new four-element list
        // whenever any of them emits again, reusing the latest values of the others. If one
        // completes without emitting, nothing is emitted. List order follows the argument order:
        // group 136, 129, 131-133, then 130/134/135.
        return combine(sorted, related, sortedCategory, sortedStory) { first, second, third, fourth ->
            listOf(first, second, third, fourth)
        }
    }

    fun getPopularFeed(): Flow<List<ResArticle?>> {
        // Epoch seconds fourteen days ago, that is now minus 1,209,600, with milliseconds dropped
        // by the division first. It is sent as PFrom, whereas getRecentFeed sends its cutoff as
        // PTo.
        val from14Days = (System.currentTimeMillis() / 1000 - TimeUnit.DAYS.toSeconds(14)).toInt()

        val flow = ApiRepository.fetchCategory(
            SearchRequestBuilder()
                .withAType("10")
                .withCharge("20")
                .withLimit(20)
                .withMType("20")
                .withOrder("latest")
                .withPFrom(from14Days.toString())
                .withPPeriod("now")
        )

        return PopularFlow(flow)
    }

    /**
     * Unlike the other feeds, the limit comes from the caller, and features are excluded through
     * withFeatureExclude(true).
     */
    fun getRankedFeed(limit: Int, offset: Int): Flow<List<ResArticle?>> {
        return RankedFlow(
            ApiRepository.fetchCategory(
                SearchRequestBuilder()
                    .withCharge("20")
                    .withFeatureExclude(true)
                    .withLimit(limit)
                    .withMType("0,10,20")
                    .withOrder("latest")
                    .withOffset(offset)
            )
        )
    }

    fun postReaction(
        deviceToken: String,
        authenticationToken: String,
        articleId: Int,
        reactionType: Int
    ) = ApiRepository.postReaction(
        ParamArticlePartReaction(deviceToken, authenticationToken, articleId, reactionType)
    )

    /**
     * Base search: charges 10 and 20, twenty items, latest order and the given offset. Keyword and
     * tag filters are added only when supplied.
     */
    fun searchArticles(
        keyword: String?,
        tag: Int,
        offset: Int
    ): Flow<List<ResArticle>> {

        val builder = SearchRequestBuilder()
            .withCharge("10,20")
            .withLimit(20)
            .withMType("0,10,20")
            .withOrder("latest")
            .withOffset(offset)

        // A null or empty keyword skips the keyword filter entirely.
        keyword?.takeIf { it.isNotEmpty() }?.let {
            builder.withKeyword(it)
        }

        // Tag 0 means no tag filter; any other value, negatives included, is sent.
        if (tag != 0) {
            builder.withTag(tag)
        }

        return SearchFlow(
            ApiRepository.fetchCategory(builder)
        )
    }

    /**
     * Each collect call collects upstream once and forwards every item through
     * SuggestionCollector. The List-producing wrappers below repeat this shape and differ only in
     * their collector type.
     */
    private class SuggestionFlow<T>(
        private val upstream: Flow<BaseApiResponse<T>>
    ) : Flow<List<T>> {
        override suspend fun collect(collector: FlowCollector<List<T>>) {
            upstream.collect(SuggestionCollector(collector))
        }
    }

    private class SuggestionCollector<T>(
        private val downstream: FlowCollector<List<T>>
    ) : FlowCollector<BaseApiResponse<T>> {
        /**
         * Forwards only the data list of each response, dropping the rest of BaseApiResponse; one
         * upstream item yields exactly one downstream list.
         */
        override suspend fun emit(value: BaseApiResponse<T>) {
            downstream.emit(value.data)
        }
    }

    /**
     * Used by getChargeArticles; behaves exactly like SuggestionFlow.
     */
    private class ChargeFlow<T>(
        private val upstream: Flow<BaseApiResponse<T>>
    ) : Flow<List<T>> {
        override suspend fun collect(collector: FlowCollector<List<T>>) {
            upstream.collect(ChargeCollector(collector))
        }
    }

    private class ChargeCollector<T>(
        private val downstream: FlowCollector<List<T>>
    ) : FlowCollector<BaseApiResponse<T>> {
        override suspend fun emit(value: BaseApiResponse<T>) {
            downstream.emit(value.data)
        }
    }

    /**
     * Used by getCategoryFeed.
     */
    private class CategoryFlow<T>(
        private val upstream: Flow<BaseApiResponse<T>>
    ) : Flow<List<T>> {
        override suspend fun collect(collector: FlowCollector<List<T>>) {
            upstream.collect(CategoryCollector(collector))
        }
    }

    private class CategoryCollector<T>(
        private val downstream: FlowCollector<List<T>>
    ) : FlowCollector<BaseApiResponse<T>> {
        override suspend fun emit(value: BaseApiResponse<T>) {
            downstream.emit(value.data)
        }
    }

    /**
     * Used by getDefaultFeed.
     */
    private class DefaultFlow<T>(
        private val upstream: Flow<BaseApiResponse<T>>
    ) : Flow<List<T>> {
        override suspend fun collect(collector: FlowCollector<List<T>>) {
            upstream.collect(DefaultCollector(collector))
        }
    }

    private class DefaultCollector<T>(
        private val downstream: FlowCollector<List<T>>
    ) : FlowCollector<BaseApiResponse<T>> {
        override suspend fun emit(value: BaseApiResponse<T>) {
            downstream.emit(value.data)
        }
    }

    /**
     * Used by getRecentFeed.
     */
    private class RecentFlow<T>(
        private val upstream: Flow<BaseApiResponse<T>>
    ) : Flow<List<T>> {
        override suspend fun collect(collector: FlowCollector<List<T>>) {
            upstream.collect(RecentCollector(collector))
        }
    }

    private class RecentCollector<T>(
        private val downstream: FlowCollector<List<T>>
    ) : FlowCollector<BaseApiResponse<T>> {
        override suspend fun emit(value: BaseApiResponse<T>) {
            downstream.emit(value.data)
        }
    }

    /**
     * Emits a single ResArticle per response, not a list, so the four Sorted wrappers fit the
     * combine call in getHomeFeed.
     */
    private class SortedFeedFlow(
        private val upstream: Flow<BaseApiResponse<ResArticle>>
    ) : Flow<ResArticle> {
        override suspend fun collect(collector: FlowCollector<ResArticle>) {
            upstream.collect(SortedFeedCollector(collector))
        }
    }

    private class SortedFeedCollector(
        private val downstream: FlowCollector<ResArticle>
    ) : FlowCollector<BaseApiResponse<ResArticle>> {
        /**
         * random() uses the default Random, so collecting again may pick a different article from
         * the same data.
         */
        override suspend fun emit(value: BaseApiResponse<ResArticle>) {
            downstream.emit(value.data.random())
        }
    }

    /**
     * Same single-item reduction as SortedFeedFlow, for group 129.
     */
    private class SortedRelatedFlow(
        private val upstream: Flow<BaseApiResponse<ResArticle>>
    ) : Flow<ResArticle> {
        override suspend fun collect(collector: FlowCollector<ResArticle>) {
            upstream.collect(SortedRelatedCollector(collector))
        }
    }

    private class SortedRelatedCollector(
        private val downstream: FlowCollector<ResArticle>
    ) : FlowCollector<BaseApiResponse<ResArticle>> {
        override suspend fun emit(value: BaseApiResponse<ResArticle>) {
            downstream.emit(value.data.random())
        }
    }

    /**
     * Same single-item reduction, for categories 131 to 133.
     */
    private class SortedCategoryFlow(
        private val upstream: Flow<BaseApiResponse<ResArticle>>
    ) : Flow<ResArticle> {
        override suspend fun collect(collector: FlowCollector<ResArticle>) {
            upstream.collect(SortedCategoryCollector(collector))
        }
    }

    private class SortedCategoryCollector(
        private val downstream: FlowCollector<ResArticle>
    ) : FlowCollector<BaseApiResponse<ResArticle>> {
        override suspend fun emit(value: BaseApiResponse<ResArticle>) {
            downstream.emit(value.data.random())
        }
    }

    /**
     * Same single-item reduction, for categories 130, 134 and 135.
     */
    private class SortedStoryFlow(
        private val upstream: Flow<BaseApiResponse<ResArticle>>
    ) : Flow<ResArticle> {
        override suspend fun collect(collector: FlowCollector<ResArticle>) {
            upstream.collect(SortedStoryCollector(collector))
        }
    }

    private class SortedStoryCollector(
        private val downstream: FlowCollector<ResArticle>
    ) : FlowCollector<BaseApiResponse<ResArticle>> {
        override suspend fun emit(value: BaseApiResponse<ResArticle>) {
            downstream.emit(value.data.random())
        }
    }

    /**
     * Used by getPopularFeed.
     */
    private class PopularFlow<T>(
        private val upstream: Flow<BaseApiResponse<T>>
    ) : Flow<List<T>> {
        override suspend fun collect(collector: FlowCollector<List<T>>) {
            upstream.collect(PopularCollector(collector))
        }
    }

    private class PopularCollector<T>(
        private val downstream: FlowCollector<List<T>>
    ) : FlowCollector<BaseApiResponse<T>> {
        override suspend fun emit(value: BaseApiResponse<T>) {
            downstream.emit(value.data)
        }
    }

    /**
     * Used by getRankedFeed.
     */
    private class RankedFlow<T>(
        private val upstream: Flow<BaseApiResponse<T>>
    ) : Flow<List<T>> {
        override suspend fun collect(collector: FlowCollector<List<T>>) {
            upstream.collect(RankedCollector(collector))
        }
    }

    private class RankedCollector<T>(
        private val downstream: FlowCollector<List<T>>
    ) : FlowCollector<BaseApiResponse<T>> {
        override suspend fun emit(value: BaseApiResponse<T>) {
            downstream.emit(value.data)
        }
    }

    /**
     * Used by searchArticles.
     */
    private class SearchFlow<T>(
        private val upstream: Flow<BaseApiResponse<T>>
    ) : Flow<List<T>> {
        override suspend fun collect(collector: FlowCollector<List<T>>) {
            upstream.collect(SearchCollector(collector))
        }
    }

    private class SearchCollector<T>(
        private val downstream: FlowCollector<List<T>>
    ) : FlowCollector<BaseApiResponse<T>> {
        override suspend fun emit(value: BaseApiResponse<T>) {
            downstream.emit(value.data)
        }
    }

    /**
     * Shared query for the home feed groups: AType 0 and 10, charge 20, twenty items, latest
     * order, the given categories, and a PTo cutoff three days back.
     */
    private fun buildRecentParams(preferredTargets: String): SearchRequestBuilder {
        // Now in epoch seconds minus 259,200; for example 1,000,000 becomes 740,800. The value is
        // converted to Int before it is turned into text.
        val past3Days = (System.currentTimeMillis() / 1000 - TimeUnit.DAYS.toSeconds(3))
            .toInt()

        return SearchRequestBuilder()
            .withAType("0,10")
            .withCharge("20")
            .withLimit(20)
            .withPTo(past3Days.toString())
            .withOrder("latest")
            .withCategories(preferredTargets)
    }
}
