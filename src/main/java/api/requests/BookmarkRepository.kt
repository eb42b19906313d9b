package api.requests

import app.api3.ApiRequests
import jp.welvalin.tokyocalendarandroid.models.BookmarkKind
import jp.welvalin.tokyocalendarandroid.models.General
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's bookmarks (api2/bookmarks). The endpoints answer with no body, so the
 * General flows emit null once the call has succeeded; a failure reaches the collector as an error.
 */
object BookmarkRepository {
    fun addBookmark(accessToken: String, articleId: Int, bookmarkKind: BookmarkKind): Flow<General?> =
        ApiRequests.post(accessToken, params(articleId, bookmarkKind)).map { null }

    fun removeBookmark(accessToken: String, articleId: Int, bookmarkKind: BookmarkKind): Flow<General?> =
        ApiRequests.query(accessToken, params(articleId, bookmarkKind)).map { null }

    /** Bookmarks the article; true once the server has stored it. */
    fun saveBookmark(accessToken: String, articleId: Int): Flow<Boolean> =
        addBookmark(accessToken, articleId, BookmarkKind.ARTICLE).map { true }

    /** Removes the article's bookmark; true once the server has removed it. */
    fun deleteBookmark(accessToken: String, articleId: Int): Flow<Boolean> =
        removeBookmark(accessToken, articleId, BookmarkKind.ARTICLE).map { true }

    private fun params(contentId: Int, kind: BookmarkKind): Map<String, String> =
        mapOf("bookmark_kind" to kind.code, "content_id" to contentId.toString())
}
