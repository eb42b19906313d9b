package jp.welvalin.tokyocalendarandroid.models;

import java.util.List;

import tg.n_2;

public final class ProductCategoriesList {
    private final List<ProductCategory> productCategories;

    /**
     * productCategories is passed to n_2.f under its own name, and only that list is kept.
     */
    public ProductCategoriesList(List<ProductCategory> productCategories, List<StoreImage> storeImages) {
        n_2.f(productCategories, "productCategories");
        this.productCategories = productCategories;
    }

    public final List<ProductCategory> getProductCategories() {
        return this.productCategories;
    }
}
