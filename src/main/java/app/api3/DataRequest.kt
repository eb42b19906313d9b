/*
 * Offers two cold flows over one shared ranking service, a parameterised search and a tab listing,
 * each running its call on the IO dispatcher and emitting one response.
 */
package app.api3

import app.api.ApiClient
import app.api2.RankingApi
import app.api2.RankingParams
import app.support.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object DataRequest {

    private val service = ApiClient().createService(RankingApi::class.java)

    fun fetchWithParams(params: RankingParams) = flow{
        try{
            val response = service.searchRankings(
                params.params
            )
            emit(response)
        } catch (err: Exception) {
            Logger.logException(err)
            throw err
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Takes no input; each collection sends a fresh listing request, since nothing is cached here.
     */
    fun fetchAll() = flow{
        try{
            val response = service.listRankingTabs()
            emit(response)
        } catch (err: Exception) {
            Logger.logException(err)
            throw err
        }
    }.flowOn(Dispatchers.IO)
}
