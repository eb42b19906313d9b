package api.requests

import app.api2.ListRequestBuilder
import app.api3.BookmarkRepository
import app.async.d_2
import jp.welvalin.tokyocalendarandroid.network.ParamsEbookBookmark
import jp.welvalin.tokyocalendarandroid.network.ParamsWithEbookId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oc.r_2
import yg.t1_2
import yg.v0_2

object EbookBookmarkRepository {

    fun getBookmark(
        ebookId: Int, pageNo: Int, memo: String?
    ): r_2<*> {
        val params = ParamsEbookBookmark(ebookId, pageNo, memo)
        // Posts the bookmark, where the memo may be null, then hands the request flow to d_2.b
        // with ioContext and returns the result of l().
        return d_2.b(BookmarkRepository.postBookmark(params), ioContext).l()
    }

    fun streamEbookBookmarks(
        ebookId: Int,
        pageNo: Int
    ): Flow<*> {
        val params = ParamsWithEbookId(ebookId, pageNo)
        // Returns the raw flow; unlike the list methods, responses here are not unwrapped to their
        // data.
        return BookmarkRepository.fetchEbook(params)
    }

    fun fetchBookmarkNullable(ebookId: Int?, pageNo: Int?): r_2<*> {
        val params = ParamsEbookBookmark(ebookId, pageNo)
        // Both ids may be null; these params go to a delete request, not a fetch.
        return d_2.b(BookmarkRepository.deleteBookmark(params), ioContext).l()
    }

    fun streamEbookPages(
        offset: Int
    ): Flow<List<*>> {
        // Page size is fixed at 20, so callers choose only the offset.
        val builder = ListRequestBuilder().withLimit(20).withOffset(offset)
        return BookmarkRepository.fetchBookmarks(builder).map { it.data }
    }

    fun fetchBookmarkById(bookId: Int): r_2<*> {
        val params = ParamsEbookBookmark(bookId)
        // Sends an update for the given id.
        return d_2.b(BookmarkRepository.updateBookmark(params), ioContext).l()
    }

    fun streamBookmarks(limit: Int): Flow<List<*>> {
        // Only a limit is set, so no offset goes with this request.
        val builder = ListRequestBuilder()
        builder.withLimit(limit)
        return BookmarkRepository.fetchBookmarks(builder).map { it.data }
    }

    // Dispatcher plus a job of its own, used when turning request flows into Rx singles
    private val ioContext = v0_2.a() + t1_2.b(null, 1, null)
}
