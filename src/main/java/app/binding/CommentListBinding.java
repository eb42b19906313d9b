/*
 * Binds two Boolean inputs to a comment screen: commentsLoading decides whether the send button is
 * enabled, and posting decides whether the input layout is visible. Each setter stores its value,
 * ORs 0x1 or 0x2 into dirtyFlags, notifies and requests a rebind. executeBindings takes and clears
 * the bits and updates only the affected view. invalidateAll sets 0x4, which both masks include,
 * so the constructor's call makes the first pass update both views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class CommentListBinding extends FragmentVideoCommentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingComponent = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.comment_recycler_view, 3);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * mapBindings fills 4 slots; the recycler view has no binding tag and reaches slot 3 through
     * viewIdMap, and it gets no bindings here.
     */
    public CommentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, CommentListBinding.bindingComponent, viewIdMap));
    }
    private CommentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (RecyclerView) bindings[3]
                , (LinearLayout) bindings[1]
        );
        this.sendButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // invalidate bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0x4 alone, which satisfies both the 0x5 and the 0x6 masks in
            // executeBindings.
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; null is accepted for both ids because the targets are Boolean.
        switch (variableId) {
            case 46 : {
                setCommentsLoading((java.lang.Boolean) variable);
                break;
            }
            case 71 : {
                setPosting((java.lang.Boolean) variable);
                break;
            }
            default: {
                return false;
            }
        } // switch
        return true;
    }


    @Override
    public void setCommentsLoading(java.lang.Boolean commentsLoading1) {

        this.commentsLoading = commentsLoading1;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setPosting(java.lang.Boolean posting1) {

        this.posting = posting1;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a setter racing with this pass leaves
        // its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean commentsLoading = this.commentsLoading;
        java.lang.Boolean posting = this.posting;
        boolean commentsLoadingBooleanFalse = false;

        // Mask 0x5 means commentsLoading (0x1) or full invalidation (0x4); safeUnbox turns a null
        // commentsLoading into false, so the send button is disabled until a true value arrives.
        if ((dirtyFlags & 0x5L) != 0) {



                // val commentsLoadingBooleanFalse = commentsLoading ?: false
                commentsLoadingBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(commentsLoading);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The enabled state follows commentsLoading directly: true enables the button and
            // false or null disables it.
            this.sendButton.setEnabled(commentsLoadingBooleanFalse);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 means posting (0x2) or full invalidation; posting is passed as the raw
            // Boolean, without the safeUnbox used for commentsLoading.
            BindingAdapters.setVisibleIf(this.inputLayout, posting);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentsLoading
        flag 1 (0x2L): posting
        flag 2 (0x4L): null
    flag mapping end*/
}
