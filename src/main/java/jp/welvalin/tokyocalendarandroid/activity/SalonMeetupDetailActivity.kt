/*
 * Shows one salon meetup and lets the viewer join it, or lets the host approve or reject
 * participants. onCreate reads the meetup id, member id and name from the Intent, then loadDetail
 * fetches and binds the detail. On success, loadDetail starts the identification-status request
 * and, for the host or status code 20, the participant list. Every RxJava subscription is added to
 * disposables, which onDestroy clears, and results are observed on the main thread before views
 * are touched. Trips to the web view set a flag that onResume consumes once, reloading either the
 * current user or the detail.
 */
package jp.welvalin.tokyocalendarandroid.activity

import com.google.android.gms.analytics.HitBuilders
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import adapters.SalonMeetupParticipantAdapter
import analytics.Analytics as AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SalonMeetupDetailBinding
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.comment.SalonMeetupCommentActivity
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupDetail
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupParticipant
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupParticipantsList
import jp.welvalin.tokyocalendarandroid.models.SalonMeetupStatus
import jp.welvalin.tokyocalendarandroid.models.User
import preferences.AppPreferences
import analyticsparams.AnalyticsParams
import app.support.AppUtils
import app.support.Logger
import viewmodel.SalonMeetupDetailViewModel
import viewmodel.SalonMeetupParticipantListener
import widget.AppRecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * サロンのミートアップ詳細を表示するアクティビティ。
 *
 * - 参加希望: 確認ダイアログ → API呼び出し → 申請済み表示
 * - 承認/否認: ホスト向け確認ダイアログ → API呼び出し → 詳細リロード
 * - 参加者一覧: ホストまたは status=20 のとき表示
 * - 編集画面から戻ったとき: 自動リロード
 */
class SalonMeetupDetailActivity : AppCompatActivity(), SalonMeetupParticipantListener {

    /**
     * Set only in onCreate from the Intent, and 0 when the extra is missing. It is the key for the
     * detail, participant, join and status-update requests.
     */
    var meetupId = 0
        private set
    /**
     * The viewer's salon member id, where 0 makes joinState return 10. loadCurrentUser replaces it
     * only when the server returns a nonzero id.
     */
    var memberId = 0
    /**
     * Copied from each successful detail load and 0 before the first one arrives. isHost and
     * openHostProfile read it.
     */
    var hostMemberId = 0
    private var meetupName: String? = null
    /**
     * Filled from the loaded detail, so loadIdentificationStatus can only use it after loadDetail
     * succeeds.
     */
    private var salonId = 0
    /**
     * Stays 0 until loadIdentificationStatus succeeds, so a join tap before then with a nonzero
     * memberId falls into joinState 20.
     */
    private var identificationApprovalStatusCode = 0
    /**
     * Set when the registration web view is opened; onResume then calls loadCurrentUser once and
     * clears it.
     */
    private var pendingJoinRequestRefresh = false
    private var needsDetailRefresh = false // 編集画面から戻った場合のリロードフラグ
    private var toolbar: Toolbar? = null
    /**
     * Each observer, including the nested observer classes, adds its Disposable here in
     * onSubscribe, so clearing it stops later callbacks from reaching the views.
     */
    private val disposables = CompositeDisposable()

    /**
     * The first read of binding inflates the layout and sets it as the content view; later reads
     * return the same instance.
     */
    private val bindingLazy = lazy {
        DataBindingUtil.setContentView<SalonMeetupDetailBinding>(this, R.layout.activity_salon_meetup_detail)
    }
    private val viewModel: SalonMeetupDetailViewModel by viewModels()

    /**
     * Passed to the layout by setUpToolbar; each method reads memberId, meetupId or hostMemberId
     * as they are at the moment of the tap.
     */
    inner class ActionHandler {
        fun openComments() {
            val intent = Intent(applicationContext, SalonMeetupCommentActivity::class.java)
            intent.putExtra(EXTRA_SALON_MEMBER_ID, memberId)
            intent.putExtra(TARGET_ID, meetupId)
            startActivity(intent)
        }

        fun openHostProfile() {
            val intent = Intent(applicationContext, SalonProfileActivity::class.java)
            // Uses the same SALON_ID key that onParticipantClick uses for a participant's
            // salonMemberId.
            intent.putExtra(SALON_ID, hostMemberId)
            startActivity(intent)
        }

        // Like openComments but also sends page 1 and the direct-post flag. It does nothing when
        // the passed detail has meetupId 0.
        fun openCommentsWithPost(salonMeetupDetail: SalonMeetupDetail) {
            if (salonMeetupDetail.meetupId != 0) {
                val intent = Intent(applicationContext, SalonMeetupCommentActivity::class.java)
                intent.putExtra(EXTRA_SALON_MEMBER_ID, memberId)
                intent.putExtra(TARGET_ID, meetupId)
                intent.putExtra(ARTICLE_PAGE, 1)
                intent.putExtra(IS_DIRECTLY_POST, true)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        meetupId = intent.getIntExtra(EXTRA_MEETUP_ID, 0)
        // Intent に無ければ保存済みの SALON_MEMBER_ID を使う
        memberId = intent.getIntExtra(
            EXTRA_SALON_MEMBER_ID,
            AppPreferences.getInstance().getInt(AppPreferences.PrefKey.SALON_MEMBER_ID, 0)
        )
        meetupName = intent.getStringExtra(EXTRA_MEETUP_NAME)
        // Must run before loadDetail, because the detail success handler calls toolbar!!, and
        // toolbar is null until setUpToolbar assigns it.
        setUpToolbar()
        loadDetail()
    }

    override fun onResume() {
        super.onResume()
        // Checking and then clearing the flag means one return from the registration page triggers
        // one user reload; later resumes do nothing until the flag is set again.
        if (pendingJoinRequestRefresh) {
            loadCurrentUser()
            pendingJoinRequestRefresh = false
        }
        if (needsDetailRefresh) {
            // 編集 WebView から戻った場合 → 詳細を最新データでリロード
            loadDetail()
            needsDetailRefresh = false
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val application = application as MyApplication
        val tracker = application.getTracker()
        // The screen name joins the title, the id and the name; a null meetupName appears as the
        // text null in the template.
        tracker.setScreenName("${getString(R.string.title_salon_meetup_detail)}：$meetupId：$meetupName")
        tracker.send(HitBuilders.ScreenViewBuilder().build())

        val map = AnalyticsParams.meetupDetailParams(meetupId, meetupName!!)
        AnalyticsLogger.logScreen(AnalyticsLogger.Screen.SALON_MEETUP_DETAIL, map, this)
    }


    /**
     * joinState returns exactly one value and none of the branches changes memberId, so at most
     * one of the three ifs runs per tap.
     */
    fun onClickJoinMeetup(view: View) {
        if (joinState == 10) {
            // サロン会員未登録 → WebView で会員登録画面を開く
            val memberIdValue = AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0)
            // For example, member id 0 sends an empty member_id, while 123 sends member_id=123.
            val memberIdStr = if (memberIdValue == 0) ""
                else memberIdValue.toString()
            val deviceToken = AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_TOKEN, "")
            val deviceId = AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_ID, "")
            val salonFunctionNameString = "meetup_join_request"
            val url = "/salon_member/new?device_id=" + deviceId +
                    "&device_token=" + deviceToken +
                    "&member_id=" + memberIdStr +
                    "&salon_function_name=" + salonFunctionNameString

            val intent = Intent(application, WebViewActivity::class.java)
            intent.putExtra(getString(R.string.title_web_view_extra), "https://www.magazine.example$url")
            startActivity(intent)
            // Set after launching the page, so that returning to this screen refreshes the user
            // and picks up a newly assigned salon member id.
            pendingJoinRequestRefresh = true
        }
        if (joinState == 20) {
            // 参加希望を出せない状態 → アラートを表示
            AppUtils.showDialogWithMessage(this, R.string.dialog_salon_meetup_create_alert_2)
        }
        // The request is sent only from the positive button. JoinRequestObserver handles the
        // result, and Cancel sends nothing.
        if (joinState == 30) {
            // 確認ダイアログ → API で参加希望
            AlertDialog.Builder(this)
                .setMessage("参加希望を出してよろしいですか？")
                .setPositiveButton("希望を出す") { _, _ ->
                    viewModel.join(meetupId, memberId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(JoinRequestObserver(this))
                }
                .setNegativeButton("キャンセル", null)
                .show()
        }
    }

    // 参加状態を返す
    // 戻り値: 10=サロン会員未登録, 20=本人確認ステータスが 30 以外, 30=本人確認ステータスが 30
    private val joinState: Int
        get() {
            // The order matters: memberId 0 yields 10 whatever the status. With memberId 5, status
            // 30 gives 30 and status 10 gives 20.
            if (memberId == 0) return 10
            if (identificationApprovalStatusCode == 30) return 30
            return 20
        }

    /**
     * Called from onCreate, on return from the edit page, and after an approve or reject succeeds,
     * so each success rebuilds the whole screen.
     */
    private fun loadDetail() {
        viewModel.getMeetupDetail(meetupId, memberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<SalonMeetupDetail> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(salonMeetupDetail: SalonMeetupDetail) {
                        Logger.debug("SalonMeetupDetail", "onNext()")
                        // Clearing on every success keeps views from an earlier load from stacking
                        // up when the detail is reloaded.
                        binding.detailContainer.removeAllViews()

                        toolbar!!.setTitle(salonMeetupDetail.meetupName)
                        hostMemberId = salonMeetupDetail.salonMemberId
                        salonId = salonMeetupDetail.salonId
                        binding.setSalonMeetupDetail(salonMeetupDetail)
                        binding.executePendingBindings()
                        // Started only after the detail arrives because it needs salonId from it.
                        // If the detail fails, neither the status nor the participants are
                        // requested.
                        loadIdentificationStatus()

                        // 参加者一覧: ホストまたは status=20 のとき表示
                        if (isHost() || salonMeetupDetail.meetupJoinApprovalStatusCode == 20) {
                            loadParticipants()
                        }

                        // 編集ボタン → WebView で編集画面を開く
                        val url = "/meetup/" + meetupId + "/edit"
                        // The listener is replaced on every load. It sets needsDetailRefresh after
                        // starting the edit page, so coming back reloads the detail.
                        binding.editMeetup.setOnClickListener {
                            val intent = Intent(application, WebViewActivity::class.java)
                            intent.putExtra(getString(R.string.title_web_view_extra), "https://www.magazine.example$url")
                            startActivity(intent)
                            needsDetailRefresh = true
                        }
                    }

                    override fun onError(e: Throwable) {
                        // On failure the error is only logged, and the screen keeps whatever it
                        // last showed.
                        Logger.logException(e)
                    }
                })
    }

    // 本人確認の承認ステータスを取得する（参加ボタン押下時の分岐に使用）
    private fun loadIdentificationStatus() {
        viewModel.getMeetupStatus(salonId, memberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<SalonMeetupStatus> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(salonMeetupStatus: SalonMeetupStatus) {
                        Logger.debug("SalonMeetupDetail", "onNext()")
                        // Only this field changes; nothing is redrawn, and the value is read the
                        // next time the join button is tapped.
                        identificationApprovalStatusCode = salonMeetupStatus.identificationApprovalStatusCode
                    }

                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                    }
                })
    }

    private fun loadParticipants() {
        viewModel.getMeetupParticipants(meetupId, memberId)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<SalonMeetupParticipantsList> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)

                    }

                    override fun onSuccess(salonMeetupParticipantsList: SalonMeetupParticipantsList) {
                        Logger.debug("SalonMeetupDetail", "onNext()")

                        // participantsContainer is cleared on every load; only a non-empty
                        // list adds a fresh list view.
                        binding.participantsContainer.removeAllViews()
                        if (salonMeetupParticipantsList.salonMeetupParticipants.isNotEmpty()) {
                            val isHost = isHost()
                            AppRecyclerView(this@SalonMeetupDetailActivity).apply {
                                val manager = LinearLayoutManager(this@SalonMeetupDetailActivity)
                                layoutManager = manager
                                manager.orientation = 1
                                // The activity is passed both as the context and as the
                                // SalonMeetupParticipantListener, so the adapter's approve, reject
                                // and tap events come back to the overrides below.
                                adapter = SalonMeetupParticipantAdapter(this@SalonMeetupDetailActivity, this@SalonMeetupDetailActivity).also {
                                    it.setParticipants(salonMeetupParticipantsList.salonMeetupParticipants)
                                    it.isHost = isHost
                                }
                                binding.participantsContainer.addView(this)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                    }
                })
    }

    // 主催者の salonMemberId と保存済みの SALON_MEMBER_ID を比較してホストかを判定する
    fun isHost(): Boolean {
        // Compares against the stored preference, not the memberId field. When no id is stored,
        // the default 0 is used.
        return hostMemberId == AppPreferences.getInstance().getInt(AppPreferences.PrefKey.SALON_MEMBER_ID, 0)
    }

    private fun loadCurrentUser() {
        viewModel.getUser(
            AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0),
            AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_ID, ""),
            AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_TOKEN, "")
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<User> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(user: User) {
                        Logger.debug("SalonMeetupDetail", "onNext()")
                        // The preference is overwritten even with 0, but memberId and the binding
                        // variable change only for a nonzero id. For example, a returned 0 keeps
                        // the old memberId, so joinState is unchanged.
                        AppPreferences.getInstance().putInt(AppPreferences.PrefKey.SALON_MEMBER_ID, user.salonMemberId)
                        if (user.salonMemberId != 0) {
                            memberId = user.salonMemberId
                            binding.setVariable(36, user.salonMemberId)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                    }
                })
    }

    private val binding: SalonMeetupDetailBinding
        get() = bindingLazy.value

    private fun setUpToolbar() {
        val binding = binding
        binding.setActionHandler(ActionHandler())
        // Initialised from the stored id here; loadCurrentUser later sets the same variable when a
        // nonzero id arrives.
        binding.setVariable(36, AppPreferences.getInstance().getInt(AppPreferences.PrefKey.SALON_MEMBER_ID, 0))
        toolbar = binding.toolbar
        toolbar!!.setNavigationIcon(R.drawable.ic_back)
        toolbar!!.setNavigationOnClickListener { finish() }
    }

    /**
     * The code from the adapter is passed to updateParticipantStatus unchanged. Nothing is sent
     * unless the positive button is pressed.
     */
    override fun onApproveClick(salonMeetupParticipant: SalonMeetupParticipant, code: Int) {
        AlertDialog.Builder(this)
                .setMessage("承認してよろしいですか？")
                .setPositiveButton("承認する") { _, _ ->
                    viewModel.updateParticipantStatus(meetupId, salonMeetupParticipant.salonMemberId, code)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ApproveObserver(this))
                }
                .setNegativeButton("キャンセル", null)
                .show()
    }

    override fun onRejectClick(salonMeetupParticipant: SalonMeetupParticipant, code: Int) {
        AlertDialog.Builder(this)
                .setMessage("否認してよろしいですか？")
                .setPositiveButton("否認する") { di, _ ->
                    viewModel.updateParticipantStatus(meetupId, salonMeetupParticipant.salonMemberId, code)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RejectObserver(this))
                }
                .setNegativeButton("キャンセル", null)
                .show()
    }

    /**
     * Opens the participant's profile by putting their salonMemberId under SALON_ID.
     */
    override fun onParticipantClick(salonMeetupParticipant: SalonMeetupParticipant) {
        val salonMemberId = salonMeetupParticipant.salonMemberId
        val intent = Intent(applicationContext, SalonProfileActivity::class.java)
        intent.putExtra(SALON_ID, salonMemberId)
        startActivity(intent)
    }

    /**
     * 参加希望APIの結果を受け取るObserver。
     * 参加ボタンを隠し、申請済み表示に切り替える。
     */
    private class JoinRequestObserver(private val activity: SalonMeetupDetailActivity) : SingleObserver<General> {

        /**
         * Being nested in the activity, this class can reach its private disposables and binding;
         * the subscription is tracked like the others.
         */
        override fun onSubscribe(d: Disposable) { activity.disposables.add(d) }

        /**
         * The returned General is not inspected: any success swaps the join button for the
         * requested layout without reloading the detail.
         */
        override fun onSuccess(general: General) {
            activity.binding.joinButtonLayout.setVisibility(View.GONE)
            activity.binding.joinRequestedLayout.setVisibility(View.VISIBLE)
        }

        override fun onError(e: Throwable) { Logger.logException(e) }
    }

    /** 承認API完了後のリロード */
    private class ApproveObserver(private val activity: SalonMeetupDetailActivity) : SingleObserver<General> {
        override fun onSubscribe(d: Disposable) { activity.disposables.add(d) }
        override fun onSuccess(general: General) {
            // Reloading the detail also reloads the participant list, because loadDetail requests
            // it again for the host.
            activity.loadDetail()
        }
        override fun onError(e: Throwable) { Logger.logException(e) }
    }

    /** 否認API完了後のリロード */
    private class RejectObserver(private val activity: SalonMeetupDetailActivity) : SingleObserver<General> {
        override fun onSubscribe(d: Disposable) { activity.disposables.add(d) }
        override fun onSuccess(general: General) {
            // Same reload path as approval, so a rejected participant's new status appears after
            // the list is fetched again.
            activity.loadDetail()
        }
        override fun onError(e: Throwable) { Logger.logException(e) }
    }

    /**
     * Intent extra keys: onCreate reads the first three, and the comment and profile screens are
     * started with the others; callers must use EXTRA_MEETUP_ID or the meetup id defaults to 0.
     */
    companion object {
        const val EXTRA_MEETUP_ID = "extra_salon_meetup_id"
        const val EXTRA_SALON_MEMBER_ID = "extra_salon_member_id"
        const val EXTRA_MEETUP_NAME = "extra_salon_MEETUP_NAME"
        const val TARGET_ID = "target_id"
        const val SALON_ID = "salon_id"
        const val ARTICLE_PAGE = "article_page"
        const val IS_DIRECTLY_POST = "is_directly_post"
    }
}
