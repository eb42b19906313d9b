/*
 * Binds one next-page TextView: a page label becomes its text after a fixed prefix, and a nullable
 * Boolean sets whether the view is enabled. setPageLabel sets bit 0x1 and setHasNext sets 0x2,
 * each requesting a rebind, and invalidateAll sets 0x4. executeBindings applies the text under
 * mask 0x5 and the enabled state under mask 0x6.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;

/**
 * データバインディング・クラス。
 */
public class NextLabelBinding extends ArticlePartNextPageBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // dirty flag
    private  long dirtyFlags = -1L;

    public NextLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private NextLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
        );
        this.nextPageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches both masks in executeBindings, so assigning it also covers any bits that
            // were already pending.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 114 :
            {
                setPageLabel(((java.lang.String) variable));
                return true;
            }
            case 74 :
            {
                setHasNext(((java.lang.Boolean) variable));
                return true;
            }
        }
        return false;
    }


    @Override
    public void setHasNext(@Nullable java.lang.Boolean Value) {
        // The flag is stored in buttonEnabled, and a null value is kept as null until
        // executeBindings unboxes it.
        this.buttonEnabled = Value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setPageLabel(@Nullable java.lang.String Value) {
        // The label is stored in the inherited label field and marked with bit 0x1 only, so the
        // enabled state is not reapplied.
        this.label = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits in one locked step means a concurrent setter's bit is left
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // fields
        java.lang.String label = this.label;
        java.lang.Boolean buttonEnabled = this.buttonEnabled;
        // vars
        java.lang.String nextPageViewAndroidStringTitleNextLabelLabel = null;
        boolean boolValueButtonEnabled = false;
        if ((dirtyFlags & 0x5L) != 0) {
            // The prefix is "Next" followed by U+3000, the ideographic space. Label "2" gives
            // "Next", U+3000, "2", and a null label gives the text null after the prefix.
            nextPageViewAndroidStringTitleNextLabelLabel = "Next\u3000" + label;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps a null Boolean to false, so the view is disabled until a non-null
            // true arrives.
            boolValueButtonEnabled = ViewDataBinding.safeUnbox(buttonEnabled);
        }
        // batch executes

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextPageView, nextPageViewAndroidStringTitleNextLabelLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.nextPageView.setEnabled(boolValueButtonEnabled);
        }
    }

}
