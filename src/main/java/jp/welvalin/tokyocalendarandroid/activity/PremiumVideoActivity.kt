/*
 * Plays an article's video, chosen from the article header that the view model loads by the id in
 * the launching intent. Below the video it shows info and comment tabs, and for paid articles seen
 * by non-members it also shows a top banner. onCreate wires the full-screen button and player
 * callbacks, lays out for the current orientation and starts the header load. The load's success
 * handler picks the movie path, starts playback and only then builds the pager and tabs, because
 * both depend on commentCode. Orientation state, shared by the button, onOrientationChanged and
 * applyLayoutForOrientation, switches between a full-screen layout and a portrait one, while
 * onStop and onRestart save and restore playback around release.
 */
package jp.welvalin.tokyocalendarandroid.activity

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import adapter.VideoPagerAdapter
import analytics.Analytics
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import databinding.ActivityPremiumVideoBinding
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.AdBanner
import jp.welvalin.tokyocalendarandroid.models.ArticleBase
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent
import jp.welvalin.tokyocalendarandroid.view.ExoVideoPlayerView
import movieparams.MovieEndParams
import movieparams.MovieStartParams
import preferences.AppPreferences
import screenparams.ArticleAnalyticsParams
import app.support.AppUtils
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.utils.TransitionEnum as TransitionType
import app.support.CustomLink as UrlResolver
import viewmodel.PremiumVideoViewModel

class PremiumVideoActivity :
    AppCompatActivity() {
    /**
     * The layout is inflated and set as content on the first read of binding, which happens in
     * onCreate after super.onCreate.
     */
    private val binding: ActivityPremiumVideoBinding by lazy {
        val activityBinding: ActivityPremiumVideoBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_premium_video
        )
        activityBinding
    }

    private val viewModel: PremiumVideoViewModel by viewModels()
    /**
     * Holds -1 when the launching intent has no "article_id" extra; analytics gets it as a string,
     * and the view model and pager adapter get it as an int.
     */
    private var articleId: Int = 0
    /**
     * Starting position for onRestart: taken from the intent, then overwritten in onStop with the
     * player's current position, so coming back resumes where playback stopped.
     */
    private var startSec: Long = 0
    /**
     * Only compared with zero: a nonzero value adds the info tab.
     */
    private var movieRelatedInfoCnt: Int = 0
    /**
     * Zero until the header loads; when movieRelatedInfoCnt is nonzero it decides whether a
     * comment tab joins the info tab, and it is also passed to the pager adapter.
     */
    private var commentCode: Int = 0
    private var articleCaption: String? = ""
    private lateinit var tabTitles: ArrayList<String>
    private lateinit var adapter: VideoPagerAdapter
    /**
     * True only while full screen was entered through the player's button; while set,
     * onOrientationChanged keeps the requested orientation fixed.
     */
    private var orientationLocked: Boolean = false
    /**
     * Both analytics reporters read this at report time, so an event is tagged full-screen
     * whenever the screen is landscape then.
     */
    private var orientation: Int = Configuration.ORIENTATION_PORTRAIT
    /**
     * Assigned in the header success handler; onRestart replays whatever it holds.
     */
    private var moviePath: String = ""
    private var movieStarted: Boolean = false
    private var movieEnded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent: Intent = getIntent()
        articleId = intent.getIntExtra("article_id", -1)
        startSec = intent.getLongExtra("start_sec", 0)
        movieRelatedInfoCnt = intent.getIntExtra("movie_related_info_cnt", 0)
        articleCaption = intent.getStringExtra("article_caption")
        // Writes commentCode, which is still 0 at this point, into the activity's own intent under
        // "comment_code".
        intent.putExtra("comment_code", commentCode)

        binding.videoPlayer.setOnclickFullScreenButtonListener(
            object : ExoVideoPlayerView.OnFullScreenButtonListener {
                override
                fun onClick() {
                    // The button toggles. From landscape it unlocks and requests portrait; from
                    // any other orientation it locks and requests landscape, so that request
                    // survives the configuration change that follows.
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        orientationLocked = false
                        setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        )
                    } else {
                        orientationLocked = true
                        setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        )
                    }
                }
            }
        )
        // Read before the first layout pass so applyLayoutForOrientation matches an activity that
        // starts in landscape, for example after being recreated on rotation.
        orientation = getResources().getConfiguration().orientation

        applyLayoutForOrientation(orientation)

        setupToolbar()
        // Each movie event is reported once until the other callback resets its flag.
        binding.videoPlayer.setVideoListener(
            object : ExoVideoPlayerView.VideoListener() {
                override
                fun onStarted() {
                    super.onStarted()
                    // movieStarted is never cleared in this class, so the start event is logged at
                    // most once per activity instance; each start clears movieEnded so a later end
                    // can be logged.
                    if (!movieStarted) {
                        movieEnded = false
                        movieStarted = true
                        this@PremiumVideoActivity.reportMovieStartFrom(articleId.toString())
                    }
                }

                override
                fun onEnded() {
                    super.onEnded()
                    binding.playerOverlay.setVisibility(View.GONE)

                    if (!movieEnded) {
                        movieEnded = true
                        // The end report runs 1000 ms later and reads orientation at that moment,
                        // so rotating within that second changes whether the full-screen or story
                        // end event is sent.
                        Handler(Looper.getMainLooper()).postDelayed({
                            this@PremiumVideoActivity.reportMovieEndFrom(articleId.toString())
                        }, MILLISECOND_DELAY)
                    }
                }
            }
        )
        loadArticleHeader()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the premium movie screen event is tracked again each time the
        // activity returns to the foreground, not only on creation.
        val movieParam = ArticleAnalyticsParams.build(articleId)
        Analytics.track(
            Analytics.AnalyticsEvent.STORIES_PREMIUM_MOVIE, movieParam,
            this@PremiumVideoActivity
        )
    }

    override fun onRestart() {
        super.onRestart()
        // The player was released in onStop, so playback is rebuilt from moviePath and then moved
        // to the position saved there.
        binding.videoPlayer.play(moviePath, true)
        this@PremiumVideoActivity.seekTo(startSec)
        binding.videoPlayer.startPlayback()
    }

    override fun onStop() {
        super.onStop()
        // Read before stop and release so the saved value reflects where playback actually was.
        this@PremiumVideoActivity.startSec = binding.videoPlayer.currentPosition
        binding.videoPlayer.stop()
        binding.videoPlayer.release()
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        // Called only when the activity handles the orientation change itself; otherwise the
        // activity is recreated and onCreate reads the orientation again.
        onOrientationChanged(config.orientation)
    }

    private fun loadArticleHeader() {
        // Results are observed on the main thread because the success handler updates the toolbar,
        // player and pager.
        viewModel.fetchArticleHeader(articleId.toInt()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            object : SingleObserver<ArticleHeaderContent> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(articleHeaderContent: ArticleHeaderContent) {
                    Logger.debug(TAG, "onSuccess()")
                    this@PremiumVideoActivity.articleCaption = articleHeaderContent.articleHeader.articleCaption
                    this@PremiumVideoActivity.commentCode = articleHeaderContent.articleHeader.commentCode
                    val chargeCode: Int? = articleHeaderContent.articleHeader.articleReadChargeCode
                    // A null charge code, or any value other than the paid resource integer, skips
                    // the banner request entirely.
                    if (chargeCode != null && chargeCode == getApplicationContext().getResources().getInteger(R.integer.article_read_charge_code_paid)) {
                        loadPremiumBanners()
                    }
                    // Worked cases: a non-empty premium path with IS_PREMIUM_MEMBER true gives
                    // premiumMoviePath; a non-empty premium path without membership, or a null or
                    // empty premium path, gives moviePath. TextUtils.isEmpty treats null as empty.
                    this@PremiumVideoActivity.moviePath = if (!TextUtils.isEmpty(articleHeaderContent.articleHeader.premiumMoviePath))
                        (
                            if (AppPreferences.getInstance().getBoolean(AppPreferences.PrefKey.IS_PREMIUM_MEMBER))
                                articleHeaderContent.articleHeader.premiumMoviePath
                            else
                                articleHeaderContent.articleHeader.moviePath
                            )
                    else
                        articleHeaderContent.articleHeader.moviePath

                    binding.toolbar.setTitle(articleHeaderContent.articleHeader.articleCaption)
                    // moviePath must be assigned before this call, and setupViewPager must run
                    // after commentCode is set, because the tab list is built from it.
                    binding.videoPlayer.play(moviePath, true)
                    binding.videoPlayer.startPlayback()
                    binding.videoPlayer.setMute(false)
                    setupViewPager()
                }

                override fun onError(e: Throwable) {
                    // Only logs: no playback starts and the pager and tabs are never built.
                    Logger.error(e)
                }
            }
        )
    }

    private fun loadPremiumBanners() {
        // Resets the bound image path before deciding; premium members get no request, so nothing
        // replaces it.
        binding.setImagePath("")
        if (!AppPreferences.getInstance().getBoolean(AppPreferences.PrefKey.IS_PREMIUM_MEMBER))
            // Requests ads for the member id stored in preferences, or 0 when unset, with one
            // induction code and one placement code, both read from integer resources.
            viewModel.fetchSiteTopAds(
                AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0),
                listOf(
                    getResources().getInteger(R.integer.premium_induction_no_code)
                ),
                listOf(
                    getResources().getInteger(R.integer.app_premium_video_top)
                )
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : SingleObserver<List<AdBanner>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(banners: List<AdBanner>) {
                        Logger.debug("SiteTopAds: " + banners.size, "onSuccess()")

                        // Only the first banner is shown; an empty list leaves the reset image
                        // path in place.
                        if (!banners.isEmpty()) this@PremiumVideoActivity.showBannerFrom(banners[0])
                    }

                    override fun onError(e: Throwable) {
                        Logger.error(e)
                    }
                }
            )
    }

    /**
     * Chooses the full-screen or story start event from the orientation field at call time; the
     * article id is passed as a string.
     */
    private fun reportMovieStartFrom(articleId: String) {
        Analytics.logMovieEvent(
            if (this@PremiumVideoActivity.orientation == Configuration.ORIENTATION_LANDSCAPE)
                Analytics.MovieEvent.FULL_SCREEN_MOVIE_START
            else
                Analytics.MovieEvent.STORY_MOVIE_START,
            MovieStartParams.build(articleId),
            this@PremiumVideoActivity
        )
    }

    /**
     * Mirrors reportMovieStartFrom with the end events and is reached only through the delayed
     * post in onEnded.
     */
    private fun reportMovieEndFrom(articleId: String) {
        Analytics.logMovieEvent(
            if (this@PremiumVideoActivity.orientation == Configuration.ORIENTATION_LANDSCAPE)
                Analytics.MovieEvent.FULL_SCREEN_MOVIE_END
            else
                Analytics.MovieEvent.STORY_MOVIE_END,
            MovieEndParams.build(articleId),
            this@PremiumVideoActivity
        )
    }

    /**
     * Worked cases: movieRelatedInfoCnt 3 with commentCode 0 gives [info]; 3 with 5 gives [info,
     * comment]; 0 gives [comment] whatever commentCode is. The adapter and setupTabLayout both
     * rely on this order.
     */
    private fun setupViewPager() {
        if (movieRelatedInfoCnt != 0) {
            if (commentCode == 0) {
                tabTitles = ArrayList<String>(listOf(getResources().getString(R.string.premium_video_info_tab)))
            } else {
                tabTitles = ArrayList<String>(
                    listOf(
                        getResources().getString(R.string.premium_video_info_tab),
                        getResources().getString(R.string.premium_video_comment_tab)
                    )
                )
            }
        } else {
            tabTitles = ArrayList<String>(listOf(getResources().getString(R.string.premium_video_comment_tab)))
        }

        adapter = VideoPagerAdapter(
            getSupportFragmentManager(), lifecycle, this,
            tabTitles, articleId.toInt(), commentCode
        )

        binding.viewPager.setAdapter(adapter)

        // Swiping the pager selects the matching tab. Selecting a tab that is already selected
        // only reaches onTabReselected, which is empty, so this callback and the tab listener
        // don't trigger each other in a loop.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
            }
        })
        // Tabs are added by hand after the adapter is set, so their count and order come from
        // tabTitles rather than from the adapter.
        setupTabLayout()
    }

    private fun setupTabLayout() {
        // Adding the first tab to an empty TabLayout selects it before the listener below exists,
        // so the starting styles are applied by hand.
        tabTitles.forEach { title ->
            binding.tabLayout
                .addTab(binding.tabLayout.newTab().setText(title))
        }

        // With one tab, at most one of these branches matches, because both counts nonzero gives
        // two tabs. A nonzero movieRelatedInfoCnt uses the info layout, and otherwise a nonzero
        // commentCode uses the comment layout.
        if (tabTitles.size == 1) {
            if (movieRelatedInfoCnt != 0) {
                binding.tabLayout.getTabAt(0)!!.setCustomView(R.layout.premium_video_tab_info).let {
                    updateTabStyleFrom(
                        it, true
                    )
                }
            }
            if (commentCode != 0) {
                binding.tabLayout.getTabAt(0)!!.setCustomView(R.layout.premium_video_tab_comment).let {
                    updateTabStyleFrom(
                        it, true
                    )
                }
            }
        } else {
            // With two tabs, info comes first and starts selected; comment comes second and starts
            // unselected.
            binding.tabLayout.getTabAt(0)!!.setCustomView(R.layout.premium_video_tab_info).let {
                updateTabStyleFrom(
                    it, true
                )
            }
            binding.tabLayout.getTabAt(1)!!.setCustomView(R.layout.premium_video_tab_comment).let {
                updateTabStyleFrom(
                    it, false
                )
            }
        }

        // Restyles both the old and new tab on each change and moves the pager to the chosen
        // position; a null tab goes to page 0.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                this@PremiumVideoActivity.updateTabStyleFrom(tab, true)
                binding.viewPager.setCurrentItem(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                this@PremiumVideoActivity.updateTabStyleFrom(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Both branches require a non-null tab whose custom view contains a TextView with id
     * android.R.id.text1; a tab without a custom view throws on the !! here.
     */
    private fun updateTabStyleFrom(tab: TabLayout.Tab?, isSelected: Boolean) {
        if (isSelected) {
            // The indicator color is set only when selecting; the unselected branch leaves it
            // unchanged.
            binding.tabLayout.setSelectedTabIndicatorColor(
                ResourcesCompat.getColor(resources, R.color.bTextGold, null)
            )
            val view = tab!!.getCustomView()
            (view!!.findViewById<View?>(android.R.id.text1) as TextView).setTextColor(
                ResourcesCompat.getColor(
                    getResources(), R.color.bTextGold, null
                )
            )
            // The comment tab is recognized by its title text, not by its position.
            if (tab.getText() == getString(R.string.premium_video_comment_tab)) {
                // The icon and count views are looked up across the whole activity, not inside
                // this tab's view, and each is tinted only if it is found.
                if (findViewById<View>(R.id.video_comment_tab_image) != null) {
                    val imageview: ImageView = findViewById<View>(R.id.video_comment_tab_image) as ImageView
                    imageview.setColorFilter(Color.parseColor("#CCBA7C"))
                }
                if (findViewById<View>(R.id.premium_video_commentCount) != null) {
                    val commentCount: TextView = findViewById<View>(R.id.premium_video_commentCount) as TextView
                    commentCount.setTextColor(Color.parseColor("#CCBA7C"))
                }
            } else {
                if (findViewById<View>(R.id.video_info_icon) != null) {
                    val imageview: ImageView = findViewById<View>(R.id.video_info_icon) as ImageView
                    imageview.setColorFilter(Color.parseColor("#CCBA7C"))
                }
            }
        } else {
            // Unselected tabs get the plain text color resource and a fixed tint on the same icon
            // and count views.
            val view = tab!!.getCustomView()
            (view!!.findViewById<View?>(android.R.id.text1) as TextView).setTextColor(
                ResourcesCompat.getColor(
                    getResources(), R.color.bText, null
                )
            )
            if (tab.getText() == getString(R.string.premium_video_comment_tab)) {
                if (findViewById<View?>(R.id.video_comment_tab_image) != null) {
                    val imageview: ImageView = findViewById<View>(R.id.video_comment_tab_image) as ImageView
                    imageview.setColorFilter(Color.parseColor("#FFFFFF"))
                }
                if (findViewById<View?>(R.id.premium_video_commentCount) != null) {
                    val commentCount: TextView = findViewById<View>(R.id.premium_video_commentCount) as TextView
                    commentCount.setTextColor(Color.parseColor("#FFFFFF"))
                }
            } else {
                if (findViewById<View?>(R.id.video_info_icon) != null) {
                    val imageview: ImageView = findViewById<View>(R.id.video_info_icon) as ImageView
                    imageview.setColorFilter(Color.parseColor("#FFFFFF"))
                }
            }
        }
    }

    private fun setupToolbar() {
        // The toolbar's navigation button simply finishes the activity.
        binding.toolbar.setNavigationOnClickListener { v -> finish() }
    }

    private fun showBannerFrom(banner: AdBanner) {
        // Replaces the path reset in loadPremiumBanners; the click listener is attached only once
        // a banner exists.
        binding.setImagePath(banner.imagePath)
        binding.bannerLayout.root.setOnClickListener { v -> this@PremiumVideoActivity.handleBannerClick(banner) }
    }

    private fun handleBannerClick(banner: AdBanner) {
        // Worked cases: an empty url opens the purchase screen tagged with the top banner
        // transition. A url from which AppUtils extracts an article id opens that article. Any
        // other url goes through the resolver below.
        val link: String = banner.url
        val app: MyApplication = this@PremiumVideoActivity.application as MyApplication
        if (link.isEmpty()) {
            val intent: Intent = Intent(this@PremiumVideoActivity.getApplicationContext(), InAppPurchaseActivity::class.java)
            intent.putExtra("transition_enum", TransitionType.PREMIUM_VIDEO_TOP_BANNER)
            this@PremiumVideoActivity.startActivity(intent)
        } else {
            val articleId: String? = AppUtils.extractArticleId(link)
            val transitionFrom: String = this@PremiumVideoActivity.getString(R.string.title_stories_premium_movie)
            if (!TextUtils.isEmpty(articleId)) {
                openArticle(ArticleBase(articleId!!), transitionFrom)
            } else {
                val result: UrlResolver = UrlResolver.create(this@PremiumVideoActivity.applicationContext, link)
                // The resolved intent is started unless the result is ERROR or an UNKNOWN
                // link of the app's own scheme. That case opens nothing and shows no alert; ERROR
                // shows one.
                if (result.linkType != UrlResolver.LinkType.ERROR &&
                    (result.linkType != UrlResolver.LinkType.UNKNOWN || !result.isAppScheme())
                ) {
                    this@PremiumVideoActivity.startActivity(result.createIntent())
                } else if (result.linkType == UrlResolver.LinkType.ERROR) {
                    AppUtils.showError(this@PremiumVideoActivity.getApplicationContext(), R.string.error_url_missing)
                }
            }
        }
        // The tap is logged in every branch, including when the resolver opens nothing.
        this@PremiumVideoActivity.trackBannerTap(banner)
    }

    /**
     * The parameter holds an ArticleBase; its string id is converted with toInt for the extra, and
     * its caption is passed unchanged.
     */
    private fun openArticle(articleId: ArticleBase, transitionFrom: String) {
        val intent: Intent = Intent(this@PremiumVideoActivity.getApplicationContext(), ArticleActivity::class.java)
        intent.putExtra(
            "article_id",
            articleId.articleId.toInt()
        )
        intent.putExtra(
            "article_caption",
            articleId.caption
        )
        intent.putExtra("from_transition", transitionFrom)
        this@PremiumVideoActivity.startActivity(intent)
    }

    private fun trackBannerTap(banner: AdBanner) {
        // Sends one Firebase Analytics event named "event" whose parameters carry the specific
        // event name, the source screen, the category, and the banner's alt text and url.
        val bundle: Bundle = Bundle()

        bundle.putString(
            "event_name",
            this@PremiumVideoActivity.getString(R.string.event_premium_video_top_banner_tap)
        )
        bundle.putString(
            "banner_from_transition",
            this@PremiumVideoActivity.getString(R.string.title_stories_premium_movie)
        )
        bundle.putString(
            "banner_category_name",
            this@PremiumVideoActivity.getString(R.string.title_banner_category_name)
        )
        bundle.putString("banner_name", banner.imageAlt)
        bundle.putString("to_transition_url", banner.url)

        Firebase.analytics.logEvent("event", bundle)
    }

    private fun applyLayoutForOrientation(orientation: Int) {
        // Each branch clones the current root layout's constraints and applies them at the end, so
        // only the connections and ratios changed here differ from the layout as it stands.
        val constraintSet: ConstraintSet = ConstraintSet()

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.toolbar.setBackgroundColor(
                ContextCompat.getColor(this, R.color.bBackBlackClear)
            )
            // The cover stays visible for TIMEOUT_HIDE_COVERING, 5000 ms, after the landscape
            // layout is applied, then hides.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.videoCover.setVisibility(View.GONE)
            }, TIMEOUT_HIDE_COVERING)

            binding.bannerLayout.root.visibility = View.GONE
            binding.tabLayout.setVisibility(View.GONE)
            binding.viewPager.setVisibility(View.GONE)

            constraintSet.clone(binding.rootLayout)
            // Pinning top and bottom to the root with "w,16:9" fills the height and derives the
            // width: a 1080 px tall area gives a 1920 px wide player.
            constraintSet.connect(R.id.videoPlayerLayout, ConstraintSet.TOP, R.id.rootLayout, ConstraintSet.TOP, 0)
            constraintSet.connect(R.id.videoPlayerLayout, ConstraintSet.BOTTOM, R.id.rootLayout, ConstraintSet.BOTTOM, 0)
            constraintSet.setDimensionRatio(R.id.videoPlayerLayout, "w,16:9")

            binding.videoPlayer.setIsFullScreen(true)
        } else {
            binding.toolbar.setBackgroundColor(
                ContextCompat.getColor(this, R.color.bBack)
            )
            // In portrait the cover is shown at once, with no delay.
            binding.videoCover.setVisibility(View.VISIBLE)

            binding.bannerLayout.root.visibility = View.VISIBLE
            binding.tabLayout.setVisibility(View.VISIBLE)
            binding.viewPager.setVisibility(View.VISIBLE)

            constraintSet.clone(binding.rootLayout)
            // The player sits under the banner with no bottom constraint, and "h,16:9" derives the
            // height from the width: a 1080 px wide screen gives a player about 608 px tall.
            constraintSet.connect(R.id.videoPlayerLayout, ConstraintSet.TOP, R.id.premiumVideoTopBanner, ConstraintSet.BOTTOM, 0)
            constraintSet.setDimensionRatio(R.id.videoPlayerLayout, "h,16:9")
            constraintSet.clear(R.id.videoPlayerLayout, ConstraintSet.BOTTOM)
            binding.videoPlayer.setIsFullScreen(false)
        }

        constraintSet.applyTo(binding.rootLayout)
    }

    private fun onOrientationChanged(value: Int) {
        Logger.debug("" + value + " , " + getResources().getConfiguration().orientation + " , " + orientation)
        // Give the orientation back to the sensor unless full screen was chosen with the button.
        if (!orientationLocked) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        // Stored before the layout is applied, so later analytics reports and the full-screen
        // button see the new orientation.
        orientation = value

        applyLayoutForOrientation(orientation)
    }

    /**
     * Forwards to the player's seek; onRestart uses it with the position saved in onStop.
     */
    fun seekTo(seekTo: Long) {
        binding.videoPlayer.seekTo(seekTo)
    }

    /**
     * Lets callers outside the class read the orientation last stored by onCreate or
     * onOrientationChanged.
     */
    fun getOrientation(): Int {
        return orientation
    }

    /**
     * Sets the same lock the full-screen button manages, which decides whether
     * onOrientationChanged returns the orientation to the sensor.
     */
    fun setOrientationLocked(orientationLocked: Boolean) {
        this.orientationLocked = orientationLocked
    }

    companion object {
        /**
         * Used only in the header success log.
         */
        private const val TAG: String = "PremiumVideoActivity"
        private const val TIMEOUT_HIDE_COVERING: Long = 5000L
        /**
         * Delay before the movie end event is reported, in milliseconds.
         */
        private const val MILLISECOND_DELAY = 1000L
    }
}
