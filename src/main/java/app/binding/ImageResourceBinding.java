/*
 * Concrete binding for the introduction image page, whose root is its only mapped view. The single
 * variable, position, is stored through setPosition, which marks bit 0x1 dirty and schedules a
 * rebind. executeBindings then only clears the flags, because no view uses the position.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.BR;
import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for item_introduction_image. The page position is kept for the adapter; no view shows it.
 */
public class ImageResourceBinding extends IntroductionImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Left empty because the layout has no id-mapped views, only the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // index 0 is the tagged root; each bound view is found by its id
        sViewsWithIds = new SparseIntArray();
    }

    // one dirty bit per variable, and the last bit for invalidateAll
    private long mDirtyFlags = -1L;

    public ImageResourceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 holds only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ImageResourceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3 covers the position bit 0x1 and the invalidate-all bit 0x2.
            mDirtyFlags = 0x3L;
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
        // position is set only through setPosition, and the generic setter accepts no id.
        return false;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that every property may have changed, not only the position.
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
    }
}
