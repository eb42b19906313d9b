package jp.welvalin.tokyocalendarandroid.models

import com.google.gson.annotations.SerializedName

/**
 * jp.welvalin.tokyocalendarandroid.models
 *
 * コメントクラス
 */
data class RefactorComment(
        val commentId: Int,             // コメントID
        val parentCommentId: Int,       // 親コメントID
        @SerializedName("parent2CommentId")
        val grandparentCommentId: Int,  // 親の親コメントID

        val name: String?,              // ユーザー名
        val contents: String?,          // コメント本文
        val commentImagePath: String?,  // コメント画像のパス
        val commentDispCode: Int,       // コメント非表示FLG
        val commentAt: String?,         // コメント投稿日時
        @SerializedName("goodCnt")
        val goodCount: Int,                // コメントのいいね総数
        val ownCommentFlag: Int,        // 自分のコメントFLG
        val ownGoodFlag: Int,           // コメントに自分がいいねFLG
        val ownerFlag: Int,             // メンバー種別
        val newCommentFlag: Boolean,    // 新着コメントFLG
        val ogp: OgpData? = null
) {
    // Ogpデータ有りFlag
    val existOgpData: Boolean
        get() = this.ogp != null

    // Comment からの変換
    constructor(comment: Comment) : this(
            comment.commentId,
            comment.parentCommentId,
            comment.parent2CommentId,
            comment.name,
            comment.contents,
            comment.commentImagePath,
            comment.commentDispCode,
            comment.commentAt,
            comment.goodCnt,
            comment.ownCommentFlag,
            comment.ownGoodFlag,
            comment.ownerFlag,
            comment.newCommentFlag
    )
}
