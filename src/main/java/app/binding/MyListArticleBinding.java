/*
 * Declares the views of one saved-list article entry, including a thumbnail, a badge, a favorite
 * icon and several texts, along with an article response variable set through the abstract
 * setArticle. inflate expands the my-list article item layout and returns its binding. The view
 * fields are fixed in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

public abstract class MyListArticleBinding extends ViewDataBinding {
  public final TextView titleText;
  public final CardView cardView;
  public final TextView subtitleText;
  public final TextView timeText;
  public final ImageView thumbnailImage;
  public final ImageView badgeImage;
  public final TextView countText;
  public final TextView categoryText;
  public final ImageView favoriteIcon;
  protected ResArticle article;
  /**
   * Unlike article, this string has no setter declared here, so only a subclass can write it.
   */
  protected String displayDate;

  /**
   * The views arrive in the same order as the fields are declared; swapping two arguments of the
   * same type would still compile but would bind the wrong view.
   */
  protected MyListArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CardView cardView, TextView subtitleText, TextView timeText,
      ImageView thumbnailImage, ImageView badgeImage, TextView countText, TextView categoryText,
      ImageView favoriteIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.thumbnailImage = thumbnailImage;
    this.badgeImage = badgeImage;
    this.countText = countText;
    this.categoryText = categoryText;
    this.favoriteIcon = favoriteIcon;
  }

  public abstract void setArticle(ResArticle article);

  public static MyListArticleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static MyListArticleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_list_article, root, attachToRoot, component);
  }

}
