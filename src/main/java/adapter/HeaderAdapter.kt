/*
 * Shows a story header as a single-type ListAdapter whose Item pairs the story with a count
 * supplied by the caller. DIFF treats items with the same story id as one row. It rebinds that row
 * when any part of the pair differs, because Item is a data class whose equality covers both
 * fields.
 */
package adapter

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
 * The head of a story's article list: top image, caption, full lead and the number of public
 * articles.
 */
class HeaderAdapter : ListAdapter<HeaderAdapter.Item, HeaderAdapter.ViewHolder>(DIFF) {

    data class Item(val story: Story, val articleCount: Int)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = ViewCompat.requireViewById(view, R.id.storyTopImage)
        private val caption: TextView = ViewCompat.requireViewById(view, R.id.storyCaption)
        private val lead: TextView = ViewCompat.requireViewById(view, R.id.storyLead)
        private val count: TextView = ViewCompat.requireViewById(view, R.id.storyArticleCount)

        fun bind(item: Item) {
            BindingAdapters.setImageFromUrl(image, item.story.topImagePath)
            caption.text = item.story.caption
            lead.text = item.story.leadAll
            // The count fills the format argument of story_article_count; for example, 12 yields
            // that string with 12 in place.
            count.text = itemView.context.getString(R.string.story_article_count, item.articleCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_story_articles_header, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Item>() {
            // Only the story id decides identity, so a new count for the same story updates the
            // header in place.
            override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.story.id == newItem.story.id
            override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
        }
    }
}
