/*
 * Abstract data-binding base for an article card: it exposes the card's title, thumbnail, avatar,
 * author, date and share icon, plus the layouts that group them, as final public fields. It also
 * keeps three protected layout variables (a selection flag, an action listener and the article)
 * for a concrete subclass to read when it binds. The constructor only stores the view references
 * it is given, and this class declares no inflate or bind factory.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.movie.ArticleActionListener;

import jp.welvalin.tokyocalendarandroid.models.Article;

public abstract class ArticleCardBinding extends ViewDataBinding {
  /**
   * This field, the listener and the article below are reachable only from subclasses; this class
   * declares no setter or getter for them.
   */
  protected boolean selected;

  protected ArticleActionListener articleViewModel;

  protected Article article;

  public final LinearLayout rootLayout;

  public final LinearLayout contentLayout;

  public final CardView cardView;

  public final LinearLayout footerLayout;

  public final LinearLayout tagsLayout;

  public final LinearLayout actionsLayout;

  public final View divider;

  public final TextView titleView;

  public final ImageView thumbnailView;

  public final ImageView avatarView;

  public final ImageView shareIcon;

  public final TextView authorView;

  public final TextView dateView;

  protected ArticleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout contentLayout, CardView cardView,
      LinearLayout footerLayout, LinearLayout tagsLayout, LinearLayout actionsLayout, View divider,
      TextView titleView, ImageView thumbnailView, ImageView avatarView, ImageView shareIcon,
      TextView authorView, TextView dateView) {
    // The superclass receives the binding component, the root view and the count of observable
    // local fields the concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.footerLayout = footerLayout;
    this.tagsLayout = tagsLayout;
    this.actionsLayout = actionsLayout;
    this.divider = divider;
    this.titleView = titleView;
    this.thumbnailView = thumbnailView;
    this.avatarView = avatarView;
    this.shareIcon = shareIcon;
    this.authorView = authorView;
    this.dateView = dateView;
  }
}
