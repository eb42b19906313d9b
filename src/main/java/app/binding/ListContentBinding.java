/*
 * Wraps a layout whose root is a single RecyclerView and which binds no variables. Its dirty-flag
 * handling only records that an initial pass is due and clears that mark when the pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * データバインディング・クラス。
 */
public class ListContentBinding extends VideoInformationBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    
    // dirty flag
    private  long dirtyFlags = -1L;

    public ListContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot: index 0 holds the RecyclerView, which is also the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private ListContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        this.videoList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit in use. It keeps hasPendingBindings true until the first pass
            // runs.
            dirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, yet nothing is stored or redrawn, since no variable
        // feeds a view here.
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, the pass only clears the flag, which makes hasPendingBindings
            // return false.
            dirtyFlags = 0;
        }
    }

}
