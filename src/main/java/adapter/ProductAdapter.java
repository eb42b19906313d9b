/*
 * Lists recommended products in a RecyclerView. Each row is a RecommendProductBinding that
 * ProductViewHolder.bind fills with the product's title, thumbnail path and price text. The click
 * callback given to the constructor is shared by all rows and receives the tapped Product.
 * ProductGroupAdapter builds one of these for each group row, and ProductDiffCallback decides how
 * rows change.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.binding.RecommendProductBinding;

import jp.welvalin.tokyocalendarandroid.models.Product;

public final class ProductAdapter extends ListAdapter<Product, ProductAdapter.ProductViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Invoked with the tapped Product object.
     */
    private final Function1 clickProduct;

    public ProductAdapter(Function1 clickProduct) {
        // ListAdapter needs its diff callback at construction, so Companion supplies it.
        super(Companion.createDiffCallback());
        this.clickProduct = clickProduct;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int index) {
        Product product = getItem(index);
        holder.bind(product, this.clickProduct);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecommendProductBinding binding = RecommendProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductViewHolder(binding);
    }

    public static final class Companion {
        private Companion() {
        }

        private DiffUtil.ItemCallback<Product> createDiffCallback() {
            return new ProductDiffCallback();
        }
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        private final RecommendProductBinding binding;

        public ProductViewHolder(RecommendProductBinding recommendProductBinding) {
            super(recommendProductBinding.getRoot());
            this.binding = recommendProductBinding;
        }

        private void onProductClick(Function1 clickListener, Product product, View view) {
            clickListener.invoke(product);
        }

        public final void bind(Product product, Function1 clickListener) {
            this.binding.setName(product.getTitle());
            this.binding.setImageUrl(product.getThumbnailImagePath());
            this.binding.setPrice(product.getPriceText());
            // The whole row is clickable. The listener is set on each bind so that a recycled
            // holder reports its current product.
            this.binding.getRoot().setOnClickListener(view -> onProductClick(clickListener, product, view));
            // Applies the three bound values at once, before the row is laid out.
            this.binding.executePendingBindings();
        }
    }
}
