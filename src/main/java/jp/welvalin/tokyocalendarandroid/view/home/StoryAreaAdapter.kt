/*
 * Shows each AdapterItem as one row holding a horizontal nested list of stories, drawn by
 * StoryListAdapter, with every cell sized so three fit across the row. onCreateViewHolder sets up
 * the nested list's layout and spacing once per holder, and bind gives it a fresh adapter with the
 * row's stories; clicks on a story go straight to itemClick.
 */
package jp.welvalin.tokyocalendarandroid.view.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.welvalin.tokyocalendarandroid.R
import app.binding.ViewHolderHomeTopStoryBinding
import jp.welvalin.tokyocalendarandroid.models.api.response.Story
import jp.welvalin.tokyocalendarandroid.view.decoration.MarginItemDecoration
import jp.welvalin.tokyocalendarandroid.view.decoration.OrientationItemDecoration

class StoryAreaAdapter(
    private val itemClick: (Story) -> Unit
) : ListAdapter<StoryAreaAdapter.AdapterItem, StoryAreaAdapter.StoryAreaViewHolder>(
    getItemCallback()
) {

    data class AdapterItem(val stories: List<Story>)

    companion object {
        private fun getItemCallback() =
            object : DiffUtil.ItemCallback<AdapterItem>() {
                override fun areItemsTheSame(
                    oldItem: AdapterItem,
                    newItem: AdapterItem
                ): Boolean {
                    // Identity uses full equality, so a row whose stories change is treated as
                    // removed and inserted rather than updated.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: AdapterItem,
                    newItem: AdapterItem
                ): Boolean {
                    return oldItem == newItem
                }

            }
    }

    override fun onBindViewHolder(holder: StoryAreaViewHolder, position: Int) {
        holder.bind(getItem(position), itemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryAreaViewHolder {
        val binding: ViewHolderHomeTopStoryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_holder_home_top_story,
            parent,
            false
        )

        binding.storyRecycleView.layoutManager =
            object : LinearLayoutManager(parent.context) {
                // 1画面に3件並ぶように幅を調整する
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // Integer math, e.g. width 1080 and margin 16: (1080 - 47) / 3 = 344 pixels;
                    // it is reapplied whenever params are checked, so it follows the list's
                    // current width.
                    lp.width =
                        (width - (parent.resources.getDimensionPixelSize(R.dimen.recycle_view_margin_small) * 3 - 1)) / 3
                    return super.checkLayoutParams(lp)
                }
            }.apply { orientation = LinearLayoutManager.HORIZONTAL }

        // Added here rather than in bind, since bind on a recycled holder would stack decorations.
        binding.storyRecycleView.addItemDecoration(
            MarginItemDecoration(
                parent.context,
                R.dimen.recycle_view_margin_small,
                OrientationItemDecoration.Orientation.HORIZONTAL
            )
        )

        return StoryAreaViewHolder(binding)
    }

    class StoryAreaViewHolder(private val binding: ViewHolderHomeTopStoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AdapterItem, itemClick: (Story) -> Unit) {
            // A new adapter per bind replaces the recycled holder's previous list entirely.
            binding.storyRecycleView.adapter =
                StoryListAdapter(itemClick).apply { submitList(item.stories) }
            // Forces pending data-binding work now so the row is current before it is measured.
            binding.executePendingBindings()
        }
    }
}
