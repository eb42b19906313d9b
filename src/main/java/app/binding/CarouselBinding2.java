/*
 * Binds a layout whose only view is a CarouselView at slot 0 and that has no variables, so this
 * binding only tracks dirtiness. invalidateAll, which the constructor calls, sets bit 0x1 and
 * requests a rebind. executeBindings then clears the flags without touching any view, after which
 * hasPendingBindings reports false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.view.CarouselView;

public class CarouselBinding2 extends ProductBannerAreaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    public CarouselBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot is requested, and with no id map and no includes the carousel root is found
        // from its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CarouselBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CarouselView) bindings[0]
        );
        this.mDirtyFlags = -1L;
        this.carousel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Invalidate all binding expressions and request a new rebind to execute UI updates on the UI thread.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * @return <code>true</code> if this binding still has changes to apply.
     */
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No expression reads the flags, so resetting them is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
