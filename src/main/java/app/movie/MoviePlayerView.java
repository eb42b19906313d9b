/*
 * Plays one movie row inline. bind fills the lazily inflated layout from a MovieModel and loads
 * the video URI, and playMovie and pauseMovie drive the video view. A repeating timer task reports
 * the 1 s and 3 s playback milestones to analytics. isVideoReady gates playback, the prepared
 * MediaPlayer is kept for volume changes, isMuted decides its volume, and two flags make each
 * milestone report go once per run. bind must precede play, pause and getArticleId, which read the
 * model. On completion a report is sent, the flags reset and the movie restarts from the
 * beginning.
 */
package app.movie;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.os.BundleKt;

import app.analytics.AnalyticsEventTask;
import app.support.AnalyticsException;

import app.binding.RowRsMovieViewBinding;

import app.support.Logger;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import java.util.Timer;
import java.util.TimerTask;

import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsTopMoviePlay;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoviePlayerView extends ConstraintLayout
{
    public static final Companion Companion = new Companion();

    private RowRsMovieViewBinding getBinding() {
        return (RowRsMovieViewBinding) bindingLazy.getValue();
    }
    
    private final Lazy bindingLazy;
    /**
     * Set by the prepared listener and null until then, so mute toggling waits for preparation.
     */
    private MediaPlayer mediaPlayer;
    /**
     * It is non-null after playMovie starts a poller; pauseMovie and the completion listener
     * cancel it and clear it.
     */
    private TimerTask positionTimerTask;
    /**
     * Set when bind finds a non-empty movie path; playMovie logs and returns while it is false.
     */
    private boolean isVideoReady;
    /**
     * Starting true means a newly prepared player is silent.
     */
    private boolean isMuted;
    private int lastPosition;
    /**
     * Each milestone report is sent only while its flag is false. Resuming past a mark sets the
     * flag so that mark is not reported again.
     */
    private boolean isPastOneSecond;
    private boolean isPastThreeSeconds;
    private MovieModel model;
    /**
     * Set from outside and passed to each playback report; it is null until set.
     */
    private String categoryForAnalytics;
    
    public MoviePlayerView(final Context context) {
        super(context);
        this.bindingLazy = LazyKt.lazy(new BindingInitializer(context, this));
        this.isMuted = true;
    }
    
    /**
     * h is the height in pixels of the video and play-button overlay, which span the full width
     * (-1 is MATCH_PARENT). clickCallback runs on taps on the root view.
     */
    public final void bind(final MovieModel model, final boolean playing, final boolean muted, final int h, final Function0<Unit> clickCallback) {
        this.model = model;
        this.getBinding().setMovie(model);
        this.getBinding().setPlaying(playing);
        this.getBinding().setMuted(muted);
        this.getBinding().videoView.setLayoutParams(new RelativeLayout.LayoutParams(-1, h));
        this.getBinding().playButton.setLayoutParams(new RelativeLayout.LayoutParams(-1, h));
        // 0 is View.VISIBLE and 8 is View.GONE. The play button shows as a cover until playback
        // starts, and the error frame stays hidden until an error.
        this.getBinding().playButton.setVisibility(0);
        this.getBinding().playerFrame.setVisibility(8);
        this.getBinding().muteIcon.setOnClickListener(view -> this.toggleMute());
        // The fullscreen icon also toggles mute. toggleMute swaps the two icons, so only one of
        // them shows at a time.
        this.getBinding().fullscreenIcon.setOnClickListener(view -> this.toggleMute());
        this.getBinding().getRoot().setOnClickListener(view -> clickCallback.invoke());
        final String moviePath = model.getMoviePath();
        // Listeners are installed and the view is marked ready only when the path is non-empty.
        if (moviePath != null && moviePath.length() != 0) {
            this.getBinding().videoView.setVideoURI(Uri.parse(moviePath));
            this.setupPlayerListeners();
            this.isVideoReady = true;
            Logger.debug("aid:" + model.getArticleId() + " mid:" + model.getMovieAdId() + " movieAdImageAlt:" + model.getMovieAdImageAlt() + "moviePath:" + model.getMoviePath() + "MoviePath:" + moviePath + " ThumbPath:" + model.getMoviePath() + " Playing?" + this.getBinding().videoView.isPlaying() + " Position?" + this.getBinding().videoView.getCurrentPosition());
            return;
        }
        this.getBinding().playerFrame.setVisibility(8);
        Logger.warn("video path error.");
    }
    
    /**
     * Returns the paused position in milliseconds, or null when nothing was paused. To pause, the
     * video must be ready, a poller task must be recorded, and the view must allow pausing. The
     * analytics event is logged in every case.
     */
    public final Integer pauseMovie() {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("pauseMovie", BundleKt.bundleOf(TuplesKt.to("articleId", this.getArticleId())));
        if (this.isVideoReady && this.positionTimerTask != null && this.getBinding().videoView.canPause()) {
            final TimerTask positionTimerTask = this.positionTimerTask;
            if (positionTimerTask != null) {
                positionTimerTask.cancel();
            }
            this.positionTimerTask = null;
            this.getBinding().videoView.pause();
            this.lastPosition = this.getBinding().videoView.getCurrentPosition();
            return this.getBinding().videoView.getCurrentPosition();
        }
        return null;
    }
    
    public final boolean isPlaying() {
        return this.getBinding().videoView.isPlaying();
    }
    
    /**
     * position, when given, is a resume point in milliseconds; null starts from the current
     * position. Seeking also marks milestones already passed: 2500 sets the 1 s flag but not the 3
     * s flag, so only the 3 s report can still be sent.
     */
    public final void playMovie(final Integer position) {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("playMovie", BundleKt.bundleOf(TuplesKt.to("articleId", this.getArticleId())));
        if (!this.isVideoReady) {
            Logger.logException(new IllegalStateException("Video view is not initialized."));
            return;
        }
        // Clears any error frame and fades the cover before starting.
        this.getBinding().playerFrame.setVisibility(8);
        this.hideThumbnail();
        if (position != null) {
            final String caption = this.model.getCaption();
            Logger.debug("Play video with history position. msc:" + position + " title:" + caption);
            this.getBinding().videoView.seekTo(position);
            this.isPastOneSecond = position > 1000;
            this.isPastThreeSeconds = position > 3000;
        }
        this.getBinding().videoView.start();
        // Each call creates a new Timer thread, which ends when its task is cancelled. Polling every
        // 900 ms reports each milestone within about 0.9 s of reaching it.
        final Timer timer = new Timer();
        // reports the 1 s and 3 s playback milestones once each
        final TimerTask positionTimerTask = new TimerTask() {
            @Override
            public boolean cancel() {
                timer.cancel();
                return super.cancel();
            }

            @Override
            public void run() {
                try {
                    // Runs on the Timer's own thread, so the position read and the flag updates
                    // happen off the UI thread.
                    final int currentPosition = MoviePlayerView.this.getBinding().videoView.getCurrentPosition();
                    if (!MoviePlayerView.this.isPastOneSecond && currentPosition >= 1000) {
                        MoviePlayerView.this.sendMovieAnalytics(0);
                        MoviePlayerView.this.isPastOneSecond = true;
                    }
                    if (!MoviePlayerView.this.isPastThreeSeconds && currentPosition >= 3000) {
                        MoviePlayerView.this.sendMovieAnalytics(1);
                        MoviePlayerView.this.isPastThreeSeconds = true;
                    }
                    // Once both milestones are sent, the poller stops itself; pause and completion
                    // are the other ways it ends.
                    if (MoviePlayerView.this.isPastOneSecond && MoviePlayerView.this.isPastThreeSeconds) {
                        this.cancel();
                        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("stopScheduler", BundleKt.bundleOf(TuplesKt.to("articleId", MoviePlayerView.this.getArticleId())));
                    }
                }
                catch (Exception e) {
                    Logger.logException(e);
                    this.cancel();
                }
            }
        };
        // A delay of 0 makes the first check immediate.
        timer.scheduleAtFixedRate(positionTimerTask, 0L, 900L);
        this.positionTimerTask = positionTimerTask;
    }
    
    /**
     * Installs the prepared, completion and error listeners on the video view; bind calls it only
     * when the path is non-empty.
     */
    private final void setupPlayerListeners() {
        this.getBinding().videoView.setOnPreparedListener(mediaPlayer -> {
            // Applies the current mute state to each newly prepared player: volume 0 when muted
            // and 1 otherwise.
            float n;
            if (this.isMuted) {
                n = 0.0f;
            }
            else {
                n = 1.0f;
            }
            mediaPlayer.setVolume(n, n);
            this.mediaPlayer = mediaPlayer;
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("prepared", BundleKt.bundleOf(TuplesKt.to("articleId", this.getArticleId())));
        });
        this.getBinding().videoView.setOnCompletionListener(mediaPlayer -> {
            // 2 reports completion, alongside 0 and 1 sent for the 1 s and 3 s marks.
            this.sendMovieAnalytics(2);
            this.getBinding().videoView.seekTo(0);
            final TimerTask positionTimerTask = this.positionTimerTask;
            if (positionTimerTask != null) {
                positionTimerTask.cancel();
            }
            this.positionTimerTask = null;
            // The flags are reset so the next loop reports both milestones again.
            this.isPastOneSecond = false;
            this.isPastThreeSeconds = false;
            this.playMovie(null);
        });
        this.getBinding().videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
            this.showErrorView();
            // Returning true marks the error as handled, so the video view shows none of its own
            // error dialog.
            return true;
        });
    }
    
    /**
     * Flips isMuted and the volume together and swaps the icons, so the mute icon shows while
     * sound is off.
     */
    private final void toggleMute() {
        final MediaPlayer mediaPlayer = this.mediaPlayer;
        // Ignored unless the prepared player is currently playing. The video view answers for its
        // live player: it releases the player with its surface and hands the next one to the
        // prepared listener.
        if (mediaPlayer == null || !this.getBinding().videoView.isPlaying()) {
            return;
        }
        if (this.isMuted) {
            this.isMuted = false;
            final MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setVolume(1.0f, 1.0f);
            }
            this.getBinding().muteIcon.setVisibility(8);
            this.getBinding().fullscreenIcon.setVisibility(0);
        }
        else {
            this.isMuted = true;
            final MediaPlayer mediaPlayer3 = this.mediaPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.setVolume(0.0f, 0.0f);
            }
            this.getBinding().muteIcon.setVisibility(0);
            this.getBinding().fullscreenIcon.setVisibility(8);
        }
    }
    
    /**
     * Fades the cover out over 500 ms and sets it to GONE at the end. It does nothing unless the
     * cover is visible with no animation attached, so repeated play calls do not restart the fade.
     * Clearing the animation lets a later bind and play fade it again.
     */
    private final void hideThumbnail() {
        if (this.getBinding().playButton.getVisibility() == 0 && this.getBinding().playButton.getAnimation() == null) {
            final Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(500L);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(final Animation animation) {
                    MoviePlayerView.this.getBinding().playButton.setVisibility(8);
                    MoviePlayerView.this.getBinding().playButton.setAnimation(null);
                }
                
                @Override
                public void onAnimationRepeat(final Animation animation) {
                }
                
                @Override
                public void onAnimationStart(final Animation animation) {
                }
            });
            this.getBinding().playButton.startAnimation(animation);
        }
    }
    
    /**
     * n is the event kind: the callers pass 0 at 1 s, 1 at 3 s and 2 at completion. A send failure
     * is logged and not rethrown, so the poller keeps running.
     */
    private final void sendMovieAnalytics(final int n) {
        final String movieAdImageAlt = this.model.getMovieAdImageAlt();
        // The ad image alt text is used when present, otherwise the caption.
        final String title = (movieAdImageAlt != null) ? movieAdImageAlt : this.model.getCaption();
        final String movieAdId = this.model.getMovieAdId();
        final String articleId = this.model.getArticleId();
        final String categoryForAnalytics = this.categoryForAnalytics;
        final int screen = this.model.getScreen();
        try {
            new AnalyticsEventTask(new FirebaseAnalyticsTopMoviePlay(title, movieAdId, articleId, categoryForAnalytics, screen, n)).send();
        } catch (AnalyticsException e) {
            Logger.logException(e);
        }
    }
    
    /**
     * Shows the error frame; bind and playMovie hide it again.
     */
    private final void showErrorView() {
        this.getBinding().playerFrame.setVisibility(0);
    }
    
    /**
     * Reads the bound model, so calling it before bind throws NullPointerException.
     */
    public final String getArticleId() {
        return this.model.getArticleId();
    }
    
    public final void setCategoryForAnalytics(final String categoryForAnalytics) {
        this.categoryForAnalytics = categoryForAnalytics;
    }
    
    /**
     * It has no members; the static field holds its only instance.
     */
    public static final class Companion
    {
    }
}
