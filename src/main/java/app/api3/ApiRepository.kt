/*
 * Wraps each backend request in a cold Flow that runs the call on Dispatchers.IO when collected
 * and emits one result. The shared Retrofit-style services are built once and reused by every
 * method. Every method logs a failed call and rethrows it, so collectors still receive the
 * exception. The top-page method is the only one that parses the response itself: it reads the raw
 * body as JSON and builds each entry as one of two article types.
 */
package app.api3

import app.api2.ArticleSearchApi
import app.api2.ContentTargetParams
import app.api2.DefaultRequestBuilder
import app.api2.MovieAdApi
import app.api2.SearchRequestBuilder
import app.api2.TopPageArticlesApi
import app.api.ApiClient
import app.api.ApiClientProvider
import app.api.TokyoCalendarApi
import com.google.gson.Gson
import jp.welvalin.tokyocalendarandroid.models.api.response.HomeTopArticle
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.api.response.SnsArticle
import jp.welvalin.tokyocalendarandroid.network.ParamArticlePartReaction
import jp.welvalin.tokyocalendarandroid.network.ParamsMovieRelatedInfo
import jp.welvalin.tokyocalendarandroid.network.ParamsWithId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.support.Logger
import org.json.JSONObject

/**
 * As a Kotlin object, its service fields are created once, on first access, and shared by all
 * callers.
 */
object ApiRepository {

    /**
     * Backs most of the fetch methods and postReaction; it is built through ApiClientProvider
     * rather than a fresh ApiClient like the services below.
     */
    private val client: TokyoCalendarApi = ApiClientProvider.createApi()

    /**
     * Used only by fetchRanking and fetchCategory.
     */
    private val calendarApi: ArticleSearchApi = ApiClient().createService(ArticleSearchApi::class.java)

    private val movieApi: MovieAdApi = ApiClient().createService(MovieAdApi::class.java)

    /**
     * The three keys below are read only by fetchHomeTopArticles: "data" is the top-level array,
     * and each element holds either an "article" or an "snsArticle" object.
     */
    private const val RESPONSE_KEY_PIANO_DATA = "data"

    private const val RESPONSE_KEY_PIANO_ARTICLE_ARTICLE = "article"

    private const val RESPONSE_KEY_PIANO_ARTICLE_SNS_ARTICLE = "snsArticle"

    /**
     * Returns a body that fetchHomeTopArticles reads as a string and parses by hand, not a typed
     * model.
     */
    private val articleApi: TopPageArticlesApi = ApiClient().createService(TopPageArticlesApi::class.java)

    /**
     * Nothing is requested until the flow is collected, and each new collection sends the request
     * again.
     */
    fun fetchById(params: ParamsWithId) =
        flow {
            try {
                emit(client.searchArticleSameStoryArticles(params))
            } catch (throwable: Exception) {
                // The exception is logged and then rethrown unchanged, so the collector sees the
                // failure. Every method below handles errors the same way.
                Logger.logException(throwable)
                throw throwable
            }
        }.flowOn(Dispatchers.IO)

    fun fetchByParams(params: Map<String, Any>) =
        flow {
            try {
                emit(client.searchArticleHeaderContent(params))
            } catch (throwable: Exception) {
                Logger.logException(throwable)
                throw throwable
            }
        }.flowOn(Dispatchers.IO)

    fun fetchList(params: HashMap<String, String>) =
        flow {
            try {
                emit(client.searchArticlePartImages(params))
            } catch (throwable: Exception) {
                Logger.logException(throwable)
                throw throwable
            }
        }.flowOn(Dispatchers.IO)

    fun fetchSearch(params: HashMap<String, String>) =
        flow {
            try {
                emit(client.searchArticlePhoto(params))
            } catch (throwable: Exception) {
                Logger.logException(throwable)
                throw throwable
            }
        }.flowOn(Dispatchers.IO)

    fun fetchRanking(params: HashMap<String, String>) =
        flow {
            try {
                emit(calendarApi.searchArticleTags(params))
            } catch (throwable: Exception) {
                Logger.logException(throwable)
                throw throwable
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Only the map inside the builder is sent, to the movie ad service.
     */
    fun fetchSettings(params: ContentTargetParams) =
        flow {
            try {
                emit(movieApi.searchMovieAds(params.params))
            } catch (throwable: Exception) {
                Logger.logException(throwable)
                throw throwable
            }
        }.flowOn(Dispatchers.IO)

    /**
     * The nullable params go straight to the client without a null check here.
     */
    fun fetchMovieRelatedInfo(params: ParamsMovieRelatedInfo?) =
        flow {
            try {
                emit(client.searchMovieRelatedInfos(params))
            } catch (throwable: Exception) {
                Logger.logException(throwable)
                throw throwable
            }
        }.flowOn(Dispatchers.IO)

    fun fetchNews(params: HashMap<String, String>) =
        flow {
            try {
                emit(client.searchArticleNewArticles(params))
            } catch (throwable: Exception) {
                Logger.logException(throwable)
                throw throwable
            }
        }.flowOn(Dispatchers.IO)

    fun fetchFeed(params: HashMap<String, String>) =
        flow {
            try {
                emit(client.searchArticleRankingArticlesPreference(params))
            } catch (throwable: Exception) {
                Logger.logException(throwable)
                throw throwable
            }
        }.flowOn(Dispatchers.IO)

    fun fetchDetail(params: ParamsWithId) =
        flow {
            try {
                emit(client.searchArticleRecommendArticlesPreference(params))
            } catch (throwable: Exception) {
                Logger.logException(throwable)
                throw throwable
            }
        }.flowOn(Dispatchers.IO)

    fun fetchTimeline(params: HashMap<String, String>) =
        flow {
            try {
                emit(client.searchStoryArticles(params))
            } catch (throwable: Exception) {
                Logger.logException(throwable)
                throw throwable
            }
        }.flowOn(Dispatchers.IO)

    // Parses the "data" array; entries with neither an article nor an snsArticle are skipped.
    fun fetchHomeTopArticles(params: DefaultRequestBuilder): Flow<List<HomeTopArticle>> =
        flow {
            try {
                // Reading the body as a string consumes it, so it is parsed only once, into
                // responseJson.
                val response = articleApi.getTopPageArticles(params.params)
                val responseString = response.string()
                val responseJson = JSONObject(responseString)
                // optJSONArray gives null when "data" is missing or is not an array; both cases
                // lead to the empty list below, as does an empty array.
                val jsonArray = responseJson.optJSONArray(RESPONSE_KEY_PIANO_DATA)
                if (jsonArray != null && jsonArray.length() > 0) {
                    val homeTopArticles = mutableListOf<HomeTopArticle>()
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.optJSONObject(i)
                        val objectArticle = jsonObject.optJSONObject(RESPONSE_KEY_PIANO_ARTICLE_ARTICLE)
                        val objectSnsArticle =
                            jsonObject.optJSONObject(RESPONSE_KEY_PIANO_ARTICLE_SNS_ARTICLE)
                        // "article" is checked first, so an entry holding both keys becomes a
                        // ResArticle. ResArticle and SnsArticle must both be HomeTopArticle
                        // subtypes, or the cast throws and the whole flow fails.
                        val homeTopArticle =
                            objectArticle?.run {
                                Gson().fromJson(this.toString(), ResArticle::class.java) as HomeTopArticle
                            }
                        ?: objectSnsArticle?.run {
                                Gson().fromJson(this.toString(), SnsArticle::class.java) as HomeTopArticle
                            }
                        ?: run {
                                Logger.warn("not article or snsArticle key.")
                                null
                            }
                        homeTopArticle?.let { homeTopArticles.add(it) }
                    }
                    // The whole list is emitted at once after the loop, in the same order as the
                    // "data" array.
                    emit(homeTopArticles)
                } else {
                    emit(emptyList())
                }
            } catch (throwable: Exception) {
                Logger.logException(throwable)
                throw throwable
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Sends a reaction instead of fetching. Because the flow is cold, nothing is sent unless the
     * flow is collected, and each collection sends it again.
     */
    fun postReaction(params: ParamArticlePartReaction?) =
        flow {
            try {
                emit(client.registArticleReaction(params))
            } catch (throwable: Exception) {
                Logger.logException(throwable)
                throw throwable
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Uses the same service as fetchRanking, but passes the map held by the builder.
     */
    fun fetchCategory(params: SearchRequestBuilder) =
        flow {
            try {
                emit(calendarApi.searchArticles(params.params))
            } catch (throwable: Exception) {
                Logger.logException(throwable)
                throw throwable
            }
        }.flowOn(Dispatchers.IO)
}
