/*
 * Groups a product's SKU list with a boolean flag and an int SKU id, both returned as given; only
 * the list is null-checked.
 */
package jp.welvalin.tokyocalendarandroid.models;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSkusInfo {

    private final boolean isDirectCartIn;

    /**
     * Stored independently of the flag; nothing here checks that this id matches any entry in
     * productSkusInfos.
     */
    private final int directCartInSkuId;

    private final List<ProductSku> productSkusInfos;

    public ProductSkusInfo(boolean isDirectCartIn, int directCartInSkuId, List<ProductSku> productSkusInfos) {
        Intrinsics.checkNotNullParameter(productSkusInfos, "productSkusInfos");
        this.isDirectCartIn = isDirectCartIn;
        this.directCartInSkuId = directCartInSkuId;
        this.productSkusInfos = productSkusInfos;
    }

    public final int getDirectCartInSkuId() {
        return this.directCartInSkuId;
    }

    public final boolean getIsDirectCartIn() {
        return this.isDirectCartIn;
    }

    public final List<ProductSku> getProductSkusInfos() {
        return this.productSkusInfos;
    }
}
