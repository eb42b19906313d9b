/*
 * Abstract binding for a product content area that shows the name, description, price, tax, stock
 * and shipping texts. It holds a Product and an expanded flag for subclasses, which are set
 * through setProduct and setExpanded. The inflate overloads create it from
 * R.layout.item_product_content_area.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.Product;

public abstract class ProductContentAreaBinding extends ViewDataBinding {
  protected Product product;

  /**
   * Primitive flag, false until setExpanded is handled by a subclass.
   */
  protected boolean expanded;

  public final TextView nameView;

  public final TextView descView;

  public final TextView priceView;

  public final TextView taxView;

  public final TextView stockView;

  public final TextView shippingView;

  protected ProductContentAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, TextView descView, TextView priceView, TextView taxView,
      TextView stockView, TextView shippingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.descView = descView;
    this.priceView = priceView;
    this.taxView = taxView;
    this.stockView = stockView;
    this.shippingView = shippingView;
  }

  public abstract void setProduct(Product product);

  public abstract void setExpanded(boolean expanded);

  public static ProductContentAreaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ProductContentAreaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout through the data-binding runtime and casts the result to this class.
    return (ProductContentAreaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_content_area, root, attachToRoot, component);
  }

}
