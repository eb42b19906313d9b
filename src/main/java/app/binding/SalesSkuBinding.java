/*
 * Abstract binding for the SKU selection screen that exposes its ScrollView and holds a selection
 * handler and a ProductSkusInfo. The two abstract setters are how a concrete subclass receives
 * values, marks them changed and triggers a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.activity.ProductSalesSkuActivity;
import jp.welvalin.tokyocalendarandroid.models.ProductSkusInfo;

public abstract class SalesSkuBinding extends ViewDataBinding {
  /**
   * Both fields are written by the concrete subclass's setters and read during its bindings.
   */
  protected ProductSalesSkuActivity.SkuSelectionHandler salesSku;

  protected ProductSkusInfo skusInfo;

  public final ScrollView scrollView;

  protected SalesSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
  }

  public abstract void setSalesSku(ProductSalesSkuActivity.SkuSelectionHandler salesSku);

  public abstract void setSkusInfo(ProductSkusInfo skusInfo);

}
