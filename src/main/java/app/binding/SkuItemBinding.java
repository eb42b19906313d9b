/*
 * Binds a product SKU into a row. Its name, sale name and notes go into three text views, and its
 * sales flag decides which of two parts is visible. A selection handler is stored separately and
 * is called with the current SKU when the container is clicked; the click listener is created once
 * and attached on the full-rebind pass. Setters mark bits 0x1 (handler) and 0x2 (SKU).
 * executeBindings snapshots and clears the bits under the lock and recomputes all SKU-derived
 * views together when bit 0x2 or the full-rebind bit 0x4 is set.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickDispatcher;
import jp.welvalin.tokyocalendarandroid.activity.ProductSalesSkuActivity;
import jp.welvalin.tokyocalendarandroid.models.ProductSku;

public class SkuItemBinding extends ProductSkuBinding implements ClickDispatcher.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id; all five slots of the bindings array are found through the
     * layout's binding tags.
     */
    private static final SparseIntArray viewIdMap = null;
    private final LinearLayout skuLayout;
    private final TextView nameView;
    private final TextView saleView;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public SkuItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIdMap));
    }
    private SkuItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            );
        // The root, the notes view and the sale view are kept as private fields here, while the
        // container and title go to the superclass.
        this.skuLayout = (LinearLayout) bindings[0];
        this.skuLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.saleView = (TextView) bindings[4];
        this.saleView.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        // The listener is created before invalidateAll, so it is set when the first pass attaches
        // it to the container.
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
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (60 == variableId) {
            setSelectListener((ProductSalesSkuActivity.SkuSelectionHandler) variable);
        }
        else if (137 == variableId) {
            setSku((ProductSku) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectListener(ProductSalesSkuActivity.SkuSelectionHandler selectListener) {
        this.viewModel = selectListener;
        synchronized (this) {
            // Bit 0x1 appears in no mask in executeBindings, because the handler is only read in
            // onClick.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void setSku(ProductSku sku) {
        this.product = sku;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean presenterJavaLangObjectNull = false;
        // The SKU is read at click time and passed unchanged, so when a handler is set, a null SKU
        // reaches onSkuSelected as null.
        ProductSku sku = this.product;
        jp.welvalin.tokyocalendarandroid.activity.ProductSalesSkuActivity.SkuSelectionHandler presenter = this.viewModel;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onSkuSelected(sku);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductSku sku = this.product;
        java.lang.String notesText = null;
        int notesVisibility = 0;
        java.lang.String skuName;
        java.lang.String saleName;
        int saleVisibility;
        int containerVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            boolean sales;
            // A null SKU gives null texts and sales set to false, so the row shows its non-sales
            // state with empty text.
            if (sku != null) {
                sales = sku.isSales();
                skuName = sku.getSkuName();
                saleName = sku.getSaleName();
                notesText = sku.getNotesText();
            } else {
                notesText = null;
                skuName = null;
                saleName = null;
                sales = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= sales ? 80L : 40L;
            }
            // For example, sales set to true hides saleView and shows the container, and sales set
            // to false does the reverse.
            saleVisibility = sales ? android.view.View.GONE : android.view.View.VISIBLE;
            containerVisibility = sales ? android.view.View.VISIBLE : android.view.View.GONE;
            // notesVisibility starts at 0, which is View.VISIBLE, and becomes GONE when the notes
            // are null or empty, so nameView hides for "" as well as for null.
            boolean notesEmpty = TextUtils.isEmpty(notesText);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= notesEmpty ? 256L : 128L;
            }
            if (notesEmpty) {
                notesVisibility = android.view.View.GONE;
            }
        } else {
            // The zero defaults here are never applied, because the view updates below run only
            // under the same 0x6 mask.
            skuName = null;
            saleName = null;
            containerVisibility = 0;
            saleVisibility = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // nameView shows the notes text, not the SKU name; the name goes to title.
            TextViewBindingAdapter.setText(this.nameView, notesText);
            this.nameView.setVisibility(notesVisibility);
            this.saleView.setVisibility(saleVisibility);
            TextViewBindingAdapter.setText(this.saleView, saleName);
            this.container.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(this.title, skuName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The container's click listener is attached only under the full-rebind bit 0x4.
            this.container.setOnClickListener(this.clickListener);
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
