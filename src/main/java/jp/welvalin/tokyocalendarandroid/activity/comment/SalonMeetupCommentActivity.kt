/*
 * Runs the comment screen for one salon meetup by filling in the hooks of BaseCommentActivity,
 * which supplies salonId, meetupId, commentId, binding and setAdapter. Comments are loaded and
 * deleted through SalonMeetupCommentViewModel. New-comment and edit launches both target
 * SalonMeetupCommentPostActivity and carry salonMemberId. That id is whatever readSalonMemberId
 * last stored, and 0 before it runs. Tapping a comment's member opens that member's profile.
 */
package jp.welvalin.tokyocalendarandroid.activity.comment

import com.google.android.gms.analytics.HitBuilders
import io.reactivex.rxjava3.core.Observable
import analytics.Analytics
import analytics.Analytics.AnalyticsEvent
import analyticsparams.AnalyticsParams
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import comments.SalonMeetupCommentAdapter
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.SalonMeetupDetailActivity
import jp.welvalin.tokyocalendarandroid.activity.SalonProfileActivity
import jp.welvalin.tokyocalendarandroid.models.CommentInterface
import jp.welvalin.tokyocalendarandroid.models.CommentListInterface
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupComment
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupCommentsList
import listeners.SalonMeetupCommentHost
import preferences.AppPreferences
import preferences.AppPreferences.PrefKey
import viewmodels.SalonMeetupCommentViewModel

class SalonMeetupCommentActivity : BaseCommentActivity(), SalonMeetupCommentHost {
    companion object

    /**
     * Scoped to this activity by the viewModels delegate, so it survives configuration changes.
     */
    private val viewModel by viewModels<SalonMeetupCommentViewModel>()

    /**
     * Stays 0 until readSalonMemberId runs, and is forwarded unchanged in both new and edit launch
     * args.
     */
    private var salonMemberId: Int = 0

    /**
     * Posting is always allowed on this screen.
     */
    override val isPostingEnabled: Boolean
        get() = true

    override fun createNewCommentArgs(salonId: Int, postId: Int): CommentPostContract.NewComment.PostLaunchArgs {
        return CommentPostContract.NewComment.PostLaunchArgs(
            salonId,
            postId,
            salonMemberId,
            SalonMeetupCommentPostActivity::class.java
        )
    }

    override fun createEditCommentArgs(
        salonId: Int,
        postId: Int,
        comment: CommentInterface
    ): CommentPostContract.EditComment.EditLaunchArgs {
        // Same ids as a new comment, plus the comment being edited.
        return CommentPostContract.EditComment.EditLaunchArgs(
            salonId,
            postId,
            salonMemberId,
            SalonMeetupCommentPostActivity::class.java,
            comment
        )
    }

    override fun deleteComment(comment: CommentInterface): Observable<General> {
        // Deletion is keyed by commentId alone; the view model's result is turned into an
        // Observable to match the base contract.
        return viewModel.deleteComment(comment.commentId).toObservable()
    }

    override fun fetchComments(): Observable<out CommentListInterface<out CommentInterface>> {
        // Typed as SalonMeetupCommentsList here, then returned through the base's wider
        // out-projected list type.
        val comments: Observable<SalonMeetupCommentsList> =
            viewModel.fetchComments(salonId, meetupId, commentId).toObservable()
        return comments
    }

    override fun readSalonMemberId() {
        // The intent extra wins; without it the stored SALON_MEMBER_ID preference is used, and 0
        // if neither is set.
        salonMemberId = intent.getIntExtra(
            SalonMeetupDetailActivity.EXTRA_SALON_MEMBER_ID,
            AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0)
        )
    }

    override fun trackScreen() {
        (application as MyApplication).getTracker().let {
            // Uses a full-width colon as separator, e.g. salon 3, meetup 12 gives "<title>：3：12".
            it.setScreenName("${getString(R.string.title_salon_meetup_comment)}：${salonId}：${meetupId}")
            it.send(HitBuilders.ScreenViewBuilder().build())
        }

        val prams = AnalyticsParams.meetupParams(salonId, meetupId)
        Analytics.trackShow(AnalyticsEvent.SALON_MEETUP_COMMENT, prams, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setupCommentList() {
        // The activity is passed twice; it also implements SalonMeetupCommentHost, which declares
        // onMemberClicked.
        val adapter = SalonMeetupCommentAdapter(this, this, meetupId, commentId)
        // Registered with the base class and attached to the RecyclerView, so both refer to the
        // same adapter.
        setAdapter(adapter)
        binding.commentList.adapter = adapter
    }

    override fun onMemberClicked(salonMeetupComment: SalonMeetupComment) {
        val id = salonMeetupComment.salonMemberId
        // The comment author's salonMemberId is sent under the "salon_id" extra.
        val intent = Intent(applicationContext, SalonProfileActivity::class.java)
        intent.putExtra("salon_id", id)
        startActivity(intent)
    }
}
