/*
 * Shows Story values in a RecyclerView inflated from item_story_list. Each ViewHolder looks up its
 * three views once when created, and bind fills them for each item. ListAdapter diffs each
 * submitted list with DIFF, so only changed rows are rebound.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BindingAdapters
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.Story

/**
 * Stories as rows of image, caption and lead; a tap hands the story to clickStory.
 */
class StoryListAdapter(
    private val clickStory: (Story) -> Unit
) : ListAdapter<Story, StoryListAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the layout lacks the id, so a layout mismatch fails when the
         * holder is created rather than at bind time.
         */
        private val image: ImageView = ViewCompat.requireViewById(view, R.id.storyImage)
        private val caption: TextView = ViewCompat.requireViewById(view, R.id.storyCaption)
        private val lead: TextView = ViewCompat.requireViewById(view, R.id.storyLead)

        fun bind(story: Story, clickStory: (Story) -> Unit) {
            // Uses the top image and falls back to the thumbnail only when topImagePath is null.
            BindingAdapters.setImageFromUrl(image, story.topImagePath ?: story.thumbnailImagePath)
            caption.text = story.caption
            lead.text = story.lead
            // Reset on every bind so a recycled row reports its current story.
            itemView.setOnClickListener { clickStory(story) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_story_list, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), clickStory)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Story>() {
            // Stories with the same id count as one row that may move.
            override fun areItemsTheSame(oldItem: Story, newItem: Story) = oldItem.id == newItem.id
            // Differing equals makes that row rebind.
            override fun areContentsTheSame(oldItem: Story, newItem: Story) = oldItem == newItem
        }
    }
}
