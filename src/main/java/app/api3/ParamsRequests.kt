/*
 * Wraps a purchase call in a cold flow that does nothing until collected, runs on the IO
 * dispatcher and emits Unit once the call returns. Every failure is logged, then rethrown as it is
 * or, for one kind of server error, as ErrorCodeException.
 */
package app.api3

import app.api.ApiClient
import app.api2.ContentPurchaseApi
import app.api2.ContentRequestBuilder
import app.support.ErrorCodeException
import app.support.Logger
import com.google.gson.Gson
import jp.welvalin.tokyocalendarandroid.models.api.response.ErrorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

object ParamsRequests {

  private val api: ContentPurchaseApi =
    ApiClient().createService(ContentPurchaseApi::class.java)

  fun requestWithParams(authenticationToken: String, params: ContentRequestBuilder) = flow {
    try {
      api.purchase(authenticationToken, params.params)
      emit(Unit)
    } catch (e: Exception) {
      Logger.logException(e)
      // HTTP 500 でエラーコード E301 が返った場合は専用の例外に変換する
      if (e is HttpException && e.code() == 500 && e.response()?.errorBody()?.string()?.let {
          // A malformed or non-JSON body becomes null here, so the check fails and the original
          // exception is rethrown.
          runCatching { Gson().fromJson(it, ErrorData::class.java) }.getOrNull()
        }?.error?.code == "E301") {
        throw ErrorCodeException()
      }
      throw e
    }
  }.flowOn(Dispatchers.IO)
}

/*

ヘッダー認証あり & パラメータあり & エラーハンドリングあり

 */
