/*
 * Fetches whatever the dynamic-URL service returns for the given nullable token and emits it once
 * from a flow on the IO dispatcher, logging and then rethrowing any failure.
 */
package app.api3

import app.api.ApiClientProvider
import app.api.DynamicUrlApi
import app.support.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object TokenRequests {

  private val api: DynamicUrlApi = ApiClientProvider.createDynamicUrlApi()

  fun requestByToken(token: String?) = flow {
    try {
      val value = api.fetchByUrl(token)
      emit(value)
    } catch (e: Exception) {
      Logger.logException(e)
      throw e
    }
  }.flowOn(Dispatchers.IO)
}
