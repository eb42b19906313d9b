/*
 * Abstract binding for an article share button with a title and two icons (share and copy). It
 * holds an ActionModel and a highlighted flag for subclasses. setShareTarget and setShared are the
 * entry points for passing values in, getShared reads the flag back, and the inflate overloads
 * build the binding from R.layout.button_article_share.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.article2.ActionModel;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ArticleShareButtonBinding extends ViewDataBinding {
  protected ActionModel article;

  protected boolean highlighted;

  public final TextView titleText;

  public final ImageView shareIcon;

  public final ImageView copyIcon;

  protected ArticleShareButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView shareIcon, ImageView copyIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.shareIcon = shareIcon;
    this.copyIcon = copyIcon;
  }

  public abstract void setShareTarget(ActionModel shareTarget);

  public abstract void setShared(boolean shared);

  /**
   * Returns the protected highlighted flag as it stands; nothing in this class writes it, so it is
   * false until a subclass sets it.
   */
  public boolean getShared() {
    return this.highlighted;
  }

  public static ArticleShareButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ArticleShareButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout through the data-binding runtime; attachToRoot decides whether the new
    // view is added to root or only uses it for layout parameters.
    return (ArticleShareButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.button_article_share, root, attachToRoot, component);
  }

}
