/*
 * Concrete binding for a plan group row. It resolves seven views by id for the PlanBinding base
 * and binds two variables, planName and planGroup. Each setter stores its value, sets its own
 * dirty bit and schedules a rebind, and executeBindings then updates only the views tied to the
 * bits that were set. The name goes to nameText, while the price, the content count and the
 * release date are all derived from planGroup.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.PlanGroup;
import jp.welvalin.tokyocalendarandroid.BR;
import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for item_plan_group_area: one plan group row with its name, price, count of contents
 * and release date.
 */
public class PlanGroupBinding2 extends PlanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // index 0 is the tagged root; each bound view is found by its id
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 must match the order of the casts in the private constructor.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.priceText, 2);
        sViewsWithIds.put(R.id.nameText, 3);
        sViewsWithIds.put(R.id.tagContainer, 4);
        sViewsWithIds.put(R.id.countText, 5);
        sViewsWithIds.put(R.id.dateText, 6);
        sViewsWithIds.put(R.id.icon, 7);
    }

    // one dirty bit per variable, and the last bit for invalidateAll
    private long mDirtyFlags = -1L;

    public PlanGroupBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PlanGroupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is planName, 0x2 is planGroup and 0x4 is invalidate-all, so 0x7 makes the first
            // pass fill every view.
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both variables are set only through their typed setters, and the generic setter accepts
        // no id.
        return false;
    }

    @Override
    public void setPlanName(String planName) {
        this.planName = planName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    @Override
    public void setPlanGroup(PlanGroup planGroup) {
        this.planGroup = planGroup;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Runs after setPlanName (bit 0x1) or invalidateAll (bit 0x4), but not after setPlanGroup
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {
            nameText.setText(planName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no plan group the price and count texts are cleared. Otherwise each is printed
            // with String.valueOf, and the count is the size of the contents list.
            priceText.setText(planGroup != null ? String.valueOf(planGroup.getContentsTotalPrice()) : null);
            countText.setText(planGroup != null ? String.valueOf(planGroup.getContents().size()) : null);
            // A null release time, or a null plan group, hides the date view instead of showing an
            // empty line.
            Long releasedAt = planGroup != null ? planGroup.getReleasedAt() : null;
            // releasedAt is in seconds and Date wants milliseconds, hence the factor 1000. For
            // example, 86400 becomes 86400000, which a device on UTC formats as 1970.01.02, since
            // the default time zone decides the day.
            dateText.setText(releasedAt != null
                ? new java.text.SimpleDateFormat("yyyy.MM.dd", java.util.Locale.JAPAN).format(new java.util.Date(releasedAt * 1000L))
                : null);
            dateText.setVisibility(releasedAt != null ? View.VISIBLE : View.GONE);
        }
    }
}
