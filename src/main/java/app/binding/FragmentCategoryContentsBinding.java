/*
 * Applies the category screen's three values to its views: empty and loading toggle the visibility
 * of a text view and a progress bar, and title goes to the toolbar. Setters store the value, OR a
 * bit (empty 1, title 2, loading 4) and request a rebind. invalidateAll, called last in the
 * constructor, sets bit 8 for a full pass. executeBindings takes and clears the flags under lock,
 * then updates each view whose own bit or bit 8 is set, while the recycler view is only exposed
 * and never bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class FragmentCategoryContentsBinding extends CategoryContentsBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the recycler view is located by id; the toolbar, text, progress bar and root are found
     * by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final TextView mboundView2;
    private final ProgressBar mboundView3;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public FragmentCategoryContentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots: 0 root, 1 toolbar, 2 text view, 3 progress bar, 4 recycler
        // view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryContentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 1 become the superclass's recyclerView and toolbar fields, which is why
        // toolbar can have its tag cleared below.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (Toolbar) bindings[1]);
        // Replaced by bit 8 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1;
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the initial-pass bit alone, which every check in executeBindings()
            // includes.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field ever triggers a rebind here.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by id: 73 goes to setEmpty, 21 to setTitle and 87 to setLoading. Other ids return
        // false, and a value of the wrong type throws ClassCastException.
        if (73 == variableId) {
            setEmpty((Boolean) variable);
        } else if (21 == variableId) {
            setTitle((String) variable);
        } else if (87 != variableId) {
            return false;
        } else {
            setLoading((Boolean) variable);
        }
        return true;
    }
    @Override
    public void setEmpty(Boolean Empty) {
        this.empty = Empty;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id that setVariable maps to setEmpty.
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the same lock as the read keeps a setter that runs during this pass
            // from losing its bit.
            this.mDirtyFlags = 0;
        }
        Boolean empty = this.empty;
        String title = this.title;
        Boolean loading = this.loading;
        // Mask 9 is empty bit 1 plus full-pass bit 8. After setLoading alone the flags are 4, so 9
        // & 4 = 0 and this view is skipped, while mask 12 matches.
        if ((dirtyFlags & 9) != 0) {
            BindingAdapters.setVisibleIf(this.mboundView2, empty);
        }
        // Mask 12 is loading bit 4 plus bit 8.
        if ((dirtyFlags & 12) != 0) {
            BindingAdapters.setVisibleIf(this.mboundView3, loading);
        }
        // Mask 10 is title bit 2 plus bit 8; a null title is passed through to Toolbar.setTitle as
        // is.
        if ((dirtyFlags & 10) != 0) {
            this.toolbar.setTitle(title);
        }
    }
}
