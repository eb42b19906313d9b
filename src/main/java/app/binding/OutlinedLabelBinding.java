/*
 * Binds an integer order and a string into a label row. The order is shown as decimal text in an
 * outlined text view, and the string is passed as the image source for an image view. Setters mark
 * bits 0x1 (order) and 0x2 (title) and request a rebind. executeBindings snapshots and clears the
 * bits under the lock and applies each value only when its own bit or the full-rebind bit 0x4 is
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.view.OutlineTextView;

public class OutlinedLabelBinding extends WebOriginalStoryBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private final OutlineTextView titleView;
    private final ImageView imageView;
    private long dirtyFlags = -1;

    static {
        // The guideline and card are found by their ids and stored at indexes 3 and 4 of the
        // five-slot bindings array.
        viewIdMap.put(R.id.guide_line_vertical, 3);
        viewIdMap.put(R.id.card_view, 4);
    }

    public OutlinedLabelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIdMap));
    }
    private OutlinedLabelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (CardView) bindings[4]
            , (Guideline) bindings[3]
            );
        // The root, the outlined text view and the image view are kept as private fields here,
        // while the card and guideline go to the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (OutlineTextView) bindings[1];
        this.titleView.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks, 0x5 and 0x6, so one pass after this writes the text and
            // the image.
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
        if (140 == variableId) {
            setOrder((Integer) variable);
        }
        else if (67 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setOrder(Integer order) {
        this.order = order;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer order = this.order;
        java.lang.String title = this.title;
        // safeUnbox makes a null order display as "0". For example, an order of 12 is shown as
        // "12".
        java.lang.String orderText = (dirtyFlags & 0x5L) != 0
                ? java.lang.String.valueOf(ViewDataBinding.safeUnbox(order)) : null;
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, orderText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The title string becomes the image source, with the remaining options passed as null
            // and 0; this runs under mask 0x6, meaning a title change or a full rebind.
            BindingAdapters.setImageWithOptions(this.imageView, title, null, null, null, 0, 0);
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
