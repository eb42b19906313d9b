/*
 * Shows products as comment rows in a RecyclerView. Each CommentItem pairs a Product with an
 * isArticle flag. onCreateViewHolder inflates one ProductContentAreaBinding per row, and
 * onBindViewHolder passes the item and the shared click callback to CommentViewHolder.bind. New
 * lists arrive through submitList, and the CommentDiffCallback from Companion decides which rows
 * move, change or stay. Tapping a row's name view passes the product's comment code to the
 * callback, not the product itself.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.binding.ProductContentAreaBinding;

import jp.welvalin.tokyocalendarandroid.models.Product;

public final class CommentAdapter extends ListAdapter<CommentAdapter.CommentItem, CommentAdapter.CommentViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Shared by every row; it is invoked with the comment code of the tapped product.
     */
    private final Function1 clickCommentButton;

    public CommentAdapter(Function1 clickCommentButton) {
        // ListAdapter takes its diff callback at construction, so Companion supplies it before the
        // field is set.
        super(Companion.createDiffCallback());
        this.clickCommentButton = clickCommentButton;
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int index) {
        CommentItem item = getItem(index);
        holder.bind(item, this.clickCommentButton);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        ProductContentAreaBinding binding = ProductContentAreaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommentViewHolder(binding);
    }

    /**
     * Immutable row model; its equals compares both product and flag, which lets
     * CommentDiffCallback skip rebinding unchanged rows.
     */
    public static final class CommentItem {
        private final Product product;
        private final boolean isArticle;

        public CommentItem(Product product2, boolean z) {
            this.product = product2;
            this.isArticle = z;
        }

        public final Product getProduct() {
            return this.product;
        }

        public final boolean isArticle() {
            return this.isArticle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CommentItem)) {
                return false;
            }
            CommentItem commentItem = (CommentItem) obj;
            if (!Intrinsics.areEqual(this.product, commentItem.product)) {
                return false;
            }
            return this.isArticle == commentItem.isArticle;
        }

        @Override
        public int hashCode() {
            // Uses the 31-multiplier pattern to stay consistent with equals; e.g. a product hash
            // of 10 with isArticle false gives 310 + 1237 = 1547.
            return Boolean.hashCode(this.isArticle) + (this.product.hashCode() * 31);
        }

        @Override
        public String toString() {
            return "AdapterItem(product=" + this.product + ", isArticle=" + this.isArticle + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        private DiffUtil.ItemCallback<CommentItem> createDiffCallback() {
            return new CommentDiffCallback();
        }
    }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        private final ProductContentAreaBinding binding;

        public CommentViewHolder(ProductContentAreaBinding productContentAreaBinding) {
            super(productContentAreaBinding.getRoot());
            this.binding = productContentAreaBinding;
        }

        private void onCommentButtonClick(Function1 clickListener, CommentItem commentItem, View view) {
            clickListener.invoke(commentItem.getProduct().getCommentCode());
        }

        public final void bind(CommentItem commentItem, Function1 clickListener) {
            this.binding.setProduct(commentItem.getProduct());
            this.binding.setExpanded(commentItem.isArticle());
            // The listener is set again on each bind because a recycled holder may show another
            // item; it captures this item so the tap reports this comment code.
            this.binding.nameView.setOnClickListener(view -> onCommentButtonClick(clickListener, commentItem, view));
            // Applies the bound values at once, so the row is laid out with the new content rather
            // than on a later frame.
            this.binding.executePendingBindings();
        }
    }
}
