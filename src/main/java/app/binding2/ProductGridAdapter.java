/*
 * Shows a list of products as data-bound cards in a RecyclerView grid. setProducts fills the
 * adapter's own list and redraws every card. onCreateViewHolder inflates a card binding that its
 * ViewHolder keeps, and onBindViewHolder gives that binding the product at its position, the
 * shared callback and the line limit.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.ProductGridCardBinding;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.Product;

/**
 * Product cards (item_store_renewal_product) in a grid. A tap on the card or its detail area opens
 * the product through the item callback; a tap on the cart area adds it to the cart.
 */
public final class ProductGridAdapter extends RecyclerView.Adapter<ProductGridAdapter.ViewHolder> {

    /** What a product card asks of its screen. */
    public interface ProductGridItem {
        void onItemClick(Product product);

        void onCartClick(Product product);
    }

    /**
     * A private copy, so later changes to the list passed to setProducts reach the grid only when
     * setProducts is called again.
     */
    private final List<Product> products = new ArrayList<>();
    private final ProductGridItem callback;
    private final int maxLines;

    public ProductGridAdapter(ProductGridItem callback, int maxLines) {
        this.callback = callback;
        this.maxLines = maxLines;
    }

    public void setProducts(List<Product> products) {
        this.products.clear();
        // A null list leaves the grid empty, and getItemCount then returns 0.
        if (products != null) {
            this.products.addAll(products);
        }
        // Every card is rebound, because no per-item change is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProductGridCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_store_renewal_product, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setProduct(products.get(position));
        holder.binding.setCallback(callback);
        holder.binding.setMaxLines(maxLines);
        // The new values are applied now rather than on the next frame, so a recycled card is not
        // drawn with the previous product's values.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ProductGridCardBinding binding;

        ViewHolder(ProductGridCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
