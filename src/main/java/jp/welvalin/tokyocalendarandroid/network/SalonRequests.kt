package jp.welvalin.tokyocalendarandroid.network

import app.api.ApiClient
import app.api.ApiClientProvider

/**
 * The one SalonApi service the salon view models share, and the request body they send: the
 * common parameters (appkey) plus the keys of the call.
 */
object SalonRequests {
    val api: SalonApi by lazy { ApiClient().createService(SalonApi::class.java) }

    fun params(vararg pairs: Pair<String, Any>): HashMap<String, Any> {
        val params = HashMap<String, Any>(ApiClientProvider.commonParams())
        pairs.forEach { (key, value) -> params[key] = value }
        return params
    }
}
