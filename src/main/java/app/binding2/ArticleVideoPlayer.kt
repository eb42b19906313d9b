/*
 * Embeds a YouTube player in an article screen, starts it when it scrolls into view and logs when
 * each video starts and ends. The constructor looks up the player fragment. initPlayer initializes
 * the fragment with this object as listener and adds a draw listener that calls autoPlayIfVisible
 * on every draw. onInitializationSuccess stores the player and attaches listeners that keep
 * started, wasScrolledAway, autoPlay and isVolumeMuted in step with playback. initPlayer needs the
 * fragment to already have a view, because requireView throws otherwise.
 */
package app.binding2

import android.content.Context
import android.graphics.Point
import android.media.AudioManager
import androidx.fragment.app.FragmentManager
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.google.android.youtube.player.YouTubePlayer
import analytics.Analytics
import app.tracking.MovieTracking
import app.support.AppUtils
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.R

class ArticleVideoPlayer(manager: FragmentManager?) : YouTubePlayer.OnInitializedListener {
    /**
     * Null when manager is null or it holds no fragment with that id; initPlayer and
     * autoPlayIfVisible assert it is non-null.
     */
    var playerFragment: YouTubePlayerSupportFragmentX? = null

    /**
     * Assigned only in onInitializationSuccess, so autoPlayIfVisible cannot start playback before
     * the player is ready.
     */
    private var player: YouTubePlayer? = null

    /**
     * Set when play is requested or onPlaying fires. Stop, pause, buffering and seek clear it, so
     * a later visible draw may call play again.
     */
    var started: Boolean = false

    /**
     * Set once a started video leaves the view. It lets autoPlayIfVisible resume playback even
     * after a pause has cleared autoPlay, and onPlaying clears it again.
     */
    var wasScrolledAway: Boolean = false

    /** 自動再生のために消音したかどうか */
    var isVolumeMuted: Boolean = false

    /** 動画のID */
    var videoId: String? = null

    /** ページを開いたときに自動で再生を開始するかどうかのフラグ */
    var autoPlay: Boolean = true

    /** 画面内に動画があるときに自動再生 */
    private fun autoPlayIfVisible() {
        val fragment = this.playerFragment!!

        // 座標指定
        val vv = IntArray(2)
        fragment.requireView().getLocationInWindow(vv)

        // 表示サイズ指定
        val size = Point()
        this.playerFragment!!.requireView().display.getSize(size)

        // The video counts as visible only when its top edge lies strictly inside the display.
        // With a display height of 1920, y from 1 to 1919 qualifies, while y = 0 or y = 1920
        // counts as off-screen.
        if (vv[1] in 1..size.y - 1) {
            // Play is requested only for a ready player that is not already started, either on the
            // first page view or when it comes back after scrolling away.
            if (this.player != null && !this.started && (this.autoPlay || this.wasScrolledAway)) {
                val audioManager = this.playerFragment!!.requireActivity()
                    .getSystemService(Context.AUDIO_SERVICE) as AudioManager

                // 初回読み込み時(一番最初は戻るがない）初回に自動再生で動画が表示されたり、消えたり時に音を出ないようにしている
                if (this.autoPlay && !AppUtils.hasExternalAudioOutput(audioManager)) {
                    // Mutes the music stream only while autoPlay is still set and no external
                    // output is connected. A resume after scrolling away, with autoPlay already
                    // cleared by a pause, keeps the sound.
                    audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_MUTE,
                        AudioManager.FLAG_PLAY_SOUND
                    )

                    this.isVolumeMuted = true
                }

                Logger.debug("layoutArticleparts", "play")
                this.player!!.play()
                this.started = true
            }
        } else {
            // When the video is off-screen and was started, it is only marked so it can resume
            // automatically when it comes back into view.
            if (this.started) {
                // フラグを変更するだけ
                this.wasScrolledAway = true
            }
        }
    }

    /** 自動再生で消音していた場合は音量を戻す */
    private fun restoreVolumeIfMuted() {
        // The early return means repeated stop events unmute at most once.
        if (!isVolumeMuted) return
        // If the fragment or its activity is gone, the method returns without unmuting and
        // isVolumeMuted stays true.
        val activity = playerFragment?.activity ?: return
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_UNMUTE,
            AudioManager.FLAG_PLAY_SOUND
        )
        isVolumeMuted = false
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider, error: YouTubeInitializationResult) {
    }

    override fun onInitializationSuccess(
            provider: YouTubePlayer.Provider,
            player: YouTubePlayer,
            wasRestored: Boolean
    ) {
        // On a restored player the listeners are attached and this.player is assigned, but the
        // video is not cued again.
        run {
            // 再生開始・終了の計測
            player.setPlayerStateChangeListener(object : YouTubePlayer.PlayerStateChangeListener {
                // Logs only while the fragment still has a view. videoId!! throws if no id was
                // set.
                override fun onVideoStarted() {
                    if (playerFragment != null && playerFragment!!.view != null) {
                        val tracking = MovieTracking.buildParams(videoId!!)

                        Analytics.logMovieEvent(
                                Analytics.MovieEvent.YOUTUBE_MOVIE_START,
                                tracking,
                                playerFragment!!.requireContext()
                        )
                    }
                }

                override fun onError(reason: YouTubePlayer.ErrorReason) {
                }
                override fun onLoaded(videoId: String) {}
                override fun onLoading() {}
                override fun onAdStarted() {}
                override fun onVideoEnded() {
                    if (playerFragment != null && playerFragment!!.view != null) {
                        val tracking = MovieTracking.buildParams(videoId!!)

                        Analytics.logMovieEvent(
                                Analytics.MovieEvent.YOUTUBE_MOVIE_END,
                                tracking,
                                playerFragment!!.requireContext()
                        )
                    }
                }
            })

            // 再生状態に応じたフラグと音量の管理
            player.setPlaybackEventListener(object : YouTubePlayer.PlaybackEventListener {
                override fun onStopped() {
                    // フラグを初期化し、自動再生で消音していた場合は音量を戻す
                    started = false
                    restoreVolumeIfMuted()
                }

                // Clearing autoPlay means a paused video plays again automatically only after it
                // is scrolled away and back.
                override fun onPaused() {
                    // フラグを戻し、自動再生で消音していた場合は音量を戻す
                    started = false
                    autoPlay = false
                    if (isVolumeMuted) {
                        val audioManager = playerFragment!!.requireActivity()
                            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        audioManager.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_UNMUTE,
                            AudioManager.FLAG_PLAY_SOUND
                        )
                        isVolumeMuted = false
                    }
                }

                override fun onPlaying() {
                    // フラグを変更するだけ
                    started = true
                    wasScrolledAway = false
                }

                // Clearing started here means the next visible draw may call play again.
                override fun onBuffering(playerStateChangeReason: Boolean) {
                    // フラグは初期化するだけ
                    started = false
                }

                override fun onSeekTo(errorReason: Int) {
                    // フラグは初期化するだけ
                    started = false
                }
            })

            player.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI)
            // The video is only cued here; playback starts from autoPlayIfVisible on a later draw.
            if (!wasRestored) player.cueVideo(videoId)
            // The player is stored only after its listeners are attached, so the draw listener
            // never plays it without tracking.
            this.player = player
        }
    }

    /** 動画のセットアップをする */
    fun initPlayer() {
        // Initialization completes asynchronously and is reported to onInitializationSuccess or
        // onInitializationFailure.
        this.playerFragment!!.initialize(
                "YOUR_YOUTUBE_API_KEY",
                this
        )

        // 動画のスロール由来の自動再生を行う
        this.playerFragment!!.requireView().getViewTreeObserver().addOnDrawListener{
            // This runs on every draw pass of the view tree, so the visibility check repeats while
            // the user scrolls.
            autoPlayIfVisible()
        }
    }

    /**
     * The init block runs after the property initializers, so the null assigned at declaration is
     * replaced here.
     */
    init {
        /** フラグメントの取得 */
        this.playerFragment = manager?.findFragmentById(R.id.youtube_fragment) as YouTubePlayerSupportFragmentX?
    }
}
