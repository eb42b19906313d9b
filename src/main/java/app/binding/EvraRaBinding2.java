/*
 * Binds two integer counts and a label into a coin purchase row. One text view shows a formatted
 * pair of the counts, another shows their sum, and the label goes on the purchase button. Setters
 * record bits 0x1, 0x2 and 0x4 in dirtyFlags and request a rebind. executeBindings snapshots and
 * clears the bits under the lock and recomputes only what depends on them, with 0x8 forcing
 * everything. The first text view is also shown or hidden depending on one of the counts.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class EvraRaBinding2 extends EvraRaBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // coin_icon is found by its id and stored at index 4 of the five-slot bindings array.
        viewIdMap.put(R.id.coin_icon, 4);
    }

    public EvraRaBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIdMap));
    }
    private EvraRaBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (MaterialButton) bindings[3]
            );
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.purchaseButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit and appears in every mask below (0xb, 0xa, 0xc), so the
            // next pass refreshes both texts, the visibility and the button label.
            this.dirtyFlags = 0x8;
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
        // Unknown ids return false and leave state unchanged; a value of the wrong type throws
        // ClassCastException at the cast.
        if (123 == variableId) {
            setPrice((Integer) variable);
        }
        else if (56 == variableId) {
            setCoinCount((Integer) variable);
        }
        else if (129 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCoinCount(Integer coinCount) {
        // The value is stored in price and marked with bit 0x2, the bit that, with 0x8, gates the
        // free-coin visibility in executeBindings.
        this.price = coinCount;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setPrice(Integer price) {
        // The value is stored in coinCount and marked with bit 0x1, which refreshes both texts
        // through mask 0xb but not titleView's visibility, which uses mask 0xa.
        this.coinCount = price;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer coinCount = this.coinCount;
        java.lang.Integer price = this.price;
        java.lang.String label = this.label;
        boolean freeCoinVisible = false;
        java.lang.String freeCoinText;
        java.lang.String totalCoinText;
        // Both texts are rebuilt together whenever bit 0x1, 0x2 or 0x8 is set, because each one
        // depends on both counts.
        if ((dirtyFlags & 0xbL) != 0) {
            java.lang.Object[] totalCoinArgs = new java.lang.Object[1];
            // safeUnbox turns a null count into 0, so the sum below cannot throw.
            int unboxedCoinCount = ViewDataBinding.safeUnbox(coinCount);
            freeCoinText = this.titleView.getResources().getString(R.string.coin_purchase_free_coin_count, coinCount, price);
            int unboxedPrice = ViewDataBinding.safeUnbox(price);
            Resources resources = this.priceView.getResources();
            // For example, 100 and 20 give a total of 120, and 100 with a null second count gives
            // 100.
            totalCoinArgs[0] = unboxedCoinCount + unboxedPrice;
            totalCoinText = resources.getString(R.string.coin_purchase_coin_count_with_coin, totalCoinArgs);
            // the free coin line is only shown when its count is non-zero
            if ((dirtyFlags & 0xaL) != 0 && unboxedPrice != 0) {
                freeCoinVisible = true;
            }
        } else {
            freeCoinText = null;
            totalCoinText = null;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, freeCoinText);
            TextViewBindingAdapter.setText(this.priceView, totalCoinText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Visibility is reapplied only under mask 0xa, so a change made through setPrice alone
            // keeps whatever visibility the previous pass set.
            BindingAdapters.setVisibleIf(this.titleView, freeCoinVisible);
        }
        // The button label depends only on bit 0x4 or the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.purchaseButton, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
