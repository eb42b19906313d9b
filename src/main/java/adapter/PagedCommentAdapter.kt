package adapter

import android.content.Context
import jp.welvalin.tokyocalendarandroid.models.SalonTopicCommentsList
import listener.SalonTopicCommentListener

/** One comment of a topic and its replies (single-comment mode of SalonTopicCommentActivity). */
class PagedCommentAdapter(context: Context, listener: SalonTopicCommentListener, sortOrder: Int) :
    TopicCommentAdapter(context, listener, sortOrder) {

    /** The topic heads the rows, then the comment the list was fetched for. */
    fun setHeader(list: SalonTopicCommentsList) {
        topic = list.salonTopics.firstOrNull()
        comments.clear()
        comments.addAll(list.salonTopicComments)
        notifyDataSetChanged()
    }
}
