package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ArticleRepository
import api.requests.AuthRepository
import app.api.ApiClient
import app.api2.BannerAdParams
import app.api2.BannerSearchApi
import io.reactivex.rxjava3.core.Single
import jp.welvalin.tokyocalendarandroid.models.AdBanner
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.rx3.asObservable

/**
 * The premium video screen: the article header that carries the movie paths, and the banner shown
 * above the player to users who are not premium members.
 */
class PremiumVideoViewModel : ViewModel() {

    private val bannerApi: BannerSearchApi by lazy { ApiClient().createService(BannerSearchApi::class.java) }

    /** The article's header and first page, requested with the current authentication token. */
    fun fetchArticleHeader(articleId: Int): Single<ArticleHeaderContent> = AuthRepository
        .authenticationTokenFlow()
        .transform { token -> emitAll(ArticleRepository.getUserFeed(token, articleId, 1)) }
        .asObservable(viewModelScope.coroutineContext)
        .singleOrError()

    /**
     * The app banners (api2/banners/search) of the given banner types at the given positions, in
     * the server's order. The member id is not part of that query: the server picks banners by
     * type, position, device and time.
     */
    fun fetchSiteTopAds(memberId: Int, positionCodes: List<Int>, bannerTypes: List<Int>): Single<List<AdBanner>> =
        flow {
            val params = BannerAdParams().setBType(bannerTypes.joinToString(",")).params
            params[BannerAdParams.BannerAdParamKey.POSITIONS.value] = positionCodes.joinToString(",")
            emit(bannerApi.searchBanners(params).data.map { banner ->
                AdBanner(
                    banner.id.toIntOrNull() ?: 0, banner.positionCode, "", banner.imagePath,
                    banner.imageThumbPath, banner.imageWidth, banner.imageHeight, banner.url, banner.imageAlt
                )
            })
        }.asObservable(viewModelScope.coroutineContext).singleOrError()
}
