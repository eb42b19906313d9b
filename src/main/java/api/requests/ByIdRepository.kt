/*
 * Fetches one ebook by its id and streams only the response's data payload.
 */
package api.requests

import app.api3.EbookRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object ByIdRepository {
    fun streamById(id: String): Flow<Any?> {
        val flow = EbookRepository.fetchById(id)
        return flow.map { it.data }
    }
}
