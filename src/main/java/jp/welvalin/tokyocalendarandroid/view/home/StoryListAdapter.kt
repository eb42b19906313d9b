/*
 * Turns a list of stories into rows, matching old and new stories by id so only changed rows are
 * redrawn, and fills each row in ViewHolder.bind every time it is shown.
 */
package jp.welvalin.tokyocalendarandroid.view.home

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
import jp.welvalin.tokyocalendarandroid.models.api.response.Story

/**
 * The stories of the home-top story row: book image, caption and lead; a tap hands the story to
 * itemClick.
 */
class StoryListAdapter(
    private val itemClick: (Story) -> Unit
) : ListAdapter<Story, StoryListAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if item_story_list lacks one of these ids, so a broken layout
         * fails when the holder is created, not later during bind.
         */
        private val image: ImageView = ViewCompat.requireViewById(view, R.id.storyImage)
        private val caption: TextView = ViewCompat.requireViewById(view, R.id.storyCaption)
        private val lead: TextView = ViewCompat.requireViewById(view, R.id.storyLead)

        fun bind(story: Story, itemClick: (Story) -> Unit) {
            // ifEmpty falls back only on an empty bookImagePath: an empty book path loads
            // imagePath, any other value loads the book image.
            BindingAdapters.setImageFromUrl(image, story.bookImagePath.ifEmpty { story.imagePath })
            caption.text = story.caption
            lead.text = story.lead
            // The listener is set again on every bind, so a recycled row hands over the story it
            // shows now, not the one it held before.
            itemView.setOnClickListener { itemClick(story) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_story_list, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), itemClick)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Story>() {
            // A story with the same id is the same row, so an edited story is redrawn in place;
            // its contents are then compared with equals to decide whether to bind again.
            override fun areItemsTheSame(oldItem: Story, newItem: Story) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Story, newItem: Story) = oldItem == newItem
        }
    }
}
