/*
 * Lays out a salon topic thread as an optional topic row followed by comment rows, and forwards
 * every tap to the SalonTopicCommentListener instead of handling it here. Whether topic is set
 * decides whether position 0 is the header. headerCount turns that into an offset of 0 or 1, and
 * getItemCount, getItemViewType, onBindViewHolder and updateReaction all apply it, so the comment
 * at list index i sits at adapter position i + headerCount. Reaction taps only send a request out;
 * the rows change when updateReaction is called with the outcome.
 */
package adapter

import androidx.core.view.ViewCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.SalonTopic
import jp.welvalin.tokyocalendarandroid.models.SalonTopicComment
import jp.welvalin.tokyocalendarandroid.models.SalonTopicCommentsList
import listener.SalonTopicCommentListener

/**
 * A salon topic's thread: the topic as the first row (when known), then its comments. Taps go to
 * the listener: the topic's favourite, edit, salon and link; a comment's commenter, good, edit,
 * delete, image and link. Reaction and favourite kind 20 is "on", 10 "off".
 */
abstract class TopicCommentAdapter(
    private val context: Context,
    private val listener: SalonTopicCommentListener,
    protected val sortOrder: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means there is no header row; once set, every comment moves down one position.
     */
    protected var topic: SalonTopic? = null
    /**
     * Comment rows in display order; an index here plus headerCount is that row's adapter
     * position.
     */
    protected val comments = ArrayList<SalonTopicComment>()

    /** Keeps the topic of a loaded list as the header row. */
    fun setComments(list: SalonTopicCommentsList) {
        // Only the first topic is kept, and an empty salonTopics list leaves any earlier topic in
        // place instead of clearing it.
        list.salonTopics.firstOrNull()?.let { topic = it }
    }

    /**
     * Applies a reaction result to the comment with that id. Kind 20 sets ownGoodFlag to 1 and any
     * other kind sets it to 0, and the count moves by one only when the flag actually changes. For
     * example, flag 0 with reactionKind 20 gives flag 1 and addGoodCnt(1); the same call again
     * changes no data but still redraws the row. An id that is not in the list is ignored.
     */
    fun updateReaction(commentId: Int, reactionKind: Int) {
        val index = comments.indexOfFirst { it.commentId == commentId }
        if (index < 0) return
        val comment = comments[index]
        val good = if (reactionKind == KIND_ON) 1 else 0
        if (comment.ownGoodFlag != good) {
            comment.ownGoodFlag = good
            comment.addGoodCnt(if (good == 1) 1 else -1)
        }
        // The adapter position adds the header, so list index 2 with a topic shown is row 3.
        notifyItemChanged(index + headerCount)
    }

    protected val headerCount: Int
        get() = if (topic != null) 1 else 0

    override fun getItemCount(): Int = headerCount + comments.size

    /**
     * Only position 0 can be the topic type, and only while a topic is set.
     */
    override fun getItemViewType(position: Int): Int = if (position < headerCount) TYPE_TOPIC else TYPE_COMMENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_TOPIC) {
            TopicHolder(inflater.inflate(R.layout.item_salon_topic_header, parent, false))
        } else {
            CommentHolder(inflater.inflate(R.layout.item_salon_topic_comment, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // topic!! holds because a TopicHolder is created only for a position below headerCount,
        // which is 1 only while topic is non-null; comment rows subtract the header to index the
        // list.
        if (holder is TopicHolder) bindTopic(holder, topic!!) else bindComment(holder as CommentHolder, comments[position - headerCount])
    }

    private fun bindTopic(holder: TopicHolder, topic: SalonTopic) {
        holder.salon.text = topic.salonName
        holder.salon.setOnClickListener { listener.onSalonDetailClicked(topic) }
        holder.name.text = topic.topicName
        holder.theme.text = topic.topicThema
        holder.rule.text = topic.topicRule
        holder.owner.text = topic.nickname
        holder.owner.setOnClickListener { listener.onSalonClicked(topic.salonMemberId, topic.salonMemberKindCode) }
        // The favourite is drawn selected only for kind 20; the tap hands the whole topic to the
        // listener, which decides the new state.
        holder.favorite.isSelected = topic.favoriteKindCode == KIND_ON
        holder.favorite.setOnClickListener { listener.onTopicFavoriteClicked(topic) }
        holder.edit.setOnClickListener { listener.onTopicEditClicked(topic) }
        // The link row is hidden when the topic has no OGP data, though its text and tap are still
        // bound.
        holder.link.visibility = if (topic.ifExistOgp) View.VISIBLE else View.GONE
        holder.link.text = topic.ogpTitle
        holder.link.setOnClickListener { listener.onTopicOgpClicked(topic) }
        // The sort label names the order a tap switches to, not the current one. With sortOrder 20
        // it shows the oldest-first string and a tap asks for 10; any other value shows
        // newest-first and asks for 20. sortOrder itself never changes here, because the listener
        // relaunches with the new order.
        holder.sort.text = context.getString(if (sortOrder == SORT_NEWEST) R.string.salon_sort_oldest else R.string.salon_sort_newest)
        holder.sort.setOnClickListener { listener.relaunchWithSortOrder(if (sortOrder == SORT_NEWEST) SORT_OLDEST else SORT_NEWEST) }
    }

    private fun bindComment(holder: CommentHolder, comment: SalonTopicComment) {
        holder.name.text = comment.name
        holder.name.setOnClickListener { listener.onSalonClicked(comment.salonMemberId, comment.salonMemberKindCode) }
        holder.date.text = comment.commentAt
        holder.contents.text = comment.contents
        holder.good.text = comment.goodCnt.toString()
        holder.good.isSelected = comment.ownGoodFlag == 1
        // The tap requests the opposite of the current state, 10 when already good and 20
        // otherwise; the flag and count stay as they are until updateReaction is called with the
        // result.
        holder.good.setOnClickListener {
            listener.onCommentReaction(comment, if (comment.ownGoodFlag == 1) KIND_OFF else KIND_ON)
        }
        // Edit and delete appear only on the viewer's own comment, where ownCommentFlag is 1.
        val own = if (comment.ownCommentFlag == 1) View.VISIBLE else View.GONE
        holder.edit.visibility = own
        holder.delete.visibility = own
        holder.edit.setOnClickListener { listener.onCommentEditRequested(comment) }
        holder.delete.setOnClickListener { listener.onCommentDeleteClicked(comment) }
        val image = comment.commentImagePath
        holder.image.visibility = if (image.isNullOrEmpty()) View.GONE else View.VISIBLE
        // image!! holds at tap time because the view is GONE for a null or empty path, and a gone
        // view receives no taps.
        holder.image.setOnClickListener { listener.onCommentImageClicked(image!!) }
        holder.link.visibility = if (comment.ifExistOgp) View.VISIBLE else View.GONE
        holder.link.text = comment.ogpTitle
        holder.link.setOnClickListener { listener.onCommentOgpClicked(comment) }
    }

    class TopicHolder(view: View) : RecyclerView.ViewHolder(view) {
        val salon: TextView = ViewCompat.requireViewById(view, R.id.topicSalonName)
        val name: TextView = ViewCompat.requireViewById(view, R.id.topicName)
        val theme: TextView = ViewCompat.requireViewById(view, R.id.topicTheme)
        val rule: TextView = ViewCompat.requireViewById(view, R.id.topicRule)
        val owner: TextView = ViewCompat.requireViewById(view, R.id.topicOwner)
        val favorite: TextView = ViewCompat.requireViewById(view, R.id.topicFavorite)
        val edit: TextView = ViewCompat.requireViewById(view, R.id.topicEdit)
        val link: TextView = ViewCompat.requireViewById(view, R.id.topicLink)
        val sort: TextView = ViewCompat.requireViewById(view, R.id.topicSort)
    }

    class CommentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewCompat.requireViewById(view, R.id.commentName)
        val date: TextView = ViewCompat.requireViewById(view, R.id.commentDate)
        val contents: TextView = ViewCompat.requireViewById(view, R.id.commentContents)
        val good: TextView = ViewCompat.requireViewById(view, R.id.commentGoodCount)
        val edit: TextView = ViewCompat.requireViewById(view, R.id.commentEdit)
        val delete: TextView = ViewCompat.requireViewById(view, R.id.commentDelete)
        val image: TextView = ViewCompat.requireViewById(view, R.id.commentImage)
        val link: TextView = ViewCompat.requireViewById(view, R.id.commentLink)
    }

    /**
     * The kind codes are shared by reactions and favourites; the two view type numbers only need
     * to differ from each other.
     */
    companion object {
        const val KIND_ON = 20
        const val KIND_OFF = 10
        const val TYPE_TOPIC = 1
        const val TYPE_COMMENT = 2

        /** Sort order 20 lists the newest comment first (the default); 10 the oldest first. */
        const val SORT_NEWEST = 20
        const val SORT_OLDEST = 10
    }
}
