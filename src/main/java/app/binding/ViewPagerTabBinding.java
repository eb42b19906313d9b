/*
 * Binds a layout that holds a TabLayout and a ViewPager2 under a ConstraintLayout root. Its single
 * variable, sliderVisible, controls the tab layout's visibility. setSliderVisible stores the
 * value, sets dirty bit 0x1 under the lock and requests a rebind. executeBindings then clears the
 * bits and applies the value when bit 0x1 or the full-rebind bit 0x2 is set.
 */
package app.binding;

import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

import app.binding2.BindingAdapters;

public class ViewPagerTabBinding extends HomeTopSliderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The view pager is placed by id into slot 2 of the three-slot array; the constructor
        // clears the tags of the tab layout and the root.
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewPagerTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPagerTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.tabLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which lies inside the 0x3 mask, so the next pass applies
                // sliderVisible even if it was never set, passing null in that case.
                mDirtyFlags = 0x2L;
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
        // Unknown ids return false. The value is cast to Boolean, so null is accepted.
        if (103 == variableId) {
            setSliderVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSliderVisible(Boolean SliderVisible) {
        this.mSliderVisible = SliderVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean sliderVisible = mSliderVisible;

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisibleIf(this.tabLayout, sliderVisible);
        }
    }
    // bits: 0x1 sliderVisible, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
