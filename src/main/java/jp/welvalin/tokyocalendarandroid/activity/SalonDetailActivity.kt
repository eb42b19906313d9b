/*
 * Shows one salon's detail screen. It reads the salon and member ids from the launching intent,
 * then fetches the salon detail and a topic record through the view model and binds both to a
 * data-binding layout. The detail response fills four horizontal lists (salon topics, newly
 * arrived topics, commented topics and meetups), each in its own container, and sets up a toolbar
 * that fades in as the page scrolls. Topic and meetup taps open the comment or meetup-detail
 * screens, while the create buttons open web forms, or a member-registration page when
 * salonMemberId is 0. Two flags carry state across web-view round trips: returnedFromRegistration
 * makes onResume refetch the user, and the stored IF_EDIT_IN_WEBVIEW preference makes it clear the
 * containers and reload; every subscription goes into one CompositeDisposable that is cleared in
 * onDestroy.
 */
package jp.welvalin.tokyocalendarandroid.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import ad.ApiObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import jp.welvalin.tokyocalendarandroid.BR
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.comment.SalonTopicCommentActivity
import jp.welvalin.tokyocalendarandroid.models.SalonDetailList
import jp.welvalin.tokyocalendarandroid.models.SalonMeetup
import jp.welvalin.tokyocalendarandroid.models.SalonTopic
import jp.welvalin.tokyocalendarandroid.models.User
import jp.welvalin.tokyocalendarandroid.view.ObservableScrollView
import app.support.AppUtils
import app.support.Logger
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder
import preferences.AppPreferences
import preferences.AppPreferences.PrefKey
import analytics.Analytics
import analytics.Analytics.AnalyticsEvent
import analyticsparams.AnalyticsParams
import app.movie.HorizontalRecyclerView
import ve.SalonDetailView
import ve.SalonDetailViewModel
import vf.MeetupAdapter
import vf.TopicAdapter
import app.binding.ActivitySalonDetailBinding
import io.reactivex.rxjava3.schedulers.Schedulers

class SalonDetailActivity : AppCompatActivity(), SalonDetailView {

    /**
     * Through the lazy delegate, the first read of binding calls setContentView, which happens in
     * setupViews during onCreate. The layout is inflated and attached at that point, and every
     * later read returns the same binding.
     */
    private val bindingLazy = lazy { DataBindingUtil.setContentView<ActivitySalonDetailBinding>(this, R.layout.activity_salon_detail) }
    private val binding get() = bindingLazy.value

    private val viewModel: SalonDetailViewModel by viewModels()
    private var salonId: Int = 0
    private var salonMemberId: Int = 0
    private var salonName: String? = null
    /**
     * Holds identificationApprovalStatusCode from the latest detail load. meetupCreateState treats
     * only 30 as approved, and the value stays 0 until the first response arrives.
     */
    private var statusCode: Int = 0
    /**
     * The same 20 is sent to fetchSalonDetail and given to each TopicAdapter.
     */
    private val spanCount = 20
    private var salonDetail: SalonDetailList? = null
    private var isFromAdBanner: Boolean = false
    /**
     * Set when the registration page is opened and consumed by the next onResume, which then
     * refetches the user.
     */
    private var returnedFromRegistration: Boolean = false
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.apply {
            // A missing "salon_id" extra yields -1, which is then used as is in the requests and
            // URLs.
            salonId = getIntExtra("salon_id", -1)
            // The intent extra wins. Without it the stored SALON_MEMBER_ID is used, and 0 when
            // neither exists; the screen treats 0 as "not a salon member".
            salonMemberId = getIntExtra("salon_member_id", AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0))
            salonName = getStringExtra("salon_name")
            isFromAdBanner = getBooleanExtra("from_ad_banner", false)
        }

        // setupViews runs before the loads, so the binding is inflated and the create buttons get
        // listeners built from the starting salonMemberId.
        setupViews()
        loadSalonDetail()
        loadSalonTopic()
    }

    private fun loadSalonDetail() {
        // onNext stores the response in salonDetail, statusCode and salonName, which
        // meetupCreateState and onStart's tracking read later.
        viewModel.fetchSalonDetail(salonId, spanCount, salonMemberId)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ApiObserver<SalonDetailList>() {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onNext(salonDetailList: SalonDetailList) {
                        Logger.instance.info(TAG, "onNext()")
                        salonDetail = salonDetailList
                        statusCode = salonDetailList.identificationApprovalStatusCode
                        salonName = salonDetailList.salonName
                        binding.salonDetail = salonDetail
                        // executePendingBindings applies the new salonDetail variable to the
                        // layout at once instead of on the next frame.
                        binding.executePendingBindings()
                        with(binding) {

                            salonDetailToolbar.title = salonDetail!!.salonName
                            salonDetailToolbar.setNavigationIcon(R.drawable.ic_back)
                            salonDetailToolbar.setNavigationOnClickListener {
                                // Normally back just closes this screen. When it was opened from
                                // an ad banner, it also starts SalonActivity in its place, then
                                // clears the flag.
                                if (!isFromAdBanner) finish()

                                else {
                                    finish()
                                    startActivity(Intent(applicationContext, SalonActivity::class.java))
                                    isFromAdBanner = false
                                }
                            }

                            // The toolbar starts fully transparent over the top image, and the
                            // scroll listener below raises its alpha.
                            salonDetailToolbar.setBackgroundColor(Color.argb(0, 11, 11, 11))
                            salonTopImage.imageAlpha = 223

                            salonDetailScroll.setOnScrollViewListener(object : ObservableScrollView.OnScrollViewListener {
                                override fun onScrolled(view: ObservableScrollView, x1: Int, y1: Int, x2: Int, y2: Int) {
                                    val alphaNum = 3
                                    val maxAlpha = 255
                                    var alpha: Int
                                    // Alpha grows by one per 3 units of y1 and is capped at 255.
                                    // For example, y1 = 300 gives 100, y1 = 900 gives 300 clamped
                                    // to 255, and y1 = -5 gives -1 and is forced to 0. The title
                                    // text uses the same alpha, so it appears together with the
                                    // background.
                                    alpha = y1 / alphaNum

                                    if (alpha > maxAlpha) {
                                        alpha = maxAlpha
                                    } else if (y1 <= 0) {
                                        alpha = 0
                                    }
                                    binding.salonDetailToolbar.setBackgroundColor(Color.argb(alpha, 11, 11, 11))
                                    binding.salonDetailToolbar.setTitleTextColor(Color.argb(alpha, 255, 255, 255))
                                }
                            })


                            // Every list below uses the same recipe: a HorizontalRecyclerView with
                            // a horizontal LinearLayoutManager and wrap-content size, appended to
                            // its container. Each detail load therefore adds one more view to each
                            // container.
                            val topicsRecycler = HorizontalRecyclerView(this@SalonDetailActivity)
                            topicsRecycler.setBackgroundColor(ContextCompat.getColor(this@SalonDetailActivity, R.color.bBack))
                            topicsRecycler.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT)
                            val topicsManager = LinearLayoutManager(this@SalonDetailActivity)
                            topicsManager.orientation = LinearLayoutManager.HORIZONTAL
                            topicsRecycler.layoutManager = topicsManager
                            // The activity is also passed as the SalonDetailView, and its
                            // onTopicClicked and onMeetupClicked overrides below open the next
                            // screens.
                            val topicsAdapter = TopicAdapter(this@SalonDetailActivity, this@SalonDetailActivity, spanCount)
                            val emptyTopicCaution = salonDetail!!.salonTopics
                            topicsAdapter.initialize()
                            topicsAdapter.setItems(emptyTopicCaution.toMutableList())
                            topicsRecycler.adapter = topicsAdapter
                            salonTopicsContainer.addView(topicsRecycler)

                            val newArrivedTopicsRecycler = HorizontalRecyclerView(this@SalonDetailActivity)
                            newArrivedTopicsRecycler.setBackgroundColor(ContextCompat.getColor(this@SalonDetailActivity, R.color.bBack))
                            newArrivedTopicsRecycler.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT)
                            val newArrivedTopicsManager = LinearLayoutManager(this@SalonDetailActivity)
                            newArrivedTopicsManager.orientation = LinearLayoutManager.HORIZONTAL
                            newArrivedTopicsRecycler.layoutManager = newArrivedTopicsManager
                            val newArrivedTopicsAdapter = TopicAdapter(this@SalonDetailActivity, this@SalonDetailActivity, spanCount)
                            val emptyNewArrivedTopicCaution = salonDetail!!.newArrivedSalonTopics
                            newArrivedTopicsAdapter.initialize()
                            newArrivedTopicsAdapter.setItems(emptyNewArrivedTopicCaution.toMutableList())
                            newArrivedTopicsRecycler.adapter = newArrivedTopicsAdapter
                            newArrivedTopicsContainer.addView(newArrivedTopicsRecycler)

                            val commentedTopicsRecycler = HorizontalRecyclerView(this@SalonDetailActivity)
                            commentedTopicsRecycler.setBackgroundColor(ContextCompat.getColor(this@SalonDetailActivity, R.color.bBack))
                            commentedTopicsRecycler.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT)
                            val commentedTopicsManager = LinearLayoutManager(this@SalonDetailActivity)
                            commentedTopicsManager.orientation = LinearLayoutManager.HORIZONTAL
                            commentedTopicsRecycler.layoutManager = commentedTopicsManager
                            val commentedTopicsAdapter = TopicAdapter(this@SalonDetailActivity, this@SalonDetailActivity, spanCount)
                            val emptyCommentedTopicCaution = salonDetail!!.commentedSalonTopics
                            commentedTopicsAdapter.initialize()
                            commentedTopicsAdapter.setItems(emptyCommentedTopicCaution.toMutableList())
                            commentedTopicsRecycler.adapter = commentedTopicsAdapter
                            commentedTopicsContainer.addView(commentedTopicsRecycler)

                            val meetupsRecycler = HorizontalRecyclerView(this@SalonDetailActivity)
                            meetupsRecycler.setBackgroundColor(ContextCompat.getColor(this@SalonDetailActivity, R.color.bBack))
                            meetupsRecycler.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT)
                            val meetupsManager = LinearLayoutManager(this@SalonDetailActivity)
                            meetupsManager.orientation = LinearLayoutManager.HORIZONTAL
                            meetupsRecycler.layoutManager = meetupsManager
                            // Unlike the topic adapters, MeetupAdapter takes no spanCount and gets
                            // no initialize call.
                            val meetupsAdapter = MeetupAdapter(this@SalonDetailActivity, this@SalonDetailActivity)
                            meetupsAdapter.setItems(salonDetail!!.salonMeetups as MutableList<SalonMeetup>)
                            meetupsRecycler.adapter = meetupsAdapter
                            salonMeetupsContainer.addView(meetupsRecycler)

                        } }

                    // Collected so that onDestroy can dispose the request if the screen closes
                    // before it finishes.
                    override fun onSubscribe(d: Disposable) { disposables.add(d) }
                    override fun onError(e: Throwable) {
                        // Failures are only logged, so the screen keeps whatever it already
                        // showed.
                        Logger.logException(e)
                    }
                })
    }

    /**
     * Runs after the registration page, asking for the user by the stored MEMBER_ID, DEVICE_ID and
     * DEVICE_TOKEN to learn whether registration produced a salon member id.
     */
    private fun loadMemberInfo() {

        viewModel.fetchUser(AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0),
                            AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_ID, ""),
                            AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_TOKEN, ""))
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiObserver<User>() {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }

                override fun onNext(user: User) {
                    Logger.instance.info(TAG, "onNext()")
                    // The returned salonMemberId is stored even when it is 0, overwriting any
                    // earlier value. A nonzero id also reruns setupViews, which replaces any
                    // registration listener that setupRegisterLink put on the create buttons with
                    // listeners whose URLs carry the new id.
                    AppPreferences.getInstance().putInt(PrefKey.SALON_MEMBER_ID, user.salonMemberId)
                    if (user.salonMemberId != 0) {
                        salonMemberId = user.salonMemberId
                        setupViews()
                    }
                    else salonMemberId = 0
                }
            })

    }

    private fun loadSalonTopic() {
        viewModel.fetchSalonTopic(salonId = salonId, salonMemberId = salonMemberId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiObserver<SalonTopic>() {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }
                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }
                override fun onNext(salonTopic: SalonTopic) {
                    // The fetched topic is handed only to the layout's newTopic variable; nothing
                    // else in this class reads it.
                    binding.setVariable(BR.newTopic, salonTopic)
                }
            })
    }

    /**
     * setupViews sets a new instance as the layout's handler variable, so these methods are
     * reached from bindings in the layout.
     */
    inner class TopicHandler {
        fun onEditClicked(salonTopic: SalonTopic) {
            // For example, topic id 42 becomes BASE_URL + "/topic/42/edit".
            val urlEditTopic = "/topic/${salonTopic.id}/edit"
            val webIntent = Intent(application, WebViewActivity::class.java)
            webIntent.putExtra(getString(R.string.title_web_view_extra), BASE_URL + urlEditTopic)
            startActivity(webIntent)
            // Setting IF_EDIT_IN_WEBVIEW makes the next onResume clear the lists and reload detail
            // and topic, so edits made in the web view show up when the user comes back.
            AppPreferences.getInstance().putBoolean(AppPreferences.PrefKey.IF_EDIT_IN_WEBVIEW, true)
        }

        fun onDetailClicked(item: SalonTopic) {
            openTopicComments(item)
        }
    }

    /**
     * Has no effect on this screen.
     */
    override fun onPageSelected(position: Int) {}

    override fun onMeetupClicked(salonMeetup: SalonMeetup) {
        openMeetupDetail(salonMeetup)
    }

    override fun onTopicClicked(salonTopic: SalonTopic) {
        openTopicComments(salonTopic)
    }

    private fun openMeetupDetail(
        salonMeetup: SalonMeetup
    ) {
        val intent = Intent(application, SalonMeetupDetailActivity::class.java)
        intent.putExtra("extra_salon_meetup_id", salonMeetup.meetupId)
        intent.putExtra("extra_salon_member_id", salonMemberId)
        // Extra keys are plain strings, including the mixed-case "extra_salon_MEETUP_NAME", so the
        // receiving screen has to read exactly these spellings.
        intent.putExtra("extra_salon_MEETUP_NAME", salonMeetup.meetupName)

        startActivity(intent)
    }

    private fun openTopicComments(
        salonTopic: SalonTopic
    ) {
        val intent = Intent(application, SalonTopicCommentActivity::class.java)
        intent.putExtra("salon_topic_id", salonTopic.id)
        intent.putExtra("salon_topic_name", salonTopic.topicName)
        intent.putExtra("salon_topic_theme", salonTopic.topicThema)
        intent.putExtra("salon_topic_rule", salonTopic.topicRule)
        intent.putExtra("salon_member_profile_image_path", salonTopic.salonMemberProfileImagePath)
        // Two member ids travel together: the topic owner's id taken from the topic, and the
        // viewer's own salonMemberId on the next line. The salon id also comes from the topic, not
        // from this screen's salonId.
        intent.putExtra("salon_topic_owner_id", salonTopic.salonMemberId)
        intent.putExtra("salon_member_id", salonMemberId)
        intent.putExtra("salon_id", salonTopic.salonId)
        intent.putExtra("salon_topic_comment_cnt", salonTopic.commentCnt)

        startActivity(intent)
    }

    private fun setupViews() {
        binding.handler = TopicHandler()
        // if_salon_member gets the raw id rather than a boolean, so 0 stands for a non-member.
        binding.setVariable(BR.if_salon_member, salonMemberId)
        binding.setVariable(BR.hideFlag, AppPreferences.getInstance().getInt(AppPreferences.PrefKey.CONFIG_SALON_HIDE_FLAG, 0))

        with(binding) {
            // The URLs are built now from the current salonId and salonMemberId and captured by
            // the listeners. A later change to salonMemberId reaches them only when setupViews
            // runs again. For example, salonId 5 and member 0 give
            // "/topic/new?salon_id=5&salon_member_id=0".
            val urlCreateNewTopic = "/topic/new?salon_id=$salonId&salon_member_id=$salonMemberId"
            createTopicButton.setOnClickListener { onCreateTopicClicked(urlCreateNewTopic) }

            val urlCreateNewMeetup = "/meetup/new?salon_id=$salonId&salon_member_id=$salonMemberId"
            createMeetupButton.setOnClickListener { onCreateMeetupClicked(urlCreateNewMeetup) }
        }
    }

    /**
     * For example, salonMemberId 12 with statusCode 20 gives MEETUPS_MEMBER_NO_AUTH and with
     * statusCode 30 gives MEETUPS_MEMBER_HAS_AUTH. salonMemberId 0 gives MEETUPS_NO_MEMBER
     * whatever the status.
     */
    private fun meetupCreateState() : Int {
        return when {
                    salonMemberId == 0 -> MEETUPS_NO_MEMBER
                    statusCode != 30 -> MEETUPS_MEMBER_NO_AUTH
                    else -> MEETUPS_MEMBER_HAS_AUTH
                }
    }

    private fun onCreateTopicClicked(urlCreateNewTopic: String) {
        when (salonMemberId) {
            0 -> {
                binding.apply {
                    // This replaces createTopicButton's click listener and then triggers it, so this
                    // tap opens registration. Later taps open registration instead of reaching
                    // onCreateTopicClicked, until setupViews installs the original listener again.
                    setupRegisterLink(createTopicButton, "&salon_function_name=new_topic")
                    createTopicButton.performClick() }
            }
            else -> {
                // Any nonzero member may open the topic form; unlike meetups, topics have no
                // approval check.
                val webIntent = Intent(application, WebViewActivity::class.java)
                webIntent.putExtra(getString(R.string.title_web_view_extra), BASE_URL + urlCreateNewTopic)
                startActivity(webIntent)
                AppPreferences.getInstance().putBoolean(AppPreferences.PrefKey.IF_EDIT_IN_WEBVIEW, true)
            }
        }
    }

    private fun onCreateMeetupClicked(urlCreateNewMeetup: String) {
        when (meetupCreateState()) {
            MEETUPS_NO_MEMBER -> { binding.apply {
                                        // Same swap as the topic button: the registration listener
                                        // replaces this one and is fired immediately, and it stays
                                        // in place until setupViews runs again.
                                        setupRegisterLink(createMeetupButton,
                                            "&salon_function_name=new_meetup")
                                        createMeetupButton.performClick() } }
            MEETUPS_MEMBER_NO_AUTH -> {
                // An unapproved member only sees an alert; nothing is opened.
                AppUtils.showAlert(this@SalonDetailActivity, R.string.dialog_salon_meetup_create_alert_2)
            }
            MEETUPS_MEMBER_HAS_AUTH -> {
                val webIntent = Intent(application, WebViewActivity::class.java)
                webIntent.putExtra(getString(R.string.title_web_view_extra),
                                   BASE_URL + urlCreateNewMeetup)
                startActivity(webIntent)
                AppPreferences.getInstance().putBoolean(AppPreferences.PrefKey.IF_EDIT_IN_WEBVIEW, true)
            }
        }
    }

    // Replaces the view's click listener with one that opens salon member registration
    private fun setupRegisterLink(view: View, suffix: String) {
        // A stored MEMBER_ID of 0 is sent as an empty member_id parameter.
        val memberId = AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0).toString()

        // For example, with member id 0 and the topic suffix, this gives
        // "/salon_member/new?device_id=…&device_token=…&member_id=&salon_function_name=new_topic".
        val urlRegisterSalonMember = "/salon_member/new" +
                                     "?device_id=" + AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_ID, "") +
                                     "&device_token=" + AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_TOKEN, "") +
                                     "&member_id=" + (if (memberId == "0") "" else memberId) +
                                     suffix

        view.setOnClickListener { openRegisterSalonMember(urlRegisterSalonMember) }
    }

    private fun openRegisterSalonMember(urlRegisterSalonMember: String) {
        val webIntent = Intent(application, WebViewActivity::class.java)
        webIntent.putExtra(getString(R.string.title_web_view_extra), BASE_URL + urlRegisterSalonMember)

        startActivity(webIntent)
        // Setting the flag here makes the next onResume, normally the one after the web view
        // closes, refetch the user.
        returnedFromRegistration = true
    }

    override fun onResume() {
        super.onResume()

        if (returnedFromRegistration) {
            loadMemberInfo()
            returnedFromRegistration = false
        }

        // Only a nonzero stored SALON_MEMBER_ID replaces the field, so a 0 in preferences never
        // clears an id that came from the intent. The button URLs built earlier by setupViews are
        // not rebuilt here.
        if (AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0) != 0) {
            salonMemberId = AppPreferences.getInstance().getInt(PrefKey.SALON_MEMBER_ID, 0)
        }
        if (AppPreferences.getInstance().getBoolean(AppPreferences.PrefKey.IF_EDIT_IN_WEBVIEW)) {
            with(binding) {

                // Each detail load adds a new recycler to each of the four containers. The old ones
                // are removed first so a reload doesn't stack a second copy of every row.
                salonTopicsContainer.removeAllViews()
                newArrivedTopicsContainer.removeAllViews()
                commentedTopicsContainer.removeAllViews()
                salonMeetupsContainer.removeAllViews()

                // Both loads are started again, so the four containers are refilled and newTopic
                // is rebound.
                loadSalonDetail()
                loadSalonTopic()

                // Cleared after the reloads are started, so later resumes don't reload again until
                // another web edit sets the flag.
                AppPreferences.getInstance().putBoolean(AppPreferences.PrefKey.IF_EDIT_IN_WEBVIEW, false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // salonName is whatever was set by this point: the intent value, or the name from a detail
        // response that has already arrived. A null name is rendered as "null" by the string
        // template.
        val salonTitle = "${getString(R.string.title_salon_detail)}\uff1a$salonId:$salonName"
        (application as MyApplication).apply {
            getTracker().setScreenName(salonTitle)
            getTracker().send(
                ScreenViewBuilder().build()
            )
        }

        // orEmpty turns a null name into an empty string for the analytics parameters, unlike the
        // screen title above.
        Analytics.track(
            AnalyticsEvent.SALON_DETAIL,
            AnalyticsParams.salonParams(salonId, salonName.orEmpty()),
            this
        )
    }

    override fun onDestroy() {
        // clear disposes every collected subscription before the activity finishes being
        // destroyed, so no pending response lands on a destroyed screen.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "SalonDetailActivity"
        private const val BASE_URL = "https://service.example"
        /**
         * These three values are meetupCreateState results compared only against each other.
         * MEETUPS_MEMBER_HAS_AUTH being 30 is separate from the statusCode 30 check.
         */
        private const val MEETUPS_NO_MEMBER = 10
        private const val MEETUPS_MEMBER_NO_AUTH = 20
        private const val MEETUPS_MEMBER_HAS_AUTH = 30
    }
}
