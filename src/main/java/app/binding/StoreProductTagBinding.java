/*
 * Concrete data binding for one store product tag row: it holds the root view and the name text
 * and takes two variables, the tag and a click handler, by setter or by BR id through setVariable.
 * On a binding pass it sets the name text and a root click listener that passes the tag to the
 * handler. Each setter marks its dirty bit and requests a rebind, and executeBindings reads the
 * bits to update only what changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ProductTagAdapter;
import jp.welvalin.tokyocalendarandroid.BR;
import jp.welvalin.tokyocalendarandroid.models.StoreProductTag;

/**
 * Binding for item_product_top_tag: shows the tag's name, and a tap on the row hands the tag to the
 * click handler.
 */
public class StoreProductTagBinding extends StoreProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // the tagged root and the name text (tag binding_1); the base class exposes no views
    @NonNull
    private final View mboundView0;
    @NonNull
    private final TextView mboundView1;

    // bit 0x1 storeProductTag, 0x2 handler, 0x4 invalidateAll
    private long mDirtyFlags = -1L;

    public StoreProductTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the text tagged binding_1 at 1; no id map is needed because
        // both views carry binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StoreProductTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit 0x4 is set, yet both masks in executeBindings include it,
            // so each view is rewritten on the next pass.
            mDirtyFlags = 0x4L;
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
        if (BR.storeProductTag == variableId) {
            setStoreProductTag((StoreProductTag) variable);
            return true;
        }
        if (BR.handler == variableId) {
            setHandler((ProductTagAdapter.TagClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setStoreProductTag(@Nullable StoreProductTag storeProductTag) {
        this.storeProductTag = storeProductTag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.storeProductTag);
        requestRebind();
    }

    @Nullable
    public StoreProductTag getStoreProductTag() {
        return storeProductTag;
    }

    public void setHandler(@Nullable ProductTagAdapter.TagClickHandler handler) {
        // The handler is kept in the base class's item field, which getHandler and executeBindings
        // also read.
        this.item = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        requestRebind();
    }

    @Nullable
    public ProductTagAdapter.TagClickHandler getHandler() {
        return item;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the fields once so the listener lambda captures the values of this pass.
        final StoreProductTag tag = storeProductTag;
        final ProductTagAdapter.TagClickHandler handler = item;
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView1.setText(tag != null ? tag.getProductTagName() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any of the three bits, since the listener depends on both variables; when
            // either is null the row gets no click listener, so a tap does nothing.
            mboundView0.setOnClickListener(handler == null || tag == null ? null : v -> handler.onTagClick(tag));
        }
    }
}
