/*
 * Base data binding for a story header screen, exposing title, date and category texts, a header
 * image, an ObservableScrollView and a toolbar. It holds two bindable models, an ArticlesList and
 * a StoryHeader. Only the StoryHeader has an abstract setter here; mArticles has none.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.models.ArticlesList;
import jp.welvalin.tokyocalendarandroid.models.StoryHeader;
import jp.welvalin.tokyocalendarandroid.view.ObservableScrollView;

public abstract class StoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TextView categoryView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * No setter for this field exists in this class, so it keeps its default null unless a subclass
   * assigns it.
   */
  @Bindable
  protected ArticlesList mArticles;

  @Bindable
  protected StoryHeader mStoryHeader;

  /**
   * Text views are passed in title, date, category order; a subclass swapping them would fill the
   * wrong fields.
   */
  protected StoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView dateView, ObservableScrollView scrollView,
      TextView categoryView, ImageView headerImage, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.dateView = dateView;
    this.scrollView = scrollView;
    this.categoryView = categoryView;
    this.headerImage = headerImage;
    this.toolbar = toolbar;
  }

  public abstract void setStoryHeader(@Nullable StoryHeader storyHeader);
}
