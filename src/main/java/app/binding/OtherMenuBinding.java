/*
 * Binds a menu layout made of a root ConstraintLayout, a label TextView and a RecyclerView. It
 * accepts three variables (showMenu, label and title) and stores each one in a superclass field.
 * The setters set no dirty bit, and executeBindings writes nothing to any view. A rebind therefore
 * only clears the flags set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

public class OtherMenuBinding extends MylistOtherMenuBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The label and the RecyclerView are found by id into slots 1 and 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.other_menu_label, 1);
        sViewsWithIds.put(R.id.other_menu_recycler_view, 2);
    }
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OtherMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two views mapped by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OtherMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root is kept in this class; only the label and the list are passed to the
        // superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit this class ever sets, and hasPendingBindings() reports pending work while any
                // bit remains.
                mDirtyFlags = 0x8L;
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
        // Ids 98, 50 and 16 are accepted. Any other id returns false.
        if (98 == variableId) {
            setShowMenu((boolean) variable);
        }
        else if (50 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without setting a dirty bit or requesting a rebind. Since executeBindings
     * writes no view, no view is changed through this class.
     */
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
    }
    public void setLabel(java.lang.String label) {
        // The label is stored in mSubtitle.
        this.mSubtitle = label;
    }
    public void setShowMenu(boolean showMenu) {
        // showMenu is stored in mExpanded.
        this.mExpanded = showMenu;
    }

    @Override
    protected void executeBindings() {
        // The pass has nothing to write; it only clears the flags so that hasPendingBindings()
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
