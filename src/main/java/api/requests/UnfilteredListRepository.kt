/*
 * Sends a request with no parameters and streams the list in its data field.
 */
package api.requests

import app.api3.NoParamRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object UnfilteredListRepository {
    fun streamList(): Flow<List<*>> {
        return NoParamRequest.fetch().map { it.data }
    }
}
