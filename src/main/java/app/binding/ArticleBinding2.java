/*
 * Abstract data-binding holder for an article card layout that exposes nine views as final fields
 * and one bindable ResArticle variable. A subclass supplies setArticle. The constructor passes the
 * component, root and local field count to ViewDataBinding and then stores the views it is handed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

public abstract class ArticleBinding2 extends ViewDataBinding {

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView badge;

  @Bindable
  protected ResArticle article;

  /**
   * The views are stored in the order received, so callers must match the parameter list exactly.
   * A swap would still compile wherever the types agree: for example, title, dateText,
   * categoryText, authorText and countText are all TextViews.
   */
  protected ArticleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, CardView card, TextView dateText, ImageView thumbnail, View overlay,
      TextView categoryText, TextView authorText, TextView countText, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.card = card;
    this.dateText = dateText;
    this.thumbnail = thumbnail;
    this.overlay = overlay;
    this.categoryText = categoryText;
    this.authorText = authorText;
    this.countText = countText;
    this.badge = badge;
  }

  public abstract void setArticle(@Nullable ResArticle article);
}
