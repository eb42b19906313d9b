/*
 * Abstract binding with no view fields that keeps a listener plus two ints for a subclass, each
 * written through an abstract setter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.article.comment.ArticleCommentListener;

public abstract class PurchaseStateBindingBase extends ViewDataBinding {

  // data
  protected ArticleCommentListener state;
  protected int count;
  protected int position;

  protected PurchaseStateBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setState(@Nullable ArticleCommentListener state);

  public abstract void setCount(int count);

  public abstract void setPosition(int position);
}
