/*
 * Binding holder for the article part content row, inflated from item_article_part_content. It
 * exposes twelve views and five bindable variables: the article part, a bookmark flag, a nullable
 * count, and visible and expanded flags. Subclasses implement the setters, while this class offers
 * getters that read the stored fields directly. Callers create an instance through inflate, which
 * hands the layout to ViewDataBinding.inflateInternal and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.ArticlePart;

public abstract class ArticlePartContentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView tagLabel;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final AppCompatTextView actionArea;

  @Bindable
  protected ArticlePart articlePart;

  @Bindable
  protected boolean bookmarked;

  /**
   * Boxed Integer so that an absent count can be null, unlike the three boolean flags, which
   * default to false.
   */
  @Bindable
  protected Integer count;

  @Bindable
  protected boolean visible;

  @Bindable
  protected boolean expanded;

  /**
   * Stores the twelve views in parameter order. The root argument becomes a ConstraintLayout field
   * that is separate from the _root view passed to the superclass.
   */
  protected ArticlePartContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, AppCompatTextView title, ImageView badge, AppCompatTextView subtitle,
      View divider, AppCompatTextView tagLabel, ConstraintLayout root, ImageView icon,
      TextView description, AppCompatTextView date, LinearLayout footer,
      AppCompatTextView actionArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.title = title;
    this.badge = badge;
    this.subtitle = subtitle;
    this.divider = divider;
    this.tagLabel = tagLabel;
    this.root = root;
    this.icon = icon;
    this.description = description;
    this.date = date;
    this.footer = footer;
    this.actionArea = actionArea;
  }

  public abstract void setArticlePart(@Nullable ArticlePart articlePart);

  public abstract void setBookmarked(boolean bookmarked);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setVisible(boolean visible);

  public abstract void setExpanded(boolean expanded);

  @NonNull
  public static ArticlePartContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is fetched but its result is not used, and the four-argument overload
    // receives null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static ArticlePartContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds only if inflateInternal builds this binding type for
    // item_article_part_content. Pointing this at a layout with another binding class would throw
    // ClassCastException.
    return (ArticlePartContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_article_part_content, parent, attachToParent, component);
  }

  /**
   * isBookmarked and getBookmarked both return the same bookmarked field, so the two accessors
   * always agree.
   */
  public boolean isBookmarked() {
    return bookmarked;
  }

    public ArticlePart getArticlePart() {
        return articlePart;
    }

    /**
     * These getters return the protected fields as stored, with no locking and no rebind. getCount
     * may return null.
     */
    public boolean getVisible() {
        return visible;
    }

    public Integer getCount() {
        return count;
    }

    public boolean getBookmarked() {
        return bookmarked;
    }

    public boolean getExpanded() {
        return expanded;
    }
}
