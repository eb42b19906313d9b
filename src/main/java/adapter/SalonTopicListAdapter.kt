/*
 * Shows salon topics in SalonCardViewHolder cards. setDataSet replaces the adapter's own copy of
 * the list and redraws every row.
 */
package adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.welvalin.tokyocalendarandroid.models.SalonTopic
import viewmodel.SalonEventListener

/** Salon topics as cards (image, name, salon and comment count); a tap opens the topic's comments. */
class SalonTopicListAdapter(
    context: Context,
    private val listener: SalonEventListener
) : RecyclerView.Adapter<SalonCardViewHolder>() {

    private val topics = mutableListOf<SalonTopic>()

    fun setDataSet(items: List<SalonTopic>) {
        topics.clear()
        topics.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalonCardViewHolder = SalonCardViewHolder.create(parent)

    override fun onBindViewHolder(holder: SalonCardViewHolder, position: Int) {
        val topic = topics[position]
        // The topic image is used when it is set; a null or empty path falls back to the poster's
        // profile image.
        val image = topic.topicImagePath.takeUnless { it.isNullOrEmpty() } ?: topic.salonMemberProfileImagePath
        // Null and empty parts are dropped before joining. For example, salon "A" with count "3"
        // gives "A・3", and a missing salon name gives just "3" with no separator.
        val subtitle = listOfNotNull(topic.salonName, topic.commentCntText).filter { it.isNotEmpty() }.joinToString("・")
        holder.bind(image, topic.topicName, subtitle) { listener.onSalonTopicClick(topic) }
    }

    override fun getItemCount(): Int = topics.size
}
