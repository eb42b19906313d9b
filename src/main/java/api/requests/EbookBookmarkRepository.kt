/*
 * Builds bookmark parameters from ebook ids and page numbers and passes them to
 * BookmarkRepository. Post, delete and update calls become Rx singles through the shared
 * ioContext, so each fails unless its flow emits exactly one item. Reads stay flows, and list
 * responses are mapped to their data.
 */
package api.requests

import app.api2.ListRequestBuilder
import app.api3.BookmarkRepository
import jp.welvalin.tokyocalendarandroid.network.ParamsEbookBookmark
import jp.welvalin.tokyocalendarandroid.network.ParamsWithEbookId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx3.asObservable

object EbookBookmarkRepository {

    fun getBookmark(
        ebookId: Int, pageNo: Int, memo: String?
    ): Single<*> {
        val params = ParamsEbookBookmark(ebookId, pageNo, memo)
        // Posts the bookmark, where the memo may be null, and returns the request flow as a Single
        // that runs on ioContext.
        return BookmarkRepository.postBookmark(params).asObservable(ioContext).singleOrError()
    }

    fun streamEbookBookmarks(
        ebookId: Int,
        pageNo: Int
    ): Flow<*> {
        val params = ParamsWithEbookId(ebookId, pageNo)
        return BookmarkRepository.fetchEbook(params)
    }

    /**
     * Either id may be null; the params are sent through deleteBookmark, not a fetch.
     */
    fun fetchBookmarkNullable(ebookId: Int?, pageNo: Int?): Single<*> {
        val params = ParamsEbookBookmark(ebookId, pageNo)
        return BookmarkRepository.deleteBookmark(params).asObservable(ioContext).singleOrError()
    }

    /**
     * Requests 20 bookmarks starting at offset; for example, offset 40 covers items 40 to 59.
     */
    fun streamEbookPages(
        offset: Int
    ): Flow<List<*>> {
        val builder = ListRequestBuilder().withLimit(20).withOffset(offset)
        return BookmarkRepository.fetchBookmarks(builder).map { it.data }
    }

    /**
     * Wraps only the id in params and sends it through updateBookmark.
     */
    fun fetchBookmarkById(bookId: Int): Single<*> {
        val params = ParamsEbookBookmark(bookId)
        return BookmarkRepository.updateBookmark(params).asObservable(ioContext).singleOrError()
    }

    /**
     * Sets only the limit, with no offset, then maps the response to its ebook list.
     */
    fun streamBookmarks(limit: Int): Flow<List<jp.welvalin.tokyocalendarandroid.models.api.response.Ebook>> {
        val builder = ListRequestBuilder()
        builder.withLimit(limit)
        return BookmarkRepository.fetchBookmarks(builder).map { it.data }
    }

    // Dispatcher plus a job of its own, used when turning request flows into Rx singles
    private val ioContext = Dispatchers.IO + SupervisorJob()
}
