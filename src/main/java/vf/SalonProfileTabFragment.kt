/*
 * Shows one profile tab as a plain RecyclerView built in code, with kind, member id and self flag
 * read from the arguments newInstance sets. onViewCreated loads page 1 and the endless scroll
 * listener asks for later pages; load picks the request for the kind, runs it on the io scheduler
 * and adds the mapped rows on the main thread, clearing them first for page 1. rows mixes
 * comment-history and meetup objects, and the inner adapter tells them apart by type when binding.
 * Every subscription is held in one CompositeDisposable that is cleared when the view is
 * destroyed.
 */
package vf

import androidx.core.view.ViewCompat
import af.SalonProfileActions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.movie.LinearEndlessScrollListener
import app.support.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.SalonMeetup
import jp.welvalin.tokyocalendarandroid.models.SalonTopicCommentHistory
import jp.welvalin.tokyocalendarandroid.network.ParamsSalonMeetup
import jp.welvalin.tokyocalendarandroid.network.ParamsSalonProfileTopic
import jp.welvalin.tokyocalendarandroid.network.ParamsSalonTimeline
import jp.welvalin.tokyocalendarandroid.network.SalonRequests
import preferences.AppPreferences

/**
 * One tab of a salon member's profile: the member's timeline, comments or owned topics (comment
 * history rows), or the meetups they joined or host. Pages load as the list scrolls. Taps go to the
 * activity (SalonProfileActions).
 */
class SalonProfileTabFragment : Fragment() {

    enum class Kind { TIMELINE, COMMENT, OWNER_TOPIC, JOINED_MEETUP, HOSTED_MEETUP }

    private val disposables = CompositeDisposable()
    /**
     * Element type is Any because the list holds SalonTopicCommentHistory or SalonMeetup rows
     * depending on the kind.
     */
    private val rows = ArrayList<Any>()
    private val adapter = RowAdapter()

    /**
     * These getters read the arguments on each use; they throw if the fragment was not made
     * through newInstance, and valueOf throws for a name that matches no Kind.
     */
    private val kind: Kind get() = Kind.valueOf(requireArguments().getString(ARG_KIND)!!)
    private val salonId: Int get() = requireArguments().getInt(ARG_SALON_ID)
    private val isSelf: Boolean get() = requireArguments().getBoolean(ARG_IS_SELF)
    /**
     * Null when the host activity does not implement SalonProfileActions; every tap then does
     * nothing.
     */
    private val actions: SalonProfileActions? get() = activity as? SalonProfileActions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        val layoutManager = LinearLayoutManager(inflater.context)
        list.layoutManager = layoutManager
        list.adapter = adapter
        // Each page the listener asks for goes straight to load, which drops pages above 1 for the
        // meetup tabs.
        list.addOnScrollListener(object : LinearEndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int) {
                load(page)
            }
        })
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page 1 clears old rows when it arrives, so a recreated view starts its list afresh.
        load(1)
    }

    override fun onDestroyView() {
        // clear(), unlike dispose(), leaves the container usable, so loads from a recreated view
        // can still be added.
        disposables.clear()
        super.onDestroyView()
    }

    private fun load(page: Int) {
        // The viewer's own salon member id, 0 when none is stored; only the two meetup requests
        // use it.
        val self = AppPreferences.getInstance().getInt(AppPreferences.PrefKey.SALON_MEMBER_ID, 0)
        val api = SalonRequests.api
        val request: Single<out List<Any>> = when (kind) {
            Kind.TIMELINE -> api.searchSalonTimeline(ParamsSalonTimeline(salonId, page)).map { it.salonTopicCommentHistories }
            // For this kind the salonId argument is sent as salon_member_id in a plain parameter
            // map, while the other kinds use parameter objects.
            Kind.COMMENT -> api.searchSalonMemberComments(
                SalonRequests.params("salon_member_id" to salonId, "page_no" to page)
            ).map { it.salonTopicCommentHistories }
            Kind.OWNER_TOPIC -> api.searchSalonProfileTopics(ParamsSalonProfileTopic(salonId, page)).map { it.salonTopicCommentHistories }
            // The member id goes in the fourth argument for joined meetups and the third for
            // hosted ones, with the other one left 0.
            Kind.JOINED_MEETUP -> api.searchSalonMeetups(ParamsSalonMeetup(self, 0, 0, salonId)).map { it.salonMeetups }
            Kind.HOSTED_MEETUP -> api.searchSalonMeetups(ParamsSalonMeetup(self, 0, salonId, 0)).map { it.salonMeetups }
        }
        // The meetup lists are not paged: only page 1 asks for them.
        if (page > 1 && (kind == Kind.JOINED_MEETUP || kind == Kind.HOSTED_MEETUP)) return
        // A failure is only logged; rows and the list stay as they were.
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    if (page == 1) rows.clear()
                    // Page 1 emptied rows just before this, so reloading it does not duplicate
                    // rows; later pages append.
                    rows.addAll(items)
                    // The whole list is redrawn for each page that arrives.
                    adapter.notifyDataSetChanged()
                }, { Logger.logException(it) })
        )
    }

    private inner class RowAdapter : RecyclerView.Adapter<RowHolder>() {
        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
            RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_salon_topic_comment, parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            // Dispatches on the row's runtime type; both kinds share the one comment-row layout.
            when (val row = rows[position]) {
                is SalonTopicCommentHistory -> bindHistory(holder, row)
                is SalonMeetup -> bindMeetup(holder, row)
            }
        }

        private fun bindHistory(holder: RowHolder, history: SalonTopicCommentHistory) {
            holder.name.text = history.nickname
            holder.name.setOnClickListener { actions?.onMemberClicked(history) }
            holder.date.text = history.commentAt
            // Topic name and comment text share the contents view, on two lines.
            holder.contents.text = "${history.topicName}\n${history.contents}"
            holder.contents.setOnClickListener { actions?.onTopicCommentClicked(history.commentId, history.topicId) }
            holder.good.text = history.goodCnt.toString()
            // ownGoodFlag 1 marks the viewer's own good; the selected state and the reaction kind
            // both follow from it.
            holder.good.isSelected = history.ownGoodFlag == 1
            // Kind 20 adds a good, 10 takes it back (as on the topic comment screen).
            holder.good.setOnClickListener { actions?.onCommentReaction(history, if (history.ownGoodFlag == 1) 10 else 20) }
            holder.edit.visibility = View.GONE
            // Delete shows only on the viewer's own profile; edit and link never show on these
            // rows.
            holder.delete.visibility = if (isSelf) View.VISIBLE else View.GONE
            holder.delete.setOnClickListener { actions?.onDeleteCommentClicked(history) }
            val image = history.commentImagePath
            // Hidden when the path is null or empty; a tap hands the path to the activity as it
            // is.
            holder.image.visibility = if (image.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.image.setOnClickListener { actions?.onImageClicked(image) }
            holder.link.visibility = View.GONE
        }

        private fun bindMeetup(holder: RowHolder, meetup: SalonMeetup) {
            holder.name.text = meetup.meetupName
            holder.date.text = meetup.meetupStartAt
            holder.contents.text = meetup.meetupPlace
            // Meetup rows take taps on the whole row, history rows only on their name, contents,
            // good, delete and image views.
            holder.itemView.setOnClickListener { actions?.onMeetupClicked(meetup) }
            // The good-count view shows the recruitment status name instead of a count.
            holder.good.text = meetup.recruitmentStatusName
            // Holders are recycled between row kinds, so every view a history row may show is
            // hidden here.
            listOf(holder.edit, holder.delete, holder.image, holder.link).forEach { it.visibility = View.GONE }
        }
    }

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the layout lacks any of these ids, so a missing view fails as
         * soon as a holder is created.
         */
        val name: TextView = ViewCompat.requireViewById(view, R.id.commentName)
        val date: TextView = ViewCompat.requireViewById(view, R.id.commentDate)
        val contents: TextView = ViewCompat.requireViewById(view, R.id.commentContents)
        val good: TextView = ViewCompat.requireViewById(view, R.id.commentGoodCount)
        val edit: TextView = ViewCompat.requireViewById(view, R.id.commentEdit)
        val delete: TextView = ViewCompat.requireViewById(view, R.id.commentDelete)
        val image: TextView = ViewCompat.requireViewById(view, R.id.commentImage)
        val link: TextView = ViewCompat.requireViewById(view, R.id.commentLink)
    }

    companion object {
        private const val ARG_KIND = "kind"
        private const val ARG_SALON_ID = "salon_id"
        private const val ARG_IS_SELF = "is_self"

        fun newInstance(kind: Kind, salonId: Int, isSelf: Boolean): SalonProfileTabFragment =
            SalonProfileTabFragment().apply {
                // Stores the kind by its enum name; the kind getter turns it back with valueOf, so
                // renaming an entry breaks fragments restored with the old name.
                arguments = bundleOf(ARG_KIND to kind.name, ARG_SALON_ID to salonId, ARG_IS_SELF to isSelf)
            }
    }
}
