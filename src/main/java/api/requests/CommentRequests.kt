package api.requests

import jp.welvalin.tokyocalendarandroid.models.General
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reports and goods on article comments. ProductRequests holds the comment calls
 * (regist_comment_report, regist_comment_good); each answer's returnCode 0 means it was taken.
 */
object CommentRequests {
    /** Reports the comment on behalf of this member or device; true when the report was taken. */
    fun sendReport(commentId: Int): Flow<Boolean> =
        ProductRequests.INSTANCE.removeFromCart(commentId).map { (it as General).returnCode == 0 }

    /** Adds (goodFlag 1) or withdraws (goodFlag 0) this user's good; true when the server took it. */
    fun sendGood(authenticationToken: String, deviceToken: String, commentId: Int, good: Boolean): Flow<Boolean> =
        ProductRequests.INSTANCE.updateCart(deviceToken, commentId, if (good) 1 else 0, authenticationToken)
            .map { (it as General).returnCode == 0 }
}
