/*
 * Writes two strings into a header's two text views and leaves the RecyclerView below them
 * unbound. Each setter stores its value, ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits under the lock, clears them, and rewrites
 * only the text views whose bits are set. Bit 4 stands for everything, because both masks include
 * it, so the constructor's invalidateAll makes the first pass fill both views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContentsListBinding2 extends ViewHolderHomeTopServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView is found by its id rather than by a binding tag, and lands at slot 3 of
        // the mapped array. Slots 1 and 2 hold the tagged text views, and slot 0 holds the root.
        sViewsWithIds.put(R.id.contents_recycler_view, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ContentsListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the array that mapBindings fills; every index cast below must stay
        // under it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContentsListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // Clears the tag that mapBindings used to find each bound view, since it is only needed
        // while mapping.
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // The initial -1 only lasts until this call narrows dirtyFlags to the all-bit 4 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters may run on another thread than executeBindings, so every read and write of
        // dirtyFlags goes through this lock.
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings consumes the bits.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false. A value that is not a String fails the cast with
        // ClassCastException.
        if (162 == variableId) {
            setServiceName((String) variable);
        }
        else if (170 == variableId) {
            setServiceUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setServiceName(@Nullable String serviceName) {
        this.serviceUrl = serviceName;
        synchronized(this) {
            // Bit 1 is read by the 5L mask in executeBindings.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setServiceUrl(@Nullable String serviceUrl) {
        this.serviceName = serviceUrl;
        synchronized(this) {
            dirtyFlags |= 2L;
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
        String serviceUrl = null;
        String serviceName = null;
        serviceUrl = this.serviceUrl;
        serviceName = this.serviceName;
        // 6L means bit 2 or the all-bit 4. After only setServiceUrl, the flags are 2, so 2 & 6 is
        // nonzero and titleText updates, while 2 & 5 is zero and moreText is left alone.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, serviceName);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.moreText, serviceUrl);
        }
    }
}
