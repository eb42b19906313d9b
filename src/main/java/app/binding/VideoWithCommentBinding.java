/*
 * Base data binding for the fragment_video_with_comment screen, exposing the app bar, root layout,
 * divider, tabs, toolbar, comment container, progress bar, video player view and a ViewPager2.
 * Three bindable values, a caption string and video and comment flags, are set through abstract
 * setters that a concrete subclass implements. The bind overloads attach the binding to a view
 * that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.view.ExoVideoPlayerView;

public abstract class VideoWithCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout commentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ExoVideoPlayerView videoPlayer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Set through the abstract setTitle, the only text setter here; it may be null until then.
   */
  @Bindable
  protected String mCaption;

  /**
   * Both flags are boxed Booleans and may be null until setVideoFlag or setCommentFlag runs.
   */
  @Bindable
  protected Boolean mVideoFlag;

  @Bindable
  protected Boolean mCommentFlag;

  /**
   * Every view argument is stored as given; a subclass must pass them in this parameter order.
   */
  protected VideoWithCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout rootLayout, View divider, TabLayout tabLayout,
      Toolbar toolbar, FrameLayout commentContainer, ProgressBar progressBar,
      ExoVideoPlayerView videoPlayer, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.commentContainer = commentContainer;
    this.progressBar = progressBar;
    this.videoPlayer = videoPlayer;
    this.viewPager = viewPager;
  }

  public abstract void setVideoFlag(@Nullable Boolean flag);

  public abstract void setCommentFlag(@Nullable Boolean flag);

  public abstract void setTitle(@Nullable String text);

  @NonNull
  public static VideoWithCommentBinding bind(@NonNull View view) {
    // Passes the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoWithCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view as fragment_video_with_comment and casts the result to this type.
    return (VideoWithCommentBinding)bind(component, view, R.layout.fragment_video_with_comment);
  }
}
