package api.requests

import app.api.ApiClient
import app.api2.BannerAdParams
import app.api2.BannerSearchApi
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.api.response.Banner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The app's rectangle banners (api2/banners/search, site-top rectangle position), as the My Page
 * screen shows them to non-premium users.
 */
class BannerRepository private constructor(private val api: BannerSearchApi) {

    /** The banners in the server's order; the first is the one shown. A failure is logged and rethrown. */
    fun bannersFlow(): Flow<List<Banner>> = flow {
        try {
            emit(api.searchBanners(BannerAdParams().useRectangle().getParams()).data)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    companion object {
        val instance: BannerRepository by lazy { BannerRepository(ApiClient().createService(BannerSearchApi::class.java)) }
    }
}
