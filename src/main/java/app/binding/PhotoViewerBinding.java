/*
 * Base data binding for the photo viewer screen, exposing a back button, a toolbar and a
 * ViewPager2. It holds an activity FinishHandler as a bindable variable named pageAdapter.
 * setFinishHandler is a concrete entry point that forwards to the abstract setPageAdapter, so
 * callers can pass the handler under that name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.welvalin.tokyocalendarandroid.activity.ArticlePartsPhotoViewerActivity;

public abstract class PhotoViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds an ArticlePartsPhotoViewerActivity.FinishHandler, not a pager adapter, despite the field
   * name; it stays null until a setter runs.
   */
  @Bindable
  protected ArticlePartsPhotoViewerActivity.FinishHandler pageAdapter;

  protected PhotoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Toolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setPageAdapter(@Nullable
      ArticlePartsPhotoViewerActivity.FinishHandler handler);

  /** The layout's variable holds the activity's finish handler; the binding names it pageAdapter. */
  public void setFinishHandler(@Nullable ArticlePartsPhotoViewerActivity.FinishHandler finishHandler) {
    setPageAdapter(finishHandler);
  }
}
