/*
 * Binds a list layout that has a toolbar, an error text and a progress bar. Three setters store
 * values and set dirty bits, and executeBindings then sets the toolbar title and toggles the
 * visibility of the two views. Bit 0x8 means invalidate-all and is in every mask, so the first
 * bind applies all three values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class ProgressRecyclerBinding extends StoryArticleListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Only the recycler view is found by id, in slot 4, and slots 0 to 3 are tagged views.
        viewIdMap.put(R.id.recyclerView, 4);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView errorTextView;
    private final ProgressBar progressBar;


    public ProgressRecyclerBinding(final DataBindingComponent bindings, final View view) {
        // Five slots: the superclass takes the recycler from slot 4 and the toolbar from slot 1.
        this(bindings, view, mapBindings(bindings, view, 5, includedLayouts, viewIdMap));
    }


    private ProgressRecyclerBinding(final DataBindingComponent bindings,
                               final View view,
                               Object[] viewBindings) {
        super(bindings, view
                , 0
                , (RecyclerView) viewBindings[4]
                , (Toolbar) viewBindings[1]);

        rootLayout = (ConstraintLayout) viewBindings[0];
        rootLayout.setTag(null);
        errorTextView = (TextView) viewBindings[2];
        errorTextView.setTag(null);
        progressBar = (ProgressBar) viewBindings[3];
        progressBar.setTag(null);
        toolbar.setTag(null);

        setRootTag(view);
        invalidateAll();

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x8, which every mask contains.
            dirtyFlags = 8;
        }
        requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and wrong value types throw ClassCastException.
        if (170 == variableId) {
            setCategory((String) variable);
        }
        else if (75 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (87 == variableId) {
            setEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setLoading(Boolean loading) {
        // The value goes to the empty field under bit 2, and mask 0xa applies it to the visibility
        // of errorTextView.
        this.empty = loading;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }


    @Override
    public void setEmpty(Boolean empty) {
        // The value goes to the loading field under bit 4, and mask 0xc applies it to the
        // visibility of progressBar.
        this.loading = empty;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }


    @Override
    public void setCategory(String category) {
        // Bit 1, through mask 0x9, makes this value the toolbar title.
        this.category = category;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so a setter that runs during the view updates leaves
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String categoryString = category;
        Boolean loadingBoolean = empty;
        Boolean emptyBoolean = loading;

        // Each mask combines a variable's dirty bit with the invalidate-all bit (0x8).
        long dirtyFlags1 = dirtyFlags & 0x9;
        long dirtyFlags2 = dirtyFlags & 0xa;
        long dirtyFlags3 = dirtyFlags & 0xc;

        // Example: after setEmpty alone, the flags are 0x4, so only mask 0xc is nonzero and only
        // the progress bar changes.
        if (dirtyFlags2 != 0L) {
            BindingAdapters.setVisibleIf(errorTextView, loadingBoolean);
        }
        if (dirtyFlags3 != 0L) {
            BindingAdapters.setVisibleIf(progressBar, emptyBoolean);
        }
        if (dirtyFlags1 != 0L) {
            toolbar.setTitle(categoryString);
        }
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
}
