package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

/**
 * No variables; the fragment container is the only tagged view, at slot 0, and nothing is looked
 * up by id.
 */
public class ActivityVideoWithCommentBinding extends FragmentContainerBinding {
    private static final androidx.databinding.o_2.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public ActivityVideoWithCommentBinding(androidx.databinding.f_2 bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.o_2.G(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityVideoWithCommentBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[0]);
        this.mDirtyFlags = -1;
        this.fragmentContainer.setTag((Object) null);
        U(root);
        B();
    }
    @Override
    public void B() {
        synchronized (this) {
            // Bit 1 only marks the pending initial pass; there is nothing to bind.
            this.mDirtyFlags = 1;
        }
        N();
    }
    @Override
    public boolean z() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    protected boolean I(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean V(int variableId, Object variable) {
        return true;
    }
    @Override
    protected void m() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
