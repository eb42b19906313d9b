/*
 * Binding holder for the product sales order screen, exposing a container, a bottom bar, an action
 * button, a toolbar and a title view. It has ten bindable variables: eight strings, a
 * ProductCartInfo and a ProductSalesOrderActivity.PaymentTimeoutHandler. Subclasses implement the
 * declared setters. The class has no inflate or bind factory, so instances are built by
 * subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.activity.ProductSalesOrderActivity;
import jp.welvalin.tokyocalendarandroid.models.ProductCartInfo;

public abstract class ProductSalesOrderBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected String titleText;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String orderId;

  @Bindable
  protected String status;

  @Bindable
  protected String date;

  /**
   * Holds a ProductCartInfo object rather than preformatted text, unlike price and label, which
   * are already strings.
   */
  @Bindable
  protected ProductCartInfo cartInfo;

  @Bindable
  protected String price;

  @Bindable
  protected String label;

  @Bindable
  protected String note;

  @Bindable
  protected ProductSalesOrderActivity.PaymentTimeoutHandler orderOption;

  /**
   * Stores the five views in parameter order after the superclass receives the component, the root
   * and the local field count.
   */
  protected ProductSalesOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RelativeLayout bottomBar, Button actionButton, Toolbar toolbar,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.bottomBar = bottomBar;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setOrderId(@Nullable String orderId);

  public abstract void setStatus(@Nullable String status);

  public abstract void setDate(@Nullable String date);

  public abstract void setCartInfo(@Nullable ProductCartInfo cartInfo);

  public abstract void setPrice(@Nullable String price);

  public abstract void setLabel(@Nullable String label);

  public abstract void setNote(@Nullable String note);
}
