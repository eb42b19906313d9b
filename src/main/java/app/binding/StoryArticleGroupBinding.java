/*
 * Binding holder for a story article group item inflated from item_story_article_group. It exposes
 * its card and count text and binds a group title and a nullable Integer count. The short inflate
 * forwards a null component to the long one, which casts what ViewDataBinding.inflateInternal
 * returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class StoryArticleGroupBinding extends ViewDataBinding {

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView countText;

  @Bindable
  protected String groupTitle;

  /**
   * Boxed Integer, so a missing count can be passed to setCount as null instead of a placeholder
   * such as zero.
   */
  @Bindable
  protected Integer count;

  protected StoryArticleGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.countText = countText;
  }

  public abstract void setGroupTitle(@Nullable String groupTitle);

  public abstract void setCount(@Nullable Integer count);

  @NonNull
  public static StoryArticleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static StoryArticleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast relies on item_story_article_group producing this binding type.
    return (StoryArticleGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_story_article_group, parent, attachToParent, component);
  }
}
