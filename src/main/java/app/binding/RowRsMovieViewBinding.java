/*
 * Binding holder for a movie row inflated from row_rs_movie_view. It exposes thirteen views built
 * around a card, a thumbnail and a VideoView player with controls, and three bindable variables: a
 * MovieModel and the muted and playing flags. Subclasses implement the setters. Callers get
 * instances through inflate, whose three-argument form forwards a null component to the
 * four-argument one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.movie.MovieModel;
import jp.welvalin.tokyocalendarandroid.R;

public abstract class RowRsMovieViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final RelativeLayout controls;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final ImageView fullscreenIcon;

  @Bindable
  protected MovieModel movie;

  /**
   * muted and playing are primitive booleans, so both hold false until they are assigned.
   */
  @Bindable
  protected boolean muted;

  @Bindable
  protected boolean playing;

  /**
   * The fourth view argument is named duration but is stored as commentCount, so callers must pass
   * in that position the view they want exposed as commentCount.
   */
  protected RowRsMovieViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, CardView card, TextView subtitle, TextView duration, ImageView thumbnail,
      View overlay, TextView label, FrameLayout playerFrame, RelativeLayout controls,
      ImageView playButton, VideoView videoView, ImageView muteIcon, ImageView fullscreenIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.card = card;
    this.subtitle = subtitle;
    this.commentCount = duration;
    this.thumbnail = thumbnail;
    this.overlay = overlay;
    this.label = label;
    this.playerFrame = playerFrame;
    this.controls = controls;
    this.playButton = playButton;
    this.videoView = videoView;
    this.muteIcon = muteIcon;
    this.fullscreenIcon = fullscreenIcon;
  }

  public abstract void setMovie(@Nullable MovieModel movie);

  /**
   * Takes a primitive, so unlike the nullable movie it cannot be cleared with null.
   */
  public abstract void setMuted(boolean muted);

  public abstract void setPlaying(boolean playing);

  @NonNull
  public static RowRsMovieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static RowRsMovieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Casts the binding that inflateInternal builds for row_rs_movie_view. A parent supplies
    // layout parameters even when attachToParent is false.
    return (RowRsMovieViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_rs_movie_view, parent, attachToParent, component);
  }
}
