/*
 * Binds a category string and a boolean flag into a single material button. The category becomes
 * the button's text. The flag swaps the text color and background tint between two color resources
 * and makes the button unclickable while it is set. Setters mark bits 0x1 (flag) and 0x2
 * (category). executeBindings snapshots and clears the bits under the lock and applies each part
 * when its own bit or the full-rebind bit 0x4 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public class ToggleButtonBinding extends LatestCategoryBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;
    private final MaterialButton button;
    private long dirtyFlags = -1;

    public ToggleButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewIdMap));
    }
    private ToggleButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            );
        // The button is the layout's only view and the root, at index 0 of the one-slot bindings
        // array.
        this.button = (MaterialButton) bindings[0];
        this.button.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks, 0x5 and 0x6, so the first pass sets the text, the colors
            // and clickability.
            this.dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (100 == variableId) {
            setNew((Boolean) variable);
        }
        else if (21 == variableId) {
            setCategory((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(String category) {
        this.category = category;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setNew(Boolean aNew) {
        this.newFlag = aNew;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean aNew = this.newFlag;
        java.lang.String category = this.category;
        int textColor;
        int tintColor;
        boolean clickable;
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox treats a null flag as false, so an unset flag gives the clickable
            // white-text look.
            boolean isNew = ViewDataBinding.safeUnbox(aNew);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isNew ? 80L : 40L;
            }
            MaterialButton button = this.button;
            // The two colors are swapped between states. For example, with the flag true the
            // button has chineseBlack text on a white tint and cannot be clicked; with false it
            // has white text on a chineseBlack tint and can be clicked.
            textColor = isNew ? ViewDataBinding.getColorFromResource(button, R.color.chineseBlack)
                    : ViewDataBinding.getColorFromResource(button, R.color.white);
            boolean notNew = !isNew;
            tintColor = isNew ? ViewDataBinding.getColorFromResource(this.button, R.color.white)
                    : ViewDataBinding.getColorFromResource(this.button, R.color.chineseBlack);
            // the button can only be tapped while it is not marked as new
            clickable = ViewDataBinding.safeUnbox(notNew);
        } else {
            // These defaults are never applied, because the view updates below run only under the
            // same 0x5 mask.
            textColor = 0;
            tintColor = 0;
            clickable = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The text changes on a category change or a full rebind (mask 0x6) and is independent
            // of the flag.
            TextViewBindingAdapter.setText(this.button, category);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.button.setTextColor(textColor);
            this.button.setClickable(clickable);
            // The background tint is applied only on API level 21 and above; below that, the text
            // color and clickability still change.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(Converters.convertColorToColorStateList(tintColor));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
