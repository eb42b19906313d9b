/*
 * Holds the card views that NewMemberListAdapter, PopularCreatorListAdapter, SalonListAdapter and
 * SalonTopicListAdapter share. Each of these adapters calls create from onCreateViewHolder and
 * passes its own texts and tap action to bind.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import jp.welvalin.tokyocalendarandroid.R

/** One card of the salon top's lists (item_salon_card): image, title, subtitle and a tap. */
class SalonCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val image: ImageView = ViewCompat.requireViewById(view, R.id.cardImage)
    private val title: TextView = ViewCompat.requireViewById(view, R.id.cardTitle)
    private val subtitle: TextView = ViewCompat.requireViewById(view, R.id.cardSubtitle)

    fun bind(imagePath: String?, titleText: String?, subtitleText: String?, onClick: () -> Unit) {
        if (imagePath.isNullOrEmpty()) {
            image.setImageResource(R.drawable.no_image)
        } else {
            Picasso.get().load(imagePath).placeholder(R.drawable.no_image).into(image)
        }
        title.text = titleText.orEmpty()
        subtitle.text = subtitleText.orEmpty()
        // A null or empty subtitle hides the line with GONE, so the card closes up instead of
        // keeping a blank row.
        subtitle.visibility = if (subtitleText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The listener is reset on each bind so that a recycled card runs the current item's
        // action.
        itemView.setOnClickListener { onClick() }
    }

    companion object {
        fun create(parent: ViewGroup): SalonCardViewHolder =
            SalonCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_salon_card, parent, false))
    }
}
