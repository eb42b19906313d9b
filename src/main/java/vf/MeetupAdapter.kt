/*
 * Keeps its own copy of a salon's meetups and binds each to a shared salon card holder, passing
 * taps to the SalonDetailView given at construction.
 */
package vf

import adapter.SalonCardViewHolder
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.welvalin.tokyocalendarandroid.models.SalonMeetup
import ve.SalonDetailView

/** Meetups of a salon as cards (image, name, date and place); a tap opens the meetup. */
class MeetupAdapter(
    context: Context,
    private val view: SalonDetailView
) : RecyclerView.Adapter<SalonCardViewHolder>() {

    private val meetups = mutableListOf<SalonMeetup>()

    /**
     * Copies items into the adapter's own list, so later changes to the caller's list show only
     * after setItems is called again; every row is then redrawn.
     */
    fun setItems(items: MutableList<SalonMeetup>) {
        meetups.clear()
        meetups.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalonCardViewHolder = SalonCardViewHolder.create(parent)

    override fun onBindViewHolder(holder: SalonCardViewHolder, position: Int) {
        val meetup = meetups[position]
        // Joins start time and place with a space and skips null or empty parts: a start S with a
        // null place gives just S.
        val subtitle = listOfNotNull(meetup.meetupStartAt, meetup.meetupPlace).filter { it.isNotEmpty() }.joinToString(" ")
        holder.bind(meetup.meetupImagePath, meetup.meetupName, subtitle) { view.onMeetupClicked(meetup) }
    }

    override fun getItemCount(): Int = meetups.size
}
