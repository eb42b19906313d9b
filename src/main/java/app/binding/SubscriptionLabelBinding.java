/*
 * Shows a banner whose image is loaded from the banner text and whose layout visibility depends on
 * whether that text is empty. setBannerText stores the value, marks bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags and, when bit 0x1 or the invalidate-all bit 0x2 is
 * set, updates both the image and the visibility. The or_label and subscription_label views are
 * located by id and only handed to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import app.binding2.BindingAdapters;

public class SubscriptionLabelBinding extends PurchaseContentBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The two ids take slots 2 and 3 of the 4-slot array; slot 0 is the root layout and slot 1
        // the banner image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.or_label, 2);
        sViewsWithIds.put(R.id.subscription_label, 3);
    }

    /**
     * Bit 0x1 marks a changed banner text and 0x2 a full rebind. The value -1 keeps every bit
     * pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SubscriptionLabelBinding(DataBindingComponent bindingComponent, View rootLayout) {
        this(bindingComponent, rootLayout, ViewDataBinding.mapBindings(bindingComponent, rootLayout, 4, sIncludes, sViewsWithIds));
    }

    private SubscriptionLabelBinding(DataBindingComponent bindingComponent, View rootLayout, Object[] bindings) {
        super(bindingComponent, rootLayout, 0, (ImageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3]);

        this.bannerImage.setTag(null);
        this.bannerLayout.setTag(null);
        setRootTag(rootLayout);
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 16 is the id that setBannerText reports to notifyPropertyChanged; other ids return
        // false.
        if (16 == variableId) {
            setBannerText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBannerText(String bannerText) {
        this.mBannerText = bannerText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock setBannerText uses, so a text set
        // afterwards stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bannerText = mBannerText;
        long bannerTextDirty = dirtyFlags & 0x3L;
        // true unless the text is an empty string (a null text also counts as not empty)
        boolean bannerTextIsNotEmpty = false;

        // Worked cases: for an empty string, isEmpty gives true and the XOR flips it to false, so
        // the layout receives false. For "abc" the result ends true, and for null the XOR turns
        // the initial false into true.
        if (bannerTextDirty != 0) {
            if (bannerText != null) {
                bannerTextIsNotEmpty = bannerText.isEmpty();
            }
            bannerTextIsNotEmpty ^= true;
        }
        if (bannerTextDirty != 0) {
            // The same string serves both as the image path, with no other options, and as the
            // visibility test.
            BindingAdapters.setImageWithOptions(this.bannerImage, bannerText, null, null, null, 0, 0);
            BindingAdapters.setVisibleIf(this.bannerLayout, bannerTextIsNotEmpty);
        }
    }
}
