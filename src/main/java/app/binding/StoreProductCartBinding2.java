/*
 * Binds a cart summary. StoreProductCart supplies the delivery source, lead time, totals and
 * discount texts, and three discount rows are shown or hidden. setCart stores the cart and marks
 * bit 0x2. executeBindings then reads every getter once, turns the discount values into VISIBLE or
 * GONE, and writes all the cart views together. The subtotal title comes from a string resource
 * and is written only on the full rebind. The listener variable is stored but never used by the
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.welvalin.tokyocalendarandroid.R;

public class StoreProductCartBinding2 extends StoreProductCartBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id; all eleven slots come from the layout's binding tags.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView deliverySourceText;
    private final android.widget.TextView deliveryLeadTimeText;
    private final android.widget.RelativeLayout discountRow;
    private final android.widget.TextView productTotalText;
    private final android.widget.RelativeLayout bulkDiscountRow;
    private final android.widget.TextView bulkDiscountText;
    private final android.widget.RelativeLayout memberDiscountRow;
    private final android.widget.TextView memberDiscountText;

    public StoreProductCartBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 to 8 are kept as fields of this class, and 9 and 10 go to the
        // superclass.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StoreProductCartBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Each view's tag is cleared right after it is cast, so none keeps the marker that
        // mapBindings used.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deliverySourceText = (android.widget.TextView) bindings[1];
        this.deliverySourceText.setTag(null);
        this.deliveryLeadTimeText = (android.widget.TextView) bindings[2];
        this.deliveryLeadTimeText.setTag(null);
        this.discountRow = (android.widget.RelativeLayout) bindings[3];
        this.discountRow.setTag(null);
        this.productTotalText = (android.widget.TextView) bindings[4];
        this.productTotalText.setTag(null);
        this.bulkDiscountRow = (android.widget.RelativeLayout) bindings[5];
        this.bulkDiscountRow.setTag(null);
        this.bulkDiscountText = (android.widget.TextView) bindings[6];
        this.bulkDiscountText.setTag(null);
        this.memberDiscountRow = (android.widget.RelativeLayout) bindings[7];
        this.memberDiscountRow.setTag(null);
        this.memberDiscountText = (android.widget.TextView) bindings[8];
        this.memberDiscountText.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x2 is cart and 0x4 is the full rebind. Both masks in executeBindings() include 0x4,
                // so the first pass writes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 60 is the listener and 155 is the cart. Any other id returns false.
        if (60 == variableId) {
            setListener((jp.welvalin.tokyocalendarandroid.activity.StoreRenewalProductSalesCartActivity.CartItemActions) variable);
        }
        else if (155 == variableId) {
            setCart((jp.welvalin.tokyocalendarandroid.models.StoreProductCart) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(jp.welvalin.tokyocalendarandroid.activity.StoreRenewalProductSalesCartActivity.CartItemActions Listener) {
        // executeBindings() never reads mListener, so this sets no bit and triggers no pass.
        this.mListener = Listener;
    }
    public void setCart(jp.welvalin.tokyocalendarandroid.models.StoreProductCart Cart) {
        this.mCart = Cart;
        synchronized(this) {
            // The cart bit falls inside the 0x6 mask, so a new cart rewrites every cart view but
            // not the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // cart.deliveryLeadTime
        java.lang.String cartDeliveryLeadTime = null;
        // cart.bulkDiscount != 0
        boolean cartBulkDiscount0 = false;
        // cart.premiumMemberDiscount != 0
        boolean cartPremiumMemberDiscount0 = false;
        // cart.premiumMemberDiscountTextWithMinus
        java.lang.String cartPremiumMemberDiscountTextWithMinus = null;
        // cart
        jp.welvalin.tokyocalendarandroid.models.StoreProductCart cart = this.mCart;
        // cart.productTotalPriceIncludeDeliveryCostText
        java.lang.String cartProductTotalPriceIncludeDeliveryCostText = null;
        // cart.premiumMemberDiscount != 0 ? View.VISIBLE : View.GONE
        int cartPremiumMemberDiscount0ViewVISIBLEViewGONE = 0;
        // cart.premiumMemberDiscount
        int cartPremiumMemberDiscount = 0;
        // cart.bulkDiscountTextWithMinus
        java.lang.String cartBulkDiscountTextWithMinus = null;
        // cart.bulkDiscount
        int cartBulkDiscount = 0;
        // cart.isDiscount()
        boolean cartIsDiscount = false;
        // cart.bulkDiscount != 0 ? View.VISIBLE : View.GONE
        int cartBulkDiscount0ViewVISIBLEViewGONE = 0;
        // cart.subtotalText
        java.lang.String cartSubtotalText = null;
        // cart.isDiscount() ? View.VISIBLE : View.GONE
        int cartIsDiscountViewVISIBLEViewGONE = 0;
        // cart.deliverySource
        java.lang.String cartDeliverySource = null;

        // The defaults above are what a pass writes when cart is null: null texts, zero discounts
        // and isDiscount false.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null cart, all three rows become GONE and every cart text is set from null.
            if (cart != null) {
                // read cart.deliveryLeadTime
                cartDeliveryLeadTime = cart.getDeliveryLeadTime();
                // read cart.bulkDiscount
                cartBulkDiscount = cart.getBulkDiscount();
                // read cart.premiumMemberDiscount
                cartPremiumMemberDiscount = cart.getPremiumMemberDiscount();
                // read cart.premiumMemberDiscountTextWithMinus
                cartPremiumMemberDiscountTextWithMinus = cart.getPremiumMemberDiscountTextWithMinus();
                // read cart.productTotalPriceIncludeDeliveryCostText
                cartProductTotalPriceIncludeDeliveryCostText = cart.getProductTotalPriceIncludeDeliveryCostText();
                // read cart.bulkDiscountTextWithMinus
                cartBulkDiscountTextWithMinus = cart.getBulkDiscountTextWithMinus();
                // read cart.isDiscount()
                cartIsDiscount = cart.isDiscount();
                // read cart.subtotalText
                cartSubtotalText = cart.getSubtotalText();
                // read cart.deliverySource
                cartDeliverySource = cart.getDeliverySource();
            }

            // read cart.bulkDiscount != 0
            cartBulkDiscount0 = (cartBulkDiscount) != (0);
            // read cart.premiumMemberDiscount != 0
            cartPremiumMemberDiscount0 = (cartPremiumMemberDiscount) != (0);
            // Example: with bulkDiscount 300, premiumMemberDiscount 0 and isDiscount() true,
            // discountRow and bulkDiscountRow become VISIBLE and memberDiscountRow becomes GONE.
            if((dirtyFlags & 0x6L) != 0) {
                if(cartBulkDiscount0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(cartPremiumMemberDiscount0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(cartIsDiscount) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read cart.bulkDiscount != 0 ? View.VISIBLE : View.GONE
            cartBulkDiscount0ViewVISIBLEViewGONE = ((cartBulkDiscount0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read cart.premiumMemberDiscount != 0 ? View.VISIBLE : View.GONE
            cartPremiumMemberDiscount0ViewVISIBLEViewGONE = ((cartPremiumMemberDiscount0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read cart.isDiscount() ? View.VISIBLE : View.GONE
            cartIsDiscountViewVISIBLEViewGONE = ((cartIsDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All nine writes share one mask, so a cart change updates the whole summary together
        // rather than view by view.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.deliverySourceText, cartDeliverySource);
            TextViewBindingAdapter.setText(this.deliveryLeadTimeText, cartDeliveryLeadTime);
            this.discountRow.setVisibility(cartIsDiscountViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.productTotalText, cartProductTotalPriceIncludeDeliveryCostText);
            this.bulkDiscountRow.setVisibility(cartBulkDiscount0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.bulkDiscountText, cartBulkDiscountTextWithMinus);
            this.memberDiscountRow.setVisibility(cartPremiumMemberDiscount0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.memberDiscountText, cartPremiumMemberDiscountTextWithMinus);
            // The superclass priceView shows the cart's subtotal text.
            TextViewBindingAdapter.setText(this.priceView, cartSubtotalText);
        }
        // The title does not depend on the cart, so only the full rebind (0x4) writes it, using
        // the resources of the view itself.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, this.titleView.getResources().getString(R.string.title_product_cart_subtotal_amount));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
