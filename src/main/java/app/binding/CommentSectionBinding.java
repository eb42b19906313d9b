/*
 * Binds three variables onto a comment section: the label fills the comment text view, the action
 * text fills the secondary button, and the expanded flag goes to setVisibleIf for that same
 * button. Each setter stores its value, ORs its own bit (1, 2 or 4) into dirtyFlags and requests a
 * rebind, while invalidateAll sets bit 8. executeBindings clears the flags and updates a view only
 * when its own bit or the full-rebind bit is set. The comment button, separator and recycler view
 * are passed to the superclass, but this class never binds them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class CommentSectionBinding extends ArticlePartCommentListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Views with ids go to slots 3, 4 and 5; slots 1 and 2, the comment text and secondary button,
     * are cast without entries here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.comment_button, 3);
        sViewsWithIds.put(R.id.comment_item_separator, 4);
        sViewsWithIds.put(R.id.comment_recycler_view, 5);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public CommentSectionBinding(final DataBindingComponent root, View view) {
        // 6 slots cover indices 0 through 5 read by the private constructor.
        this(root, view, ViewDataBinding.mapBindings(root, view, 6,
                sIncludes, sViewsWithIds));
    }

    private CommentSectionBinding(final DataBindingComponent root, View view, final Object[] objs) {
        super(root, view, 0
                , (MaterialButton) objs[3]
                , (TextView) objs[1]
                , (View) objs[4]
                , (RecyclerView) objs[5]
                , (MaterialButton) objs[2]
        );
        // Tags are cleared on the comment text, root and secondary button only; the id-mapped
        // views in slots 3 to 5 keep theirs.
        this.commentText.setTag(null);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any pending variable bits; since every mask in executeBindings
            // includes 8, all three updates run anyway.
            dirtyFlags = 8L;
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
        // Ids 145, 146 and 170 match the ids each setter passes to notifyPropertyChanged. The
        // Boolean for 145 is unboxed when setExpanded is called, so a null object throws
        // NullPointerException.
        if (145 == variableId) {
            setExpanded((java.lang.Boolean) object);
        } else if (146 == variableId) {
            setActionText((java.lang.String) object);
        } else if (170 == variableId) {
            setLabel((java.lang.String) object);
        } else {
            var = false;
        }
        return var;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The flag is read only in executeBindings, where it feeds BindingAdapters.setVisibleIf
        // for the secondary button.
        this.expanded = expanded;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void setActionText(String actionText) {
        this.actionText = actionText;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and the reset happen together, so a setter that runs mid-pass sets a
            // new bit and triggers its own pass.
            this.dirtyFlags = 0L;
        }
        boolean srcVar = this.expanded;
        String srcVar1 = this.actionText;
        String srcVar2 = this.label;
        // each mask combines the variable's own bit with the full-rebind bit (8)
        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.commentText, srcVar2);
        }
        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryButton, srcVar1);
        }
        // Text and visibility are checked separately, so setExpanded alone (flags 1) changes the
        // button's visibility without rewriting its text.
        if ((dirtyFlags & 9L) != 0L) {
            BindingAdapters.setVisibleIf(this.secondaryButton, srcVar);
        }
    }
}
