/*
 * Binds a Product and an expanded flag to six text views, setting text on each and visibility on
 * three of them. setExpanded marks bit 0x1, setProduct marks 0x2, and invalidateAll sets 0x4.
 * Product fields are read only when the product or everything changed (mask 0x6). The description
 * check also reruns on an expanded-only change (mask 0x7), because priceView's visibility depends
 * on both.
 */
package app.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.models.Product;

public class ProductDetailBinding extends ProductContentAreaBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all 7 slots come from layout tags: slot 0 is the root and slots 1 to 6
        // are the text views cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] me) {
        super(bindingComponent, root, 0
                , (TextView) me[3]
                , (TextView) me[5]
                , (TextView) me[6]
                , (TextView) me[2]
                , (TextView) me[4]
                , (TextView) me[1]
        );
        this.nameView.setTag(null);
        this.rootLayout = (ConstraintLayout) me[0];
        this.rootLayout.setTag(null);
        this.descView.setTag(null);
        this.priceView.setTag(null);
        this.taxView.setTag(null);
        this.stockView.setTag(null);
        this.shippingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 70 sets expanded and id 131 sets the product; other ids return false.
        if (70 == variableId) {
            setExpanded((Boolean) variable);
        } else if (131 == variableId) {
            setProduct((Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setProduct(@Nullable Product Product) {
        this.product = Product;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter called mid-pass is applied
        // on the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean expanded = this.expanded;
        Product product = this.product;
        String priceText = null;
        String remarks = null;
        Spanned html = null;
        String title = null;
        String commentButtonText = null;
        String notes = null;
        boolean remarksVisible = false;
        boolean notesVisible = false;
        boolean descriptionNotEmpty = false;
        boolean descriptionVisible = false;
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                String remarksText = null;

                if (product != null) {
                    priceText = product.getPriceText();
                    remarks = product.getRemarks();
                    html = product.getDescriptionHtml();
                    title = product.getTitle();
                    remarksText = product.getRemarks();
                    commentButtonText = product.getCommentButtonText();
                    notes = product.getNotes();
                }
                // Null remarks or notes count as not empty, so after the negation below stockView
                // and descView stay visible; only an empty string hides them.
                remarksVisible = remarksText == null ? false : remarksText.isEmpty();
                notesVisible = notes == null ? false : notes.isEmpty();


                remarksVisible = !remarksVisible;
                notesVisible = !notesVisible;

            }

            String productDescription = null;
            if (product != null) {
                // The description is read outside the 0x6 block, so an expanded-only change still
                // knows whether the description has text.
                productDescription = product.getDescription();
            }
            descriptionNotEmpty = productDescription == null ? false : productDescription.isEmpty();
            descriptionNotEmpty = !descriptionNotEmpty;

            if ((dirtyFlags & 0x7L) != 0) {
                // Bit 0x10 records that the description has text and enables the expanded test
                // below; 0x8 marks the other case in this local copy.
                if (descriptionNotEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


        }


        if ((dirtyFlags & 0x10L) != 0) {
            // Example: description "abc" with expanded false gives true, so priceView is shown,
            // while expanded true hides it. A null description counts as having text here.
            descriptionVisible = !expanded;
        }

        // the description is only shown while collapsed and when it has text
        if ((dirtyFlags & 0x7L) != 0) {
            descriptionVisible = descriptionNotEmpty ? descriptionVisible : false;
        }

        // These writes depend only on product fields, so an expanded-only change (0x1) skips them.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameView, commentButtonText);

            TextViewBindingAdapter.setText(descView, notes);
            BindingAdapters.setVisibleIf(descView, notesVisible);
            TextViewBindingAdapter.setText(priceView, html);
            TextViewBindingAdapter.setText(taxView, priceText);
            TextViewBindingAdapter.setText(stockView, remarks);
            BindingAdapters.setVisibleIf(stockView, remarksVisible);
            TextViewBindingAdapter.setText(shippingView, title);


        }

        if ((dirtyFlags & 0x7L) != 0) {
            // This is written on any change within 0x7, since the visibility depends on both the
            // product and expanded.
            BindingAdapters.setVisibleIf(priceView, descriptionVisible);
        }
    }
}
