/*
 * RecyclerView adapter for the featured products row: it keeps its own list of products, inflates
 * one ProductItemBinding2 per card and, on each bind, sets the product and a shared click handler.
 * initialize must run before rows bind, since the handler is null until then; it also empties the
 * list.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.ProductItemBinding2;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity;
import jp.welvalin.tokyocalendarandroid.models.Product;

/**
 * The featured products of a store feature, in a horizontal row (item_store_renewal_top_product).
 * A tap on a product opens it through the store screen's handler.
 */
public final class FeatureProductAdapter extends RecyclerView.Adapter<FeatureProductAdapter.ViewHolder> {

    /** What a featured product card asks of its screen. */
    public interface ProductItemViewModel {
        void onProductClick(Product product);
    }

    private final StoreRenewalActivity activity;
    private final List<Product> products = new ArrayList<>();
    private ProductItemViewModel handler;

    public FeatureProductAdapter(StoreRenewalActivity activity) {
        this.activity = activity;
    }

    /** Starts empty, with clicks going to the store screen's onFeatureProductClick. */
    public void initialize() {
        // Handler2 is an inner class of the activity, so it is created from the activity instance;
        // the method reference then forwards each click to it.
        StoreRenewalActivity.Handler2 screen = activity.new Handler2();
        handler = screen::onFeatureProductClick;
        products.clear();
        notifyDataSetChanged();
    }

    public void setProducts(List<Product> products) {
        // The incoming list's elements are copied, so later changes to the caller's list don't
        // reach the adapter; null leaves it empty.
        this.products.clear();
        if (products != null) {
            this.products.addAll(products);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProductItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_store_renewal_top_product, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setProduct(products.get(position));
        holder.binding.setHandler(handler);
        // Applies the bindings now instead of on the next frame, so the card shows the new product
        // before RecyclerView measures it.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ProductItemBinding2 binding;

        ViewHolder(ProductItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
