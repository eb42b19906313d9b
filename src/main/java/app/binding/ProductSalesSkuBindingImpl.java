/*
 * Concrete binding for the SKU selection screen. It tracks which of its two variables (a selection
 * handler and a ProductSkusInfo) changed in a dirty bitmask, and on rebind it passes the SKU list
 * and handler to BindingAdapters.bindProductSkus to fill skuListLayout. Setters and invalidateAll
 * set bits under a lock and request a rebind. executeBindings takes a snapshot of the mask, clears
 * it, and binds if any bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.binding2.BindingAdapters;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.ProductSalesSkuActivity;
import jp.welvalin.tokyocalendarandroid.models.ProductSkusInfo;

public class ProductSalesSkuBindingImpl extends SalesSkuBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array that are not filled from binding tags; slot 2
   * becomes the superclass's ScrollView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.product_sales_sku_area, 2);
  }

  // views
  private final LinearLayout rootLayout;

  private final LinearLayout skuListLayout;

  /**
   * Bit 0x1 marks salesSku, 0x2 marks skusInfo and 0x4 marks a full invalidation; the initial -1
   * is replaced by invalidateAll in the constructor.
   */
  private long dirtyFlags = -1L;

  public ProductSalesSkuBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Allocates three slots: 0 for the root layout, 1 for the SKU list layout and 2 for the
    // ScrollView from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ProductSalesSkuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ScrollView) bindings[2]
        );

    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tag set in the layout, so it is not processed again.
    this.rootLayout.setTag(null);

    this.skuListLayout = (android.widget.LinearLayout) bindings[1];
    this.skuListLayout.setTag(null);

    setRootTag(root);
    // Marks everything dirty, so the first rebind runs bindProductSkus even before any variable is
    // set, with a null list and handler.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, so any earlier bits are replaced by the single invalidate bit
        // 0x4.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The lock matches the one in the setters and executeBindings, so the read sees their latest
    // writes.
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (60 == variableId) {
      setSalesSku((ProductSalesSkuActivity.SkuSelectionHandler) variable);
    }
    else if (138 == variableId) {
      setSkusInfo((ProductSkusInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSalesSku(ProductSalesSkuActivity.SkuSelectionHandler SalesSku) {
    this.salesSku = SalesSku;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    // Calls the superclass requestRebind, which schedules executeBindings rather than running it
    // at once.
    super.requestRebind();
  }

  @Override
  public void setSkusInfo(ProductSkusInfo SkusInfo) {
    // For example, with only 0x4 pending, this makes the mask 0x6, and the next executeBindings
    // still rebinds because 0x6 & 0x7 is non-zero.
    this.skusInfo = SkusInfo;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(138);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable local fields (count 0 in the constructor), so no field change ever
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the mask and resets it under the same lock, so a setter that runs during binding sets
    // a new bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    List javaUtilListProductSkusInfoEntity = null;
    ProductSalesSkuActivity.SkuSelectionHandler salesSku = this.salesSku;
    ProductSkusInfo skusInfo = this.skusInfo;

    if ((dirtyFlags & 0x7L) != 0) {
      // A null skusInfo leaves the list null, and it is still passed to the adapter.
      if (skusInfo != null) {
        javaUtilListProductSkusInfoEntity = skusInfo.getProductSkusInfos();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Runs whenever any of the three bits was set, so a change to the handler alone also
        // rebuilds the SKU list.
        BindingAdapters.bindProductSkus(this.skuListLayout, javaUtilListProductSkusInfoEntity, salesSku);
    }
  }

}
