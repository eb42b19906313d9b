/*
 * Loads an image into an ImageView from a title string, beside a toolbar and close button that are
 * passed to the superclass and left unbound. setTitle stores the string, marks bit 0 and requests
 * a rebind; invalidateAll marks bit 1. executeBindings clears the flags and, when either bit was
 * set, calls BindingAdapters.setImageWithOptions with the string and null or 0 for every later
 * argument.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class ToolbarImageBinding extends SnsPictureBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar and close button map to slots 2 and 3, and the image view in slot 1 is cast
     * without an id entry; the super call takes the close button first, then the toolbar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.close_button, 3);
    }

    private final ConstraintLayout rootLayout;
    private final ImageView imageView;
    private long dirtyFlags = -1L;

    public ToolbarImageBinding(final DataBindingComponent root, View view) {
        // 4 slots: root, image view, toolbar and close button.
        this(root, view, ViewDataBinding.mapBindings(root, view, 4,
                sIncludes, sViewsWithIds));
    }

    private ToolbarImageBinding(final DataBindingComponent root, View view, final Object[] objs) {
        super(root, view, 0
                , (ImageView) objs[3]
                , (Toolbar) objs[2]
        );
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) objs[1];
        // imageView is kept locally because it is the only view this class writes to.
        this.imageView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces a pending bit 0, which mask 3 in executeBindings still covers.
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
        // Id 67 matches setTitle's notification; any other id returns false.
        if (67 == variableId) {
            setTitle((java.lang.String) object);
        } else var = false;
        return var;
    }

    @Override
    public void setTitle(String title) {
        // Each call sets bit 0 even for an unchanged title, so the image is requested again.
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing inside the lock means a setTitle during the pass sets a fresh bit and gets
            // its own pass.
            this.dirtyFlags = 0L;
        }
        String srcVar = this.title;
        // bit 0: title changed, bit 1: full rebind
        if ((dirtyFlags & 3L) != 0L) {
            // Example: setTitle(s) alone leaves flags at 1, and 1 & 3 is nonzero, so s is passed
            // here; a pass with flags 0 skips the call and leaves the image as it was.
            BindingAdapters.setImageWithOptions(this.imageView, srcVar, null, null, null, 0, 0);
        }
    }
}
