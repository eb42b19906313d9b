package ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RankingArticleItemBinding
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle

/**
 * The ranked articles, rank 1 first. A tap on the item opens the article (with its position); a
 * tap on the story card at the bottom opens the article's story.
 */
class RankingAdapter(
    private val clickArticle: (Int, ResArticle) -> Unit,
    private val clickBookImage: (ResArticle) -> Unit,
) : ListAdapter<ResArticle, RankingAdapter.ViewHolder>(DIFF) {

    fun setItems(articles: List<ResArticle>) {
        // The rank comes from the position, so rows that the diff only moves are bound again.
        submitList(articles) { notifyItemRangeChanged(0, itemCount) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RankingArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val article = getItem(position)
        holder.binding.setRank(position + 1)
        holder.binding.setArticle(article)
        holder.binding.root.setOnClickListener { clickArticle(holder.bindingAdapterPosition, article) }
        holder.binding.bottomCard.setOnClickListener { clickBookImage(article) }
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: RankingArticleItemBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ResArticle>() {
            override fun areItemsTheSame(oldItem: ResArticle, newItem: ResArticle) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ResArticle, newItem: ResArticle) = oldItem == newItem
        }
    }
}
