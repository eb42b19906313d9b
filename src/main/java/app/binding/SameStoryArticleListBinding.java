/*
 * Binding base for the same-story article list item. It exposes the list, separate loading, empty
 * and error views, a more button, a close button and a header text. It also declares two String
 * variables, title and category, each stored through an abstract setter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class SameStoryArticleListBinding extends ViewDataBinding {
  public final RecyclerView articleList;

  /**
   * These are plain View types, so any widget the layout uses for these states fits.
   */
  public final View loadingView;

  public final View emptyView;

  public final View errorView;

  public final MaterialButton moreButton;

  public final ImageButton closeButton;

  public final TextView headerText;

  /**
   * Both start null, and only subclasses assign them.
   */
  protected String articleTitle;

  protected String articleCategory;

  protected SameStoryArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView articleList, View loadingView, View emptyView, View errorView,
      MaterialButton moreButton, ImageButton closeButton, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleList = articleList;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.moreButton = moreButton;
    this.closeButton = closeButton;
    this.headerText = headerText;
  }

  public abstract void setArticleTitle(String articleTitle);

  public abstract void setArticleCategory(String articleCategory);

  /**
   * Delegates with a null component to the four-argument form, which inflates
   * item_same_story_article_part_article_list.
   */
  public static SameStoryArticleListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SameStoryArticleListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SameStoryArticleListBinding>inflateInternal(inflater, R.layout.item_same_story_article_part_article_list, root, attachToRoot, component);
  }
}
