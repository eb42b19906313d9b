/*
 * Binds a layout with header and footer texts, a show-more button and a contents list, pushing a
 * header text and a button label into the two text views. Each setter stores its value in an
 * inherited field, sets its own dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and updates only the views whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.welvalin.tokyocalendarandroid.R;

public class ShowMoreContentsBinding extends StoryArticlesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.show_more_button, 3);
        // Only the button and the list are looked up by id. mapBindings fills slots 1 and 2 from
        // the tags on the header and footer views, and slot 0 is the root.
        sViewsWithIds.put(R.id.contents_recycler_view, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // runtime flaggers
    private long mDirtyFlags = -1;

    public ShowMoreContentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShowMoreContentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
                , (MaterialButton) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the tags that mapBindings used to find these views.
        this.headerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is not a String throws ClassCastException in the cast for either id; any
        // other id returns false, leaving that variable unhandled.
        if (162 == variableId) {
            setButtonLabel((String) variable);
        }
        else if (21 == variableId) {
            setHeaderText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderText(@Nullable String headerText) {
        this.mHeaderText = headerText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under id 21, the same id that setVariable routes to this setter.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setButtonLabel(@Nullable String buttonLabel) {
        this.mButtonLabel = buttonLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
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
            // Copying and clearing the flags under the lock means a setter that runs during the
            // view updates sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String buttonLabel = this.mButtonLabel;
        String headerText = this.mHeaderText;
        // Bit 0x4 from invalidateAll is in both masks, so a full invalidate updates both views.
        // For example, after setHeaderText alone the flags are 0x2: 0x2 & 0x6 is 2, so the header
        // updates, while 0x2 & 0x5 is 0, so the footer is skipped.
        long dirtyFlagsOrigin6_0 = dirtyFlags & 0x6L;
        long dirtyFlagsOrigin6 = dirtyFlags & 0x5L;

        if (dirtyFlagsOrigin6_0 != 0) {
            TextViewBindingAdapter.setText(this.headerView, headerText);
        }
        if (dirtyFlagsOrigin6 != 0) {
            TextViewBindingAdapter.setText(this.footerView, buttonLabel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): buttonLabel
        flag 1 (0x2L): headerText
        flag 2 (0x4L): null
    flag mapping end*/
}
