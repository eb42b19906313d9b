/*
 * Turns comment-list actions into calls on the hosting activity or into launches of the comment
 * screen. Reactions are sent to toggleCommentGood on one of three product activities, chosen by
 * the exact runtime class of the context. Page changes and replies both open
 * ArticleCommentActivity with the target id, page 1 and the item type as the comment code. A reply
 * also asks for direct posting and passes the comment being answered. Click, menu and URL
 * callbacks do nothing here.
 */
package app.binding2

import android.content.Context
import android.content.Intent
import app.movie.CommentActionListener
import jp.welvalin.tokyocalendarandroid.activity.ProductMovieActivity
import jp.welvalin.tokyocalendarandroid.activity.ProductOutsideActivity
import jp.welvalin.tokyocalendarandroid.activity.ProductSalesActivity
import jp.welvalin.tokyocalendarandroid.activity.comment.ArticleCommentActivity
import jp.welvalin.tokyocalendarandroid.models.Comment
import app.support.Logger

class CommentNavigator(private val context: Context) : CommentActionListener {

    /** コメント領域タップ
     *
     * @param comment コメントデータ
     */
    override fun onCommentClick(comment: Comment) {
    }

    /** コメントいいねボタン
     *
     * @param comment コメントデータ
     * @param article_id 記事ID
     */
    override fun onCommentReaction(comment: Comment, article_id: Int) {
        // The match is by exact class, so a subclass of one of these activities falls to the else
        // branch and only logs.
        when(context.javaClass) {
            ProductMovieActivity::class.java -> (context as ProductMovieActivity).toggleCommentGood(comment, article_id)
            ProductOutsideActivity::class.java -> (context as ProductOutsideActivity).toggleCommentGood(comment, article_id)
            ProductSalesActivity::class.java -> (context as ProductSalesActivity).toggleCommentGood(comment, article_id)
            else -> Logger.debug("CommentNavigator", "Missing listener activity")
        }
    }

    /** コメントメニューボタン
     *
     * @param comment コメントデータ
     */
    override fun onCommentMenuClick(comment: Comment) {
    }

    /** ページクリック */
    override fun onPageChanged(targetId: Int, itemType: Int) {
        // A target id of 0 opens nothing.
        if (targetId != 0) {
            val commentIntent = Intent(context, ArticleCommentActivity::class.java)
            commentIntent.putExtra("target_id", targetId)
            // The comment screen always opens at page 1, whatever page the list was showing.
            commentIntent.putExtra("article_page", 1)
            commentIntent.putExtra("comment_code", itemType)
            context.startActivity(commentIntent)
        }
    }

    /** URLクリック */
    override fun onUrlClick(commentImagePath: String) {
    }

    /** リプライ */
    override fun onCommentAction(targetId: Int, itemType: Int, comment: Comment) {
        if (targetId != 0) {
            val commentIntent = Intent(context, ArticleCommentActivity::class.java)
            commentIntent.putExtra("target_id", targetId)
            commentIntent.putExtra("article_page", 1)
            commentIntent.putExtra("comment_code", itemType)
            commentIntent.putExtra("is_directly_post", true)
            // Passing the comment as an extra requires Comment to be Serializable or Parcelable,
            // which decides the putExtra overload used here.
            commentIntent.putExtra("reply_comment", comment)
            context.startActivity(commentIntent)
        }
    }
}
