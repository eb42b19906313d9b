package api.requests

import app.api2.BannerAdParams
import app.api3.CalendarRepository
import jp.welvalin.tokyocalendarandroid.models.BannerAdCode
import jp.welvalin.tokyocalendarandroid.models.api.response.Banner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Banners shown with content that is sold for coins (the purchase dialog's premium banner).
 */
object ContentRepository {
    /**
     * The app's premium-induction banners (btype 220) from banners/search; one list per request.
     */
    fun fetchBanners(): Flow<List<Banner>> =
        CalendarRepository.fetchWithParams(
            BannerAdParams().setBType(BannerAdCode.B_Type.APP_PREMIUM_INDUCTION.code)
        ).map { response -> response.data }
}
