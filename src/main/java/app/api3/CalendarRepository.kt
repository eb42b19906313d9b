/*
 * Wraps three remote searches in cold flows. Each function emits the single result of one service
 * call and runs that call on Dispatchers.IO through flowOn. Any exception is logged and then
 * rethrown, so the collector still receives the failure. No request starts until a flow is
 * collected, and each collection repeats it.
 */
package app.api3

import app.api.ApiClientProvider
import app.api.ApiClient
import app.api2.BannerAdParams
import app.api2.BannerSearchApi
import app.api2.DeviceTimeParams
import app.api2.InsertBannerApi
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.network.ParamsWithId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object CalendarRepository {

    /**
     * The three services are built once, on first access to the object, and every flow it returns
     * shares them.
     */
    private val calendarApi = ApiClientProvider.createApi()
    private val paramsApi = ApiClient().createService(BannerSearchApi::class.java)
    private val mapApi = ApiClient().createService(InsertBannerApi::class.java)

    fun fetchById(id: ParamsWithId) = flow {
        try {
            val result = calendarApi.searchArticleAdBanners(id)
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    fun fetchWithParams(params: BannerAdParams) = flow {
        try {
            val result = paramsApi.searchBanners(params.getParams())
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    fun fetchWithMap(params: DeviceTimeParams) = flow {
        try {
            val result = mapApi.searchInsertBanners(params.getParams())
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

}
