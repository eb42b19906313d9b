/*
 * Binds newly registered salon members into the shared SalonCardViewHolder, with the nickname as
 * title and the self introduction as subtitle.
 */
package adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.welvalin.tokyocalendarandroid.activity.SalonProfileActivity
import jp.welvalin.tokyocalendarandroid.models.NewRegisteredSalonMember

/** Newly registered salon members with their self introduction; a tap opens the member's profile. */
class NewMemberListAdapter(private val context: Context) : RecyclerView.Adapter<SalonCardViewHolder>() {

    var members: List<NewRegisteredSalonMember> = emptyList()
        set(value) {
            // Only a new assignment triggers the redraw; changes made inside the current list do
            // not notify the adapter.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalonCardViewHolder = SalonCardViewHolder.create(parent)

    override fun onBindViewHolder(holder: SalonCardViewHolder, position: Int) {
        val member = members[position]
        holder.bind(member.profileImagePath, member.nickname, member.selfIntroduction) {
            // The member id is sent to the profile screen under the salon_id extra key.
            context.startActivity(Intent(context, SalonProfileActivity::class.java).putExtra("salon_id", member.salonMemberId))
        }
    }

    override fun getItemCount(): Int = members.size
}
