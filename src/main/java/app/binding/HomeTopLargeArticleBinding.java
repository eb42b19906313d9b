/*
 * Abstract binding for the large article card at the top of the home screen. It exposes category,
 * title, date, author, comment count, like count and "read more" text views, a thumbnail with an
 * overlay, an avatar and a constraint Barrier. A single ResArticle is held for subclasses and
 * passed in through setArticle. The inflate overloads create the binding from
 * R.layout.item_home_top_large_article.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

public abstract class HomeTopLargeArticleBinding extends ViewDataBinding {
  /**
   * Set through setArticle in a subclass; this class never reads it.
   */
  protected ResArticle article;

  public final TextView categoryView;

  public final CardView cardView;

  public final TextView titleView;

  public final TextView dateView;

  public final ImageView thumbnailView;

  public final View overlay;

  public final TextView commentCountView;

  public final TextView likeCountView;

  /**
   * ConstraintLayout helper that sits at the outer edge of the views it references, so anything
   * constrained to it follows the widest or tallest of them.
   */
  public final Barrier barrier;

  public final TextView authorView;

  public final ImageView avatarView;

  public final TextView readMoreView;

  protected HomeTopLargeArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryView, CardView cardView, TextView titleView, TextView dateView,
      ImageView thumbnailView, View overlay, TextView commentCountView, TextView likeCountView,
      Barrier barrier, TextView authorView, ImageView avatarView, TextView readMoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryView = categoryView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.dateView = dateView;
    this.thumbnailView = thumbnailView;
    this.overlay = overlay;
    this.commentCountView = commentCountView;
    this.likeCountView = likeCountView;
    this.barrier = barrier;
    this.authorView = authorView;
    this.avatarView = avatarView;
    this.readMoreView = readMoreView;
  }

  public abstract void setArticle(ResArticle article);

  public static HomeTopLargeArticleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static HomeTopLargeArticleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast depends on the layout being generated for this binding class; if root is null,
    // attachToRoot has no effect.
    return (HomeTopLargeArticleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_top_large_article, root, attachToRoot, component);
  }

}
