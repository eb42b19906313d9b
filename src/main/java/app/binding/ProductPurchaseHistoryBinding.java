/*
 * Shows one product purchase-history row and routes its two clicks to a handler. setProduct()
 * stores the record and setListener() stores the handler; each marks a dirty bit and requests a
 * rebind. executeBindings() snapshots and clears the flags, copies the product's getters into the
 * thumbnail and five text views, and hides the comment view when the comment code is 0. A full
 * rebind gives the card and the comment view their own ClickDispatcher. onClick() uses the source
 * id to call onClickItem() or onClickComment() with the record held at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.ProductPurchaseHistoryActivity;
import jp.welvalin.tokyocalendarandroid.models.ProductPurchaseHistory;
import app.callback.ClickDispatcher;

public class ProductPurchaseHistoryBinding extends PurchaseHistoryBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These three ids fill slots 8 to 10 of the eleven-slot array and go to the superclass.
        // Slots 0 to 7 are the root and the seven bound views, which this class keeps as its own
        // fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 8);
        sViewsWithIds.put(R.id.productDetail, 9);
        sViewsWithIds.put(R.id.buttonArea, 10);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView commentView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final ImageView thumbnailView;
    @NonNull
    private final TextView purchaseDateView;
    @NonNull
    private final TextView volView;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * Every bit is set until invalidateAll() in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ProductPurchaseHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ProductPurchaseHistoryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The 0 declares no observable fields, so onFieldChange() returns false for any input.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.thumbnailView = (ImageView) bindings[2];
        this.thumbnailView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.volView = (TextView) bindings[4];
        this.volView.setTag(null);
        this.purchaseDateView = (TextView) bindings[5];
        this.purchaseDateView.setTag(null);
        this.priceView = (TextView) bindings[6];
        this.priceView.setTag(null);
        this.commentView = (TextView) bindings[7];
        this.commentView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        // Source ids 1 and 2 tell onClick() which view was tapped: executeBindings() attaches 1 to
        // cardView and 2 to commentView. Both are created before invalidateAll(), so the first
        // pass has them to attach.
        mCallback2 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and is part of both masks executeBindings() tests, 0x4
            // and 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variableValue) {
        boolean variableSet = true;
        // Dispatches by id to setListener() or setProduct(); any other id returns false and leaves
        // state unchanged.
        if (60 == variableId) {
            setListener((ProductPurchaseHistoryActivity.ProductHistoryClickHandler) variableValue);
        } else if (135 == variableId) {
            setProduct((ProductPurchaseHistory) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable ProductPurchaseHistoryActivity.ProductHistoryClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x1 is in no mask that executeBindings() tests. The click callbacks read the listener when
            // clicked, so nothing needs rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public void setProduct(@Nullable ProductPurchaseHistory product) {
        this.history = product;
        synchronized (this) {
            // Bit 0x2 lies within mask 0x6, so a new product rewrites the thumbnail and every text
            // view but does not reattach the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // A source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1:
            {
                ProductPurchaseHistoryActivity.ProductHistoryClickHandler listener1 = this.listener;
                // The record is read at click time and passed on as is, so the handler receives
                // null if no product has been set. A missing listener makes the click do nothing.
                ProductPurchaseHistory product1 = this.history;

                if (listener1 != null) {
                    listener1.onClickItem(product1);
                }
                break;
            }
            case 2:
            {
                ProductPurchaseHistoryActivity.ProductHistoryClickHandler listener2 = this.listener;
                ProductPurchaseHistory product2 = this.history;

                if (listener2 != null) {
                    listener2.onClickComment(product2);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field
        final ProductPurchaseHistory product = this.history;
        final long productFlags = dirtyFlags & 0x6L;
        int commentCntCode = 0;
        String productPurchaseOn = null;
        String productStoryHeaderImagePath = null;
        String productVolString = null;
        String productPriceText = null;
        String productName = null;
        String productCommentCntText = null;
        boolean commentCntVisibility = false;
        // With a null product every local keeps its default: the strings stay null and the comment
        // code stays 0.
        if (productFlags != 0 && product != null) {
            // product.name
            productName = product.getProductName();
            // product.purchaseOn
            productPurchaseOn = product.getPurchaseOn();
            // product.commentCntText
            productCommentCntText = product.getCommentCntText();
            // product.storyHeaderImagePath
            productStoryHeaderImagePath = product.getStoryHeaderImagePath();
            // product.volString
            productVolString = product.getVolString();
            // product.commentCode
            commentCntCode = product.getCommentCode();
            // product.priceText
            productPriceText = product.getPriceText();
        }
        // Example: a comment code of 3 makes commentCntVisibility false, so the comment view is
        // VISIBLE with its count text. A code of 0, or a null product, makes it true and the view
        // GONE.
        if (productFlags != 0) {
            // a comment code of 0 hides the comment count
            commentCntVisibility = (commentCntCode == 0);
            if((productFlags & 0x6L) != 0) {
                if(commentCntVisibility) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // The two dispatchers never change, so they are attached only under the full-rebind bit;
        // product and listener updates skip this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.mCallback1);
            this.commentView.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The thumbnail is loaded from the story header image path through setLogoImage.
            BindingAdapters.setLogoImage(this.thumbnailView, productStoryHeaderImagePath);
            TextViewBindingAdapter.setText(this.nameView, productName);
            TextViewBindingAdapter.setText(this.volView, productVolString);
            TextViewBindingAdapter.setText(this.purchaseDateView, productPurchaseOn);
            TextViewBindingAdapter.setText(this.priceView, productPriceText);
            TextViewBindingAdapter.setText(this.commentView, productCommentCntText);
            // Visibility is set in the same block as the text, so the comment view's text and its
            // shown state always come from the same record.
            this.commentView.setVisibility(commentCntVisibility ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including the listener bit 0x1 that no mask tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
