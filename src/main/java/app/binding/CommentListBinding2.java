/*
 * Binds a screen that holds a toolbar, a fragment container and an included comment-header layout,
 * passing its three variables on to the toolbar and to the included InfoTextsBinding. Each setter
 * marks its own bit (position 0x2, title 0x4, fragment state 0x8) and requests a rebind, while
 * 0x10 marks full invalidation. Changes inside the included binding arrive through onFieldChange
 * and set bit 0x1. executeBindings forwards only the changed values, then runs the included
 * binding's own bindings in the same pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.comment.CommentHeaderItem;
import jp.welvalin.tokyocalendarandroid.R;

public class CommentListBinding2 extends MainContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Root index 0 includes item_article_comment_header into slot 2, which the constructor
        // casts to InfoTextsBinding; the fragment container is found by id and placed in slot 3.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"item_article_comment_header"}, new int[]{2}, new int[]{R.layout.item_article_comment_header});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fragment_container_view, 3);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public CommentListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private CommentListBinding2(DataBindingComponent bindingComponent, View root, Object[] me) {
        // The 1 passed to the base is the count of observed local fields. Field 0 is the included
        // binding, which setContainedBinding registers so that its changes reach onFieldChange.
        super(bindingComponent, root, 1
                , (InfoTextsBinding) me[2]
                , (FragmentContainerView) me[3]   //   fragment_container_view
                , (Toolbar) me[1]
        );
        setContainedBinding(toolbarInclude);
        this.rootLayout = (ConstraintLayout) me[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeToolbarInclude(InfoTextsBinding binding, int fieldId) {
        // Only field id 0 of the included binding marks bit 0x1; other field ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so a full rebind refreshes both layouts.
        toolbarInclude.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending here, even when this binding's
        // own bits are clear.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbarInclude((InfoTextsBinding) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 151, 170 and 152 route to position, title and fragment state; any other id returns
        // false.
        if (151 == variableId) {
            setPosition((Integer) variable);
        } else if (170 == variableId) {
            setTitle((String) variable);
        } else if (152 == variableId) {
            setFragmentState((CommentHeaderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setFragmentState(@Nullable CommentHeaderItem FragmentState) {
        this.fragmentState = FragmentState;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {

        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int position = this.position;
        String title = this.title;
        CommentHeaderItem fragmentState = this.fragmentState;

        // Example: after only setTitle, dirtyFlags is 0x4, so only the toolbar title is written.
        // After invalidateAll it is 0x10, and all three masks 0x12, 0x18 and 0x14 match.
        if ((dirtyFlags & 0x12L) != 0) {
            toolbarInclude.setCount(position);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            toolbarInclude.setItem(fragmentState);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setTitle(title);
        }
        // Runs the included binding's pending work now, so the count and item pushed above are
        // applied in this same pass.
        ViewDataBinding.executeBindingsOn(toolbarInclude);

    }

}
