/*
 * Holds one article comment, with Gson mapping goodCnt and replyCnt to longer names, and can be
 * built from a Comment by copying its fields in order. Getters derive a truncated preview, a
 * truncation flag and a reply label, and read null contents as empty.
 */
package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName

/**
 * コメント
**/
data class ArticleCommentModel(
    val commentId: Int,
    val parentCommentId: Int,
    val name: String?,
    val contents: String?,
    val commentDispCode: Int,
    val commentAt: String?,
    @SerializedName("goodCnt")
    val goodCount: Int,
    val ownCommentFlag: Int,
    val ownGoodFlag: Int,
    @SerializedName("replyCnt")
    val replyCount: Int,
    val ownerFlag: Int
) {
    constructor(comment: Comment):this(comment.commentId, comment.parentCommentId, comment.name, comment.contents, comment.commentDispCode, comment.commentAt, comment.goodCnt, comment.ownCommentFlag, comment.ownGoodFlag, comment.replyCnt, comment.ownerFlag)
    val contentsShort: String
        get() {
            val contentText = contents.orEmpty()
            // The limit 82 and the cut 80 differ: 82 characters show whole, while 83 become the
            // first 80 plus an ellipsis.
            return if (contentText.length > 82) contentText.substring(0, 80) + "…" else contentText
        }
    /**
     * Uses the same 82 limit as contentsShort, so it is true exactly when the preview is cut.
     */
    val isContentsShort: Boolean get() = contents.orEmpty().length > 82
    val replyCountText: String? get() = if (replyCount > 0) ("返信" + replyCount + "件") else null
}
