/*
 * Shows a mixed list of RelatedInfo items, video entries and OGP link entries, in a RecyclerView
 * through ListAdapter diffing. getItemViewType turns each item's class into a RelatedType code,
 * onCreateViewHolder inflates the matching binding for that code, and onBindViewHolder casts
 * holder and item back by the same code, so the three methods must agree on the mapping. Both
 * holders forward a row tap with the item and a title tap with its dispTiming string to the
 * lambdas given to the constructor.
 */
package app.related

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoInfoBinding
import app.binding.VideoOgpInfoBinding
import jp.welvalin.tokyocalendarandroid.models.OgpInfo
import jp.welvalin.tokyocalendarandroid.models.RelatedInfo
import jp.welvalin.tokyocalendarandroid.models.RelatedVideoInfo

class RelatedAdapter(
    private val clickItem: (RelatedInfo) -> Unit,
    private val clickDispTiming: (String) -> Unit
) : ListAdapter<RelatedInfo, RelatedAdapter.BaseViewHolder>(getDiffCallback()) {

    companion object {

        private fun getDiffCallback() = object : DiffUtil.ItemCallback<RelatedInfo>() {
            override fun areItemsTheSame(oldItem: RelatedInfo, newItem: RelatedInfo): Boolean {
                // Rows are matched across list updates by id, so an item whose id stays the same
                // is moved or rebound rather than replaced.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: RelatedInfo, newItem: RelatedInfo): Boolean {
                // Uses equals on the items; when it is false for a matched id, the row is rebound
                // with the new item.
                return oldItem == newItem
            }
        }
    }

    /**
     * Common supertype letting one adapter return either holder class.
     */
    abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)



    inner class VideoViewHolder(
        private val binding: VideoInfoBinding,
        private val clickItem: (RelatedInfo) -> Unit,
        private val clickDispTiming: (String) -> Unit
    ) : BaseViewHolder(binding.root) {

        fun bind(info: RelatedVideoInfo) {
            binding.relatedVideo = info
            binding.root.setOnClickListener {
                clickItem(info)
            }
            binding.titleText.setOnClickListener {
                clickDispTiming(info.dispTiming)
            }
            // Applies the binding at once so the row shows this item's data before RecyclerView
            // measures it, not on the next frame.
            binding.executePendingBindings()
        }
    }


    inner class OgpViewHolder(
        private val binding: VideoOgpInfoBinding,
        private val clickItem: (RelatedInfo) -> Unit,
        private val clickDispTiming: (String) -> Unit
    ) : BaseViewHolder(binding.root) {

        fun bind(info: OgpInfo) {
            binding.ogpInfo = info
            binding.root.setOnClickListener {
                clickItem(info)
            }

            binding.titleText.setOnClickListener {
                clickDispTiming(info.dispTiming)
            }
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (RelatedType.fromCode(viewType)) {
            RelatedType.VIDEO_INFO -> {
                VideoViewHolder(VideoInfoBinding.inflate(inflater, parent, false), clickItem, clickDispTiming)
            }
            RelatedType.OGP_INFO -> {
                OgpViewHolder(VideoOgpInfoBinding.inflate(inflater, parent, false), clickItem, clickDispTiming)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)

        // The type is recomputed from the item at this position, which matches the holder created
        // for it by onCreateViewHolder.
        when (RelatedType.fromCode(getItemViewType(position))) {
            RelatedType.VIDEO_INFO -> {
                (holder as VideoViewHolder).bind(item as RelatedVideoInfo)
            }
            RelatedType.OGP_INFO -> {
                (holder as OgpViewHolder).bind(item as OgpInfo)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when(item) {
            is RelatedVideoInfo -> RelatedType.VIDEO_INFO.code
            is OgpInfo -> RelatedType.OGP_INFO.code
            else -> super.getItemViewType(position)
        }
    }

    private enum class RelatedType(val code: Int) {
        VIDEO_INFO(0),
        OGP_INFO(1);

        companion object {

            fun fromCode(code: Int): RelatedType {
                // Throws NoSuchElementException when no entry has the given code.
                return entries.first { it.code == code }
            }
        }
    }
}
