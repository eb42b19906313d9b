/*
 * Compares ProductGroupItem rows for DiffUtil and uses full equality for both identity and
 * content.
 */
package adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ProductGroupDiffCallback extends DiffUtil.ItemCallback<ProductGroupItem> {
    ProductGroupDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(ProductGroupItem productGroupItem, ProductGroupItem productGroupItem2) {
        return Intrinsics.areEqual(productGroupItem, productGroupItem2);
    }

    @Override
    public boolean areItemsTheSame(ProductGroupItem productGroupItem, ProductGroupItem productGroupItem2) {
        // A group whose contents change is therefore seen as removed and reinserted, and it is
        // bound again with a new inner adapter.
        return Intrinsics.areEqual(productGroupItem, productGroupItem2);
    }
}
