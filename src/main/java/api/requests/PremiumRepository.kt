/*
 * Authenticates with the caller's token and a fixed type id. It then streams only the introduction
 * content carried in the response data.
 */
package api.requests

import app.api2.TypeIdParams
import app.api3.AuthRequest
import jp.welvalin.tokyocalendarandroid.models.PremiumServiceIntroductionContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object PremiumRepository {

    fun fetchPremiumIntro(authenticationToken: String): Flow<PremiumServiceIntroductionContent> {
        val params = TypeIdParams().setTypeId("6")
        val flow = AuthRequest.authenticate(authenticationToken, params)
        return flow.map { response ->
            response.data
        }
    }
}
