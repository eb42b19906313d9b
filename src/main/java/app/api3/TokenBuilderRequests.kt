/*
 * Both functions share one browse-history service and return cold flows that run on the IO
 * dispatcher. One emits the listed histories and the other emits Unit after creating a record, and
 * each logs errors and rethrows them to the collector.
 */
package app.api3

import app.api.ApiClient
import app.api2.BrowseHistoryApi
import app.api2.BrowseHistoryParams
import app.support.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object TokenBuilderRequests {

  private val api: BrowseHistoryApi = ApiClient().createService(BrowseHistoryApi::class.java)

  fun requestWithBuilder(authenticationToken: String, builder: BrowseHistoryParams) = flow {
    try {
      val value = api.listUserBrowseHistories(authenticationToken, builder.params)
      emit(value)
    } catch (e: Exception) {
      Logger.logException(e)
      throw e
    }
  }.flowOn(Dispatchers.IO)

  fun requestWithBody(authenticationToken: String, body: BrowseHistoryParams) = flow {
    try {
      // Only completion matters here, so the response is dropped and Unit signals success.
      api.createBrowseHistory(authenticationToken, body.params)
      emit(Unit)
    } catch (e: Exception) {
      Logger.logException(e)
      throw e
    }
  }.flowOn(Dispatchers.IO)
}
