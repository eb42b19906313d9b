package vf

import adapter.SalonCardViewHolder
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.welvalin.tokyocalendarandroid.models.SalonTopic
import ve.SalonDetailView

/**
 * Topics of a salon as cards (image, name, comment count). At most maxCount topics are shown, the
 * number the screen asked the server for; a tap opens the topic's comments.
 */
class TopicAdapter(
    context: Context,
    private val view: SalonDetailView,
    private val maxCount: Int
) : RecyclerView.Adapter<SalonCardViewHolder>() {

    private val topics = mutableListOf<SalonTopic>()

    /** Empties the list before a new set of topics comes in. */
    fun initialize() {
        topics.clear()
        notifyDataSetChanged()
    }

    fun setItems(items: MutableList<SalonTopic>) {
        topics.clear()
        topics.addAll(items.take(maxCount))
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalonCardViewHolder = SalonCardViewHolder.create(parent)

    override fun onBindViewHolder(holder: SalonCardViewHolder, position: Int) {
        val topic = topics[position]
        val image = topic.topicImagePath.takeUnless { it.isNullOrEmpty() } ?: topic.salonMemberProfileImagePath
        holder.bind(image, topic.topicName, topic.commentCntText) { view.onTopicClicked(topic) }
    }

    override fun getItemCount(): Int = topics.size
}
