package adapter

import android.content.Context
import jp.welvalin.tokyocalendarandroid.models.SalonTopicCommentsList
import listener.SalonTopicCommentListener

/** A topic's comments page by page (list mode of SalonTopicCommentActivity). */
class NormalCommentAdapter(context: Context, listener: SalonTopicCommentListener, sortOrder: Int) :
    TopicCommentAdapter(context, listener, sortOrder) {

    /** Page 1: the rows become this page's comments. */
    fun refreshComments(list: SalonTopicCommentsList) {
        comments.clear()
        comments.addAll(list.salonTopicComments)
        notifyDataSetChanged()
    }

    /** A later page: its comments not yet shown are appended. */
    fun appendComments(list: SalonTopicCommentsList) {
        val shown = comments.mapTo(HashSet()) { it.commentId }
        val added = list.salonTopicComments.filter { it.commentId !in shown }
        val start = itemCount
        comments.addAll(added)
        notifyItemRangeInserted(start, added.size)
    }

    /** The topic's favourite changed on the server. */
    fun updateFavorite(salonTopicId: Int, favoriteKind: Int) {
        val current = topic ?: return
        if (current.id == salonTopicId) {
            current.setFavoriteKindCode(favoriteKind)
            notifyItemChanged(0)
        }
    }
}
