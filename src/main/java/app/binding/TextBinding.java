package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import adapter.TextBindingAdapter;

/**
 * Binds a root TextView in slot 0 that shows the category name.
 */
public class TextBinding extends VideoHeaderCategoryBinding  {

    private static final androidx.databinding.o_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private final android.widget.TextView mboundView0;

    public TextBinding(androidx.databinding.f_2 bindingComponent, View root) {
        // sViewsWithIds is null, so the single slot holds only the root.
        this(bindingComponent, root, androidx.databinding.o_2.G(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        U(root);
        B();
    }

    @Override
    public void B() {
        synchronized(this) {
                // Bit map: 0x1 is the text and 0x2 is the full rebind.
                mDirtyFlags = 0x2L;
        }
        N();
    }

    @Override
    public boolean z() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean V(int variableId, Object variable)  {
        boolean variableSet = true;
        if (164 == variableId) {
            // Casting null to String passes. Any other non-String type throws ClassCastException.
            setCategoryName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryName(java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            // Marks only the text bit, and m() then rewrites the one TextView.
            mDirtyFlags |= 0x1L;
        }
        e(164);
        super.N();
    }

    @Override
    protected void m() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String text = this.mText;

        // 0x3 covers both bits, so the first pass writes the text even when it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.mboundView0, text);
        }
    }

    @Override
    protected boolean I(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
