/*
 * Exposes TokyoCalendarApi comment calls as cold flows that emit one response each, passing the
 * builder's params straight to the endpoint called in the body. listFlow deletes a comment,
 * detailFlow searches article comments, commentFlow registers a good, userFlow registers a report,
 * and statsFlow posts a comment. Every call runs on Dispatchers.IO, and failures are logged and
 * then rethrown.
 */
package app.api3

import app.api.ApiClientProvider
import app.api.TokyoCalendarApi
import app.api.CommentParams
import app.api.CommentPostBuilder
import app.api.MemberParams
import app.api.QueryBuilder
import app.api.ReactionParams
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.CommentsList
import jp.welvalin.tokyocalendarandroid.models.General
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object RequestFlows {
    /**
     * Created once, when RequestFlows is first accessed, and shared by all five flows.
     */
    private val api: TokyoCalendarApi = ApiClientProvider.createApi()

    fun listFlow(builder: CommentParams): Flow<General> = flow {
        try {
            emit(
                api.deleteComment(builder.params)
            )
        } catch (e: Exception) {
            // Rethrowing after logging means the collector's catch or onCompletion sees the
            // failure, instead of the flow completing without emitting anything.
            Logger.logException(e); throw e
        }

    }.flowOn(Dispatchers.IO)

    fun detailFlow(builder: QueryBuilder): Flow<CommentsList> = flow {
        try {
            emit(
                api.searchArticleComments(builder.params)
            )
        } catch (e: Exception) {
            Logger.logException(e); throw e
        }
    }.flowOn(Dispatchers.IO)

    fun commentFlow(builder: ReactionParams): Flow<General> = flow {
        try {
            emit(
                api.registCommentGood(builder.params)
            )
        } catch (e: Exception) {
            Logger.logException(e); throw e
        }
    }.flowOn(Dispatchers.IO)

    fun userFlow(builder: MemberParams): Flow<General> = flow {
        try {
            emit(
                api.registCommentReport(builder.params)
            )
        } catch (e: Exception) {
            Logger.logException(e); throw e
        }
    }.flowOn(Dispatchers.IO)

    fun statsFlow(builder: CommentPostBuilder): Flow<General> = flow {
        try {
            emit(
                api.registComment(builder.params)
            )
        } catch (e: Exception) {
            Logger.logException(e); throw e
        }
    }.flowOn(Dispatchers.IO)


}
