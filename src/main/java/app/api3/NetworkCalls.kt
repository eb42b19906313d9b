/*
 * Wraps single network requests as cold flows that each emit one value: two plain HTTP GETs emit
 * the response body as text, and two service calls emit the latest design or system config
 * version. Each flow runs its blocking work on Dispatchers.IO through flowOn, and any exception is
 * logged and then rethrown to the collector. Nothing is sent until a flow is collected, and each
 * new collection sends the request again.
 */
package app.api3

import app.api.ApiClient
import app.api2.DesignConfigVersionApi
import app.api2.SystemConfigVersionApi
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.api.response.BaseSingleApiResponse
import jp.welvalin.tokyocalendarandroid.models.api.response.DesignConfigVersion
import jp.welvalin.tokyocalendarandroid.models.api.response.SystemConfigVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

object NetworkCalls {
    /**
     * Used by fetchClient, not fetchService; it is created when the object is first accessed.
     */
    private val service: SystemConfigVersionApi =
        ApiClient().createService(SystemConfigVersionApi::class.java)

    fun fetchUrlText(url: String): Flow<String> = flow {
        try {
            val request = Request.Builder().url(url).get().build()
            // execute() blocks the thread until the response arrives, which is why the flow is
            // moved to Dispatchers.IO; each call builds its own OkHttpClient.
            val response = OkHttpClient().newCall(request).execute()
            // A missing body is emitted as an empty string
            emit(response.body?.string().orEmpty())
        } catch (e: Exception) {
            Logger.logException(e); throw e
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Emits the design config version obtained through client.
     */
    fun fetchService(): Flow<BaseSingleApiResponse<DesignConfigVersion>> = flow {
        try {
            emit(
                client.getLatestDesignConfigVersion()
            )
        } catch (e: Exception) {
            Logger.logException(e); throw e
        }
    }.flowOn(Dispatchers.IO)

    fun fetchUrl(url: String): Flow<String> = flow {
        try {
            val request = Request.Builder().url(url).get().build()
            val response = OkHttpClient().newCall(request).execute()
            emit(response.body?.string().orEmpty())
        } catch (e: Exception) {
            Logger.logException(e); throw e
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Although declared below fetchService, this is initialized along with the object, so it is
     * already set before any function here can run.
     */
    private val client: DesignConfigVersionApi =
        ApiClient().createService(DesignConfigVersionApi::class.java)

    /**
     * Emits the system config version obtained through service.
     */
    fun fetchClient(): Flow<BaseSingleApiResponse<SystemConfigVersion>> = flow {
        try {
            emit(
                service.getLatestSystemConfigVersion()
            )
        } catch (e: Exception) {
            Logger.logException(e); throw e
        }

    }.flowOn(Dispatchers.IO)

}
