/*
 * Declares the abstract binding type for a sales-completion screen: it keeps the container,
 * content layout and toolbar as public final views and holds four variables for a subclass to
 * fill. Three variables have abstract setters here; purchaseHandler has none.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import jp.welvalin.tokyocalendarandroid.activity.ProductSalesCompletionActivity;

public abstract class ProductSalesCompletionBinding extends androidx.databinding.ViewDataBinding {
  public final LinearLayout container;

  public final RelativeLayout contentLayout;

  public final Toolbar toolbar;

  protected String salesTitle;

  protected String salesDescription;

  protected String salesNote;

  /**
   * Typed as the activity's nested TimeoutCallback. No setter is declared for it in this class.
   */
  protected ProductSalesCompletionActivity.TimeoutCallback purchaseHandler;

  protected ProductSalesCompletionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, RelativeLayout contentLayout,
      Toolbar toolbar) {
    // The local field count is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  public abstract void setSalesTitle(String salesTitle);

  public abstract void setSalesDescription(String salesDescription);

  public abstract void setSalesNote(String salesNote);
}
