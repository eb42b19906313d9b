/*
 * Fetches one page of purchased list content with the caller's token. Paging is set by limit and
 * offset, and only the response data is streamed.
 */
package api.requests

import app.api2.BookmarkQueryParams
import app.api3.SecondBuilderRequests
import jp.welvalin.tokyocalendarandroid.models.api.response.MyListPurchasedContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object TokenedListRepository {
    fun fetchPage(authenticationToken: String, offset: Int, limit: Int): Flow<List<MyListPurchasedContent>> {
        val params = BookmarkQueryParams().setLimit(limit).setOffset(offset)
        return SecondBuilderRequests.requestWithBuilder(
            authenticationToken, params
        ).map { it.data }
    }
}
