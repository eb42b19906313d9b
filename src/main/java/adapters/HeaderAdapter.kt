/*
 * Shows zero or one section title. When a new list is submitted, ListAdapter works out the insert,
 * removal or change by diffing it with DIFF.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.welvalin.tokyocalendarandroid.R

/**
 * A section title above a list in a ConcatAdapter: submit one Item to show it, none to hide it.
 */
class HeaderAdapter : ListAdapter<HeaderAdapter.Item, HeaderAdapter.ViewHolder>(DIFF) {

    data class Item(val title: String)

    /**
     * The holder's view is the title itself, so the inflated layout's root must be a TextView, or
     * the cast in onCreateViewHolder fails.
     */
    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_story_section_header, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = getItem(position).title
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Item>() {
            // Items match by title, so a new title is treated as a removal plus an insert, not a
            // change.
            override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.title == newItem.title
            override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
        }
    }
}
