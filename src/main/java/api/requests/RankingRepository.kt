/*
 * Streams ranking tabs and paged ranking results from DataRequest.
 */
package api.requests

import app.api2.RankingParams
import app.api3.DataRequest
import jp.welvalin.tokyocalendarandroid.models.api.response.RankingResponse
import jp.welvalin.tokyocalendarandroid.models.api.response.RankingTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object RankingRepository {
    fun streamRankingTabs(): Flow<List<RankingTab>> {
        val flow = DataRequest.fetchAll()
        return flow.map { it.tabs }
    }

    fun fetchRanking(
        rankingType: String,
        genre: Int,
        offset: Int
    ): Flow<RankingResponse> {
        // Each page holds 20 entries from offset; for example, offset 20 asks for the second page.
        val params = RankingParams().setLimit(20).setOffset(offset).setRankingType(rankingType)
        // Genre is only sent for the "category" ranking type, and other types ignore it.
        if (rankingType == "category") {
            params.setCategory(genre)
        }
        return DataRequest.fetchWithParams(params)
    }
}
