/*
 * Shows groups of products, with each row holding a nested RecyclerView of products.
 * onBindViewHolder passes a ProductGroupItem and the shared click callback to bindGroup. bindGroup
 * builds a fresh ProductAdapter, submits the group's products to it and attaches it to the inner
 * list. ProductGroupDiffCallback compares groups by full equality.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.binding.RecommendProductAreaBinding;

public final class ProductGroupAdapter extends ListAdapter<ProductGroupItem, ProductGroupAdapter.ProductGroupViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Passed unchanged to each inner ProductAdapter, so it receives the tapped Product.
     */
    private final Function1 clickProduct;

    public ProductGroupAdapter(Function1 clickProduct) {
        super(Companion.createDiffCallback());
        this.clickProduct = clickProduct;
    }

    @Override
    public void onBindViewHolder(ProductGroupViewHolder holder, int index) {
        ProductGroupItem item = getItem(index);
        holder.bindGroup(item, this.clickProduct);
    }

    @Override
    public ProductGroupViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecommendProductAreaBinding binding = RecommendProductAreaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductGroupViewHolder(binding);
    }

    public static final class Companion {
        private Companion() {
        }

        private DiffUtil.ItemCallback<ProductGroupItem> createDiffCallback() {
            return new ProductGroupDiffCallback();
        }
    }

    public final class ProductGroupViewHolder extends RecyclerView.ViewHolder {
        private final RecommendProductAreaBinding binding;

        public ProductGroupViewHolder(RecommendProductAreaBinding recommendProductAreaBinding) {
            super(recommendProductAreaBinding.getRoot());
            this.binding = recommendProductAreaBinding;
        }

        public final void bindGroup(ProductGroupItem productGroupItem, Function1 clickListener) {
            RecyclerView recyclerView = this.binding.productList;
            // A new inner adapter is made on every bind, so a recycled group row never keeps
            // another group's list or diff state.
            ListAdapter productAdapter = new ProductAdapter(clickListener);
            // A fresh adapter has no previous list, so submitList takes this list directly without
            // diffing.
            productAdapter.submitList(productGroupItem.getProducts());
            recyclerView.setAdapter(productAdapter);
            this.binding.executePendingBindings();
        }
    }
}
