/*
 * Inflates the article part caption item layout and exposes its title, subtitle, date, author and
 * count text views, its part RecyclerView and its close button as public final fields. The
 * constructor sets these fields once. The only variable is an ArticleTitleModel, which a concrete
 * subclass receives through setItem.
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

import app.article2.ArticleTitleModel;
import jp.welvalin.tokyocalendarandroid.R;

public abstract class ArticlePartCaptionBinding extends ViewDataBinding {
  public final TextView titleText;

  public final RecyclerView partList;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView authorText;

  public final ImageButton closeButton;

  public final TextView countText;

  /**
   * Starts null, and only subclasses can assign it, through their setItem.
   */
  protected ArticleTitleModel item;

  protected ArticlePartCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView partList, TextView subtitleText, TextView dateText,
      TextView authorText, ImageButton closeButton, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.partList = partList;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.authorText = authorText;
    this.closeButton = closeButton;
    this.countText = countText;
  }

  public abstract void setItem(ArticleTitleModel item);

  /**
   * Passes a null component to the four-argument form, so the binding is built without a custom
   * DataBindingComponent.
   */
  public static ArticlePartCaptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ArticlePartCaptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the caption item layout under root and returns the binding the
    // data-binding library creates for it.
    return ViewDataBinding.<ArticlePartCaptionBinding>inflateInternal(inflater, R.layout.item_article_part_caption, root, attachToRoot, component);
  }
}
