/*
 * Pushes the coin-status item's three values into its views. Each setter stores its value in a
 * field of the parent type, sets its own dirty bit, notifies observers and requests a rebind;
 * executeBindings later applies only the parts whose bits are set. invalidateAll raises all four
 * bits, so the first pass, which the constructor schedules, updates every bound view. setVariable
 * accepts no id, so the typed setters are the way values come in.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.BR;
import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for item_mylist_coin_status: the coin and point counts, and the owned status.
 */
public class EvraRaBinding4 extends MyListCoinStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // index 0 is the tagged root; each bound view is found by its id
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.primaryButton, 2);
        sViewsWithIds.put(R.id.secondaryButton, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.countText, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.statusText, 7);
        sViewsWithIds.put(R.id.valueText, 8);
        sViewsWithIds.put(R.id.labelText, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }

    // one dirty bit per variable, and the last bit for invalidateAll
    private long mDirtyFlags = -1L;

    public EvraRaBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten mapped ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EvraRaBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0xf sets 0x1 for the coin count, 0x2 for owned, 0x4 for the point count and 0x8, the
            // invalidate-all bit.
            mDirtyFlags = 0xfL;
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
        return false;
    }

    @Override
    public void setCoinCount(Integer coinCount) {
        this.coinCount = coinCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // BR._all tells observers that any property of this binding may have changed, not only
        // this one.
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    @Override
    public void setOwned(Boolean owned) {
        this.owned = owned;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    @Override
    public void setPointCount(Integer pointCount) {
        this.pointCount = pointCount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        // Each mask pairs one variable bit with 0x8. After only setOwned, dirtyFlags is 0x2, so
        // 0x9 and 0xc test zero and only the visibility block runs. After invalidateAll,
        // dirtyFlags is 0xf and all three blocks run.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null count clears the text instead of showing the word null.
            countText.setText(coinCount != null ? String.valueOf(coinCount) : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Null counts as not owned because Boolean.TRUE.equals returns false for null, so
            // statusText hides and primaryButton shows.
            boolean isOwned = Boolean.TRUE.equals(owned);
            statusText.setVisibility(isOwned ? View.VISIBLE : View.GONE);
            primaryButton.setVisibility(isOwned ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            valueText.setText(pointCount != null ? String.valueOf(pointCount) : null);
        }
    }
}
