package jp.welvalin.tokyocalendarandroid.models;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductCategoriesList {
    private final List<ProductCategory> productCategories;

    /**
     * productCategories is passed to Intrinsics.checkNotNullParameter under its own name, and only that list is kept.
     */
    public ProductCategoriesList(List<ProductCategory> productCategories, List<StoreImage> storeImages) {
        Intrinsics.checkNotNullParameter(productCategories, "productCategories");
        this.productCategories = productCategories;
    }

    public final List<ProductCategory> getProductCategories() {
        return this.productCategories;
    }
}
