/*
 * Wraps an ExoPlayer in a styled player view and turns its events into callbacks. loadUrl builds
 * the player through initPlayer when none exists, picks an HLS or progressive source over an
 * optional HTTP cache, and prepares it paused. startPlayback then sets play-when-ready so playback
 * begins. The listener registered in initPlayer turns player events into VideoListener callbacks,
 * and stop reports the stop position itself. mIsEnded is shared by the ended callback,
 * startPlayback and stop, so a finished video is rewound once and its stop is reported once.
 * release frees the player, and the next loadUrl builds a new one.
 */
package jp.welvalin.tokyocalendarandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import app.support.Logger
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R

/**
 * Exoplayerで動画再生を行うPlayerViewのサブクラス
 */
class ExoVideoPlayerView : StyledPlayerView, StyledPlayerControlView.VisibilityListener {

    /**
     * Every callback defaults to a no-op, so a subclass overrides only what it needs; onStopped
     * receives the position in seconds.
     */
    abstract class VideoListener {
        open fun onStopped(currentTime: Double) {}
        open fun onEnded() {}
        open fun onStarted() {}
    }

    interface OnFullScreenButtonListener {
        fun onClick()
    }

    private var videoListener: VideoListener? = null
    private var onFullScreenButtonListener: OnFullScreenButtonListener? = null

    var mBandwidthMeter: DefaultBandwidthMeter? = null
    var mPlayer: ExoPlayer? = null
    /**
     * Starts at 0, so a player built before setMute is called plays silent; initPlayer applies
     * whatever value is stored here.
     */
    var mVolume: Float = 0.toFloat()
    /**
     * Set when the player reaches the ended state, and cleared when play-when-ready turns true or
     * when startPlayback rewinds.
     */
    var mIsEnded: Boolean = false
    var mIsAutoPlay: Boolean = false
    var mIsPlaying: Boolean = false
    private var isFullScreen: Boolean = false
    var url: String? = null

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The !! makes a null context throw here. The full-screen button must be in the controller
     * layout, since the cast fails otherwise, and its click goes to whichever listener is set at
     * click time.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        setControllerVisibilityListener(this)
        (findViewById<View>(R.id.fullscreen_button) as ImageButton)
            .setOnClickListener { onFullScreenButtonListener?.onClick() }
    }

    fun setIsFullScreen(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
        updateFullScreenButton()
    }

    fun setVideoListener(listener: VideoListener?) {
        videoListener = listener
    }

    fun setOnclickFullScreenButtonListener(listener: OnFullScreenButtonListener?) {
        onFullScreenButtonListener = listener
    }

    /**
     * Shows the exit icon while in full screen and the enter icon otherwise; only setIsFullScreen
     * calls it.
     */
    private fun updateFullScreenButton() {
        val button: ImageView = findViewById<View>(R.id.fullscreen_button) as ImageButton

        if (isFullScreen) {
            button.setImageResource(R.drawable.ic_fullscreen_exit_24dp)
        } else {
            button.setImageResource(R.drawable.ic_fullscreen_24dp)
        }
    }

    override fun onVisibilityChange(visibility: Int) {
    }

    /**
     * Each call replaces mBandwidthMeter and mPlayer without releasing an earlier player; loadUrl
     * calls it only when mPlayer is null.
     */
    fun initPlayer() {
        mBandwidthMeter = DefaultBandwidthMeter.Builder(this.context).build()

        // 3. Create the player
        mPlayer = ExoPlayer.Builder(this.context).build()
        mPlayer!!.setVolume(mVolume)
        setPlayer(mPlayer)

        mPlayer!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // In ExoPlayer, 3 is Player.STATE_READY and 4 is Player.STATE_ENDED; the buffering
                // and idle states fall through unhandled.
                when (state) {
                    3 -> {
                        requestLayout()
                        Logger.debug(TAG, "ready  \t: url=$url")

                        // Clears the error text that onPlayerError sets, once the ready state arrives again.
                        setCustomErrorMessage(null)
                    }
                    4 -> {
                        // The flag guards only the log line; the listener calls below run on every
                        // transition to the ended state.
                        if (!mIsEnded) {
                            mIsEnded = true
                            Logger.debug(TAG, "ended  \t: url=$url")
                        }

                        if (videoListener != null) {
                            // The position is in milliseconds, so 12500 ms is reported as 12.5
                            // seconds.
                            videoListener!!.onStopped(mPlayer!!.currentPosition.toDouble() / 1000)
                            videoListener!!.onEnded()
                        }
                    }
                }
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                // Only the change to true is handled here, because stop reports pauses itself.
                if (playWhenReady) {
                    mIsEnded = false
                    Logger.debug(TAG, "start  \t: url=$url")

                    if (videoListener != null) {
                        videoListener!!.onStarted()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                setCustomErrorMessage(context.getString(R.string.error_message_movie_play_error))
            }
        })

        Logger.debug(TAG, "init   \t: volume=$mVolume")
    }

    fun startPlayback() {
        // Does nothing until loadUrl or initPlayer has created a player.
        val player = mPlayer ?: return
        // A hidden view never starts playback.
        if (this.visibility != View.VISIBLE) return

        Logger.debug(TAG, "prepare\t: url=$url , autoPlay=" + if (mIsAutoPlay) "true" else "false")

        // An ended player gets seekToDefaultPosition() before setPlayWhenReady(true), and the flag is cleared so this runs only once
        // per ending.
        if (mIsEnded) {
            player.seekToDefaultPosition()
            mIsEnded = false
        }
        player.playWhenReady = true
        mIsPlaying = true
    }

    fun loadUrl(url: String) {
        // Building the player lazily lets loadUrl work on a fresh view or after release.
        if (mPlayer == null) {
            initPlayer()
        }
        // setPlayWhenReady(false) is the same call stop uses. The new source does not begin until startPlayback.
        mPlayer!!.playWhenReady = false
        this.url = url

        Logger.debug(TAG, "prepare\t: url=$url , autoPlay=" + if (mIsAutoPlay) "true" else "false")

        hideController()

        // Measures bandwidth during playback. Can be null if not required.
        var dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)), mBandwidthMeter)

        // With a cache, reads go through CacheDataSource and fall back to the network factory
        // above; FLAG_BLOCK_ON_CACHE makes a read wait while the same cache key is locked.
        val cache = MyApplication.getInstance2(context).getHttpCache()
        if (cache != null) {
            dataSourceFactory = CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(dataSourceFactory)
                    .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE)
        }
        // This is the MediaSource representing the media to be played.
        val mediaItem = MediaItem.fromUri(url)

        // Any URL containing .m3u8, even in its query, is treated as HLS: a/index.m3u8?t=1 goes to
        // HlsMediaSource and a/clip.mp4 goes to ProgressiveMediaSource.
        val videoSource: MediaSource = if (url.contains(".m3u8")) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        }

        // コントロールを表示しない場合はループ再生する（Prepare the player with the source.）
        val infiniteMediaSource: MediaSource = if (!useController) LoopingMediaSource(videoSource, 3) else videoSource
        // When useController is false the source plays 3 times back to back, because the
        // LoopingMediaSource count is 3; with a controller it plays once.
        mPlayer!!.setMediaSource(infiniteMediaSource)
        // prepare starts loading, but play-when-ready was set to false above, so nothing plays
        // until startPlayback.
        mPlayer!!.prepare()
    }

    fun play(url: String, isAutoPlay: Boolean) {
        // The flag is set first so the log line in loadUrl prints the new value.
        setAutoPlay(isAutoPlay)
        loadUrl(url)
    }

    fun release() {
        // Detaching first leaves the view without a released player, and nulling mPlayer makes the
        // next loadUrl build a new one.
        setPlayer(null)
        if (mPlayer != null) {
            Logger.debug(TAG, "release\t: url=$url")
            mPlayer!!.release()
        }
        mPlayer = null
    }

    fun seekTo(currentTime: Long) {
        // Requires a player, since the !! throws before loadUrl or after release; the time is in
        // milliseconds.
        mPlayer!!.seekTo(currentTime)
    }

    fun stop() {
        val player = mPlayer ?: return
        // Returning when play-when-ready is already false makes repeated stop calls report
        // onStopped only once.
        if (!mPlayer!!.playWhenReady) return

        Logger.debug(TAG, "stop   \t: url=$url")

        player.playWhenReady = false
        mIsPlaying = false

        // Once the player has ended, the ended branch has already sent onStopped, so it is not
        // sent again.
        if (!mIsEnded) {
            videoListener?.onStopped(mPlayer!!.currentPosition.toDouble() / 1000)
        }
    }

    /**
     * In milliseconds, or 0 when no player exists.
     */
    val currentPosition: Long
        get() = mPlayer?.currentPosition ?: 0L

    override fun onDetachedFromWindow() {
        // Pausing before detach reports the stop position to the listener; the player is not
        // released here.
        stop()
        super.onDetachedFromWindow()
    }

    /**
     * 自動再生設定
     *
     * @param isAutoPlay 自動再生
     */
    fun setAutoPlay(isAutoPlay: Boolean) {
        mIsAutoPlay = isAutoPlay
    }

    /**
     * ミュート設定
     *
     * @param muteEnabled ミュート
     */
    fun setMute(muteEnabled: Boolean) {
        // The volume is only ever 0 or 1, and it is stored so that a player built later by
        // initPlayer gets it too.
        mVolume = if (muteEnabled) 0.0f else 1.0f
        mPlayer?.setVolume(mVolume)
    }

    companion object {
        private val TAG = ExoVideoPlayerView::class.java.simpleName
    }
}
