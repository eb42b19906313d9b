/*
 * Plays an article's video above a tabbed pager of article content and comments, and switches the
 * layout between portrait and full-screen landscape. onViewCreated wires the player listeners,
 * collects view-model state (which builds the tabs once) and effects (which start playback), then
 * fetches the article. Start and end analytics events are each sent at most once per fragment,
 * guarded by flags, and the start event is delayed by a Timer that stopPlayback cancels. The
 * full-screen button forces an orientation, and onConfigurationChanged rebuilds the constraints,
 * toggles the system bars, reports the mode to the view model and releases the forced orientation
 * once back in portrait.
 */
package app.home

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.article.ArticleViewModel2
import app.binding.VideoWithCommentBinding
import app.binding2.ArticleTabAdapter
import com.google.android.material.tabs.TabLayoutMediator
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Event
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEvent
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import jp.welvalin.tokyocalendarandroid.view.ExoVideoPlayerView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Timer
import java.util.TimerTask

class VideoWithCommentFragment : BaseFragment(R.layout.fragment_video_with_comment) {

    /**
     * Read lazily from the arguments set by newInstance, since requireArguments throws without
     * them; a missing key yields -1, which is passed unchanged to the fetch and to every event.
     */
    private val articleId by lazy {
        requireArguments().getInt(ARG_ARTICLE_ID, -1)
    }

    private val viewModel: ArticleViewModel2 by viewModels()
    /**
     * Set by the timer task only after the one-second delay, so a start event cancelled before
     * then can be scheduled again.
     */
    private var movieStarted: Boolean = false
    private var movieEndSent: Boolean = false

    private lateinit var binding: VideoWithCommentBinding
    /**
     * Kept so stopPlayback can cancel a start event still pending.
     */
    private var movieStartTimer: Timer? = null

    /**
     * True after the full-screen button forces an orientation; cleared when the configuration
     * returns to portrait.
     */
    private var restoreOrientation: Boolean = false

    companion object {

        private const val ARG_ARTICLE_ID = "article_id"

        fun newInstance(articleId: Int): VideoWithCommentFragment {
            return VideoWithCommentFragment().apply {
                arguments = bundleOf(
                    ARG_ARTICLE_ID to articleId
                )
            }
        }
    }

    // window
    private fun showSystemBars() {
        // On API 30 and up the root view's insets controller is used; older versions clear every
        // system UI flag by setting zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.windowInsetsController?.show(WindowInsets.Type.systemBars())
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.decorView.systemUiVisibility = 0
        }
    }

    private fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.windowInsetsController?.let {
                it.hide(WindowInsets.Type.systemBars())
                // Bars hidden this way reappear briefly on a swipe and hide again.
                it.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            // Set the content to appear under the system bars so that the
                            // content doesn't resize when the system bars hide and show.
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Hide the nav bar and status bar
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        }
    }

    /**
     * Sends at most once; the variant follows the orientation at the moment playback ends, so
     * ending in landscape logs FullScreenMovieEnd.
     */
    private fun sendMovieEndEvent() {
        if (movieEndSent) return
        movieEndSent = true

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            logEvent(FirebaseAnalyticsEvent(Event.VideoWithComment.FullScreenMovieEnd(articleId)))
        } else {
            logEvent(FirebaseAnalyticsEvent(Event.VideoWithComment.MovieEnd(articleId)))
        }
    }

    /**
     * The task runs on the Timer's own thread one second after onStarted, and picks the event
     * variant from the orientation at firing time.
     */
    private fun scheduleMovieStartEvent() {
        if (movieStarted) return

        movieStartTimer = Timer()
        val delay = 1000L * 1 //１秒後順守
        movieStartTimer?.schedule(object : TimerTask() {
            override fun run() {
                movieStarted = true
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    logEvent(FirebaseAnalyticsEvent(Event.VideoWithComment.FullScreenMovieStart(articleId)))
                } else {
                    logEvent(FirebaseAnalyticsEvent(Event.VideoWithComment.MovieStart(articleId)))
                }
            }
        }, delay)
    }

    override fun onDestroyView() {
        // Released before super so the binding's player is still reachable.
        binding.videoPlayer.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stopping here also cancels a start event not yet sent, so a pause within the first
        // second logs no start.
        stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first.
        logScreen(FirebaseAnalyticsScreen(Screen.StoriesPremiumMovie(articleId)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = VideoWithCommentBinding.bind(view)

        binding.apply {
            toolbar.setNavigationOnClickListener {
                // Finishes the hosting activity instead of popping a back stack.
                activity?.finish()
            }

            videoPlayer.setOnclickFullScreenButtonListener(object : ExoVideoPlayerView.OnFullScreenButtonListener {
                override fun onClick() {
                    // portrait
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                    restoreOrientation = true
                }
            })

            videoPlayer.setVideoListener(object : ExoVideoPlayerView.VideoListener() {
                override fun onEnded() {
                    super.onEnded()
                    sendMovieEndEvent()
                }

                override fun onStarted() {
                    super.onStarted()
                    scheduleMovieStartEvent()
                }
            })
        }

        // Collected on the view's lifecycle scope, so collection stops when the view is destroyed.
        viewModel.state
            .onEach { state ->
                binding.setTitle(state.title)
                binding.setCommentFlag(state.isLoading)
                binding.setVideoFlag(state.isFullScreen)

                // Tabs are built once, on the first loaded state while the tab layout is still
                // empty; later emissions update only title and flags.
                if (state.isCalled && binding.tabLayout.tabCount == 0) {
                    val adapter = ArticleTabAdapter(
                        this,
                        articleId,
                        state.commentCode,
                        state.commentCode,
                        state.commentCount,
                        state.updateDate,
                        state.categoryName,
                        state.title,
                        state.imagePath,
                        state.articleTags,
                        state.leadText,
                        state.shareText,
                        state.priceId,
                        state.price,
                        state.isTargetDeviceAppOnly,
                        state.isStore,
                        state.isPremium,
                        state.isPurchased,
                    )
                    binding.viewPager.adapter = adapter

                    // Labels come from the adapter's tab list, cast to TabType, so the adapter's
                    // order decides the tab order.
                    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                        tab.text = (adapter.tabs[position] as ArticleTabAdapter.TabType).label
                    }.attach()
                }

            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.effects
            .onEach { effect ->
                when (effect) {
                    is ArticleViewModel2.ArticleEffect.StartMovie -> {
                        binding.videoPlayer.play(effect.moviePath, true)
                        binding.videoPlayer.startPlayback()
                        binding.videoPlayer.setMute(false)
                    }
                    else -> {}
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Called after both collectors are launched so the resulting state and effects are
        // observed.
        viewModel.fetchArticle(articleId)
    }

    fun stopPlayback() {
        // Touches the binding, so it must only run after onViewCreated.
        binding.videoPlayer.stop()
        movieStartTimer?.cancel()
        movieStartTimer = null
    }

    fun showCommentsTab() {
        // Selects the second page of the pager.
        binding.viewPager.setCurrentItem(1);
    }

    fun seekTo(position: Long) {
        binding.videoPlayer.seekTo(position)
    }

    /**
     * Runs when the host handles the configuration change itself instead of being recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                hideSystemBars()
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.rootLayout)
                // Landscape pins the video to the top and bottom of the root, and "w,16:9" derives
                // the width from that height.
                constraintSet.connect(
                    R.id.video_layout, ConstraintSet.TOP,
                    R.id.root_layout, ConstraintSet.TOP, 0
                )
                constraintSet.connect(
                    R.id.video_layout, ConstraintSet.BOTTOM,
                    R.id.root_layout, ConstraintSet.BOTTOM, 0
                )
                constraintSet.setDimensionRatio(R.id.video_layout, "w,16:9")
                constraintSet.applyTo(binding.rootLayout)
                binding.videoPlayer.setIsFullScreen(true)
            }
            else -> {
                showSystemBars()
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.rootLayout)
                // Portrait places the video below the app bar, and "h,16:9" derives the height
                // from the width with the bottom constraint cleared.
                constraintSet.connect(
                    R.id.video_layout, ConstraintSet.TOP,
                    R.id.app_bar, ConstraintSet.BOTTOM, 0
                )
                constraintSet.setDimensionRatio(R.id.video_layout, "h,16:9")
                constraintSet.clear(R.id.video_layout, ConstraintSet.BOTTOM)
                constraintSet.applyTo(binding.rootLayout)
                binding.videoPlayer.setIsFullScreen(false)
            }
        }

        // Feeds state.isFullScreen, which comes back through setVideoFlag.
        viewModel.setFullScreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // Example: tap in portrait forces landscape and sets the flag; landscape leaves it; a
        // second tap forces portrait, and this change clears the flag and returns orientation
        // control to the system.
        if (restoreOrientation && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            restoreOrientation = false
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    fun reloadComments() {
        // Comment reload is routed through the view model's purchase handler.
        viewModel.onPurchased()
    }
}
