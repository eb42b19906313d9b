/*
 * Concrete binding for the tag result layout that turns its two Boolean variables into view
 * visibility. Each setter stores its value, sets a dirty bit, notifies listeners and asks for a
 * rebind. executeBindings later reads and clears the bits under the object's lock and calls
 * BindingAdapters.setVisibleIf only for the views whose inputs changed. Bit 0x4 from invalidateAll
 * forces both views to update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class ArticleTagResultBindingImpl extends ArticleTagResultBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the RecyclerView is found by ID, into slot 3 of the four-slot array. Slots 0 to 2
        // are the views the library finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.ProgressBar mboundView2;

    public ArticleTagResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArticleTagResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies both visibilities even if neither
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 73 and 87 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so callers know the variable is not held here.
        if (73 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (87 == variableId) {
            setError((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setError(java.lang.Boolean Error) {
        this.hasError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen in one locked step, so a setter running meanwhile sets its
        // bit for the next pass and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        java.lang.Boolean hasError = this.hasError;
        // Mask 6 is 0x2|0x4. After setError alone, dirtyFlags is 0x2, so 0x2&6 is nonzero while
        // the loading check, 0x2&5, is zero.
        long errorDirtyFlags = dirtyFlags & 6;

        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.setVisibleIf(this.mboundView1, loading);
        }
        if (errorDirtyFlags != 0) {
            BindingAdapters.setVisibleIf(this.mboundView2, hasError);
        }
    }
    // dirty flag, 0x1L: loading, 0x2L: error, 0x4L: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
