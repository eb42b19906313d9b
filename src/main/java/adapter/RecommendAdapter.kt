/*
 * Binds a fixed list of articles into image cards. Also holds loadImage, the Picasso helper that
 * this adapter and MagazineAdapter share. The article list is the caller's own mutable list, read
 * each time a row is bound.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.Article

/** Articles recommended on the restaurant search screen as image cards; a tap opens the article. */
class RecommendAdapter(
    context: Context?,
    private val articles: MutableList<Article>,
    private val listener: Listener
) : RecyclerView.Adapter<RecommendAdapter.ViewHolder>() {

    interface Listener {
        fun onArticleClicked(article: Article)
    }

    /**
     * requireNotNull throws IllegalArgumentException when no context is given, so the adapter
     * fails at construction rather than at the first inflate.
     */
    private val inflater = LayoutInflater.from(requireNotNull(context))

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = ViewCompat.requireViewById(view, R.id.cardImage)
        val title: TextView = ViewCompat.requireViewById(view, R.id.cardTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.item_search_restaurant_image_card, parent, false).apply {
            // Replaces the layout's own params with wrap_content in both directions, so each card
            // takes the size of its content in the list.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val article = articles[position]
        holder.title.text = article.title.orEmpty()
        loadImage(holder.image, article.thumbnailImagePath)
        holder.itemView.setOnClickListener { listener.onArticleClicked(article) }
    }

    override fun getItemCount(): Int = articles.size
}

/** Loads the image at path into view, or the no-image picture when there is none. */
internal fun loadImage(view: ImageView, path: String?) {
    // Null and empty paths both get the no-image drawable. Otherwise the same drawable shows as a
    // placeholder while Picasso loads.
    if (path.isNullOrEmpty()) {
        view.setImageResource(R.drawable.no_image)
    } else {
        Picasso.get().load(path).placeholder(R.drawable.no_image).into(view)
    }
}
