/*
 * Shows one salon member's profile and answers the clicks made on it. The profile is fetched
 * through the view model, bound to the layout, and then setupViews builds a tabbed pager whose
 * tabs depend on two stored values: whether the shown member is the signed-in member
 * (SALON_MEMBER_ID) and the hide flag. Both onCreate and onStart call loadProfile, and each
 * successful load calls setupViews again. Tapping follow while unregistered opens a registration
 * web page and sets pendingFollowRequest; onResume then stores the member id the server returns.
 * As SalonProfileActions, the activity answers reactions, deletes and navigation with view model
 * calls or by starting activities.
 */
package jp.welvalin.tokyocalendarandroid.activity

import ad.ApiObserver
import af.SalonProfileActions
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.comment.SalonTopicCommentActivity
import app.binding.ActivitySalonProfileBinding
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.SalonMeetup
import jp.welvalin.tokyocalendarandroid.models.SalonProfile
import jp.welvalin.tokyocalendarandroid.models.SalonTopicCommentHistory
import jp.welvalin.tokyocalendarandroid.models.User
import preferences.AppPreferences
import preferences.AppPreferences.PrefKey
import app.support.AppUtils
import app.support.Logger
import analytics.Analytics
import analytics.Analytics.AnalyticsEvent
import analyticsparams.AnalyticsParams
import vf.SalonProfilePagerAdapter
import ve.SalonProfileViewModel
import io.reactivex.rxjava3.schedulers.Schedulers

class SalonProfileActivity : AppCompatActivity(), SalonProfileActions {

    companion object
    /**
     * The first access to binding inflates the layout and sets it as the content view, so the
     * screen gets its layout only when binding is first touched, in loadProfile's onNext or in
     * setupViews.
     */
    private val binding: ActivitySalonProfileBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_salon_profile)
    }
    private val viewModel: SalonProfileViewModel by viewModels()
    /**
     * Id of the member shown, read from the "salon_id" extra and 0 when absent; comparing it with
     * the stored SALON_MEMBER_ID decides whether this is the user's own profile.
     */
    private var salonId = 0;
    private var salonProfile : SalonProfile ? = null
    private var pagerAdapter : SalonProfilePagerAdapter? = null
    /**
     * setupViews picks one of these four arrays. The "own" arrays add one leading tab to the
     * matching "other" array, and each limited array keeps only the first entries of its full
     * array (2 of 4, 3 of 5).
     */
    private val otherTabTitles = arrayOf<CharSequence>("コメント","オーナートピック","参加オフ会","主催オフ会")
    private val ownTabTitles = arrayOf<CharSequence>("タイムライン","コメント","オーナートピック","参加オフ会","主催オフ会")
    private val otherTabTitlesLimited = arrayOf<CharSequence>("コメント","オーナートピック")
    private val ownTabTitlesLimited = arrayOf<CharSequence>("タイムライン","コメント","オーナートピック")
    /**
     * Set to 10 when follow is tapped with no stored member id; onResume acts on it once and then
     * resets it to 0.
     */
    private var pendingFollowRequest = 0
    /**
     * Holds only the loadProfile subscriptions, which onDestroy clears; the other requests in this
     * activity keep no Disposable.
     */
    private val profileDisposables = CompositeDisposable()
    /**
     * Remembered so that the next setupViews can unregister it; without that step each reload
     * would add one more callback, and one page change would log several screen views.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.salonId = intent.getIntExtra("salon_id", 0)
        // onStart runs right after onCreate and calls loadProfile again, so a fresh launch issues
        // two profile requests.
        this.loadProfile()
    }

    override fun onDestroy() {
        profileDisposables.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // True only after the follow button sent an unregistered user to the registration page and
        // the user then came back to this screen.
        if (this.pendingFollowRequest == 10) {
            fetchMemberIdAndReload() // ← ここで salon_member_id を取得して反映
            // The flag is cleared so that later resumes don't ask for the user again.
            pendingFollowRequest = 0
        }
    }

    override fun onStart() {
        super.onStart()
        val myApp = application as MyApplication
        val controller = myApp.getTracker()
        val params = AnalyticsParams.forSalonMemberId(salonId)
        // The screen name and the analytics event depend on one test: timeline when the shown id
        // equals the stored member id, comment otherwise.
        if (salonId == AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0)) {
            controller.setScreenName(getString(R.string.title_profile_timeline) + "："+ salonId)
            Analytics.logEvent(AnalyticsEvent.SALON_MEMBER_TIMELINE, params, this)
        } else {
            controller.setScreenName(getString(R.string.title_profile_comment)+ "："+ salonId)
            Analytics.logEvent(AnalyticsEvent.SALON_MEMBER_COMMENT, params, this)
        }
        controller.send(ScreenViewBuilder().build())

        // Reloading on each start lets edits or follow changes made on other screens show up when
        // the user returns.
        this.loadProfile()
    }

    private fun loadProfile() {
        val memberId = this.salonId
        // Both the viewed member id and the user's own member id are sent; the own id is 0 when
        // nothing is stored.
        this.viewModel.getSalonProfile(memberId, AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0))
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiObserver<SalonProfile>() {
                override fun onSubscribe(d: Disposable) { profileDisposables.add(d) }
                override fun onNext(salonProfile: SalonProfile) {
                    Logger.instance.info("SalonProfileActivity", "onNext()")
                    this@SalonProfileActivity.salonProfile = salonProfile;
                    this@SalonProfileActivity.binding.setSalonProfile(this@SalonProfileActivity.salonProfile)
                    // The edit icon is made visible only for the user's own profile; this code
                    // never hides it again.
                    if (salonProfile.id == AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0)) {
                        this@SalonProfileActivity.binding.editProfileIcon.setVisibility(View.VISIBLE)
                    }
                    val finalUrlEditSalonMember = "/salon_member/" + salonId + "/edit"
                    binding.editProfileIcon.setOnClickListener {
                        val intent = Intent(application, WebViewActivity::class.java)
                        intent.putExtra(getString(R.string.title_web_view_extra), "https://www.portal.example" + finalUrlEditSalonMember)
                        startActivity(intent)
                    }
                    // setupViews dereferences salonProfile with !!, so it depends on the
                    // assignment made a few lines earlier.
                    this@SalonProfileActivity.setupViews()
                }

                override fun onError(e: Throwable) {
                    // A failed load logs the error and shows the send-error alert, and setupViews
                    // is not called for that load.
                    Logger.logException(e)
                    AppUtils.showAlert(this@SalonProfileActivity, R.string.dialog_send_error)
                }
            })
    }

    /**
     * Requests the user record by stored member id, device id and device token, stores the
     * returned salonMemberId, and rebuilds the views when it is non-zero.
     */
    private fun fetchMemberIdAndReload() {
        this.viewModel.getUser(
            AppPreferences.getInstance().getInt(PrefKey.MEMBER_ID, 0),
            AppPreferences.getInstance().getString(PrefKey.DEVICE_ID, ""),
            AppPreferences.getInstance().getString(PrefKey.DEVICE_TOKEN, "")
        )
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiObserver<User>() {
                override fun onNext(user: User) {
                    Logger.instance.info("SalonProfileActivity", "onNext()")
                    // The id is stored even when it is 0, which leaves the follow button in its
                    // unregistered path.
                    AppPreferences.getInstance().putInt(
                        PrefKey.SALON_MEMBER_ID,
                        user.salonMemberId
                    )
                    if(user.salonMemberId != 0){
                        this@SalonProfileActivity.setupViews()
                    }
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }
            })
    }

    /**
     * The click handlers pass 10 from the follow button and 0 from the following button. On
     * success each value swaps which of the two buttons is visible, and any other value changes
     * neither.
     */
    private fun toggleFollow(followType : Int) {
        val salonMemberId = AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0)
        this.viewModel.updateFollow(salonMemberId, salonId, followType)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiObserver<General>() {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(general: General) {
                    Logger.instance.info("SalonProfileActivity", "onNext()")
                    if(followType == 10){
                        this@SalonProfileActivity.binding.salonMemberFollow.setVisibility(View.GONE)
                        this@SalonProfileActivity.binding.salonMemberFollowing.setVisibility(View.VISIBLE)
                    }
                    if(followType == 0){
                        this@SalonProfileActivity.binding.salonMemberFollowing.setVisibility(View.GONE)
                        this@SalonProfileActivity.binding.salonMemberFollow.setVisibility(View.VISIBLE)
                    }
                    // This key toggles between 0 and salonId on every successful change. For
                    // member 42, a first follow stores 42 and a later unfollow stores 0 again;
                    // this does not depend on which followType was sent.
                    if(AppPreferences.getInstance().getInt(PrefKey.FOLLOW_STATUS_CHANGED_OBJECT_SALON_MEMBER_ID, 0) == 0) {
                        AppPreferences.getInstance().putInt(PrefKey.FOLLOW_STATUS_CHANGED_OBJECT_SALON_MEMBER_ID, this@SalonProfileActivity.salonId)
                    }else{
                        AppPreferences.getInstance().putInt(PrefKey.FOLLOW_STATUS_CHANGED_OBJECT_SALON_MEMBER_ID, 0)
                    }
                    // Reloads the profile so the bound data matches the server after the change;
                    // the load also runs setupViews again.
                    this@SalonProfileActivity.loadProfile()
                }

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }
            })
    }

    /**
     * Passes list type 10 from the follows link and 0 from the followers link, together with the
     * member id.
     */
    private fun openFollowList(salonMemberId : Int,followListType : Int) {
        val intent = Intent(application, SalonMemberFollowListActivity::class.java)
        intent.putExtra("salon_member_id", salonMemberId)
        intent.putExtra("salon_member_follow_list_type", followListType)
        startActivity(intent)
    }

    private fun onBackClick(view : View) {
        this.finish()
    }

    /**
     * Rebuilds the toolbar, pager, listeners and binding variables from the loaded profile and
     * from the stored values. It runs after every successful load and after a non-zero member id
     * is fetched.
     */
    private fun setupViews() {
        val toolBar = binding.toolBar
        binding.toolBar.setTitle(salonProfile!!.nickname)
        toolBar.setNavigationOnClickListener(View.OnClickListener { v -> onBackClick(v) })
        val isSelf = salonId == AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0)
        // Each call makes a new adapter that replaces the old one when it is assigned to the pager
        // below.
        this.pagerAdapter = SalonProfilePagerAdapter(supportFragmentManager, lifecycle)
        pagerAdapter!!.setSalonId(salonId)
        pagerAdapter!!.setIsSelf(isSelf)
        binding.seeFollows.setOnClickListener{ this.openFollowList(salonId, 10) }
        binding.seeFollowers.setOnClickListener{ this.openFollowList(salonId,0) }
        // When the hide flag is 20, the limited tabs are used and offscreenPageLimit keeps its
        // current value; otherwise the full tabs are used and two pages are kept off screen on
        // each side.
        if(AppPreferences.getInstance().getInt(PrefKey.CONFIG_SALON_HIDE_FLAG, 0) == 20){
            if (AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0) == salonId) {
                pagerAdapter!!.setTabTitles(ownTabTitlesLimited)
            } else {
                pagerAdapter!!.setTabTitles(otherTabTitlesLimited);
            }
        } else {
            if (AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0) == salonId) {
                pagerAdapter!!.setTabTitles(ownTabTitles)
            } else {
                pagerAdapter!!.setTabTitles(otherTabTitles);
            }
            binding.viewPager.offscreenPageLimit=2
        }
        binding.viewPager.adapter = pagerAdapter
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Logger.instance.info("SalonProfileActivity", "onPageSelected() : POS =>" + position)
                // The cast holds because every title array here holds String literals.
                val tabTitle = pagerAdapter!!.getTabTitle(position) as String
                val screen = "プロフィール（$tabTitle）:$salonId"
                val myApp = application as MyApplication
                val controller = myApp.getTracker()
                controller.setScreenName(screen)
                controller.send(ScreenViewBuilder().build())
                val params = AnalyticsParams.salonMemberTabParams(salonId, tabTitle)
                Analytics.logEvent(AnalyticsEvent.SALON_MEMBER, params, applicationContext)
            }
        }
        // Removes the callback from the previous setupViews run before adding the new one.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.registerOnPageChangeCallback(callback)
        pageChangeCallback = callback
        // Binding variables set by their generated ids
        binding.setVariable(59, EmptyValue())
        // These values are read from preferences only when setupViews runs, so a later change to a
        // stored value reaches the layout only on the next rebuild.
        binding.setVariable(36, AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0));
        binding.setVariable(159, AppPreferences.getInstance().getInt(PrefKey.CONFIG_SALON_HIDE_FLAG, 0));
        val finalUrlIdentityCertification = "/salon_member_certification/new?salon_member_id=" + salonId
        binding.identityCertification.setOnClickListener {
            val intent = Intent(application, WebViewActivity::class.java)
            intent.putExtra(getString(R.string.title_web_view_extra), "https://www.portal.example" + finalUrlIdentityCertification)
            startActivity(intent)
        }

        val memberId = AppPreferences.getInstance().getInt(PrefKey.MEMBER_ID, 0)
        // A member id of 0 becomes an empty value, so the query ends in "member_id=" instead of
        // "member_id=0".
        val finalMemberId = if (memberId == 0) "" else memberId.toString()
        val finalUrlRegisterSalonMember = "/salon_member/new?device_id=" +
                AppPreferences.getInstance().getString(PrefKey.DEVICE_ID, "") +
                "&device_token=" +
                AppPreferences.getInstance().getString(PrefKey.DEVICE_TOKEN, "") +
                "&member_id=" +
                finalMemberId

        binding.salonMemberFollow.setOnClickListener {
            // A registered user follows at once; an unregistered user is sent to the registration
            // page first, and the follow is not sent afterwards, only the member id is fetched in
            // onResume.
            if (AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0) != 0) {
                toggleFollow(10)
            } else {
                val intent = Intent(application, WebViewActivity::class.java)
                intent.putExtra(getString(R.string.title_web_view_extra), "https://www.portal.example" + finalUrlRegisterSalonMember)
                startActivity(intent)
                // This is set after startActivity; the flag is only read later, in onResume, when
                // the user comes back.
                pendingFollowRequest = 10
            }
        }
        binding.salonMemberFollowing.setOnClickListener{ this.toggleFollow(0) }
    }

    /**
     * A class with no members; setupViews passes a new instance of it to the binding.
     */
    class EmptyValue

    override fun onCommentReaction(history: SalonTopicCommentHistory?, reaction: Int) {
        val deviceToken = AppPreferences.getInstance().getString(PrefKey.DEVICE_TOKEN, "")
        // history must not be null. A success changes nothing on screen, and only a failure shows
        // the alert.
        this.viewModel.sendCommentReaction(deviceToken, history!!.commentId, reaction, this.salonId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiObserver<General>() {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(general: General) {
                }
                override fun onError(e: Throwable) {
                    AppUtils.showAlert(this@SalonProfileActivity, R.string.dialog_send_error);
                }
            })
    }

    /**
     * Opens another copy of this activity for the commenter, passing their salonMemberId as its
     * "salon_id" extra.
     */
    override fun onMemberClicked(history: SalonTopicCommentHistory?) {
        val salonMemberId = history!!.salonMemberId
        val intent = Intent(
            applicationContext,
            SalonProfileActivity::class.java
        )
        intent.putExtra("salon_id", salonMemberId)
        startActivity(intent)
    }

    override fun onTopicCommentClicked(commentId: Int, topicId: Int) {
        val intent = Intent(applicationContext, SalonTopicCommentActivity::class.java)
        intent.putExtra("salon_topic_id", topicId)
        intent.putExtra("salon_topic_comment_id", commentId)
        // The true flag is sent together with the comment id for the target screen.
        intent.putExtra("if_comment_id_exist", true)
        startActivity(intent)
    }

    /**
     * The image path is passed on as given, null included.
     */
    override fun onImageClicked(s:String?){
        val intent = Intent(applicationContext, ArticlePhotoActivity::class.java)
        (intent).putExtra("imagePath", s)
        startActivity(intent)
    }

    override fun onMeetupClicked(meetup : SalonMeetup?) {
        openMeetupDetail(meetup)
    }

    /**
     * Asks for confirmation first, and only the positive button sends the delete. A successful
     * delete does not reload this screen.
     */
    override fun onDeleteCommentClicked(history: SalonTopicCommentHistory?) {
        val alert = AlertDialog.Builder(this, R.style.bDialogShare)
        alert.setMessage("削除してよろしいですか？")
        alert.setPositiveButton("削除する") { dialogInterface, i ->
            this@SalonProfileActivity.viewModel.deleteComment(history!!.commentId)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ApiObserver<General>() {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(general: General) {
                    }

                    override fun onError(e: Throwable) {
                        Logger.logException(e);
                        AppUtils.showAlert(this@SalonProfileActivity, R.string.dialog_send_error);
                    }
                })
        }
        alert.setNegativeButton("キャンセル", null)
        alert.show()
    }

    /**
     * meetup must not be null; the user's own stored member id is sent with the meetup id and
     * name.
     */
    private fun openMeetupDetail(meetup : SalonMeetup?) {
        val intent = Intent(application, SalonMeetupDetailActivity::class.java)
        intent.putExtra("extra_salon_meetup_id", meetup!!.meetupId)
        intent.putExtra("extra_salon_member_id", AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0))
        intent.putExtra("extra_salon_MEETUP_NAME", meetup.meetupName)
        startActivity(intent)
    }


}
