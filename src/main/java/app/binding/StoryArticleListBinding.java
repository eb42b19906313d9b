/*
 * Binding holder for the story article list fragment, exposing a RecyclerView and a toolbar. It
 * binds a category string and nullable loading and empty flags. It attaches to an existing view
 * through ViewDataBinding.bind for fragment_story_article_list instead of inflating one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class StoryArticleListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected String category;

  /**
   * Boxed Booleans, so loading and empty may each be null.
   */
  @Bindable
  protected Boolean loading;

  @Bindable
  protected Boolean empty;

  protected StoryArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toolbar = toolbar;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEmpty(@Nullable Boolean empty);

  public abstract void setCategory(@Nullable String category);

  @NonNull
  public static StoryArticleListBinding bind(@NonNull View view) {
    // Unlike CoinHistoryBinding.bind, the default component fetched here is not passed on, and the
    // overload receives null instead.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static StoryArticleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoryArticleListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_story_article_list);
  }
}
