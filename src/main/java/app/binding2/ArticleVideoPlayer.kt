package app.binding2

import android.content.Context
import android.graphics.Point
import android.media.AudioManager
import androidx.fragment.app.FragmentManager
import b9.b_2
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.google.android.youtube.player.a_2
import app.analytics.Preferences
import app.tracking.MovieTracking
import app.support.AppUtils
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.R

/**
 * playerFragment stays null when manager is null or holds no R.id.youtube_fragment, and every
 * method here then throws on `!!`.
 */
class ArticleVideoPlayer(manager: FragmentManager?) : a_2.b_2 {
    var playerFragment: YouTubePlayerSupportFragmentX? = null

    private var player: a_2? = null

    var started: Boolean = false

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

        // vv[1] is the view's top edge in window coordinates. It counts as visible only strictly
        // inside the display height, e.g. with a 1920px display a top of 0 or 1920 is treated as
        // off screen.
        if (vv[1] in 1..size.y - 1) {
            // Starts at most once until a listener clears started. After a scroll away,
            // wasScrolledAway allows a restart even once autoPlay is false.
            if (this.player != null && !this.started && (this.autoPlay || this.wasScrolledAway)) {
                val audioManager = this.playerFragment!!.requireActivity()
                    .getSystemService(Context.AUDIO_SERVICE) as AudioManager

                // 初回読み込み時(一番最初は戻るがない）初回に自動再生で動画が表示されたり、消えたり時に音を出ないようにしている
                if (this.autoPlay && !AppUtils.hasExternalAudioOutput(audioManager)) {
                    // Mutes only on the autoPlay path and only without external audio output.
                    // isVolumeMuted records it so the listener that clears autoPlay can unmute.
                    audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_MUTE,
                        AudioManager.FLAG_PLAY_SOUND
                    )

                    this.isVolumeMuted = true
                }

                Logger.debug("layoutArticleparts", "play")
                this.player!!.c()
                this.started = true
            }
        } else {
            // Only a started player is marked as scrolled away, which is what permits a restart on
            // return.
            if (this.started) {
                // フラグを変更するだけ
                this.wasScrolledAway = true
            }
        }
    }

    override fun a(provider: a_2.e_2, error: b_2) {
    }

    override fun b(
            provider: a_2.e_2,
            player: a_2,
            wasRestored: Boolean
    ) {
        // On a restored player none of this runs and this.player stays unassigned, so
        // autoPlayIfVisible starts nothing.
        if (!wasRestored) {
            // 再生開始・終了の計測
            player.d(object : a_2.d_2 {
                override fun c() {
                    // Events go out only while the fragment has a view. videoId must be set by
                    // then or `!!` throws.
                    if (playerFragment != null && playerFragment!!.v() != null) {
                        val tracking = MovieTracking.buildParams(videoId!!)

                        Preferences.sendEvent(
                                Preferences.Event.YOUTUBE_MOVIE_START,
                                tracking,
                                playerFragment!!.requireContext()
                        )
                    }
                }

                override fun f(reason: a_2.a_3) {
                }
                override fun b(videoId: String) {}
                override fun a() {}
                override fun e() {}
                override fun d() {
                    if (playerFragment != null && playerFragment!!.v() != null) {
                        val tracking = MovieTracking.buildParams(videoId!!)

                        Preferences.sendEvent(
                                Preferences.Event.YOUTUBE_MOVIE_END,
                                tracking,
                                playerFragment!!.requireContext()
                        )
                    }
                }
            })

            // 再生状態に応じたフラグと音量の管理
            player.g(object : a_2.c_2 {
                override fun a() {
                    // フラグは初期化するだけ
                    started = false
                }

                override fun c() {
                    // フラグを戻し、自動再生で消音していた場合は音量を戻す
                    started = false
                    // From here on, a start comes only through wasScrolledAway.
                    autoPlay = false
                    if (isVolumeMuted) {
                        val audioManager = playerFragment!!.requireActivity()
                            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        audioManager.adjustStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_UNMUTE,
                            AudioManager.FLAG_PLAY_SOUND
                        )
                    }
                }

                override fun d() {
                    // フラグを変更するだけ
                    started = true
                    wasScrolledAway = false
                }

                override fun b(playerStateChangeReason: Boolean) {
                    // フラグは初期化するだけ
                    started = false
                }

                override fun e(errorReason: Int) {
                    // フラグは初期化するだけ
                    started = false
                }
            })

            player.f(2)
            player.e(videoId)
            // Assigned last, so autoPlayIfVisible ignores the player until its listeners and video
            // are set.
            this.player = player
        }
    }

    /** 動画のセットアップをする */
    fun initPlayer() {
        // Call only once the fragment has a view, since requireView throws otherwise.
        this.playerFragment!!.Z1(
                "YOUR_YOUTUBE_API_KEY",
                this
        )

        // 動画のスロール由来の自動再生を行う
        this.playerFragment!!.requireView().getViewTreeObserver().addOnDrawListener{
            // Runs on every draw, so each scroll re-checks visibility. The started flag keeps
            // repeated draws from starting twice.
            autoPlayIfVisible()
        }
    }

    init {
        /** フラグメントの取得 */
        this.playerFragment = manager?.findFragmentById(R.id.youtube_fragment) as YouTubePlayerSupportFragmentX?
    }
}
