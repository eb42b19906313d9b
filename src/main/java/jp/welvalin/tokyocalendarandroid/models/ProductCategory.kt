/*
 * Groups a list of products under one category code name.
 */
package jp.welvalin.tokyocalendarandroid.models

data class ProductCategory(
    val products: List<Product>,
    val productCategoryCodeName: String
) {

    /**
     * The first product, or null when the list is empty.
     */
    val product: Product?
        get() = products.getOrNull(0)

}
