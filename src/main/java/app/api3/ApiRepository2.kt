/*
 * Wraps each remote call on four service objects in a cold Kotlin flow that runs on Dispatchers.IO
 * and emits one value, either the call's result or Unit. Any exception is logged through Logger
 * and then rethrown, so collectors still see the failure. Nothing is sent until a flow is
 * collected, and each new collection repeats the request. The only state shared between calls is
 * the four services, built once with the object. fetchProfile alone turns some HTTP failures into
 * app-specific exceptions.
 */
package app.api3

import app.api.ApiClient
import app.api.ApiClientProvider
import app.api.LoginParams
import app.api2.DeviceRequestBuilder
import app.api2.DeviceTokenApi
import app.api2.EmailQueryParams
import app.api2.ReceiptApi
import app.api2.ReceiptRequestBuilder
import app.api2.UserApi
import app.support.ForbiddenException
import app.support.Logger
import app.support.ReviewFailureException
import com.google.gson.Gson
import jp.welvalin.tokyocalendarandroid.models.api.response.ErrorData
import jp.welvalin.tokyocalendarandroid.network.ParamsBugReport
import jp.welvalin.tokyocalendarandroid.network.ParamsVerifyReceipt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

/**
 * As a Kotlin object, its four services are created once, on first access, and every function
 * below reuses them.
 */
object ApiRepository2 {
    /**
     * Used by the five LoginParams loaders, sendBugReport and verifyReceipt.
     */
    private val apiService = ApiClientProvider.createApi()
    /**
     * Each of these three services comes from its own ApiClient instance; this one serves
     * verifyPurchase and submitReceipt.
     */
    private val authService = ApiClient().createService(ReceiptApi::class.java)
    /**
     * Serves updateProfile, deleteAccount, changePassword, logout and fetchProfile.
     */
    private val tokenService = ApiClient().createService(UserApi::class.java)
    /**
     * Serves registerDevice only.
     */
    private val sessionService = ApiClient().createService(DeviceTokenApi::class.java)

    /**
     * flowOn moves the request and the catch block onto the IO dispatcher, while the collector
     * keeps its own context; rethrowing after logging lets the collector's catch operator handle
     * the error.
     */
    fun loadEvents(param: LoginParams) = flow {
        try {
            val result = apiService.generateAuthenticationToken(param.params)
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    /**
     * loadHolidays, loadTickets, loadNotices and loadSettings follow the same pattern and differ
     * only in which generateAuthenticationToken variant they call.
     */
    fun loadHolidays(param: LoginParams) = flow {
        try {
            val result = apiService.generateAuthenticationTokenApple(param.params)
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    fun loadTickets(param: LoginParams) = flow {
        try {
            val result = apiService.generateAuthenticationTokenFb(param.params)
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    fun loadNotices(param: LoginParams) = flow {
        try {
            val result = apiService.generateAuthenticationTokenGoogle(param.params)
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    fun loadSettings(param: LoginParams) = flow {
        try {
            val result = apiService.generateAuthenticationTokenLine(param.params)
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The call's return value is dropped and Unit is emitted, so collectors learn only that the
     * request did not throw.
     */
    fun updateProfile(authenticationToken: String, param: EmailQueryParams) = flow {
        try {
            tokenService.signUpByEmail(authenticationToken, param.params)
            emit(Unit)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Same Unit-only pattern as updateProfile, around createSession.
     */
    fun deleteAccount(authenticationToken: String) = flow {
        try {
            tokenService.createSession(authenticationToken)
            emit(Unit)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits whatever getCoinHistories returns for the token and params.
     */
    fun changePassword(authenticationToken: String, params: EmailQueryParams) = flow {
        try {
            val result = tokenService.getCoinHistories(authenticationToken, params.params)
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the result of getPurchasedContentFullIds.
     */
    fun logout(authenticationToken: String) = flow {
        try {
            val result = tokenService.getPurchasedContentFullIds(authenticationToken)
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    fun fetchProfile(authenticationToken: String) = flow {
        try {
            val result = tokenService.getUserInfo(authenticationToken)
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)

            // Exceptions that are not HttpException skip the status mapping and are rethrown
            // unchanged at the end.
            if (e is HttpException) {
                when (e.code()) {
                    // The original exception has already been logged, but the collector receives
                    // only ForbiddenException.
                    403 -> {
                        throw ForbiddenException()
                    }
                    500 -> {
                        // If there is no response or no error body, the let block is skipped and
                        // the original exception is rethrown.
                        e.response()?.errorBody()?.string()?.let {
                            // runCatching makes a body that cannot be parsed give null, so a parse
                            // error never replaces the HTTP exception.
                            val errors = runCatching { Gson().fromJson(it, ErrorData::class.java) }.getOrNull()
                            // Only error code "E031" in a 500 body becomes ReviewFailureException.
                            // Any other code, a null error or a body that is not JSON keeps the
                            // original exception.
                            when (errors?.error?.code) {
                                "E031" -> {
                                    throw ReviewFailureException()
                                }
                            }
                        }
                    }
                }
            }
            // Reached for every status other than 403, for a 500 without E031, and for non-HTTP
            // exceptions.
            throw e
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits Unit once verifyPurchase returns without throwing.
     */
    fun verifyPurchase(authenticationToken: String, param: ReceiptRequestBuilder) = flow {
        try {
            authService.verifyPurchase(authenticationToken, param.params)
            emit(Unit)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the result of registerDeviceToken built from the DeviceRequestBuilder params.
     */
    fun registerDevice(authenticationToken: String, param: DeviceRequestBuilder) = flow {
        try {
            val result = sessionService.registerDeviceToken(authenticationToken, param.params)
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Same shape as verifyPurchase, but calls submitReceipt on authService.
     */
    fun submitReceipt(authenticationToken: String, param: ReceiptRequestBuilder) = flow {
        try {
            authService.submitReceipt(authenticationToken, param.params)
            emit(Unit)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Passes the report object itself rather than a params map, and emits the result of
     * registBugReport.
     */
    fun sendBugReport(report: ParamsBugReport) = flow {
        try {
            val result = apiService.registBugReport(report)
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the whole receipt object to verifyReceiptAndroidInAppNonConsumableProduct and emits
     * its result.
     */
    fun verifyReceipt(receipt: ParamsVerifyReceipt) = flow {
        try {
            val result = apiService.verifyReceiptAndroidInAppNonConsumableProduct(receipt)
            emit(result)
        } catch (e: Exception) {
            Logger.logException(e)
            throw e
        }
    }.flowOn(Dispatchers.IO)
}
