/*
 * Fills a plan-group list item from one PlanGroup: its name goes to nameText, its description to
 * countText, and its top image path is loaded into arrowIcon. setPlanGroup() stores the object,
 * sets bit 0x1 and requests a rebind. executeBindings() snapshots and clears the flags, then reads
 * the three getters and writes all three views in one step. The card, category label and lock icon
 * are found by id for the superclass and are not bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.PlanGroup;

public class PlanGroupItemBinding2 extends PlanGroupItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These three ids fill slots 4 to 6 of the seven-slot array; slot 0 is the root and slots
        // 1 to 3 are the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.category_label, 5);
        sViewsWithIds.put(R.id.lock_icon, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll() narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PlanGroupItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlanGroupItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (CardView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
        );
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned, so the first pass can write all three views.
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. executeBindings() tests 0x3, so this bit and a planGroup change (0x1)
            // refresh the same views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variableValue) {
        boolean variableSet = true;
        // Only the planGroup id is accepted; other ids return false and leave state unchanged.
        if (126 == variableId) {
            setPlanGroup((PlanGroup) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlanGroup(@Nullable PlanGroup planGroup) {
        this.planGroup = planGroup;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field
        final PlanGroup planGroup = this.planGroup;
        final long bindingFlag0 = dirtyFlags & 0x3L;
        String planGroupCountText = null;
        String planGroupTopImagePath = null;
        String planGroupName = null;
        // With a null planGroup the three locals stay null, so the rebind clears both texts and
        // passes a null path to the image adapter instead of keeping the previous values.
        if (bindingFlag0 != 0 && planGroup != null) {
            planGroupTopImagePath = planGroup.getTopImagePath();
            // planGroup.name
            planGroupName = planGroup.getName();
            planGroupCountText = planGroup.getDescription();
        }
        // Example: setPlanGroup(g) leaves 0x1 in the snapshot, and 0x1 & 0x3 is nonzero, so
        // nameText, countText and arrowIcon refresh together; no single bit refreshes just one of
        // them.
        if (bindingFlag0 != 0) {
            TextViewBindingAdapter.setText(this.nameText, planGroupName);
            TextViewBindingAdapter.setText(this.countText, planGroupCountText);
            BindingAdapters.setImageWithOptions(
                    this.arrowIcon
                    , planGroupTopImagePath
                    , null
                    , null
                    , null
                    , 0
                    , 0
            );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, such as one set by setPlanGroup() after the last
            // snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
