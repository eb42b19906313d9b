/*
 * Lists purchased contents for a token and the builder's params. It emits the single response from
 * a flow that runs on the IO dispatcher, and logs any error and rethrows it unchanged to the
 * collector.
 */
package app.api3

import app.api.ApiClient
import app.api2.BookmarkQueryParams
import app.api2.PurchasedContentApi
import app.support.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object SecondBuilderRequests {

  private val api: PurchasedContentApi =
    ApiClient().createService(PurchasedContentApi::class.java)

  fun requestWithBuilder(authenticationToken: String, builder: BookmarkQueryParams) = flow {
    try {
      val value = api.listPurchasedContents(authenticationToken, builder.params)
      emit(value)
    } catch (e: Exception) {
      Logger.logException(e)
      throw e
    }
  }.flowOn(Dispatchers.IO)
}
