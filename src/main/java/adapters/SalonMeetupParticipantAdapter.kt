/*
 * Lists meetup participants from the adapter's own copy of the list. It rebinds every row whenever
 * that list or isHost changes, because both decide what each row shows. Buttons and row taps only
 * report to the SalonMeetupParticipantListener, and the adapter never changes a participant's
 * status itself. A new status therefore shows only after setParticipants is called with fresh
 * data.
 */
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
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupParticipant
import viewmodel.SalonMeetupParticipantListener

/**
 * The participants of a salon meetup. Each row shows the member and their request status; for the
 * host, a request still waiting (status 10) gets approve (20) and reject (30) buttons, which hand
 * the new status to the listener. A tap on a row opens the member's profile.
 */
class SalonMeetupParticipantAdapter(
    context: Context,
    private val listener: SalonMeetupParticipantListener
) : RecyclerView.Adapter<SalonMeetupParticipantAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val participants = mutableListOf<SalonMeetupParticipant>()

    /** Whether the viewer hosts the meetup; only the host may approve or reject. */
    var isHost: Boolean = false
        set(value) {
            field = value
            // Every row is rebound because the visibility of the buttons depends on this flag.
            notifyDataSetChanged()
        }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = ViewCompat.requireViewById(view, R.id.participantIcon)
        val nickname: TextView = ViewCompat.requireViewById(view, R.id.participantNickname)
        val status: TextView = ViewCompat.requireViewById(view, R.id.participantStatus)
        val approveButton: Button = ViewCompat.requireViewById(view, R.id.approveButton)
        val rejectButton: Button = ViewCompat.requireViewById(view, R.id.rejectButton)
    }

    /**
     * Copies the items, so later changes to the caller's list do not reach the rows until this is
     * called again.
     */
    fun setParticipants(items: List<SalonMeetupParticipant>) {
        participants.clear()
        participants.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.item_salon_meetup_participant, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val participant = participants[position]
        holder.nickname.text = participant.nickname
        // Joins gender and status name with " / " and leaves out null or empty parts. With no
        // gender the row shows just the status name, and with neither it is empty.
        holder.status.text = listOfNotNull(participant.genderStr, participant.meetupJoinApprovalStatusName)
            .filter { it.isNotEmpty() }
            .joinToString(" / ")
        val imagePath = participant.profileImagePath
        // Both branches set an image, so a recycled row never keeps the previous participant's
        // icon.
        if (imagePath.isNullOrEmpty()) {
            holder.icon.setImageResource(R.drawable.no_image)
        } else {
            Picasso.get().load(imagePath).placeholder(R.drawable.no_image).into(holder.icon)
        }
        // The buttons show only when the viewer is host, the participant's ownSponsorFlag is 0 and
        // the request is still waiting at 10. A host looking at a participant already at 20 sees
        // neither button.
        val canDecide = isHost && participant.ownSponsorFlag == 0 && participant.meetupJoinApprovalStatusCode == STATUS_REQUESTED
        holder.approveButton.visibility = if (canDecide) View.VISIBLE else View.GONE
        holder.rejectButton.visibility = if (canDecide) View.VISIBLE else View.GONE
        // The listeners are set even on hidden buttons; they hand over the status the participant
        // would move to, 20 or 30.
        holder.approveButton.setOnClickListener { listener.onApproveClick(participant, STATUS_APPROVED) }
        holder.rejectButton.setOnClickListener { listener.onRejectClick(participant, STATUS_REJECTED) }
        holder.itemView.setOnClickListener { listener.onParticipantClick(participant) }
    }

    override fun getItemCount(): Int = participants.size

    private companion object {
        const val STATUS_REQUESTED = 10
        const val STATUS_APPROVED = 20
        const val STATUS_REJECTED = 30
    }
}
