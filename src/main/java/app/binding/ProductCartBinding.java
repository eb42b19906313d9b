/*
 * Shows one ProductCartItem as a row with a thumbnail, the product name, and two further texts.
 * priceText receives getSaleNumText2 and quantityText receives getProductSkuName. setProduct, or
 * setVariable with id 133, stores the item, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings copies the item's four values into locals and writes
 * them to the views whenever either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.models.ProductCartItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductCartBinding extends ProductCartItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final LinearLayout layout;
  private long mDirtyFlags = -1L;

  public ProductCartBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root layout at 0, the image at 1, the name at 2, quantityText at 3 and
    // priceText at 4, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ProductCartBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
    );
    this.productImage.setTag(null);
    this.nameText.setTag(null);
    this.priceText.setTag(null);
    this.quantityText.setTag(null);
    this.layout = (LinearLayout) bindings[0];
    this.layout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false and leaves the current item in place.
    if (133 == variableId) {
      setProduct((ProductCartItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProduct(ProductCartItem Product) {
    // onFieldChange always returns false, so the views change only when a setter or invalidateAll
    // requests a rebind, not when the item's own getters start returning new values.
    this.item = Product;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(133);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProductCartItem product = this.item;
    String productThumbnailImagePath = null;
    String productProductSkuName = null;
    String productSaleNumText2 = null;
    String productProductName = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves all four locals null, so the texts are set to null and the image
      // adapter gets a null path instead of the previous item's content staying on screen.
      if (product != null) {
        productThumbnailImagePath = product.getThumbnailImagePath();
        productProductSkuName = product.getProductSkuName();
        productSaleNumText2 = product.getSaleNumText2();
        productProductName = product.getProductName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The image is loaded through the 390x480 adapter from the thumbnail path, which may be
      // null.
      BindingAdapters.setImage390x480(this.productImage, productThumbnailImagePath);
      TextViewBindingAdapter.setText(this.nameText, productProductName);
      TextViewBindingAdapter.setText(this.priceText, productSaleNumText2);
      TextViewBindingAdapter.setText(this.quantityText, productProductSkuName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
