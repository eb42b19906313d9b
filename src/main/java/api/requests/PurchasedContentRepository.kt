package api.requests

import app.api2.BookmarkQueryParams
import app.api3.ApiRequests
import jp.welvalin.tokyocalendarandroid.models.api.response.Bookmark
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The contents the user keeps in My List (api2/bookmarks/index), newest first, one page at a time.
 */
object PurchasedContentRepository {

    /** Emits the page of `limit` entries that starts at `offset`. */
    fun fetchPurchasedContentPage(authenticationToken: String, offset: Int, limit: Int): Flow<List<Bookmark>> =
        ApiRequests.mutate(authenticationToken, BookmarkQueryParams().setOffset(offset).setLimit(limit))
            .map { it.data }
}
