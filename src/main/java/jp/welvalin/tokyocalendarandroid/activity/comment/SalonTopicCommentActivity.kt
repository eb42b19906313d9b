/*
 * Shows the comments on one salon topic in one of two modes, chosen by the "if_comment_id_exist"
 * extra: a list of every comment, fetched page by page as the user scrolls, or a single-comment
 * view fetched by comment id through its own adapter. onCreate reads intent extras into fields,
 * and setupView, the loaders and the analytics in onStart then use those fields. onStart reloads
 * the data each time the screen becomes visible. Users with a nonzero salon member id in
 * preferences can post, edit, favorite and react; everyone else is sent to a web sign-up page, and
 * pendingRequestCode tells onResume what to refresh when they come back. Each server call is an
 * RxJava Single observed on the main thread, and its success handler reloads or patches whichever
 * adapter the current mode uses.
 */
package jp.welvalin.tokyocalendarandroid.activity.comment

import com.google.android.gms.analytics.HitBuilders
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.ArticlePhotoActivity
import jp.welvalin.tokyocalendarandroid.activity.SalonDetailActivity
import jp.welvalin.tokyocalendarandroid.activity.SalonProfileActivity
import jp.welvalin.tokyocalendarandroid.activity.WebViewActivity
import jp.welvalin.tokyocalendarandroid.models.CommentInterface
import jp.welvalin.tokyocalendarandroid.models.ErrorMessage
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.SalonTopic
import jp.welvalin.tokyocalendarandroid.models.SalonTopicComment
import jp.welvalin.tokyocalendarandroid.models.SalonTopicCommentsList
import jp.welvalin.tokyocalendarandroid.models.User
import preferences.AppPreferences
import preferences.AppPreferences.PrefKey
import app.support.AppUtils
import app.support.Logger
import analytics.Analytics
import analytics.Analytics.AnalyticsEvent
import analyticsparams.AnalyticsParams
import listener.SalonTopicCommentListener
import viewmodel.SalonTopicCommentViewModel
import app.binding.SalonTopicCommentBinding
import adapter.NormalCommentAdapter
import adapter.PagedCommentAdapter
import app.movie.LinearEndlessScrollListener as EndlessScrollListener

class SalonTopicCommentActivity : AppCompatActivity(), SalonTopicCommentListener {

    /**
     * The layout is inflated and set as content on first access, which happens on setupView's
     * first line during onCreate, so nothing may touch binding before then.
     */
    private val binding: SalonTopicCommentBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_salon_topic_comment)
    }

    private val viewModel: SalonTopicCommentViewModel by viewModels()
    /**
     * setupView builds both adapters, but only one is attached to the list; the mode flag decides
     * which adapter each handler updates.
     */
    private var normalCommentAdapter: NormalCommentAdapter? = null
    private var pagedCommentAdapter: PagedCommentAdapter? = null
    private var salonId: Int = 0
    private var salonTopicId: Int = 0
    private var salonTopicOwnerId: Int = 0
    private var sortOrder: Int = 0
    private var topicTheme: String? = ""
    private var topicRule: String? = ""
    private var memberProfileImagePath: String? = ""
    private var salonTopicCommentId: Int = 0
    /**
     * Set to 10 before opening the web sign-up page and to 20 before opening the web topic editor;
     * onResume acts on the value and resets it to 0.
     */
    private var pendingRequestCode: Int = 0
    private var ifCommentIdExist: Boolean = false
    private var salonTopic: SalonTopic? = null
    /**
     * Latest server response; launchEditor needs it for commentCaution and the post result handler
     * reads maxPageNo from it, so both depend on a finished load.
     */
    private var commentsList: SalonTopicCommentsList? = null
    private var toolbar: Toolbar? = null
    /**
     * Starts from the "article_page" extra (default 1) and is changed only by the post and edit
     * result handlers.
     */
    private var pageNo: Int = 1

    private val commentPostLauncher = registerForActivityResult(CommentNavigation.PostLaunch()) { resultCode ->
        if (resultCode != RESULT_OK) return@registerForActivityResult
        // After a new post, sort orders other than 20 jump to the last page and sort order 20 goes
        // back to page 1. Example: sortOrder 10 with maxPageNo 4 gives pageNo 4, and
        // loadComments(4) appends; a maxPageNo of 0 falls back to 1, which refreshes.
        pageNo = if (sortOrder != 20) {
            if (commentsList!!.maxPageNo > 0) {
                commentsList!!.maxPageNo
            } else {
                1
            }
        } else {
            1
        }

        // In single-comment mode the page number is ignored and the by-id load is repeated.
        if (ifCommentIdExist) loadCommentsById() else loadComments(pageNo)
    }

    private val commentEditLauncher = registerForActivityResult(CommentNavigation.EditLaunch()) { resultCode ->
        if (resultCode != RESULT_OK) return@registerForActivityResult
        // After an edit only sort order 20 is reset to page 1; other orders reload the page
        // already in pageNo.
        if (sortOrder == 20) pageNo = 1
        if (ifCommentIdExist) loadCommentsById() else loadComments(pageNo)
    }

    /**
     * The preference default 0 stands for "not a salon member"; any nonzero stored id counts as
     * membership.
     */
    private fun isSalonMember(): Boolean = AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0) != 0

    /**
     * Sends the new favorite kind for the current topic. On success the list mode patches the
     * topic in the adapter without fetching again, while the single-comment mode reloads
     * everything; errors are only logged and the UI is left unchanged.
     */
    private fun sendFavorite(favoriteKind: Int) {
        viewModel.setFavorite(salonTopicId, AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0), favoriteKind)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ErrorMessage> {
                override fun onSuccess(t: ErrorMessage) {
                    Logger.debug("SalonTopicComment", "onNext()")
                    if (ifCommentIdExist) {
                        loadCommentsById()
                    } else {
                        normalCommentAdapter!!.updateFavorite(salonTopicId, favoriteKind)
                    }
                    // Written only after the server accepted the change, never on failure.
                    AppPreferences.getInstance().putBoolean(PrefKey.IF_TAP_TOPIC_FAVORITE, true)
                }

                override fun onSubscribe(d: Disposable) = Unit

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }
            })
    }

    /**
     * Called from onResume after a return from web sign-up; asks for the user by member id, device
     * id and device token to learn whether a salon member id now exists.
     */
    private fun fetchSalonMemberId() {
        viewModel.fetchUser(
            AppPreferences.getInstance().getInt(PrefKey.MEMBER_ID, 0),
            AppPreferences.getInstance().getString(PrefKey.DEVICE_ID, ""),
            AppPreferences.getInstance().getString(PrefKey.DEVICE_TOKEN, ""),
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<User> {
                override fun onSuccess(t: User) {
                    Logger.debug("SalonTopicComment", "onNext()")
                    // Stored even when it is 0, so later membership checks read the server's
                    // answer.
                    AppPreferences.getInstance().putInt(PrefKey.SALON_MEMBER_ID, t.salonMemberId)
                    if (t.salonMemberId != 0) {
                        // Only a nonzero id is pushed to the binding variable that setupView
                        // filled at start, so layout bound to it updates without a restart.
                        binding.setVariable(166, t.salonMemberId)
                    }
                }

                override fun onSubscribe(d: Disposable) = Unit

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }
            })
    }

    /**
     * Only requestCode 2 with a non-null comment opens the editor. Any other call opens a new
     * post. Both paths read commentsList, so nothing opens until a load has finished.
     */
    private fun launchEditor(requestCode: Int, comment: CommentInterface?) {
        if (commentsList == null) return
        if (comment != null && requestCode == 2) {
            // Edit results come back through commentEditLauncher, so its callback, not the post
            // one, decides how to reload.
            commentEditLauncher.launch(
                CommentNavigation.EditLaunch.EditLaunchArgs(
                    salonTopicId = salonTopicId,
                    commentCaution = commentsList!!.commentCaution,
                    salonMemberId = AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0),
                    activityClass = SalonTopicCommentPostActivity::class.java,
                    comment = comment
                )
            )
        } else {
            commentPostLauncher.launch(
                CommentNavigation.PostLaunch.PostLaunchArgs(
                    salonTopicId = salonTopicId,
                    commentCaution = commentsList!!.commentCaution,
                    salonMemberId = AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0),
                    activityClass = SalonTopicCommentPostActivity::class.java
                )
            )
        }
    }

    /**
     * Must run after onCreate has read the extras, because both adapters take sortOrder and the
     * mode flag picks the adapter.
     */
    private fun setupView() {
        binding.setNavigation(Extras())
        // Seeds the layout with the stored salon member id, which is 0 for non-members;
        // fetchSalonMemberId updates the same variable later.
        binding.setVariable(166, AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0))
        toolbar = binding.toolbar
        toolbar!!.setNavigationIcon(R.drawable.ic_back)
        toolbar!!.setNavigationOnClickListener { finish() }

        normalCommentAdapter = NormalCommentAdapter(this, this, sortOrder)
        pagedCommentAdapter = PagedCommentAdapter(this, this, sortOrder)
        if (ifCommentIdExist) {
            binding.commentList.adapter = pagedCommentAdapter
        } else {
            binding.commentList.adapter = normalCommentAdapter
            // Only the list mode pages, so only it gets the endless scroll listener; the
            // single-comment view loads once.
            binding.commentList.addOnScrollListener(createScrollListener())
        }
    }

    /**
     * Casts the list's layout manager to LinearLayoutManager and throws if another kind is set.
     * Each page number that onLoadMore reports goes to loadComments, which appends any page other
     * than 1.
     */
    protected fun createScrollListener(): EndlessScrollListener {
        val layoutManager = binding.commentList.layoutManager as LinearLayoutManager
        return object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int) {
                loadComments(page)
            }
        }
    }

    /**
     * Replaces this screen with a fresh instance under the new sort order. The page is forced to 1
     * and the comment code to 0, and if_comment_id_exist is not passed, so the new instance opens
     * in list mode.
     */
    override fun relaunchWithSortOrder(newSortOrder: Int) {
        val intent = Intent(applicationContext, SalonTopicCommentActivity::class.java)
        intent.putExtra("salon_member_id", AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0))
        intent.putExtra("salon_topic_theme", topicTheme)
        intent.putExtra("salon_topic_rule", topicRule)
        intent.putExtra("salon_member_profile_image_path", memberProfileImagePath)
        intent.putExtra("salon_id", salonId)
        intent.putExtra("salon_topic_id", salonTopicId)
        intent.putExtra("salon_topic_owner_id", salonTopicOwnerId)
        intent.putExtra("salon_topic_comment_code", 0)
        intent.putExtra("article_page", 1)
        intent.putExtra("sort_order", newSortOrder)
        // finish is called before startActivity, so back navigation skips the old sort order.
        finish()
        startActivity(intent)
    }

    /**
     * Members get the edit screen for this comment; non-members are sent to web sign-up, and code
     * 10 makes onResume check membership on return.
     */
    override fun onCommentEditRequested(comment: SalonTopicComment) {
        if (isSalonMember()) {
            launchEditor(requestCode = 2, comment = comment)
            AppPreferences.getInstance().putBoolean(PrefKey.IF_EDIT_IN_WEBVIEW, true)
        } else {
            // A stored member id of 0 becomes an empty string, so the query ends "member_id=&...";
            // a stored 123 gives "member_id=123".
            val memberIdStr = if (AppPreferences.getInstance().getInt(PrefKey.MEMBER_ID, 0) == 0) {
                ""
            } else {
                AppPreferences.getInstance().getInt(PrefKey.MEMBER_ID, 0).toString()
            }
            val path =
                "/salon_member/new?device_id=${AppPreferences.getInstance().getString(PrefKey.DEVICE_ID, "")}&device_token=${AppPreferences.getInstance().getString(PrefKey.DEVICE_TOKEN, "")}&member_id=$memberIdStr&salon_function_name=topic_comment"
            val intent = Intent(application, WebViewActivity::class.java)
            intent.putExtra(getString(R.string.title_web_view_extra), "https://www.media.example$path")
            startActivity(intent)
            pendingRequestCode = 10
        }
    }

    /**
     * Fetches one page with the stored salon member id and the current sort order. Page 1 replaces
     * the list and any other page is appended. Errors are only logged, so the list keeps what it
     * already showed.
     */
    protected fun loadComments(page: Int) {
        viewModel.getComments(
            AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0),
            salonTopicId,
            page,
            sortOrder,
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<SalonTopicCommentsList> {
                override fun onSuccess(t: SalonTopicCommentsList) {
                    Logger.debug("SalonTopicComment", "onNext()")
                    normalCommentAdapter!!.setComments(t)
                    commentsList = t
                    // Example: onStart calls with 1 and the list is refreshed; the scroll listener
                    // then reports 2 and the new rows are appended.
                    if (page == 1) {
                        normalCommentAdapter!!.refreshComments(t)
                    } else {
                        normalCommentAdapter!!.appendComments(t)
                    }
                    commentsList = t
                    // The title is the comment title resource followed by the total count in
                    // full-width parentheses, e.g. a count of 12 gives "…（12件）".
                    toolbar!!.title = "${getString(R.string.title_comment)}（${t.commentCnt}件）"
                    binding.executePendingBindings()
                }

                override fun onSubscribe(d: Disposable) = Unit

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }
            })
    }

    /**
     * Single-comment mode: fetches the topic and the comment named by salonTopicCommentId, then
     * fills the paged adapter's rows and its header from the same response.
     */
    protected fun loadCommentsById() {
        viewModel.getCommentsById(
            AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0),
            salonTopicId,
            salonTopicCommentId,
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<SalonTopicCommentsList> {
                override fun onSuccess(t: SalonTopicCommentsList) {
                    Logger.debug("SalonTopicComment", "onNext()")
                    pagedCommentAdapter!!.setComments(t)
                    commentsList = t
                    // Replaces the owner id from the intent with the owner of the first topic in
                    // the response; relaunchWithSortOrder passes this value on.
                    salonTopicOwnerId = commentsList!!.salonTopics[0].salonMemberId
                    pagedCommentAdapter!!.setHeader(t)
                    commentsList = t
                    toolbar!!.title = "${getString(R.string.title_comment)}（${t.commentCnt}件）"
                    binding.executePendingBindings()
                }

                override fun onSubscribe(d: Disposable) = Unit

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }
            })
    }

    /**
     * Sends one reaction for one comment. On success only that comment is patched, in the adapter
     * of the current mode, with no reload; on failure a send-error alert is shown.
     */
    override fun onCommentReaction(comment: SalonTopicComment, reactionKind: Int) {
        viewModel.sendReaction(
            AppPreferences.getInstance().getString(PrefKey.DEVICE_TOKEN, ""),
            comment.commentId,
            reactionKind,
            AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0),
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<General> {
                override fun onSuccess(t: General) {
                    if (ifCommentIdExist) {
                        pagedCommentAdapter!!.updateReaction(comment.commentId, reactionKind)
                    } else {
                        normalCommentAdapter!!.updateReaction(comment.commentId, reactionKind)
                    }
                }

                override fun onSubscribe(d: Disposable) = Unit

                override fun onError(e: Throwable) {
                    AppUtils.showAlert(this@SalonTopicCommentActivity, R.string.dialog_send_error)
                }
            })
    }

    /**
     * Toggles the topic favorite. Non-members go to web sign-up with a query naming
     * favorite_topic; members send the opposite kind.
     */
    override fun onTopicFavoriteClicked(topic: SalonTopic) {
        val memberIdStr = if (AppPreferences.getInstance().getInt(PrefKey.MEMBER_ID, 0) == 0) {
            ""
        } else {
            AppPreferences.getInstance().getInt(PrefKey.MEMBER_ID, 0).toString()
        }
        val path =
            "/salon_member/new?device_id=${AppPreferences.getInstance().getString(PrefKey.DEVICE_ID, "")}&device_token=${AppPreferences.getInstance().getString(PrefKey.DEVICE_TOKEN, "")}&member_id=$memberIdStr&salon_function_topic=favorite_topic"
        if (AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0) == 0) {
            val intent = Intent(application, WebViewActivity::class.java)
            intent.putExtra(getString(R.string.title_web_view_extra), "https://www.media.example$path")
            startActivity(intent)
            pendingRequestCode = 10
        } else if (topic.favoriteKindCode == 20) {
            sendFavorite(10)
        } else {
            sendFavorite(20)
        }
    }

    /**
     * Opens the web editor for this topic; code 20 makes onResume reload the current page once the
     * user returns.
     */
    override fun onTopicEditClicked(topic: SalonTopic) {
        val path = "/topic/${topic.id}/edit"
        val intent = Intent(application, WebViewActivity::class.java)
        intent.putExtra(getString(R.string.title_web_view_extra), "https://www.media.example$path")
        startActivity(intent)
        pendingRequestCode = 20
        AppPreferences.getInstance().putBoolean(PrefKey.IF_EDIT_IN_WEBVIEW, true)
    }

    override fun onSalonClicked(salonId: Int, salonStatus: Int) {
        // A salon whose status is 20 opens nothing; any other status opens its profile.
        if (salonStatus != 20) {
            val intent = Intent(applicationContext, SalonProfileActivity::class.java)
            intent.putExtra("salon_id", salonId)
            startActivity(intent)
        }
    }

    /**
     * Deletion runs only from the dialog's positive button, and cancel just closes the dialog.
     * Success reloads the current page or the single comment; failure logs the error and shows a
     * send-error alert.
     */
    override fun onCommentDeleteClicked(comment: SalonTopicComment) {
        AlertDialog.Builder(this, R.style.bDialogShare)
            .setMessage("削除してよろしいですか？")
            .setPositiveButton("削除する") { dialog, _ ->
                viewModel.deleteComment(comment.commentId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<General> {
                        override fun onSuccess(t: General) {
                            if (ifCommentIdExist) loadCommentsById() else loadComments(pageNo)
                            AppPreferences.getInstance().putBoolean(PrefKey.IF_EDIT_IN_WEBVIEW, true)
                        }

                        override fun onSubscribe(d: Disposable) = Unit

                        override fun onError(e: Throwable) {
                            Logger.logException(e)
                            AppUtils.showAlert(this@SalonTopicCommentActivity, R.string.dialog_send_error)
                        }
                    })
            }
            .setNegativeButton("キャンセル", null)
            .show()
    }

    override fun onSalonDetailClicked(topic: SalonTopic) {
        val intent = Intent(applicationContext, SalonDetailActivity::class.java)
        intent.putExtra("salon_id", topic.salonId)
        startActivity(intent)
    }

    /**
     * The View parameter is not used. Members open the new-post editor, since requestCode 1 takes
     * launchEditor's post branch; non-members get the same sign-up flow as onCommentEditRequested.
     */
    fun onClickSalonTopicCommentDo(view: View) {
        if (AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0) != 0) {
            launchEditor(requestCode = 1, comment = null)
            AppPreferences.getInstance().putBoolean(PrefKey.IF_EDIT_IN_WEBVIEW, true)
        } else {
            val memberIdStr = if (AppPreferences.getInstance().getInt(PrefKey.MEMBER_ID, 0) == 0) {
                ""
            } else {
                AppPreferences.getInstance().getInt(PrefKey.MEMBER_ID, 0).toString()
            }
            val path =
                "/salon_member/new?device_id=${AppPreferences.getInstance().getString(PrefKey.DEVICE_ID, "")}&device_token=${AppPreferences.getInstance().getString(PrefKey.DEVICE_TOKEN, "")}&member_id=$memberIdStr&salon_function_name=topic_comment"
            val intent = Intent(application, WebViewActivity::class.java)
            intent.putExtra(getString(R.string.title_web_view_extra), "https://www.media.example$path")
            startActivity(intent)
            pendingRequestCode = 10
        }
    }

    /**
     * Opens another instance in list mode for the same topic and leaves this one on the back
     * stack. Only the topic id is passed, so the others fall back to onCreate's defaults: sort
     * order 20, page 1, salon id 0.
     */
    fun onClickSeeAllComments(view: View) {
        val intent = Intent(applicationContext, SalonTopicCommentActivity::class.java)
        intent.putExtra("salon_topic_id", salonTopicId)
        intent.putExtra("if_comment_id_exist", false)
        startActivity(intent)
    }

    /**
     * Every extra has a default, so a bare intent still starts the screen in list mode with sort
     * order 20 and page 1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        salonId = intent.getIntExtra("salon_id", 0)
        salonTopicId = intent.getIntExtra("salon_topic_id", 0)
        val topicName = intent.getStringExtra("salon_topic_name") ?: ""
        topicTheme = intent.getStringExtra("salon_topic_theme")
        topicRule = intent.getStringExtra("salon_topic_rule")
        salonTopicOwnerId = intent.getIntExtra("salon_topic_owner_id", 0)
        memberProfileImagePath = intent.getStringExtra("salon_member_profile_image_path")
        val commentCnt = intent.getIntExtra("salon_topic_comment_cnt", 0)
        pageNo = intent.getIntExtra("article_page", 1)
        sortOrder = intent.getIntExtra("sort_order", 20)
        salonTopicCommentId = intent.getIntExtra("salon_topic_comment_id", 0)
        ifCommentIdExist = intent.getBooleanExtra("if_comment_id_exist", false)

        // Built from the extras rather than from the server; onStart reads its id and topicName
        // for analytics. Values the intent does not carry are filled with empty strings or 0.
        salonTopic = SalonTopic(
            salonId,
            salonTopicId,
            "",
            topicName,
            topicTheme ?: "",
            topicRule ?: "",
            AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0),
            "",
            0,
            memberProfileImagePath ?: "",
            "",
            "",
            "",
            0,
            "",
            "",
            commentCnt,
            "",
            0,
            0,
        )
        // Last, so setupView sees the sort order and mode already read above.
        setupView()
    }

    /**
     * Android calls onStart before onResume, so when the user returns onStart's fresh load has
     * already been started before these checks run.
     */
    override fun onResume() {
        super.onResume()
        // Code 10 is cleared only when no salon member id is stored yet; if one is already
        // present, the value stays 10.
        if (pendingRequestCode == 10 && AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0) == 0) {
            fetchSalonMemberId()
            pendingRequestCode = 0
        }
        // Reloads the current page after a return from the web topic editor, then clears the code
        // so the reload happens once.
        if (pendingRequestCode == 20) {
            loadComments(pageNo)
            pendingRequestCode = 0
        }
    }

    /**
     * Runs every time the screen becomes visible. The single-comment mode hides the list header,
     * shows the single-comment panel and loads by id; the list mode reloads page 1.
     */
    override fun onStart() {
        super.onStart()
        if (ifCommentIdExist) {
            binding.listHeader.visibility = View.GONE
            binding.singleCommentPanel.visibility = View.VISIBLE
            loadCommentsById()
        } else {
            loadComments(1)
        }
        val config = HitBuilders.ScreenViewBuilder().build()
        with((application as MyApplication).getTracker()) {
            // Example: topic 42 named "Wine" on page 1 gives the title resource followed by
            // "：42:Wine：1". salonTopic is always set in onCreate, which runs before this.
            setScreenName("${getString(R.string.title_topic_comment)}：${salonTopic!!.id}:${salonTopic!!.topicName}：$pageNo")
            send(config)
        }
        // The same topic id, name and page are also sent as an app analytics event after the
        // tracker hit.
        val params = AnalyticsParams.topicParams(salonTopic!!.id, salonTopic!!.topicName, pageNo)
        Analytics.track(AnalyticsEvent.TOPIC_COMMENT, params, this)
    }

    override fun onCommentOgpClicked(comment: SalonTopicComment) {
        // Hands the comment's link to any app that can view it, passing the URL string unchanged
        // to Uri.parse.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(comment.ogpUrl)))
    }

    override fun onTopicOgpClicked(topic: SalonTopic) {
        // Same as onCommentOgpClicked but for the topic's own link.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(topic.ogpUrl)))
    }

    override fun onCommentImageClicked(imagePath: String) {
        val intent = Intent(applicationContext, ArticlePhotoActivity::class.java)
        // The photo screen receives the path under the "imagePath" key.
        intent.putExtra("imagePath", imagePath)
        startActivity(intent)
    }

    companion object

    /**
     * A new instance is passed to binding.setNavigation in setupView; the class declares no
     * members.
     */
    class Extras
}
