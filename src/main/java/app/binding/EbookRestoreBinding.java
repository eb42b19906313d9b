/*
 * Binds three String variables to three views of a restore screen; each setter owns one dirty bit
 * and invalidateAll owns a fourth. executeBindings reads the flags once and updates only the views
 * whose mask matches. The masks are 0xa for priceValue, 0x9 for planName and 0xc for periodValue.
 * For example, calling setPriceValue alone leaves flags at 0x2, which matches only 0xa, so only
 * priceLabel is rewritten.
 */
package app.binding;

import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

public class EbookRestoreBinding extends PremiumSubscriptionContentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // These three ids map to slots 4, 5 and 6. Those views are handed to super but carry no
        // binding, so their tags are left as they are.
        viewsWithIds.put(R.id.description_body_ebook_attention_text, 4);
        viewsWithIds.put(R.id.restore_button, 5);
        viewsWithIds.put(R.id.restore_description_label, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x8.
     */
    private long dirtyFlags = -1;
    public EbookRestoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private EbookRestoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.priceLabel.setTag(null);
        this.periodLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask (0xa, 0x9, 0xc), so a full invalidation rewrites all
                // three views.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 39, 36 and 18 dispatch to the three setters; any other id returns false.
            if (39 == variableId) {
                setPlanName((java.lang.String) variable);
            }
            else if (36 == variableId) {
                setPriceValue((java.lang.String) variable);
            }
            else if (18 == variableId) {
                setPeriodValue((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setPlanName(java.lang.String planName) {
        this.planName = planName;
        synchronized(this) {
            // Bit 0x1 is read only by the 0x9 mask, which writes planName into periodLabel.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setPriceValue(java.lang.String priceValue) {
        this.priceValue = priceValue;
        synchronized(this) {
            // Bit 0x2 is read only by the 0xa mask, which writes priceLabel.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setPeriodValue(java.lang.String periodValue) {
        this.periodValue = periodValue;
        synchronized(this) {
            // Bit 0x4 is read only by the 0xc mask, which writes the text of cancelButton.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String planName = this.planName;
        java.lang.String priceValue = this.priceValue;
        java.lang.String periodValue = this.periodValue;
        // 0xa = 0x2 | 0x8: the price setter or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabel, priceValue);
        }
        // 0x9 = 0x1 | 0x8: the plan-name setter or a full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodLabel, planName);
        }
        // 0xc = 0x4 | 0x8. MaterialButton is a TextView, so the TextView text adapter applies to
        // it.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, periodValue);
        }
    }
}
