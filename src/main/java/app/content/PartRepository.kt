package app.content

import app.purchase.model.PurchasedContentEntity
import kotlinx.coroutines.flow.Flow

interface PartRepository {
    suspend fun fetchByKey(key: String): Any?
    suspend fun insertAll(vararg parts: PurchasedContentEntity): Any?
    fun observeChanges(): Flow<Any?>
    suspend fun fetchAll(): Any?
    suspend fun updateField(id: Int, type: String): Any?
    suspend fun replaceAll(items: List<PurchasedContentEntity>) {
        fetchAll()
        insertAll(*items.toTypedArray())
    }
}
