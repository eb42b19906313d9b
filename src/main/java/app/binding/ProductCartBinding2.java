/*
 * Binds a layout of text views, a product list and an action button. Each of ten variable setters
 * stores a value in a superclass field, sets one dirty bit and requests a rebind. executeBindings
 * later pushes only the dirty values into their views. The dirty bits share one long guarded by
 * this object's lock. Bit 0x400 means invalidate-all and is in every mask, so the first bind
 * updates everything and also attaches the button's click listener. Clicks go through a
 * ClickDispatcher back to onClick, which calls the handler stored by setOnCartClickListener.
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

import app.binding2.BindingAdapters;
import app.callback.ClickDispatcher;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.ProductSalesOrderActivity;
import jp.welvalin.tokyocalendarandroid.models.ProductCartInfo;
import jp.welvalin.tokyocalendarandroid.models.ProductCartItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductCartBinding2 extends ProductSalesOrderBinding implements ClickDispatcher.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * These views are found by resource id rather than by binding tag, and the numbers are their
     * slots in the array that mapBindings returns.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolBar, 12);
        viewIdMap.put(R.id.button_separater, 13);
        viewIdMap.put(R.id.button_area, 14);
    }

    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x400 before
     * the first bind. Bits 0x1 to 0x200 belong one to each setter, and 0x400 is invalidate-all.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleView2;
    private final LinearLayout productListLayout;
    private final TextView cartTitleView;
    private final TextView shippingNameView;
    private final TextView deliveryAddressView;
    private final TextView paymentMethodView;
    private final TextView salesNoteView;
    private final TextView errorMessageView;
    private final TextView totalCountView;


    public ProductCartBinding2(final DataBindingComponent bindings, final View view) {
        // mapBindings fills 15 slots: slots 12 to 14 come from the ids in viewIdMap, and the rest
        // are the tagged views whose tags are reset below.
        this(bindings, view, mapBindings(bindings, view, 15, includedLayouts, viewIdMap));
    }


    private ProductCartBinding2(final DataBindingComponent bindings,
                               final View view,
                               Object[] viewBindings) {
        // Slot order must match the superclass constructor's parameters; a wrong index either
        // fails the cast at construction or binds the wrong view.
        super(bindings, view
                , 0
                , (LinearLayout) viewBindings[14]
                , (RelativeLayout) viewBindings[13]
                , (Button) viewBindings[11]
                , (Toolbar) viewBindings[12]
                , (TextView) viewBindings[8]);

        rootLayout = (LinearLayout) viewBindings[0];
        rootLayout.setTag(null);
        titleView2 = (TextView) viewBindings[1];
        titleView2.setTag(null);
        productListLayout = (LinearLayout) viewBindings[10];
        productListLayout.setTag(null);
        cartTitleView = (TextView) viewBindings[2];
        cartTitleView.setTag(null);
        shippingNameView = (TextView) viewBindings[3];
        shippingNameView.setTag(null);
        deliveryAddressView = (TextView) viewBindings[4];
        deliveryAddressView.setTag(null);
        paymentMethodView = (TextView) viewBindings[5];
        paymentMethodView.setTag(null);
        salesNoteView = (TextView) viewBindings[6];
        salesNoteView.setTag(null);
        errorMessageView = (TextView) viewBindings[7];
        errorMessageView.setTag(null);
        totalCountView = (TextView) viewBindings[9];
        totalCountView.setTag(null);
        actionButton.setTag(null);
        titleView.setTag(null);

        setRootTag(view);

        // Created once with source id 1; executeBindings attaches it to the action button only
        // when the invalidate-all bit is set.
        clickListener = new ClickDispatcher(this, 1);
        invalidateAll();

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 alone is enough because every mask in executeBindings includes it, and any
            // pending per-variable bits are overwritten.
            dirtyFlags = 1024;
        }
        requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a value of the wrong type for a known id throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (113 == variableId) {
            setDate((String) variable);
        }
        else if (132 == variableId) {
            setCartInfo((ProductCartInfo) variable);
        }
        else if (49 == variableId) {
            setStatus((String) variable);
        }
        else if (44 == variableId) {
            setOrderId((String) variable);
        }
        else if (167 == variableId) {
            setPrice((String) variable);
        }
        else if (60 == variableId) {
            setOnCartClickListener((ProductSalesOrderActivity.PaymentTimeoutHandler) variable);
        }
        else if (4 == variableId) {
            setTitleText((String) variable);
        }
        else if (171 == variableId) {
            setLabel((String) variable);
        }
        else if (20 == variableId) {
            setSubtitle((String) variable);
        }
        else if (181 == variableId) {
            setNote((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setTitleText(String titleText) {
        // The value goes to the orderId field under bit 0x40, and mask 0x440 shows it in
        // shippingNameView.
        this.orderId = titleText;
        synchronized (this) {
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    public void setSubtitle(String subtitle) {
        // The value goes to the price field under bit 0x100, and mask 0x500 shows it in
        // salesNoteView.
        this.price = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }


    @Override
    public final void onClick(final int sourceId, final View source) {
        // The handler is read once into a local, so the null check and the call see the same
        // value. With no handler set, the click does nothing, and sourceId is not consulted.
        final ProductSalesOrderActivity.PaymentTimeoutHandler listener = orderOption;
        if (listener != null) {
            listener.onTimeout();
        }
    }


    @Override
    public void setOrderId(String orderId) {
        // The value goes to the date field under bit 8, and mask 0x408 shows it in
        // paymentMethodView.
        this.date = orderId;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }


    @Override
    public void setStatus(String status) {
        // The value goes to the label field under bit 4, and mask 0x404 shows it in
        // errorMessageView.
        this.label = status;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }


    @Override
    public void setDate(String date) {
        // The value goes to the titleText field under bit 1, and mask 0x401 shows it in
        // titleView2.
        this.titleText = date;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }


    @Override
    public void setCartInfo(ProductCartInfo cartInfo) {
        // Bit 2 drives both the product list and the total count, so replacing the object
        // refreshes both together. Changes made inside the same object are not observed, since
        // onFieldChange returns false and nothing is registered, so call this again to refresh.
        this.cartInfo = cartInfo;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }


    @Override
    public void setPrice(String price) {
        // The value goes to the status field under bit 0x10, and mask 0x410 shows it in
        // deliveryAddressView.
        this.status = price;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }


    @Override
    public void setLabel(String label) {
        // The value goes to the note field under bit 0x80, and mask 0x480 shows it in the
        // superclass titleView.
        this.note = label;
        synchronized (this) {
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }


    @Override
    public void setNote(String note) {
        // The value goes to the subtitle field under bit 0x200, and mask 0x600 shows it in
        // cartTitleView.
        this.subtitle = note;
        synchronized (this) {
            dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, and the views are updated outside
            // it. A setter that runs in the meantime sets a fresh bit that the next pass handles
            // instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String cartTitleText = titleText;
        ProductCartInfo info = cartInfo;
        String labelString = label;
        String dateString = date;
        String statusString = status;
        String orderIdString = orderId;
        String noteString = note;
        String priceString = price;
        String subtitleString = subtitle;

        // Each mask combines a variable's dirty bit with the invalidate-all bit (0x400).
        long dirtyFlags1 = dirtyFlags & 0x401;
        long dirtyFlags2 = dirtyFlags & 0x402;
        long dirtyFlags3 = dirtyFlags & 0x404;
        long dirtyFlags4 = dirtyFlags & 0x408;
        long dirtyFlags5 = dirtyFlags & 0x410;
        long dirtyFlags6 = dirtyFlags & 0x440;
        long dirtyFlags7 = dirtyFlags & 0x480;
        long dirtyFlags8 = dirtyFlags & 0x500;
        long dirtyFlags9 = dirtyFlags & 0x600;

        // Both stay null when cartInfo is null and are still passed on, so the list and count are
        // bound with null rather than left unchanged.
        String totalCountText = null;
        List<ProductCartItem> items = null;

        // Example: after only setCartInfo, the flags are 0x2, so only the 0x402 mask is nonzero
        // and only the list and total count change. After invalidateAll, the flags are 0x400 and
        // every mask is nonzero.
        if (dirtyFlags1 != 0L) {
            TextViewBindingAdapter.setText(titleView2, cartTitleText);
        }
        if (dirtyFlags2 != 0L) {
            if (info != null) {
                totalCountText = info.getTotalCountText();
                items = info.getProductCartItems();
            }

            BindingAdapters.bindProductCartItems(productListLayout, items);
            TextViewBindingAdapter.setText(totalCountView, totalCountText);
        }
        if (dirtyFlags9 != 0L) {
            TextViewBindingAdapter.setText(cartTitleView, subtitleString);
        }
        if (dirtyFlags6 != 0L) {
            TextViewBindingAdapter.setText(shippingNameView, orderIdString);
        }
        if (dirtyFlags5 != 0L) {
            TextViewBindingAdapter.setText(deliveryAddressView, statusString);
        }
        if (dirtyFlags4 != 0L) {
            TextViewBindingAdapter.setText(paymentMethodView, dateString);
        }
        if (dirtyFlags8 != 0L) {
            TextViewBindingAdapter.setText(salesNoteView, priceString);
        }
        if (dirtyFlags3 != 0L) {
            TextViewBindingAdapter.setText(errorMessageView, labelString);
        }
        // Only the invalidate-all bit attaches the listener, so it is set on the first bind and
        // after each invalidateAll.
        if ((dirtyFlags & 0x400) != 0) {
            actionButton.setOnClickListener(clickListener);
        }
        if (dirtyFlags7 != 0L) {
            TextViewBindingAdapter.setText(titleView, noteString);
        }
    }



    /**
     * Bit 0x20 appears in no mask, so this triggers a rebind that changes no view; onClick reads
     * the new handler when the button is clicked.
     */
    public void setOnCartClickListener(ProductSalesOrderActivity.PaymentTimeoutHandler orderOption) {
        this.orderOption = orderOption;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
