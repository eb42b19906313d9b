package jp.welvalin.tokyocalendarandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import app.support.Logger
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.c_2
import com.google.android.exoplayer2.ui.d_2
import d6.m_2
import d6.t_2
import d6.v_2
import f6.z0_2
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import k4.e3_2
import k4.i3_2
import k4.u3_2
import k4.w1_2
import k5.a_2
import k5.i0_2
import k5.o_2

/**
 * Exoplayerで動画再生を行うPlayerViewのサブクラス
 */
class ExoVideoPlayerView : d_2, c_2.e_2 {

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

    var mBandwidthMeter: t_2? = null
    var mPlayer: u3_2? = null
    var mVolume: Float = 0.toFloat()
    var mIsEnded: Boolean = false
    var mIsAutoPlay: Boolean = false
    var mIsPlaying: Boolean = false
    private var isFullScreen: Boolean = false
    var url: String? = null

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * A null context throws here, because the non-null assertion runs before the superclass is
     * built.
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

    private fun updateFullScreenButton() {
        val button: ImageView = findViewById<View>(R.id.fullscreen_button) as ImageButton

        if (isFullScreen) {
            button.setImageResource(R.drawable.ic_fullscreen_exit_24dp)
        } else {
            button.setImageResource(R.drawable.ic_fullscreen_24dp)
        }
    }

    override fun D(visibility: Int) {
    }

    /**
     * loadUrl calls this only while mPlayer is null. mVolume is passed to the new player, so a
     * setMute made before any player exists still applies.
     */
    fun initPlayer() {
        mBandwidthMeter = t_2.b_2(this.context).a()

        // 3. Create the player
        mPlayer = u3_2.a_2(this.context).a()
        mPlayer!!.q0(mVolume)
        setPlayer(mPlayer)

        mPlayer!!.s(object : i3_2.d_2 {
            override fun K(state: Int) {
                when (state) {
                    3 -> {
                        requestLayout()
                        Logger.debug(TAG, "ready  \t: url=$url")

                        // Clears the error text that h0 sets, once the ready state arrives again.
                        setCustomErrorMessage(null)
                    }
                    4 -> {
                        // mIsEnded only limits the log to one line. The listener is notified every
                        // time this state arrives.
                        if (!mIsEnded) {
                            mIsEnded = true
                            Logger.debug(TAG, "ended  \t: url=$url")
                        }

                        if (videoListener != null) {
                            // The position is divided by 1000, so 12500 is reported as 12.5.
                            videoListener!!.onStopped(mPlayer!!.X().toDouble() / 1000)
                            videoListener!!.onEnded()
                        }
                    }
                }
            }

            override fun f0(playWhenReady: Boolean, playbackState: Int) {
                if (playWhenReady) {
                    // The ended flag is reset here, so a later stop reports onStopped again.
                    mIsEnded = false
                    Logger.debug(TAG, "start  \t: url=$url")

                    if (videoListener != null) {
                        videoListener!!.onStarted()
                    }
                }
            }

            override fun h0(error: e3_2) {
                setCustomErrorMessage(context.getString(R.string.error_message_movie_play_error))
            }
        })

        Logger.debug(TAG, "init   \t: volume=$mVolume")
    }

    fun startPlayback() {
        val player = mPlayer ?: return
        // A hidden view never starts playback. stop applies the same visibility check.
        if (this.visibility != View.VISIBLE) return

        Logger.debug(TAG, "prepare\t: url=$url , autoPlay=" + if (mIsAutoPlay) "true" else "false")

        // An ended player gets o() before v(true), and the flag is cleared so this runs only once
        // per ending.
        if (mIsEnded) {
            player.o()
            mIsEnded = false
        }
        player.v(true)
        mIsPlaying = true
    }

    fun loadUrl(url: String) {
        if (mPlayer == null) {
            initPlayer()
        }
        // v(false) is the same call stop uses. The new source does not begin until startPlayback.
        mPlayer!!.v(false)
        this.url = url

        Logger.debug(TAG, "prepare\t: url=$url , autoPlay=" + if (mIsAutoPlay) "true" else "false")

        u()

        // Measures bandwidth during playback. Can be null if not required.
        var dataSourceFactory: m_2.a_2 = v_2(context, z0_2.o0(context, context.getString(R.string.app_name)), mBandwidthMeter)

        // When the app has an HTTP cache, the network factory becomes the upstream of a
        // cache-backed factory. Without one, data comes straight from it.
        val cache = MyApplication.getInstance2(context).httpCache
        if (cache != null) {
            dataSourceFactory = e6.c_2.c_3()
                    .d(cache)
                    .f(dataSourceFactory)
                    .e(1)
        }
        // This is the MediaSource representing the media to be played.
        val mediaItem = w1_2.c(url)

        // ".m3u8" anywhere in the URL, even in a query string, selects HLS.
        val videoSource: a_2 = if (url.contains(".m3u8")) {
            HlsMediaSource.Factory(dataSourceFactory).a(mediaItem)
        } else {
            i0_2.b_2(dataSourceFactory).b(mediaItem)
        }

        // コントロールを表示しない場合はループ再生する（Prepare the player with the source.）
        val infiniteMediaSource: a_2 = if (!useController) o_2(videoSource, 3) else videoSource
        mPlayer!!.p0(infiniteMediaSource)
        mPlayer!!.b()
    }

    fun play(url: String, isAutoPlay: Boolean) {
        setAutoPlay(isAutoPlay)
        loadUrl(url)
    }

    fun release() {
        // The view lets go of the player before it is released. mPlayer is nulled so the next
        // loadUrl builds a new one.
        setPlayer(null)
        if (mPlayer != null) {
            Logger.debug(TAG, "release\t: url=$url")
            mPlayer!!.o0()
        }
        mPlayer = null
    }

    fun seekTo(currentTime: Long) {
        // This needs a player. Before loadUrl, or after release, it throws NullPointerException.
        mPlayer!!.g0(currentTime)
    }

    fun stop() {
        val player = mPlayer ?: return
        if (this.visibility != View.VISIBLE) return
        if (!mPlayer!!.i()) return

        Logger.debug(TAG, "stop   \t: url=$url")

        player.v(false)
        mIsPlaying = false

        // After the end, the ended branch has already sent onStopped, so it is not sent twice.
        if (!mIsEnded) {
            videoListener?.onStopped(mPlayer!!.X().toDouble() / 1000)
        }
    }

    val currentPosition: Long
        get() = mPlayer?.X() ?: 0L

    override fun onDetachedFromWindow() {
        // stop runs before the superclass detaches, while the player and listener can still report
        // the position.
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
        // Mute means volume 0, otherwise 1.0. The value is kept so that initPlayer applies it to a
        // player created later.
        mVolume = if (muteEnabled) 0.0f else 1.0f
        mPlayer?.q0(mVolume)
    }

    companion object {
        private val TAG = ExoVideoPlayerView::class.java.simpleName
    }
}
