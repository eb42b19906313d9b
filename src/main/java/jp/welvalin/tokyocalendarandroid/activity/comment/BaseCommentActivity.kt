/*
 * Runs a comment thread screen whose data and post screens come from a subclass. onCreate reads
 * the extras, lets the subclass read the member id and set up the list, and wires the post button;
 * onStart reloads the thread and tracks the screen each time. Rows reach back through the
 * RowActions that setAdapter installs, to open the edit screen or confirm a delete. A post, edit
 * or delete that succeeds reloads the thread through loadComments, and all subscriptions share one
 * CompositeDisposable that onDestroy disposes.
 */
package jp.welvalin.tokyocalendarandroid.activity.comment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.SalonCommentListBinding
import app.support.AppUtils
import app.support.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.CommentInterface
import jp.welvalin.tokyocalendarandroid.models.CommentListInterface
import jp.welvalin.tokyocalendarandroid.models.General

/**
 * A comment thread of a salon post (a meetup): the list, a post button, and edit / delete of one's
 * own comments. The subclass says where comments come from and which post screen writes them.
 * Extras: salon_id, target_id (the post), comment_id (0 = whole thread), is_directly_post (open
 * the post screen at once).
 */
abstract class BaseCommentActivity : AppCompatActivity() {

    /** Rows of the thread as the base class fills them. */
    interface CommentRows {
        /**
         * Set by setAdapter; the rows call it for edit and delete taps.
         */
        var rowActions: RowActions?
        fun showComments(list: CommentListInterface<out CommentInterface>)
    }

    /** What a row asks of the screen for one's own comment. */
    interface RowActions {
        fun onEditComment(comment: CommentInterface)
        fun onDeleteComment(comment: CommentInterface)
    }

    protected val binding: SalonCommentListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_salon_comment_list)
    }
    protected var salonId: Int = 0
    /**
     * Holds the target_id extra and is passed to the subclass as the post id.
     */
    protected var meetupId: Int = 0
    protected var commentId: Int = 0
    /**
     * Null until the subclass calls setAdapter; until then loadComments only updates the title.
     */
    private var rows: CommentRows? = null
    private val disposables = CompositeDisposable()

    /**
     * Registered as field initializers because the Activity Result API needs registration before
     * the activity starts; RESULT_OK reloads the thread.
     */
    private val newCommentLauncher = registerForActivityResult(CommentPostContract.NewComment()) {
        if (it == RESULT_OK) loadComments()
    }
    private val editCommentLauncher = registerForActivityResult(CommentPostContract.EditComment()) {
        if (it == RESULT_OK) loadComments()
    }

    /**
     * When false, the post button is hidden and the is_directly_post extra is ignored.
     */
    abstract val isPostingEnabled: Boolean

    abstract fun createNewCommentArgs(salonId: Int, postId: Int): CommentPostContract.NewComment.PostLaunchArgs

    abstract fun createEditCommentArgs(
        salonId: Int,
        postId: Int,
        comment: CommentInterface
    ): CommentPostContract.EditComment.EditLaunchArgs

    abstract fun deleteComment(comment: CommentInterface): Observable<General>

    abstract fun fetchComments(): Observable<out CommentListInterface<out CommentInterface>>

    abstract fun readSalonMemberId()

    abstract fun trackScreen()

    abstract fun setupCommentList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        salonId = intent.getIntExtra(CommentNavigation.EXTRA_SALON_ID, 0)
        meetupId = intent.getIntExtra(CommentNavigation.EXTRA_TARGET_ID, 0)
        commentId = intent.getIntExtra("comment_id", 0)
        // Runs before setupCommentList, so the subclass can use the member id when it builds the
        // rows.
        readSalonMemberId()
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setNavigationOnClickListener { finish() }
        setupCommentList()
        binding.postButton.visibility = if (isPostingEnabled) View.VISIBLE else View.GONE
        binding.postButton.setOnClickListener { newCommentLauncher.launch(createNewCommentArgs(salonId, meetupId)) }
        // Only on the first creation; after a recreate the post screen is not opened again.
        if (isPostingEnabled && savedInstanceState == null && intent.getBooleanExtra("is_directly_post", false)) {
            newCommentLauncher.launch(createNewCommentArgs(salonId, meetupId))
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the thread is also fresh after the user returns from another
        // screen.
        loadComments()
        trackScreen()
    }

    override fun onDestroy() {
        // dispose ends running requests, and any later add is disposed at once.
        disposables.dispose()
        super.onDestroy()
    }

    /** The rows the list shows; their edit and delete taps come back here. */
    protected fun setAdapter(adapter: CommentRows) {
        rows = adapter
        adapter.rowActions = object : RowActions {
            override fun onEditComment(comment: CommentInterface) {
                editCommentLauncher.launch(createEditCommentArgs(salonId, meetupId, comment))
            }

            override fun onDeleteComment(comment: CommentInterface) {
                confirmDelete(comment)
            }
        }
    }

    protected fun loadComments() {
        disposables.add(
            fetchComments()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    binding.toolbar.title = "${getString(R.string.title_comment)}（${list.commentCnt}件）"
                    rows?.showComments(list)
                }, { Logger.logException(it) })
        )
    }

    private fun confirmDelete(comment: CommentInterface) {
        // The delete runs only after the positive button; success reloads the thread, and a
        // failure is logged and shows the send error.
        AlertDialog.Builder(this, R.style.bDialogShare)
            .setMessage("削除してよろしいですか？")
            .setPositiveButton("削除する") { _, _ ->
                disposables.add(
                    deleteComment(comment)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ loadComments() }, {
                            Logger.logException(it)
                            AppUtils.showAlert(this, R.string.dialog_send_error)
                        })
                )
            }
            .setNegativeButton("キャンセル", null)
            .show()
    }
}
