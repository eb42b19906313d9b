/*
 * Suspend-based store of purchased content entities with lookup by key, change observation as a
 * Flow and updates by id; only replaceAll has a body here.
 */
package app.content

import app.purchase.model.PurchasedContentEntity
import kotlinx.coroutines.flow.Flow

interface PartRepository {
    suspend fun fetchByKey(key: String): List<PurchasedContentEntity>
    suspend fun insertAll(vararg parts: PurchasedContentEntity)
    fun observeChanges(): Flow<List<PurchasedContentEntity>>
    suspend fun fetchAll()
    suspend fun updateField(id: Int, type: String): List<PurchasedContentEntity>
    /**
     * Awaits fetchAll, then inserts the items in list order; an empty list calls insertAll with no
     * arguments.
     */
    suspend fun replaceAll(items: List<PurchasedContentEntity>) {
        fetchAll()
        insertAll(*items.toTypedArray())
    }
}
