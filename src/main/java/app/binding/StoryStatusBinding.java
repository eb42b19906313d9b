/*
 * Binds a settings-style row: a label, a badge shown when checked, an icon and text dimmed when
 * disabled, and a divider whose start margin drops to zero when the visible flag is true. Each of
 * the four setters stores its value, ORs a bit into dirtyFlags and schedules a rebind.
 * executeBindings takes a snapshot of the flags under the lock, clears them, and updates only the
 * views tied to changed bits. The base class exposes only the icon; root, badge, text and divider
 * are held privately here.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import app.binding2.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StoryStatusBinding extends ItemSettingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means every one of the five views is found by its binding tag, and none by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final View badgeView;
    @NonNull
    private final View dividerView;
    private long dirtyFlags = -1L;

    public StoryStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StoryStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon comes from slot 3. Slots 1, 2 and 4 are assigned to the private fields below.
        super(bindingComponent, root, 0, (ImageView) bindings[3]);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeView = (View) bindings[1];
        this.badgeView.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.dividerView = (View) bindings[4];
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the invalidate-all bit. Setters use 0x1 (id 74), 0x2 (id 78), 0x4
            // (visible) and 0x8 (label).
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // All three boolean setters take primitives, so a null Boolean throws NullPointerException
        // on unboxing. Id 170 routes to setLabel, and any other id returns false.
        if (78 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (74 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (85 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (170 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean checked = this.checked;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        String label = this.label;
        int statusTextColor;
        int iconColor;
        if ((dirtyFlags & 0x12L) != 0L) {
            if ((dirtyFlags & 0x12L) != 0L) {
                // 1088 is 0x440 and 544 is 0x220. Both are set only on the local copy and are not
                // read again.
                dirtyFlags |= enabled ? 1088L : 544L;
            }
            // Enabled rows use white for both text and icon, and disabled rows use spanishGray for
            // both.
            statusTextColor = enabled ? ViewDataBinding.getColorFromResource(this.statusText, R.color.white)
                    : ViewDataBinding.getColorFromResource(this.statusText, R.color.spanishGray);
            iconColor = enabled ? ViewDataBinding.getColorFromResource(this.icon, R.color.white)
                    : ViewDataBinding.getColorFromResource(this.icon, R.color.spanishGray);
        } else {
            statusTextColor = 0;
            iconColor = 0;
        }
        float dividerMargin;
        if ((dirtyFlags & 0x14L) != 0L) {
            if ((dirtyFlags & 0x14L) != 0L) {
                // 256 and 128 record the visible branch on the local copy only.
                dirtyFlags |= visible ? 256L : 128L;
            }
            Resources resources = this.dividerView.getResources();
            // getDimension converts the dimen to pixels as a float. visible true picks zero, and
            // false picks margin_16.
            dividerMargin = resources.getDimension(visible ? R.dimen.zero : R.dimen.margin_16);
        } else {
            dividerMargin = 0.0F;
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            BindingAdapters.setImageTint(this.icon, iconColor);
            this.statusText.setTextColor(statusTextColor);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            // The badge follows the checked flag and is refreshed on bit 0x1 or the all-bit.
            BindingAdapters.setVisibleIf(this.badgeView, checked);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // The label and the text color both target statusText but are refreshed under separate
            // masks, so changing one leaves the other as it was.
            TextViewBindingAdapter.setText(this.statusText, label);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            BindingAdapters.setViewMarginStart(this.dividerView, dividerMargin);
        }
    }
}
