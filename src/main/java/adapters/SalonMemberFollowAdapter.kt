package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.SalonProfile
import viewmodels.SalonMemberFollowListener

/**
 * The rows of a salon member's follows or followers. The button shows whether the viewer follows
 * the member (followCode 10) and hands taps to the listener with the row position; a tap elsewhere
 * on the row opens the member.
 */
class SalonMemberFollowAdapter(
    context: Context,
    private val listener: SalonMemberFollowListener
) : RecyclerView.Adapter<SalonMemberFollowAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val profiles = mutableListOf<SalonProfile>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = ViewCompat.requireViewById(view, R.id.memberIcon)
        val nickname: TextView = ViewCompat.requireViewById(view, R.id.memberNickname)
        val label: TextView = ViewCompat.requireViewById(view, R.id.memberLabel)
        val followButton: Button = ViewCompat.requireViewById(view, R.id.followButton)
    }

    fun setProfiles(items: MutableList<SalonProfile>) {
        profiles.clear()
        profiles.addAll(items)
        notifyDataSetChanged()
    }

    fun addProfiles(items: List<SalonProfile>) {
        val start = profiles.size
        profiles.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    /** Flips the follow state of the row at position once the server has taken the tap. */
    fun updateFollowState(salonMemberId: Int, position: Int) {
        val profile = profiles.getOrNull(position)?.takeIf { it.id == salonMemberId } ?: return
        profile.followCode = if (profile.followCode == FOLLOWING) NOT_FOLLOWING else FOLLOWING
        notifyItemChanged(position)
    }

    /** Flips the follow state of the member whose follow changed on their profile screen. */
    fun updateFollowStatus(salonMemberId: Int) {
        profiles.forEachIndexed { index, profile ->
            if (profile.id == salonMemberId) updateFollowState(salonMemberId, index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.item_salon_member_follow, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val profile = profiles[position]
        holder.nickname.text = profile.nickname
        holder.label.text = profile.salonMemberLabel
        val imagePath = profile.profileImagePath
        if (imagePath.isNullOrEmpty()) {
            holder.icon.setImageResource(R.drawable.no_image)
        } else {
            Picasso.get().load(imagePath).placeholder(R.drawable.no_image).into(holder.icon)
        }
        holder.followButton.setText(
            if (profile.followCode == FOLLOWING) R.string.salon_member_following else R.string.salon_member_follow
        )
        holder.followButton.setOnClickListener { listener.onFollowClick(profile, holder.bindingAdapterPosition) }
        holder.itemView.setOnClickListener { listener.onSalonClick(profile) }
    }

    override fun getItemCount(): Int = profiles.size

    private companion object {
        const val FOLLOWING = 10
        const val NOT_FOLLOWING = 0
    }
}
