/*
 * Concrete binding for a store cart row. It resolves nine views by id, passes six to the
 * SalesCartItemBinding base and keeps the quantity controls itself. It binds two variables, the
 * cart product and an action handler, which can be set through typed setters or the generic
 * setVariable, and each marks its own dirty bit before a rebind. executeBindings fills the texts
 * and image from the product, then wires the four buttons to the handler, capturing the product of
 * that pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalProductSalesCartActivity;
import jp.welvalin.tokyocalendarandroid.models.StoreProductCart;
import jp.welvalin.tokyocalendarandroid.BR;
import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for item_store_renewal_product_cart: one cart row with the product's image, name and price;
 * the cart button opens the product, the remove button deletes the row and the minus and plus buttons
 * change its quantity through the handler.
 */
public class ProductCartItemBinding2 extends SalesCartItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // index 0 is the tagged root; each bound view is found by its id
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 go to the base constructor and slots 7 to 9 to this class's own fields, so
        // the order here and in the constructor must agree.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.cartButton, 2);
        sViewsWithIds.put(R.id.productImage, 3);
        sViewsWithIds.put(R.id.nameText, 4);
        sViewsWithIds.put(R.id.priceText, 5);
        sViewsWithIds.put(R.id.removeButton, 6);
        sViewsWithIds.put(R.id.minusButton, 7);
        sViewsWithIds.put(R.id.quantityText, 8);
        sViewsWithIds.put(R.id.plusButton, 9);
    }

    /**
     * Kept here because the base constructor takes only the first six views.
     */
    private final android.widget.Button minusButton;
    private final android.widget.TextView quantityText;
    private final android.widget.Button plusButton;

    // one dirty bit per variable, and the last bit for invalidateAll
    private long mDirtyFlags = -1L;

    public ProductCartItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is the root plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProductCartItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]);
        this.minusButton = (android.widget.Button) bindings[7];
        this.quantityText = (android.widget.TextView) bindings[8];
        this.plusButton = (android.widget.Button) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the product, 0x2 is the handler and 0x4 is invalidate-all.
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // cartItem feeds setProduct and handler feeds setListener, and a value of another type
        // fails the cast with ClassCastException.
        if (BR.cartItem == variableId) {
            setProduct((StoreProductCart) variable);
            return true;
        }
        if (BR.handler == variableId) {
            setListener((StoreRenewalProductSalesCartActivity.CartItemActions) variable);
            return true;
        }
        // Any other id is refused, so the caller can tell it was not used.
        return false;
    }

    public void setProduct(StoreProductCart product) {
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    public void setListener(StoreRenewalProductSalesCartActivity.CartItemActions listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copied into final locals so the click lambdas below capture the values of this pass, and
        // a later setter triggers a new pass that installs fresh lambdas.
        final StoreProductCart product = this.product;
        final StoreRenewalProductSalesCartActivity.CartItemActions listener = this.listener;
        // Runs on bit 0x1 or 0x4, since the handler alone changes no text. A null product clears
        // the texts and passes a null path to setImageOrNoImage.
        if ((dirtyFlags & 0x5L) != 0) {
            nameText.setText(product != null ? product.getProductName() : null);
            priceText.setText(product != null ? product.getPriceIncludeDeliveryFeeText() : null);
            BindingAdapters.setImageOrNoImage(productImage, product != null ? product.getThumbnailImagePath() : null);
            quantityText.setText(product != null ? product.getSaleNumText() : null);
        }
        // Any of the three bits rewires the buttons, since each click needs both the current
        // handler and the current product.
        if ((dirtyFlags & 0x7L) != 0) {
            // This button needs only a handler, so it is wired even while product is null and then
            // passes null to openProductSales.
            cartButton.setOnClickListener(listener == null ? null : v -> listener.openProductSales(product));
            removeButton.setOnClickListener(listener == null || product == null ? null : v -> listener.deleteCart(product));
            // Minus sends a delta of -1 and plus a delta of 1 to changeQuantity. With no handler
            // or no product the listener is removed, so a tap calls nothing.
            minusButton.setOnClickListener(listener == null || product == null ? null : v -> listener.changeQuantity(product, -1));
            plusButton.setOnClickListener(listener == null || product == null ? null : v -> listener.changeQuantity(product, 1));
        }
    }
}
