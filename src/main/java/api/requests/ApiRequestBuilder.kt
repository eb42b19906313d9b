package api.requests

import app.api2.BrowseHistoryParams
import app.api3.TokenBuilderRequests
import app.support.ArticleType
import jp.welvalin.tokyocalendarandroid.models.api.response.ContentGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Create read history request.  */
object ApiRequestBuilder {
    /** Create request to update read history. */
    fun createRequest(
        authenticationToken: String, contentType: ArticleType, contentId: Int,
        browsePage: Int? = null
    ): Flow<Unit> {
        val request = BrowseHistoryParams()
            .setContentType(contentType)
            .setContentId(contentId)

        // When browsePage is null, no page is set on the request.
        if (browsePage != null) {
            request.setBrowsePage(browsePage)
        }
        return TokenBuilderRequests.requestWithBody(authenticationToken, request)
    }

    /** Create request to fetch read histories. */
    fun createPagedRequest(authenticationToken: String, offset: Int, limit: Int): Flow<List<ContentGroup>> {
        val request = BrowseHistoryParams()
            .setLimit(limit)
            .setOffset(offset)
        // Callers get only the response's data field, not the wrapper.
        return TokenBuilderRequests.requestWithBuilder(authenticationToken, request)
            .map { r -> r.data }
    }
}
