/*
 * Shows salons in the shared SalonCardViewHolder, with the salon name as title and the member
 * count text as subtitle.
 */
package adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.welvalin.tokyocalendarandroid.models.Salon
import jp.welvalin.tokyocalendarandroid.models.SalonInfo
import viewmodel.SalonEventListener

/** The salons of one group of the salon top, as cards with their member count; a tap opens the salon. */
class SalonListAdapter(
    context: Context,
    private val salonInfo: SalonInfo,
    private val listener: SalonEventListener
) : RecyclerView.Adapter<SalonCardViewHolder>() {

    private val salons = mutableListOf<Salon>()

    /**
     * Copies the items into the adapter's own list and redraws all rows, so the caller may keep
     * changing its list afterwards.
     */
    fun setDataSet(items: MutableList<Salon>) {
        salons.clear()
        salons.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalonCardViewHolder = SalonCardViewHolder.create(parent)

    override fun onBindViewHolder(holder: SalonCardViewHolder, position: Int) {
        val salon = salons[position]
        // A tap passes the bound Salon to the listener's onSalonClick.
        holder.bind(salon.salonThumbnailImagePath, salon.salonName, salon.salonMemberCnt) { listener.onSalonClick(salon) }
    }

    override fun getItemCount(): Int = salons.size
}
