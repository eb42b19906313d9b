package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds a single root TextView in slot 0. sViewsWithIds is null, so the 1 passed to G covers only
 * that root.
 */
public class PlainTextBinding extends PremiumSubscriptionCautionBinding  {

    private static final androidx.databinding.o_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private final android.widget.TextView mboundView0;

    public PlainTextBinding(androidx.databinding.f_2 bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.o_2.G(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PlainTextBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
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
                mDirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void m() {
        synchronized(this) {
            // Only clears the flags. The TextView gets no value from here.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean I(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
