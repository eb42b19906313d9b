/*
 * Keeps one process-wide store over a Room database of purchased content, and exposes reads as
 * flows and writes as suspend calls through a single DAO. initialize must run before
 * requireInstance or getInstance. observeByType, hasContentFlow and saveContent pass the type
 * through storedType, so the strings they write and query match.
 */
package app.purchase

import android.content.Context
import app.content.PartRepository
import jp.welvalin.tokyocalendarandroid.db.PurchasedContentDatabase
import jp.welvalin.tokyocalendarandroid.models.PurchasedContent
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.purchase.model.PurchasedContentEntity
import app.support.ArticleType

class PurchaseStore private constructor(appContext: Context){
    /**
     * The database is built on the first access to dao, not when the store is constructed, so
     * initialize does no disk work itself.
     */
    private val databaseLazy = lazy {
        Room.databaseBuilder(
            appContext,
            PurchasedContentDatabase::class.java,
            "purchase_content.db"
        ).build()
    }

    private val database: PurchasedContentDatabase
        get() = databaseLazy.value

    private val daoLazy = lazy {
        database.getContentDao()
    }

    private val dao: PartRepository
        get() = daoLazy.value

    suspend fun clearPurchases() {
        dao.fetchAll()
    }

    val allContents: Flow<List<PurchasedContentEntity>>
        get() = dao.observeChanges()

    /**
     * Emits one list and then completes. The query runs on the IO dispatcher, and later changes to
     * the table are not pushed to collectors.
     */
    fun observeByType(contentType: ArticleType): Flow<List<PurchasedContentEntity>> = flow {
        val type = storedType(contentType)
        emit(dao.fetchByKey(type))
    }.flowOn(Dispatchers.IO)

    /**
     * Emits true when the DAO returns at least one row for this id and type; an empty list gives
     * false.
     */
    fun hasContentFlow(contentId: Int, contentType: ArticleType): Flow<Boolean> = flow {
        val type = storedType(contentType)
        emit(dao.updateField(contentId, type).isNotEmpty())
    }.flowOn(Dispatchers.IO)

    suspend fun saveContent(contentId: Int, contentType: ArticleType) {
        val type = storedType(contentType)
        val assignment = PurchasedContentEntity(0, type, contentId)
        dao.insertAll(assignment)
    }

    suspend fun saveContents(list: List<PurchasedContent>) {
        val entities = list.map { PurchasedContentEntity(it) }
        dao.replaceAll(entities)
    }

    /**
     * Types are stored lowercase, and MOVIE is stored (and looked up) as "article".
     */
    private fun storedType(contentType: ArticleType): String = when (contentType) {
        ArticleType.MOVIE -> "ARTICLE"
        else -> contentType.name
    }.lowercase()

    companion object {
        private var instance: PurchaseStore? = null

        // check throws IllegalStateException when initialize has not run yet.
        fun requireInstance(): PurchaseStore {
            check(null != instance) { "Not call initialize()" }

            return instance!!
        }

        /**
         * The same store as requireInstance(), for callers that ask for it by getInstance().
         */
        @JvmStatic
        fun getInstance(): PurchaseStore = requireInstance()

        // Only the first call creates the store. Later calls, even with another context, keep the
        // first instance.
        fun initialize(appContext: Context) {
            if (null == instance) {
                instance = PurchaseStore(appContext)
            }
        }
    }

}
