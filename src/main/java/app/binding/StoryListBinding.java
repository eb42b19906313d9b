/*
 * Binding for a story list holder that has no variables. The constructor maps a RecyclerView and a
 * divider into the superclass fields and tags the root. The rebind pass only resets the dirty bit,
 * so this class never writes to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public class StoryListBinding extends HomeTopServiceOriginalStoryHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both child views are found by id: story_recycler_view at index 1 and divider at index 2.
     * Index 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.story_recycler_view, 1);
        sViewsWithIds.put(R.id.divider, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set. invalidateAll narrows it to 0x1, and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public StoryListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three slots, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[2],
                (RecyclerView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object displayValue) {
        // Returns true for every id without storing anything. This class declares no variable
        // fields.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // This pass only clears the pending bit; nothing is written to views.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
