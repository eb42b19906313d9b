/*
 * Abstract binding for the layout_article_video layout, exposing its video view, thumbnail, play
 * and fullscreen buttons, seek bar, progress bar, time and duration texts and two constraint
 * layouts. Five variables (video URL, thumbnail URL, duration, current position and playback
 * state) live in protected fields. The abstract setters are left to a concrete subclass, while the
 * getters here read those fields back directly. Callers create it through inflate, which inflates
 * the layout and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.view.ArticleVideoLayout;

public abstract class ArticleVideoLayoutBinding extends ViewDataBinding {

    protected String videoUrl;
    protected String thumbnailUrl;
    /**
     * Duration and position are boxed, so each can be null before a value is stored; the getters
     * return them unchanged, and unboxing a null into an int throws NullPointerException.
     */
    protected Integer duration;
    protected Integer currentPosition;
    /**
     * Typed with the PlayerState nested in ArticleVideoLayout, so this binding depends on that
     * view class.
     */
    protected ArticleVideoLayout.PlayerState playbackState;
    public final VideoView videoView;
    public final ConstraintLayout rootLayout;
    public final TextView timeText;
    public final ImageButton playButton;
    public final ImageButton fullscreenButton;
    public final ProgressBar progressBar;
    public final SeekBar seekBar;
    public final TextView durationText;
    public final ImageView thumbnail;
    public final ConstraintLayout controlsLayout;
    protected ArticleVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VideoView videoView
        , ConstraintLayout rootLayout
        , TextView timeText
        , ImageButton playButton
        , ImageButton fullscreenButton
        , ProgressBar progressBar
        , SeekBar seekBar
        , TextView durationText
        , ImageView thumbnail
        , ConstraintLayout controlsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.rootLayout = rootLayout;
        this.timeText = timeText;
        this.playButton = playButton;
        this.fullscreenButton = fullscreenButton;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.durationText = durationText;
        this.thumbnail = thumbnail;
        this.controlsLayout = controlsLayout;
    }

    public abstract void setDuration(Integer duration);

    public abstract void setCurrentPosition(Integer currentPosition);

    public abstract void setVideoUrl(String videoUrl);

    public abstract void setThumbnailUrl(String thumbnailUrl);

    public abstract void setPlaybackState(ArticleVideoLayout.PlayerState playbackState);

    public static ArticleVideoLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent on to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ArticleVideoLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because inflateInternal returns the binding built for
        // R.layout.layout_article_video.
        return (ArticleVideoLayoutBinding)inflateInternal(inflater, R.layout.layout_article_video, root, attachToRoot, component);
    }

    /**
     * Each getter returns the field as last stored; none forces pending bindings to run first.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Returns null while the field has not been assigned.
     */
    public ArticleVideoLayout.PlayerState getPlaybackState() {
        return playbackState;
    }
}
