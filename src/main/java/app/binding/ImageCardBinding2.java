/*
 * Binds a card layout made of a root LinearLayout and an ImageView, feeding the single String
 * variable (id 3) into an image-loading adapter. setVariable or setPaidLabel stores the string,
 * marks bit 0x1 and requests a rebind, while invalidateAll marks 0x2. executeBindings snapshots
 * and clears the flags under the lock, then passes the stored string to setImageFromUrl whenever
 * either bit was set.
 */
package app.binding;

import android.view.View;

public class ImageCardBinding2 extends PaidArticlePartBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 is the label and 0x2 the full invalidation; starting at -1 keeps hasPendingBindings
     * true before the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;

    public ImageCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root layout and index 1 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // initialize views
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        // root tag
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
            }
        requestRebind();
        }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId , Object variable)  {
        boolean variableSet = true;
        // variable id 3: paid label
        if (3 == variableId) {
            // A value that is not a String fails the cast with ClassCastException.
            setPaidLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaidLabel(String paidLabel) {
        this.mPaidLabel = paidLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during binding sets a
            // fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String paidLabel = mPaidLabel;

        if ((dirtyFlags & 0x3L) != 0) {

            app.binding2.BindingAdapters.setImageFromUrl(this.imageView, paidLabel);
        }
    }
}
