/*
 * Exposes category lookups through cold flows on Dispatchers.IO: fetch uses the CategoryApi
 * service, send uses a separate TokyoCalendarApi client, and both log and rethrow any exception.
 */
package app.api3

import app.api.ApiClient
import app.api.ApiClientProvider
import app.api.TokyoCalendarApi
import app.api2.CategoryApi
import app.api2.CategoryDisplayFlags
import app.api2.PublishedOrderParams
import app.support.Logger
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

@Suppress("UNCHECKED_CAST")
object SettingsApi {
    private val service: CategoryApi =
        ApiClient().createService(CategoryApi::class.java) as CategoryApi

    /**
     * Second client, from ApiClientProvider, used only by send.
     */
    private val client: TokyoCalendarApi = ApiClientProvider.createApi()

    fun fetch(
        builder: PublishedOrderParams
    ) =
        flow {
            try {
                emit(service.listCategories(builder.params))
            } catch (e: Exception) {
                Logger.logException(e)
                throw e
            }
        }.flowOn(Dispatchers.IO)

    fun send(
        param: CategoryDisplayFlags
    ) =
        flow {
            try {
                // Emits the refresh search result for the given display flags as the flow's single
                // value.
                emit(client.searchCategoriesRefresh(param))
            } catch (e: Exception) {
                Logger.logException(e)
                throw e
            }
        }.flowOn(Dispatchers.IO)
}
