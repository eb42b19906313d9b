/*
 * Binds popular creators into SalonCardViewHolder cards, with the order of the list giving the
 * rank.
 */
package adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.welvalin.tokyocalendarandroid.activity.SalonProfileActivity
import jp.welvalin.tokyocalendarandroid.models.PopularTopicCreators

/** The ranking of popular topic creators with their popular topic; a tap opens the creator's profile. */
class PopularCreatorListAdapter(private val context: Context) : RecyclerView.Adapter<SalonCardViewHolder>() {

    var creators: List<PopularTopicCreators> = emptyList()
        set(value) {
            // Replacing the list redraws every row, because any change can shift the ranks.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalonCardViewHolder = SalonCardViewHolder.create(parent)

    override fun onBindViewHolder(holder: SalonCardViewHolder, position: Int) {
        val creator = creators[position]
        // The rank is position plus one, so the first creator's nickname is preceded by "1. ".
        holder.bind(creator.profileImagePath, "${position + 1}. ${creator.nickname}", creator.popularTopicName) {
            // The creator's member id is sent under the salon_id extra.
            context.startActivity(Intent(context, SalonProfileActivity::class.java).putExtra("salon_id", creator.salonMemberId))
        }
    }

    override fun getItemCount(): Int = creators.size
}
