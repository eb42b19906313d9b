package api.requests

import app.api2.BannerAdParams
import app.api3.CalendarRepository
import jp.welvalin.tokyocalendarandroid.models.api.response.Banner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's rectangle banners (api2/banners/search, site-top rectangle position), as the My Page
 * screen shows them to non-premium users.
 */
class BannerRepository private constructor() {

    /** The banners in the server's order; the first is the one shown. */
    fun bannersFlow(): Flow<List<Banner>> =
        CalendarRepository.fetchWithParams(BannerAdParams().useRectangle()).map { it.data }

    companion object {
        val instance: BannerRepository by lazy { BannerRepository() }
    }
}
