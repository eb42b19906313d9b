/*
 * Declares the view handles and two variables for an article comment list item, leaving setComment
 * and setShowReplies to a subclass that writes them into the views. Callers get an instance
 * through inflate, which expands the comment item layout and returns the binding made for it. The
 * view fields are set once in the constructor and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.ArticleCommentModel;

public abstract class ArticleCommentItemBinding extends ViewDataBinding {
  public final CardView cardView;
  public final TextView titleText;
  public final TextView dateText;
  public final TextView nameText;
  public final TextView bodyText;
  public final View divider;
  public final TextView likeCountText;
  public final TextView replyCountText;
  public final TextView timeText;
  public final TextView menuText;
  /**
   * Protected so the concrete subclass can store and read the comment it binds.
   */
  protected ArticleCommentModel comment;
  protected boolean showReplies;

  protected ArticleCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleText, TextView dateText, TextView nameText,
      TextView bodyText, View divider, TextView likeCountText, TextView replyCountText,
      TextView timeText, TextView menuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.bodyText = bodyText;
    this.divider = divider;
    this.likeCountText = likeCountText;
    this.replyCountText = replyCountText;
    this.timeText = timeText;
    this.menuText = menuText;
  }

  public abstract void setComment(ArticleCommentModel comment);

  public abstract void setShowReplies(boolean showReplies);

  /**
   * Returns only the stored flag, which is false until a subclass writes a value to showReplies.
   */
  public boolean getShowReplies() {
    return showReplies;
  }

  public static ArticleCommentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The returned component is ignored; this overload always passes a null component on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ArticleCommentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the comment item layout and returns the binding the library creates for it;
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_article_comment, root, attachToRoot, component);
  }
}
