package api.requests

import app.api.ApiClientProvider
import app.api.TokyoCalendarApi
import jp.welvalin.tokyocalendarandroid.models.AdBanner
import jp.welvalin.tokyocalendarandroid.network.ParamsWithId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The ad banners shown between the parts of one article page (app/search_article_ad_banners).
 */
object ReactionRequests {
    private val api: TokyoCalendarApi by lazy { ApiClientProvider.createApi() }

    /** The banners for the article's page, in slot order. */
    fun fetchWithId(articleId: Int, pageNo: Int): Flow<List<AdBanner>> = flow {
        emit(api.searchArticleAdBanners(ParamsWithId(articleId, pageNo)).adBanners)
    }.flowOn(Dispatchers.IO)
}
