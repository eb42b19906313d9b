package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import jp.welvalin.tokyocalendarandroid.models.search.RestaurantCharacter
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo
import jp.welvalin.tokyocalendarandroid.R

/**
 * The magazines (restaurant characters) of the restaurant search as pages of a looping pager: with
 * more than one magazine the pages repeat the list without end, so position p shows magazine
 * p % size. A tap hands the magazine to the listener.
 */
class MagazineAdapter(
    private val magazines: List<RestaurantCharacter>,
    private val listener: Listener,
    private val tag: SearchRestaurantOptionInfo.Tag
) : RecyclerView.Adapter<MagazineAdapter.ViewHolder>() {

    interface Listener {
        fun onMagazineSelected(magazine: RestaurantCharacter)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = ViewCompat.requireViewById(view, R.id.cardImage)
        val title: TextView = ViewCompat.requireViewById(view, R.id.cardTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_restaurant_image_card, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val magazine = magazines[position % magazines.size]
        holder.title.text = magazine.title.orEmpty()
        loadImage(holder.image, magazine.thumbnailImagePath)
        holder.itemView.setOnClickListener { listener.onMagazineSelected(magazine) }
    }

    override fun getItemCount(): Int = if (magazines.size > 1) Int.MAX_VALUE else magazines.size
}
