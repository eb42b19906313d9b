package commentview

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.ProductSerialArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.comment.ArticleCommentActivity
import jp.welvalin.tokyocalendarandroid.models.Comment

/**
 * Fills a container with one row per comment (name, time, text and the like count). Tapping a row
 * opens the article's comment list; tapping the like count of a row on the serial product screen
 * sends the like toggle through that screen.
 */
object CommentViews {

    @JvmStatic
    fun bind(container: ViewGroup, comments: List<Comment>, articleId: Int, commentCode: Int) {
        val inflater = LayoutInflater.from(container.context)
        for (comment in comments) {
            val row = inflater.inflate(R.layout.item_product_serial_comment, container, false)
            row.findViewById<TextView>(R.id.serialCommentName)!!.text = comment.name
            row.findViewById<TextView>(R.id.serialCommentAt)!!.text = comment.commentAt
            row.findViewById<TextView>(R.id.serialCommentContents)!!.text = comment.contents
            val good = row.findViewById<TextView>(R.id.serialCommentGood)!!
            good.text = container.context.getString(R.string.serial_product_comment_good, comment.goodCnt)
            // A comment this user already likes shows its count in the accent colour.
            good.setTextColor(
                ContextCompat.getColor(
                    container.context,
                    if (comment.ownGoodFlag == Comment.GOOD_FLAG_ON) R.color.bTextGold else R.color.bText
                )
            )
            val activity = container.context as? ProductSerialArticleActivity
            if (activity != null) {
                good.setOnClickListener { activity.updateComment(comment, articleId) }
            }
            row.setOnClickListener {
                val intent = Intent(container.context, ArticleCommentActivity::class.java)
                intent.putExtra("target_id", articleId)
                intent.putExtra("article_page", 1)
                intent.putExtra("comment_code", commentCode)
                container.context.startActivity(intent)
            }
            container.addView(row)
        }
    }
}
