/*
 * showComments replaces the held list with the meetup comments that pass the filter and redraws
 * every row; onBindViewHolder then fills a recycled holder from that list. Name taps go to host
 * straight away, while edit and delete taps go through rowActions, which callers assign from
 * outside and which is read only when a tap happens.
 */
package comments

import androidx.core.view.ViewCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.comment.BaseCommentActivity
import jp.welvalin.tokyocalendarandroid.models.CommentInterface
import jp.welvalin.tokyocalendarandroid.models.CommentListInterface
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupComment
import listeners.SalonMeetupCommentHost

/**
 * The comments of a meetup. With a commentId other than 0 only that comment and its replies are
 * shown. A tap on the commenter's name goes to the host; one's own comments offer edit and delete.
 */
class SalonMeetupCommentAdapter(
    private val context: Context,
    private val host: SalonMeetupCommentHost,
    val meetupId: Int,
    private val commentId: Int,
) : RecyclerView.Adapter<SalonMeetupCommentAdapter.CommentViewHolder>(), BaseCommentActivity.CommentRows {

    /**
     * While null, edit and delete taps do nothing; because it is read at tap time, it may be set
     * after the rows are bound.
     */
    override var rowActions: BaseCommentActivity.RowActions? = null
    private val comments = ArrayList<SalonMeetupComment>()

    override fun showComments(list: CommentListInterface<out CommentInterface>) {
        comments.clear()
        // Rows of other comment types are dropped. With commentId 12 the list keeps comment 12 and
        // the comments whose parentCommentId is 12; a reply to comment 30 is dropped even if 30
        // itself replies to 12.
        list.comments.filterIsInstance<SalonMeetupComment>()
            .filter { commentId == 0 || it.commentId == commentId || it.parentCommentId == commentId }
            .let { comments.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = comments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
        CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_salon_meetup_comment, parent, false))

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = comments[position]
        holder.name.text = comment.name
        // Every listener and visibility is set on each bind, both ways, because a holder recycled
        // from another comment would otherwise keep that comment's actions and state.
        holder.name.setOnClickListener { host.onMemberClicked(comment) }
        holder.date.text = comment.commentAt
        holder.contents.text = comment.contents
        holder.goodCount.text = comment.goodCnt.toString()
        holder.replyCount.text = comment.replyCntText
        // A reply (parentCommentId set) is indented under its comment.
        holder.itemView.setPaddingRelative(if (comment.parentCommentId != 0) indent else 0, 0, 0, 0)
        // Only a flag of exactly 1 shows edit and delete; 0 or any other value hides both.
        val own = if (comment.ownCommentFlag == 1) View.VISIBLE else View.GONE
        holder.edit.visibility = own
        holder.delete.visibility = own
        holder.edit.setOnClickListener { rowActions?.onEditComment(comment) }
        holder.delete.setOnClickListener { rowActions?.onDeleteComment(comment) }
    }

    private val indent: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.salon_comment_reply_indent)

    class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // requireViewById throws if the layout lacks the id, so a mismatched layout fails when the
        // holder is created rather than later at bind time.
        val name: TextView = ViewCompat.requireViewById(view, R.id.commentName)
        val date: TextView = ViewCompat.requireViewById(view, R.id.commentDate)
        val contents: TextView = ViewCompat.requireViewById(view, R.id.commentContents)
        val goodCount: TextView = ViewCompat.requireViewById(view, R.id.commentGoodCount)
        val replyCount: TextView = ViewCompat.requireViewById(view, R.id.commentReplyCount)
        val edit: TextView = ViewCompat.requireViewById(view, R.id.commentEdit)
        val delete: TextView = ViewCompat.requireViewById(view, R.id.commentDelete)
    }
}
