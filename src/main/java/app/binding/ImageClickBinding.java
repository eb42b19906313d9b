/*
 * Binds a single image view to a click callback that reports a page position. The click listener
 * is created once in the constructor and attached only on the full-rebind pass. setItem and
 * setPosition just store their values. onClick reads the current listener and position when it
 * runs, so later updates take effect without reattaching anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickDispatcher;

public class ImageClickBinding extends ThumbnailBinding implements ClickDispatcher.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id; the one-slot bindings array holds only the root image view.
     */
    private static final SparseIntArray viewIdMap = null;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public ImageClickBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewIdMap));
    }
    private ImageClickBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (ImageView) bindings[0]
            );
        this.imageView.setTag(null);
        setRootTag(view);
        // The listener is created before invalidateAll, so the final field is already set when the
        // queued first pass attaches it.
        this.clickListener = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // For id 121 the Integer is unboxed into setPosition's int parameter, so passing null
        // throws NullPointerException.
        if (60 == variableId) {
            setItem((app.binding2.PdfPageAdapter.PageClickListener) variable);
        }
        else if (121 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(app.binding2.PdfPageAdapter.PageClickListener item) {
        this.itemModel = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean itemModelJavaLangObjectNull = false;
        app.binding2.PdfPageAdapter.PageClickListener itemModel = this.itemModel;
        int position = this.position;



        // If no listener has been set, the click is ignored. For example, with a listener set and
        // position 3, onPageClick(3) is called.
        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {



            itemModel.onPageClick(position);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x4 attaches the listener; bits 0x1 and 0x2 from the setters never touch the
        // view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(this.clickListener);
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
