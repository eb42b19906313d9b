/*
 * Concrete data binding for a store cart screen. It captures five views from the inflated tree and
 * tracks changes to the cart list and item listener as bits in mDirtyFlags. On rebind it writes
 * the count and total texts, sets the visibility of the total and payment button from whether the
 * cart has products, and rebuilds the item rows. One ClickDispatcher on the payment button routes
 * taps to onClick, which hands the current cart list to the listener's proceedToPayment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalProductSalesCartActivity;
import jp.welvalin.tokyocalendarandroid.models.StoreProductCartsList;
import app.callback.ClickDispatcher;

public class ProductSalesCartFooterBinding extends ActivityStoreRenewalCartBinding implements ClickDispatcher.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 cart list, 0x2 listener, 0x4 full refresh; 0x8 to 0x40 are derived only inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mainLayout;

    private final TextView cartCountText;

    private final TextView totalAmountTextView;

    private final LinearLayout cartProductsLayout;

    private final Button paymentButton;

    /**
     * Its source id 1 is not checked by onClick, which treats every tap the same way.
     */
    private final View.OnClickListener paymentListener;

    static {
        viewsWithIds.put(R.id.toolBar, 5);
        viewsWithIds.put(R.id.rl, 6);
        viewsWithIds.put(R.id.headerArea, 7);
        viewsWithIds.put(R.id.button_separater, 8);
        viewsWithIds.put(R.id.button_area, 9);
    }

    public ProductSalesCartFooterBinding(DataBindingComponent dataBindingComponent, View root) {
        // Fills a 10-slot array: the ids in viewsWithIds take slots 5 to 9, which go to the
        // superclass, while slots 0 to 4 become this class's fields.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 10, includes, viewsWithIds));
    }

    private ProductSalesCartFooterBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (LinearLayout) bindings[9], (RelativeLayout) bindings[8], (LinearLayout) bindings[7], (RelativeLayout) bindings[6], (Toolbar) bindings[5]);

        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.cartCountText = (TextView) bindings[1];
        this.cartCountText.setTag(null);
        this.totalAmountTextView = (TextView) bindings[2];
        this.totalAmountTextView.setTag(null);
        this.cartProductsLayout = (LinearLayout) bindings[3];
        this.cartProductsLayout.setTag(null);
        this.paymentButton = (Button) bindings[4];
        this.paymentButton.setTag(null);
        setRootTag(root);
        this.paymentListener = new ClickDispatcher(this, 1);
        // Starts with only the full-refresh bit, so the first bind fills every view and attaches
        // the payment listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone falls in masks 0x5, 0x7 and 0x4, so it selects every update in
            // executeBindings.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (156 == variableId) {
            setCartProducts((StoreProductCartsList) value);
        } else if (60 == variableId) {
            setListener((StoreRenewalProductSalesCartActivity.CartItemActions) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCartProducts(StoreProductCartsList cartProducts) {
        this.cartProducts = cartProducts;
        synchronized (this) {
            // 0x1 drives masks 0x5 and 0x7, so texts, visibilities and item rows all refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    public void setListener(StoreRenewalProductSalesCartActivity.CartItemActions listener) {
        // Stored in the inherited callback field, the same field that onClick and
        // bindStoreCartItems read.
        this.callback = listener;
        synchronized (this) {
            // 0x2 falls only in mask 0x7, so a new listener rebuilds the item rows that receive it
            // but leaves the texts untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored. A null listener makes the tap a no-op, and a null cart list is
        // passed through unchanged.
        StoreProductCartsList cartProducts = this.cartProducts;
        StoreRenewalProductSalesCartActivity.CartItemActions callback = this.callback;
        if (callback != null) {
            callback.proceedToPayment(cartProducts);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so setters running during the bind schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int productCartCountTextExistProducts = 0;
        String totalAmountText = null;
        List storeProductCarts = null;
        String productCartCountText = null;
        boolean productCartCountTextExistProducts2 = false;
        StoreProductCartsList cartProducts = this.cartProducts;

        long dirtyFlagsTemp1 = dirtyFlags & 0x7L;
        int totalAmountVisibility = 0;
        int paymentButtonVisibility = 0;
        if (dirtyFlagsTemp1 != 0) {
            long dirtyFlagsTemp2 = dirtyFlags & 0x5L;
            if (dirtyFlagsTemp2 != 0) {
                // With a null cart list every value keeps its default: null texts and no products.
                if (cartProducts != null) {
                    totalAmountText = cartProducts.getTotalAmountText();
                    productCartCountTextExistProducts2 = cartProducts.existProducts();
                    productCartCountText = cartProducts.getProductCartCountText();
                    // existProducts() is called twice, once kept as a boolean and once as 1 or 0,
                    // and each result drives one visibility below.
                    productCartCountTextExistProducts = (cartProducts.existProducts() ? 1 : 0);
                }
                if (dirtyFlagsTemp2 != 0) {
                    dirtyFlags |= productCartCountTextExistProducts2 ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= productCartCountTextExistProducts != 0 ? 0x10L : 0x8L;
                }

                // The total amount is VISIBLE (0) or GONE (8).
                totalAmountVisibility = (productCartCountTextExistProducts2 ? 0 : 8);
                // The payment button uses INVISIBLE (4) rather than GONE, so it keeps its space.
                // Example: an empty cart gives the total GONE and the button INVISIBLE, while the
                // count text is still set.
                paymentButtonVisibility = (productCartCountTextExistProducts != 0 ? 0 : 4);
            }

            // The item list is read on any change in mask 0x7, including a listener-only change,
            // so the rows can be rebuilt with the new listener.
            if (cartProducts != null) {
                // read cartProducts.storeProductCarts
                storeProductCarts = cartProducts.getStoreProductCarts();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.cartCountText, productCartCountText);
            this.totalAmountTextView.setVisibility(totalAmountVisibility);
            TextViewBindingAdapter.setText(this.totalAmountTextView, totalAmountText);
            this.paymentButton.setVisibility(paymentButtonVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Rows are rebuilt from the list with the current listener, and a null list or
            // listener is passed as is.
            BindingAdapters.bindStoreCartItems(this.cartProductsLayout, storeProductCarts, this.callback);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh, so the constructor's first bind installs it once.
            this.paymentButton.setOnClickListener(this.paymentListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a change has been marked but not yet bound.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
