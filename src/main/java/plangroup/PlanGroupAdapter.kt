/*
 * Shows a list of plan group entries in a RecyclerView, each drawn either as a small article row
 * or as a story row. getItemViewType picks the type from which nullable field of the item is set.
 * onCreateViewHolder and onBindViewHolder both turn that code back into ContentType, so each
 * holder cast matches the layout inflated for it. ListAdapter compares submitted lists with the
 * DiffUtil callback. Each row reports taps to the clickContent callback with its item.
 */
package plangroup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemStoryBinding
import app.binding.SmallArticleItemBinding
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.api.response.PlanGroupContent

class PlanGroupAdapter(private val clickContent: (PlanGroupContent) -> Unit) :
    ListAdapter<PlanGroupContent, PlanGroupAdapter.PlanGroupViewHolder>(createItemCallback()) {
    enum class ContentType(val code: Int) {
        ARTICLE(0),
        STORY(1);

        companion object {
            /**
             * An unknown code throws NoSuchElementException from first.
             */
            fun fromCode(code: Int): ContentType = entries.first { it.code == code }
        }
    }

    companion object DiffCallbackHolder {
        private fun createItemCallback(): DiffUtil.ItemCallback<PlanGroupContent> =
            object : DiffUtil.ItemCallback<PlanGroupContent>() {
                // Identity here is full equality of the item, so any changed field makes it a
                // different item.
                override fun areItemsTheSame(oldItem: PlanGroupContent, newItem: PlanGroupContent): Boolean =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: PlanGroupContent, newItem: PlanGroupContent): Boolean =
                    oldItem.article == newItem.article || oldItem.story == newItem.story
            }
    }

    abstract class PlanGroupViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: PlanGroupViewHolder, position: Int) {
        val model = getItem(position)
        when (ContentType.fromCode(getItemViewType(position))) {
            // The cast holds because onCreateViewHolder built an ArticleViewHolder for this same
            // code.
            ContentType.ARTICLE -> (holder as ArticleViewHolder).bindArticle(clickContent, model)
            ContentType.STORY -> (holder as StoryViewHolder).bindStory(clickContent, model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanGroupViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (ContentType.fromCode(viewType)) {
            ContentType.ARTICLE -> {
                val binding: SmallArticleItemBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_common_small_article,
                    parent,
                    false
                )
                ArticleViewHolder(binding)
            }
            ContentType.STORY -> {
                val binding: ItemStoryBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_plan_group_story_area,
                    parent,
                    false
                )
                StoryViewHolder(binding)
            }
        }
    }

    /**
     * When both fields are set, the article wins. An item with neither set throws, so every item
     * must carry one.
     */
    override fun getItemViewType(position: Int): Int = when {
        getItem(position).article != null -> ContentType.ARTICLE.code
        getItem(position).story != null -> ContentType.STORY.code
        else -> throw IllegalArgumentException("empty of plan group content.")
    }

    class ArticleViewHolder(private val binding: SmallArticleItemBinding) :
        PlanGroupViewHolder(binding.root) {
        fun bindArticle(clickContent: (PlanGroupContent) -> Unit, model: PlanGroupContent) {
            // The listener is set again on each bind, so a recycled holder reports its current
            // item and not an earlier one.
            binding.root.setOnClickListener { view ->
                clickContent.invoke(model)
            }
            model.article?.let {
                binding.setArticle(it)
            }
            // Applies the binding now rather than on the next frame, so the row has its data
            // before RecyclerView measures it.
            binding.executePendingBindings()
        }
    }

    class StoryViewHolder(private val binding: ItemStoryBinding) : PlanGroupViewHolder(binding.root) {
        fun bindStory(clickContent: (PlanGroupContent) -> Unit, model: PlanGroupContent) {
            binding.root.setOnClickListener { view ->
                clickContent.invoke(model)
            }
            model.story?.let {
                // The story is set only when present, and the view type ensures it is present for
                // this holder.
                binding.setStory(it)
            }
            binding.executePendingBindings()
        }
    }
}
