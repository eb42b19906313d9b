/*
 * Loads an image into a banner ImageView from a title string, while a label TextView is passed to
 * the superclass and left unbound. setTitle stores the string, marks bit 0 and requests a rebind;
 * invalidateAll marks bit 1. executeBindings reads and clears the flags, and if either bit was set
 * it passes the string as the second argument to BindingAdapters.setImageWithOptions, with every
 * later argument null or 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class PrLabelBinding extends HomeTopBannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the label has an id entry, slot 2; the banner in slot 1 is cast without one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pr_label, 2);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public PrLabelBinding(final DataBindingComponent root, View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 3,
                sIncludes, sViewsWithIds));
    }

    private PrLabelBinding(final DataBindingComponent root, View view, final Object[] objs) {
        super(root, view, 0
                , (ImageView) objs[1]
                , (TextView) objs[2]
        );
        // banner is the superclass field filled from slot 1 by the super call just above, so it is
        // already assigned here.
        this.banner.setTag(null);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing pending bits with 2 still matches mask 3, so a full rebind reloads the
            // image.
            dirtyFlags = 2L;
        }
        requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean var = true;
        // Id 65 matches the id setTitle notifies; any other id returns false and changes no state.
        if (65 == variableId) {
            setTitle((java.lang.String) object);
        } else var = false;
        return var;
    }

    @Override
    public void setTitle(String title) {
        // Every call sets bit 0, so repeating the same title still reloads the image on the next
        // pass.
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.title;
        // bit 0: title changed, bit 1: full rebind
        if ((dirtyFlags & 3L) != 0L) {
            // Example: after setTitle(s) alone, dirtyFlags is 1 and 1 & 3 is nonzero, so the image
            // call runs with s; a pass with flags 0 touches nothing.
            BindingAdapters.setImageWithOptions(this.banner, text, null, null, null, 0, 0);
        }
    }
}
