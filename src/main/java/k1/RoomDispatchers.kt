package k1

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Each dispatcher is created on first request per database and then reused under a fixed key. A
 * value stored under that key must be a CoroutineDispatcher, or the cast fails.
 */
object RoomDispatchers {

    /**
     * A dispatcher for queries, created once and cached in the database's backing field map.
     */
    @JvmStatic
    fun queryDispatcher(db: RoomDatabase): CoroutineDispatcher {
        val backingFieldMap = db.backingFieldMap
        val key = "QueryDispatcher"
        val value = backingFieldMap[key]
        return if (value == null) {
            db.queryExecutor.asCoroutineDispatcher().apply {
                backingFieldMap[key] = this
            }
        } else {
            value as CoroutineDispatcher
        }
    }

    /**
     * A dispatcher for transactions, created once and cached in the database's backing field map.
     */
    @JvmStatic
    fun transactionDispatcher(db: RoomDatabase): CoroutineDispatcher {
        val backingFieldMap = db.backingFieldMap
        val key = "TransactionDispatcher"
        val value = backingFieldMap[key]
        return if (value == null) {
            db.transactionExecutor.asCoroutineDispatcher().apply {
                backingFieldMap[key] = this
            }
        } else {
            value as CoroutineDispatcher
        }
    }
}
