/*
 * Lists a story's articles through a ListAdapter. submitList drops banner entries first when
 * isAdsFree is set, and DIFF compares the filtered list with the shown one. Each ViewHolder binds
 * its row from either the banner fields or the article fields, and every bind passes down the
 * click callback given to the constructor.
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
import jp.welvalin.tokyocalendarandroid.models.Article
import jp.welvalin.tokyocalendarandroid.R

/**
 * The articles of a story, one row each (thumbnail, volume, caption); a tap hands the article to
 * clickArticle. Ad banner entries (bannerId set) are left out for ads-free users.
 */
class ArticleContentsAdapter(
    private val isAdsFree: Boolean,
    private val clickArticle: (Article) -> Unit
) : ListAdapter<Article, ArticleContentsAdapter.ViewHolder>(DIFF) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val thumbnail: ImageView = ViewCompat.requireViewById(view, R.id.articleThumbnail)
        private val volume: TextView = ViewCompat.requireViewById(view, R.id.articleVolume)
        private val caption: TextView = ViewCompat.requireViewById(view, R.id.articleCaption)

        fun bind(article: Article, clickArticle: (Article) -> Unit) {
            // A nonzero bannerId marks a banner entry and 0 marks a plain article. A banner uses
            // its small banner image, falling back to the full one when that is null, and its alt
            // text as caption; an article uses its thumbnails and its caption the same way.
            val isBanner = article.bannerId != 0
            BindingAdapters.setImageFromUrl(
                thumbnail,
                if (isBanner) article.smallBannerImagePath ?: article.bannerImagePath
                else article.smallThumbnailImagePath ?: article.thumbnailImagePath
            )
            volume.text = article.volume
            caption.text = if (isBanner) article.bannerImageAlt else article.articleCaption
            itemView.setOnClickListener { clickArticle(article) }
        }
    }

    /** The list is copied, so resubmitting a list the caller keeps appending to is seen as new. */
    override fun submitList(list: List<Article>?) {
        // Keeps an entry when the user is not ads-free or when it is no banner. For example, with
        // isAdsFree true, entries with bannerId 0, 7, 0 leave two rows.
        super.submitList(list?.filter { !isAdsFree || it.bannerId == 0 })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_story_article, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), clickArticle)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Article>() {
            override fun areItemsTheSame(oldItem: Article, newItem: Article) =
                oldItem.id == newItem.id && oldItem.bannerId == newItem.bannerId
            override fun areContentsTheSame(oldItem: Article, newItem: Article) = oldItem == newItem
        }
    }
}
