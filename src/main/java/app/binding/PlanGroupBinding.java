/*
 * Binds a purchasable plan card. Five variables (label, count, purchasable, price and button text)
 * feed the text and visibility of its price area, button area and descriptive texts. Each setter
 * ORs its own bit (label 0x1, count 0x2, purchasable 0x4, price 0x8, button text 0x10) and
 * requests a rebind, while invalidateAll sets 0x20. executeBindings tests each view against a mask
 * of its source bit plus 0x20, so a single setter updates only the views that depend on it. One
 * text comes from a fixed string resource and is written only on full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class PlanGroupBinding extends PackagePurchaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Slots 8 to 11 come from these id lookups; slots 1 to 7 come from layout tags, with slot
        // 0 as the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.body_layout, 8);
        viewIdMap.put(R.id.bargain_first, 9);
        viewIdMap.put(R.id.bargain_third, 10);
        viewIdMap.put(R.id.purchase_button, 11);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The views in slots 4 and 5 are kept as private fields here and written directly in
     * executeBindings.
     */
    @NonNull
    private final TextView priceThirdText;
    @NonNull
    private final TextView totalPriceText;

    public PlanGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots, indices 0 to 11, matching the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }

    private PlanGroupBinding(DataBindingComponent bindingComponent, View root, Object[] me) {
        super(bindingComponent, root, 0
                , (TextView) me[9]   //   bargain_first
                , (ConstraintLayout) me[1]
                , (TextView) me[2]
                , (TextView) me[10] //   bargain_third
                , (ConstraintLayout) me[8]   //   body_layout
                , (TextView) me[7]
                , (TextView) me[6]
                , (MaterialButton) me[11] //   purchase_button
                , (LinearLayout) me[3]
        );
        this.priceArea.setTag(null);
        this.priceText.setTag(null);
        this.noteText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) me[0];
        this.rootLayout.setTag(null);
        this.priceThirdText = (TextView) me[4];
        this.priceThirdText.setTag(null);
        this.totalPriceText = (TextView) me[5];
        this.totalPriceText.setTag(null);
        this.buttonArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone makes every mask in executeBindings match, since each mask includes that
            // bit.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each handled id routes to one setter with a cast to that setter's type; an unknown id
        // returns false.
        if (22 == variableId) {
            setLabel((String) variable);
        } else if (119 == variableId) {
            setCount((Integer) variable);
        } else if (72 == variableId) {
            setPurchasable((Boolean) variable);
        } else if (40 == variableId) {
            setPrice((Integer) variable);
        } else if (172 == variableId) {
            setButtonText((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable Integer Price) {
        this.price = Price;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setPurchasable(@Nullable Boolean Purchasable) {
        this.purchasable = Purchasable;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable CharSequence ButtonText) {
        this.buttonText = ButtonText;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so setters called during binding are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String label = this.label;
        Integer count = this.count;
        Boolean purchasable = this.purchasable;
        Integer price = this.price;
        CharSequence buttonText = this.buttonText;
        String contentPriceText = null;
        String priceString = null;


        if ((dirtyFlags & 0x22L) != 0) {

            // count is passed as the format argument of plan_group_content_price_text; this runs
            // only when count changed or everything is invalid.
            contentPriceText = descriptionText.getResources().getString(R.string.plan_group_content_price_text, count);
        }


        if ((dirtyFlags & 0x28L) != 0) {

            // safeUnbox turns a null price into 0, so a null price shows "0". Example: 1200
            // becomes "1200".
            priceString = String.valueOf(ViewDataBinding.safeUnbox(price));
        }


        // The price area and the button area share the purchasable flag, so they are shown or
        // hidden together.
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setVisibleIf(priceArea, purchasable);
            BindingAdapters.setVisibleIf(buttonArea, purchasable);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(priceText, priceString);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(noteText, label);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(descriptionText, contentPriceText);
        }
        // This text depends on no variable, so only full invalidation (0x20) writes it.
        if ((dirtyFlags & 0x20L) != 0) {
            TextView priceThirdText = this.priceThirdText;
            TextViewBindingAdapter.setText(priceThirdText, priceThirdText.getResources().getString(R.string.plan_group_contents_total_price_text));
        }
        // Example: after setButtonText alone, dirtyFlags is 0x10, which matches only this mask
        // among those here, so totalPriceText is the only view updated.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(totalPriceText, buttonText);
        }

    }

}
