package api.requests

import app.api2.BookmarkQueryParams
import app.api3.ApiRequests
import jp.welvalin.tokyocalendarandroid.models.BookmarkKind
import kotlinx.coroutines.flow.Flow

/**
 * The user's bookmarks of articles and stories (api2/bookmarks). Each flow sends its request when
 * collected and emits Unit once the server has taken it.
 */
object BookmarkRepository {

    fun saveBookmark(authenticationToken: String, contentId: Int, kind: BookmarkKind): Flow<Unit> =
        ApiRequests.post(authenticationToken, params(contentId, kind))

    fun deleteBookmark(authenticationToken: String, contentId: Int, kind: BookmarkKind): Flow<Unit> =
        ApiRequests.query(authenticationToken, params(contentId, kind))

    private fun params(contentId: Int, kind: BookmarkKind): Map<String, String> =
        BookmarkQueryParams().setBookmarkKind(kind).setContentId(contentId.toString())
            .params.mapValues { it.value.toString() }
}
