/*
 * Shows restaurant situations as image cards and reports each tap to a Listener together with the
 * option group tag the cards belong to. When selectable, taps toggle ids in an adapter-held set,
 * and binding marks a card selected from that set, so the checked state follows the situation id
 * rather than the recycled view. Images load with Picasso.
 */
package zf

import androidx.core.view.ViewCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo
import jp.welvalin.tokyocalendarandroid.models.search.Situation

/**
 * Restaurant situations as image cards with their caption. A tap goes to the listener with the
 * option group (tag) the cards belong to. When selectable, a tap also toggles the card's checked
 * state; the "new" badge shows on new situations unless showNewBadge is off.
 */
class SituationAdapter @JvmOverloads constructor(
    private val context: Context?,
    private val situations: List<Situation>,
    private val listener: Listener,
    private val selectable: Boolean,
    private val tag: SearchRestaurantOptionInfo.Tag,
    private val showNewBadge: Boolean = true,
) : RecyclerView.Adapter<SituationAdapter.SituationViewHolder>() {

    /**
     * Implemented by the screen that shows the cards; it gets every tap.
     */
    interface Listener {
        /**
         * Gets the tapped situation and this adapter's tag on every tap, after any toggle.
         */
        fun onSituationClick(situation: Situation?, tag: SearchRestaurantOptionInfo.Tag?)
    }

    /**
     * Keyed by situation id so checks survive view recycling; they live only as long as this
     * adapter.
     */
    private val checkedIds = HashSet<Int>()

    /**
     * One card per situation; the list is not changed by the adapter.
     */
    override fun getItemCount(): Int = situations.size

    /**
     * Falls back to the parent's context when none was given.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SituationViewHolder =
        SituationViewHolder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_situation_card, parent, false))

    /**
     * Rebinds every field, since a recycled holder still shows the previous row's image, badge and
     * selection.
     */
    override fun onBindViewHolder(holder: SituationViewHolder, position: Int) {
        val situation = situations[position]
        holder.caption.text = situation.caption
        holder.image.contentDescription = situation.thumbnailImageAlt
        // A null or empty path shows no image.
        if (!situation.thumbnailImagePath.isNullOrEmpty()) {
            Picasso.get().load(situation.thumbnailImagePath).into(holder.image)
        } else {
            // Cancelling keeps an earlier load for this recycled view from landing on a row that
            // has no image.
            Picasso.get().cancelRequest(holder.image)
            holder.image.setImageDrawable(null)
        }
        // The badge shows only when both showNewBadge and the situation's new flag are true.
        holder.newBadge.visibility = if (showNewBadge && situation.isNewSituation) View.VISIBLE else View.GONE
        // Never selected when the adapter is not selectable, whatever the set holds.
        holder.itemView.isSelected = selectable && situation.id in checkedIds
        // A new listener each bind, so it captures this row's situation.
        holder.itemView.setOnClickListener {
            if (selectable) {
                // remove returns false when the id was absent, and the id is then added: tapping
                // id 7 twice checks then unchecks it.
                if (!checkedIds.remove(situation.id)) checkedIds.add(situation.id)
                // Uses the holder's current position, not the bound one, so the right row is
                // redrawn after others moved.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            // Called whether or not the adapter is selectable.
            listener.onSituationClick(situation, tag)
        }
    }

    /**
     * Each lookup throws if the card layout lacks the id, so a broken layout fails at creation.
     */
    class SituationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = ViewCompat.requireViewById(view, R.id.situationImage)
        val caption: TextView = ViewCompat.requireViewById(view, R.id.situationCaption)
        val newBadge: TextView = ViewCompat.requireViewById(view, R.id.situationNewBadge)
    }
}
