package app.api3

import app.api.ApiClient
import app.api2.AnonymousUserApi
import app.api2.UserRequestBuilder
import app.support.Logger
import app.support.ReviewCancelException
import com.google.gson.Gson
import retrofit2.HttpException
import jp.welvalin.tokyocalendarandroid.models.api.response.ErrorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object SessionRepository {

    private val api = ApiClient().createService(AnonymousUserApi::class.java)

    /**
     * Failures are logged and rethrown, so the collector still sees them.
     */
    fun submitParams(params: UserRequestBuilder) = flow {
        try {
            val result = api.signUp(params.getParams())
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    fun submitWithToken(authenticationToken: String, params: UserRequestBuilder) = flow {
        try {
            val result = api.switchToMember(authenticationToken, params.getParams())
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            // Only an HttpException whose code() is 500 has its error body parsed; an "E032" code there swaps
            // the original exception for ReviewCancelException.
            if (e is HttpException && e.code() == 500) {
                // エラーボディからJsonデータ取得
                e.response()?.errorBody()?.string()?.let { body ->
                    val errorData = runCatching { Gson().fromJson(body, ErrorData::class.java) }.getOrNull()

                    // エラーコードが"E032"の場合は専用の例外を投げる
                    errorData?.error?.code?.let {
                        if (it == "E032") throw ReviewCancelException()
                    }
                }
            }
            // Reached when the body is absent, unparseable or holds another code, so the collector receives the
            // original exception.
            throw e
        }
    }.flowOn(Dispatchers.IO)

}
