/*
 * Wraps the list of product categories as one object.
 */
package jp.welvalin.tokyocalendarandroid.models

data class ProductCategoryList(
    val productCategories: List<ProductCategory>
)
