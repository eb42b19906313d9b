package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;

/**
 * Binds title, subtitle, selected and icon URL onto four views. Each setter sets its own dirty
 * bit, and executeBindings() refreshes only the views whose mask shares a bit with it.
 */
public class ProductPlanItemBinding extends HomeTopServiceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView titleView;
    @NonNull
    private final CardView cardView;
    /**
     * Starts with every bit set; the constructor's invalidateAll() call narrows it to the full-rebind bit
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public ProductPlanItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds five views, indices 0 to 4, located through the layout's tags because no
        // id table is given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProductPlanItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
        );
        this.titleText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleText.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings() (0x11, 0x12, 0x14, 0x18), so this one bit
            // refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variableValue) {
        // Unknown ids return false and change nothing, so the caller can tell this binding does
        // not take that variable.
        boolean variableSet = true;
        if (19 == variableId) {
            setTitle((String) variableValue);
        } else if (92 == variableId) {
            setSelected((Boolean) variableValue);
        } else if (21 == variableId) {
            setSubtitle((String) variableValue);
        } else if (67 == variableId) {
            setIconUrl((String) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The title is kept in the subtitle field; executeBindings() reads that field back into titleText under
        // mask 0x11.
        this.subtitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // Kept in the iconUrl field, which executeBindings() writes into titleView under mask 0x14.
        this.iconUrl = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setIconUrl(@Nullable String iconUrl) {
        // Kept in the title field, which executeBindings() loads into iconView under mask 0x18.
        this.title = iconUrl;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running meanwhile keeps its bit for the
        // next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field
        final String title = this.subtitle;
        final Boolean selected = this.selected;
        final String subtitle = this.iconUrl;
        final String iconUrl = this.title;
        // Example: after setSelected alone the flags are 0x2, so only 0x12 matches and only
        // subtitleText's visibility is touched.
        final long stateFlag0 = dirtyFlags & 0x12L;
        final long stateFlag1 = dirtyFlags & 0x14L;
        final long stateFlag2 = dirtyFlags & 0x18L;
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (stateFlag1 != 0) {
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if (stateFlag0 != 0) {
            BindingAdapters.setVisibleIf(this.subtitleText, selected);
        }
        if (stateFlag2 != 0) {
            BindingAdapters.setImageWithOptions(this.iconView, iconUrl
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
