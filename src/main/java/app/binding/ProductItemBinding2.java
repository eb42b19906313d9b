package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding2.FeatureProductAdapter;
import jp.welvalin.tokyocalendarandroid.models.Product;

/**
 * Product tile with a thumbnail and a title. Holds both the adapter's item view model and the
 * product; the concrete binding implements the setters.
 */
public abstract class ProductItemBinding2 extends ViewDataBinding {
  public final ImageView thumbnail;

  public final TextView titleText;

  protected FeatureProductAdapter.ProductItemViewModel handler;

  protected Product product;

  protected ProductItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  public abstract void setProduct(Product product);

  public abstract void setHandler(FeatureProductAdapter.ProductItemViewModel handler);
}
