/*
 * Plays a single article video inside a constraint layout, with toggles for play/pause and full
 * screen, a seek bar, and a tap-to-toggle controls flag. setVideo must run first. It starts
 * mirroring the state flow into the binding, wires the buttons, and hands the URI to the video
 * view. Once the video is prepared, the view is sized, the seek bar and tap handler are attached,
 * and playback starts. Every action replaces the PlayerState held in the flow with a copy. Two
 * java.util.Timers hide the controls and poll the playback position, and pause, stop and
 * completion cancel them.
 */
package jp.welvalin.tokyocalendarandroid.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.display.DisplayManager
import android.net.Uri
import android.util.AttributeSet
import android.view.Display
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.ArticleVideoLayoutBinding
import app.support.intOrDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Timer
import java.util.TimerTask

class ArticleVideoLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
  // Implemented by the host. onFullScreenChanged receives an ActivityInfo orientation constant.
  // onHideControls is called from a Timer thread, not the main thread.
  interface PlaybackCallback {
    fun onFullScreenChanged(orientation: Int)

    fun onCompletion()

    fun onHideControls()
  }

  sealed class VideoState {
    data object PrepareState : VideoState() {
      override fun toString() = "Prepare"
    }

    data object PauseState : VideoState() {
      override fun toString() = "Pause"
    }

    data object PlayingState : VideoState() {
      override fun toString() = "Playing"
    }

    data object ErrorState : VideoState() {
      override fun toString() = "Error"
    }
  }

  // Immutable snapshot, so each change must assign a copy to state.value for the flow to emit it.
  data class PlayerState(
      val videoState: VideoState = VideoState.PrepareState,
      val isFullScreen: Boolean = false,
      val showController: Boolean = false
  ) {
    inline val isPreparing: Boolean
      get() = videoState == VideoState.PrepareState

    inline val isPlaying: Boolean
      get() = videoState == VideoState.PlayingState

    inline val isError: Boolean
      get() = videoState == VideoState.ErrorState
  }

  private val binding: ArticleVideoLayoutBinding by lazy {
    ArticleVideoLayoutBinding.inflate(LayoutInflater.from(context), this, true)
  }

  // Pixel width of the default display, read through a display context and falling back to
  // intOrDefault when the service or display is absent. Being lazy, it is captured once at first
  // use, so full-screen sizing below uses it as the height and displayHeight as the width.
  private val displayWidth: Int by lazy {
    ContextCompat.getSystemService(context, DisplayManager::class.java)?.let { dm ->
      context.createDisplayContext(dm.getDisplay(Display.DEFAULT_DISPLAY))
    }.let {
      it?.resources?.displayMetrics?.widthPixels
    }.intOrDefault()
  }

  private val displayHeight: Int by lazy {
    ContextCompat.getSystemService(context, DisplayManager::class.java)?.let { dm ->
      context.createDisplayContext(dm.getDisplay(Display.DEFAULT_DISPLAY))
    }.let {
      it?.resources?.displayMetrics?.heightPixels
    }.intOrDefault()
  }

  // Set by the prepared listener and 0 until then.
  private var videoWidth = 0

  private var videoHeight = 0

  private val state = MutableStateFlow(PlayerState())

  // Set to true by the hide timer. Once it is true, play no longer schedules that timer.
  private var controlsHidden = false

  // Keeps onCompletion to a single call, even though the completion listener restarts the video
  // each time.
  private var completionNotified = false

  private var hideTimer: Timer? = null

  private var progressTimer: Timer? = null

  private var callback: PlaybackCallback? = null

  // Limits setVideo to one setup, and any later call hides the view.
  private var initialized = false

  // Each timer is nulled after cancelling because a cancelled Timer cannot be rescheduled, so play
  // must build new ones.
  private fun cancelTimers() {
    hideTimer?.cancel()
    hideTimer = null
    progressTimer?.cancel()
    progressTimer = null
  }

  // Full screen fills the captured width. Otherwise the height is 16:9, for example 1080 * 9 / 16
  // = 607.5, which truncates to 607.
  private fun updateVideoLayoutHeight() {
    val videoLayout = binding.controlsLayout
    val layoutParams = videoLayout.layoutParams

    if (state.value.isFullScreen) { // fullScreen =全部埋める
      layoutParams.height = displayWidth
    } else {
      // 16:9
      layoutParams.height = (displayWidth * 9f / 16f).toInt()
    }
    videoLayout.layoutParams = layoutParams
  }

  private fun updateVideoSize() {
    val articleVideoView = binding.videoView
    val layoutParams = articleVideoView.layoutParams
    // A portrait video keeps its aspect ratio by fitting the height. For example, 720x1280 with a
    // 607 box gives a width of 720 * 607 / 1280 ≈ 341.
    if (videoWidth < videoHeight) { // 縦長の動画
      val videoViewHeight =
          if (state.value.isFullScreen) displayWidth else (displayWidth * 9f / 16f).toInt()
      layoutParams.width = (videoWidth * (videoViewHeight.toFloat() / videoHeight)).toInt()
      layoutParams.height = videoViewHeight
      articleVideoView.layoutParams = layoutParams
    } else { // 横
      layoutParams.width = if (state.value.isFullScreen) displayHeight else displayWidth
      layoutParams.height =
          if (state.value.isFullScreen) displayWidth else (displayWidth * 9f / 16f).toInt()
      articleVideoView.layoutParams = layoutParams
    }
  }

  // Fires the playButton listener, which toggles full screen.
  fun clickPlayButton() {
    binding.playButton.performClick()
  }

  fun pause() {
    binding.videoView.pause()
    state.value = state.value.copy(videoState = VideoState.PauseState)
    cancelTimers()
  }

  // Hides the controls after 1000 ms and polls the position every 500 ms, starting immediately.
  fun play() {
    binding.videoView.start()
    state.value = state.value.copy(videoState = VideoState.PlayingState)

    if (!controlsHidden) {
      hideTimer =
          Timer().apply {
            schedule(
                object : TimerTask() {
                  override fun run() {
                    callback?.onHideControls()
                    controlsHidden = true
                  }
                },
                1000)
          }
    }

    progressTimer =
        Timer().apply {
          scheduleAtFixedRate(
              object : TimerTask() {
                override fun run() {
                  // The position is in milliseconds. Setting it reaches the seek bar listener with
                  // fromUser false, so the label updates without seeking.
                  binding.seekBar.progress = binding.videoView.currentPosition
                }
              },
              0,
              500)
        }
  }

  /**
   * 動画を設定し、再生の準備を行う。
   * 設定済み、またはURLが空の場合は非表示にする。
   *
   * @param lifecycleOwner - 状態の監視に使うLifecycleOwner
   * @param url - 動画のURL
   * @param thumbnailUrl - サムネイルのURL
   * @param callback - [PlaybackCallback]
   */
  fun setVideo(
      lifecycleOwner: LifecycleOwner,
      url: String?,
      thumbnailUrl: String?,
      callback: PlaybackCallback
  ) {
    // A null or empty URL, or any call after the first successful one, leaves the view GONE.
    if (!initialized && !url.isNullOrEmpty()) {
      visibility = VISIBLE
      binding.videoUrl = url
      binding.thumbnailUrl = thumbnailUrl ?: ""
      this.callback = callback
      // Collection runs in the owner's lifecycleScope and ends with it.
      state
          .onEach { binding.playbackState = it }
          .launchIn(lifecycleOwner.lifecycleScope)

      updateVideoLayoutHeight()
      val layout = this
      binding.fullscreenButton.setOnClickListener {
        with(layout) {
          // Taps in the Prepare or Error state are ignored.
          when (state.value.videoState) {
            VideoState.PauseState -> play()
            VideoState.PlayingState -> pause()
            else -> {}
          }
        }
      }

      binding.playButton.setOnClickListener {
        with(layout) {
          // Flips full screen, asks the host for the matching orientation, then resizes both the
          // controls and the video.
          if (state.value.isFullScreen) {
            state.value = state.value.copy(isFullScreen = false)
            callback.onFullScreenChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
          } else {
            state.value = state.value.copy(isFullScreen = true)
            callback.onFullScreenChanged(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
          }
          updateVideoLayoutHeight()
          updateVideoSize()
        }
      }

      binding.videoView.apply {
        setOnPreparedListener { mp ->
          with(layout) {
            // mp.duration is stored in binding.currentPosition.
            binding.currentPosition = mp.duration
            videoWidth = mp.videoWidth
            videoHeight = mp.videoHeight
            updateVideoSize()
            // The seek bar and tap handlers are attached only after prepare, so neither acts
            // before a duration exists.
            setupVideoClickListener()
            setupSeekBar()
            play()
          }
        }
        // The video loops: the timers are cancelled first because play creates fresh ones, then
        // playback restarts from 0.
        setOnCompletionListener { mp ->
          if (!completionNotified) {
            callback.onCompletion()
            completionNotified = true
          }
          cancelTimers()
          mp.seekTo(0)
          layout.play()
        }
        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own.
        setOnErrorListener { _, _, _ ->
          state.value = state.value.copy(videoState = VideoState.ErrorState)
          true
        }
        val uri = Uri.parse(url)
        setVideoURI(uri)
      }
      initialized = true
    } else {
      visibility = GONE
    }
  }

  fun stop() {
    binding.videoView.stopPlayback()
    state.value = state.value.copy(videoState = VideoState.PauseState)
    cancelTimers()
  }

  // Every progress change updates binding.duration, but only drags by the user seek the video.
  private fun setupSeekBar() {
    binding.seekBar.setOnSeekBarChangeListener(
        object : SeekBar.OnSeekBarChangeListener {
          override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            binding.duration = progress
            if (fromUser) {
              binding.videoView.seekTo(progress)
            }
          }

          override fun onStartTrackingTouch(seekBar: SeekBar) {}

          override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
  }

  // Tapping the controls area flips showController, which the binding renders.
  private fun setupVideoClickListener() {
    val layout = this
    binding.controlsLayout.setOnClickListener {
      with(layout) {
        if (state.value.showController) {
          state.value = state.value.copy(showController = false)
        } else {
          state.value = state.value.copy(showController = true)
        }
      }
    }
  }
}
