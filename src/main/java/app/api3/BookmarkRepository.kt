/*
 * Wraps single remote calls for ebooks and their bookmarks as cold Flows, each emitting one
 * response from one of two API clients that the object builds on first use. Every function follows
 * the same path. When the Flow is collected, the call runs on Dispatchers.IO through flowOn, its
 * result is emitted once, and any exception is logged through Logger and rethrown so the collector
 * still receives it. No state is shared between calls beyond the two clients, and each collection
 * issues a fresh request.
 */
package app.api3

import app.api.ApiClient
import app.api.ApiClientProvider
import app.api.TokyoCalendarApi
import app.api2.EbookSearchApi
import app.api2.ListRequestBuilder
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.network.ParamsEbookBookmark
import jp.welvalin.tokyocalendarandroid.network.ParamsWithEbookId
import jp.welvalin.tokyocalendarandroid.models.Ebook
import jp.welvalin.tokyocalendarandroid.models.EbookBookmarkInfo
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.api.response.BaseApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object BookmarkRepository {
    private val api: TokyoCalendarApi = ApiClientProvider.createApi()
    /**
     * Only fetchBookmarks uses this second client; every other function goes through api.
     */
    private val bookmarkService: EbookSearchApi = ApiClient().createService(EbookSearchApi::class.java)

    fun postBookmark(bookmark: ParamsEbookBookmark?): Flow<EbookBookmarkInfo> {
        return flow {
            try {
                emit(api.registEbookBookmark(bookmark))
            } catch (e: Exception) {
                Logger.logException(e)
                // Rethrowing keeps the failure visible to the collector; logging alone would let
                // the flow complete with no value emitted.
                throw e
            }
        }.flowOn(Dispatchers.IO)
    }

    fun deleteBookmark(bookmark: ParamsEbookBookmark?): Flow<EbookBookmarkInfo> {
        return flow {
            try {
                emit(api.searchEbookBookmarks(bookmark))
            } catch (e: Exception) {
                Logger.logException(e)
                throw e
            }
        }.flowOn(Dispatchers.IO)
    }

    fun fetchEbook(id: ParamsWithEbookId?): Flow<Ebook> {
        return flow {
            try {
                emit(api.searchEbookById(id))
            } catch (e: Exception) {
                Logger.logException(e)
                throw e
            }
        }.flowOn(Dispatchers.IO)
    }

    fun fetchBookmarks(params: ListRequestBuilder): Flow<BaseApiResponse<jp.welvalin.tokyocalendarandroid.models.api.response.Ebook>> {
        return flow {
            try {
                // getParams is read at collection time, so changes made to the builder before
                // collecting are included in the request.
                emit(bookmarkService.searchEbooks(params.getParams()))
            } catch (e: Exception) {
                Logger.logException(e)
                throw e
            }
        }.flowOn(Dispatchers.IO)
    }

    fun updateBookmark(bookmark: ParamsEbookBookmark?): Flow<General> {
        return flow {
            try {
                emit(api.deleteEbookBookmark(bookmark))
            } catch (e: Exception) {
                Logger.logException(e)
                throw e
            }
        }.flowOn(Dispatchers.IO)
    }
}
