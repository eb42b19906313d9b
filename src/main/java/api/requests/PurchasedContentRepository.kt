package api.requests

import app.api2.BookmarkQueryParams
import app.api3.ApiRequests
import jp.welvalin.tokyocalendarandroid.models.api.response.Bookmark
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The user's bookmarked contents (My List favourites), a page at a time.
 */
object PurchasedContentRepository {
    /**
     * One page of bookmarks from api2/bookmarks/index, starting at offset; only each response's
     * data list is emitted.
     */
    fun fetchPurchasedContentPage(authenticationToken: String, offset: Int, limit: Int): Flow<List<Bookmark>> {
        val params = BookmarkQueryParams().setLimit(limit).setOffset(offset)
        return ApiRequests.mutate(authenticationToken, params).map { it.data }
    }
}
