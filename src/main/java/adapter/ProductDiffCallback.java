/*
 * Compares Product rows for DiffUtil: an equal id means the same row, and full equality decides
 * whether that row is rebound.
 */
package adapter;

import androidx.recyclerview.widget.DiffUtil;

import jp.welvalin.tokyocalendarandroid.models.Product;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDiffCallback extends DiffUtil.ItemCallback<Product> {
    ProductDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Product product, Product product2) {
        // Uses a null-safe Product.equals check. When it returns false, the row with the matching
        // id is rebound in place.
        return Intrinsics.areEqual(product, product2);
    }

    // Rows are matched by product id
    @Override
    public boolean areItemsTheSame(Product product, Product product2) {
        return product.getId() == product2.getId();
    }
}
