/*
 * Binds situations into inflated cards. setItems replaces the list and the premium flag together
 * and redraws everything, because each row's badge depends on both. onCreateViewHolder sizes cards
 * for the horizontal mode once per holder. onBindViewHolder fills in the text, badges and
 * thumbnail of the row.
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
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo
import jp.welvalin.tokyocalendarandroid.models.search.Situation

/**
 * Recommended situations as cards (thumbnail, caption, lead text, NEW and premium badges). A tap
 * hands the situation and the adapter's tag (theme or pickup) to the listener. With isHorizontal the
 * cards are sized for a sideways list. The premium badge shows on premium situations only while the
 * viewer has no valid premium plan.
 */
class SituationArchiveAdapter(
    context: Context,
    private val listener: OnSituationClickListener,
    private val isHorizontal: Boolean,
    private val tag: SearchRestaurantOptionInfo.Tag
) : RecyclerView.Adapter<SituationArchiveAdapter.ViewHolder>() {

    interface OnSituationClickListener {
        fun onSituationClick(situation: Situation?, tag: SearchRestaurantOptionInfo.Tag?)
    }

    private val inflater = LayoutInflater.from(context)
    private val situations = mutableListOf<Situation>()
    /**
     * Set only through setItems, and read by every bind.
     */
    private var premiumPlanValid = false

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = ViewCompat.requireViewById(view, R.id.situationThumbnail)
        val caption: TextView = ViewCompat.requireViewById(view, R.id.situationCaption)
        val leadText: TextView = ViewCompat.requireViewById(view, R.id.situationLeadText)
        val newBadge: View = ViewCompat.requireViewById(view, R.id.situationNewBadge)
        val premiumBadge: View = ViewCompat.requireViewById(view, R.id.situationPremiumBadge)
    }

    fun setItems(items: List<Situation>, premiumPlanValid: Boolean) {
        situations.clear()
        situations.addAll(items)
        this.premiumPlanValid = premiumPlanValid
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_situation_archive, parent, false)
        if (isHorizontal) {
            // Each horizontal card is four fifths of the list's width; for example, 1080 px gives
            // 864 px, so part of the next card shows at the edge. parent.width is read when the
            // holder is created, so a card keeps that width if the list is resized later.
            view.layoutParams = view.layoutParams.apply { width = parent.width * 4 / 5 }
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val situation = situations[position]
        holder.caption.text = situation.caption.orEmpty()
        holder.leadText.text = situation.leadText.orEmpty()
        holder.newBadge.visibility =
            if (situation.isNewSituation || situation.isNewRestaurantSituationUpdate) View.VISIBLE else View.GONE
        // A valid plan hides the badge on every row, premium or not.
        holder.premiumBadge.visibility = if (situation.isPremiumFlag && !premiumPlanValid) View.VISIBLE else View.GONE
        holder.thumbnail.contentDescription = situation.thumbnailImageAlt
        val imagePath = situation.thumbnailImagePath
        if (imagePath.isNullOrEmpty()) {
            holder.thumbnail.setImageResource(R.drawable.no_image)
        } else {
            Picasso.get().load(imagePath).placeholder(R.drawable.no_image).into(holder.thumbnail)
        }
        // The adapter's tag goes with every tap, so a single listener can tell the theme list from
        // the pickup list.
        holder.itemView.setOnClickListener { listener.onSituationClick(situation, tag) }
    }

    override fun getItemCount(): Int = situations.size
}
