/*
 * Keeps a completion screen's three text views and one button in step with three strings and a
 * click handler held on the binding. Each setter stores its value, ORs its own bit into
 * mDirtyFlags (note 1, handler 2, title 4, description 8) and requests a rebind. executeBindings
 * later takes and clears the flags under the object's lock and updates only the views whose bits,
 * or the full-pass bit 16, are set. invalidateAll, run at the end of construction, queues that
 * full pass. Button clicks go through a ClickDispatcher that calls back into onClick, which reads
 * whatever handler is current.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickDispatcher;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.ProductSalesCompletionActivity;

public class ActivityProductSalesCompletionBinding extends ProductSalesCompletionBinding implements ClickDispatcher.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no expressions to their slots in the bindings array;
     * slots 5 to 7 feed the superclass constructor below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final Button mboundView4;
    private final View.OnClickListener mboundView4androidViewViewOnClickListener;
    /**
     * Bit set of pending updates; it is read and written only inside synchronized (this) blocks.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    static {
        sViewsWithIds.put(R.id.toolBar, 5);
        sViewsWithIds.put(R.id.button_separater, 6);
        sViewsWithIds.put(R.id.button_area, 7);
    }

    public ActivityProductSalesCompletionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an 8-slot array: slots 0 to 4 are the tagged views bound here, and
        // slots 5 to 7 come from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProductSalesCompletionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's view types, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[7], (RelativeLayout) bindings[6], (Toolbar) bindings[5]);
        // -1 sets every bit, but invalidateAll at the end of the constructor overwrites it with
        // 16.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view; the same is done for each bound
        // view below.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag((Object) null);
        // Lets the root view be mapped back to this binding, for example by
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // Id 1 is passed to the callback, but onClick ignores it because this is the only
        // clickable view.
        this.mboundView4androidViewViewOnClickListener = new ClickDispatcher(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, leaving only bit 16, which makes executeBindings() set every
            // text and attach the click listener.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never asks for
        // a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by variable id and casts, so a value of the wrong type throws ClassCastException.
        // Any id other than 44, 60, 113 or 118 returns false with nothing stored.
        if (44 == variableId) {
            setSalesNote((String) variable);
        } else if (60 == variableId) {
            setPurchaseHandler((ProductSalesCompletionActivity.TimeoutCallback) variable);
        } else if (113 == variableId) {
            setSalesTitle((String) variable);
        } else if (118 != variableId) {
            return false;
        } else {
            setSalesDescription((String) variable);
        }
        return true;
    }
    @Override
    public void setSalesNote(String SalesNote) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.salesNote = SalesNote;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id (44) that setVariable maps to this setter.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setPurchaseHandler(ProductSalesCompletionActivity.TimeoutCallback PurchaseHandler) {
        this.purchaseHandler = PurchaseHandler;
        synchronized (this) {
            // Bit 2 drives no view in executeBindings(); the handler is read at click time, so a new one takes
            // effect without rebinding.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setSalesTitle(String SalesTitle) {
        this.salesTitle = SalesTitle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setSalesDescription(String SalesDescription) {
        this.salesDescription = SalesDescription;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter running during the
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are copied once, so every view in this pass sees the same values.
        String salesNote = this.salesNote;
        String salesTitle = this.salesTitle;
        String salesDescription = this.salesDescription;
        // Only views whose dirty bits are set get rebound
        if ((20 & dirtyFlags) != 0) {
            // Mask 20 is title bit 4 plus full-pass bit 16. After only setSalesTitle the flags are
            // 4, so 20 & 4 = 4 sets the title, while masks 24 and 17 give 0 and leave the other
            // texts alone.
            TextViewBindingAdapter.setText(this.mboundView1, salesTitle);
        }
        if ((24 & dirtyFlags) != 0) {
            // Mask 24 is description bit 8 plus full-pass bit 16.
            TextViewBindingAdapter.setText(this.mboundView2, salesDescription);
        }
        if ((17 & dirtyFlags) != 0) {
            // Mask 17 is note bit 1 plus full-pass bit 16.
            TextViewBindingAdapter.setText(this.mboundView3, salesNote);
        }
        if ((dirtyFlags & 16) != 0) {
            // Attached only on a full pass; the listener object is final for the binding's
            // lifetime, so it never needs re-setting.
            this.mboundView4.setOnClickListener(this.mboundView4androidViewViewOnClickListener);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackView) {
        // A local copy keeps the null check and the call on the same handler; with no handler set,
        // a click does nothing.
        ProductSalesCompletionActivity.TimeoutCallback timeoutcallback = this.purchaseHandler;
        if (timeoutcallback != null) {
            timeoutcallback.openStoreRenewal();
        }
    }
}
