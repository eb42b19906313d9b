/*
 * Submits a request ordered by the "latest" key and streams just the list in the response data.
 */
package api.requests

import app.api2.OrderRequestBuilder
import app.api3.BuilderRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object LatestRepository {
    fun streamLatest(): Flow<List<*>> {
        val builder = OrderRequestBuilder().withOrder("latest")
        return BuilderRequest.submit(builder).map { it.data }
    }
}
