package adapter

import jp.welvalin.tokyocalendarandroid.models.Product

/**
 * One row of [ProductGroupAdapter]: the products shown together in its nested horizontal list.
 * Rows are compared by full equality (ProductGroupDiffCallback).
 */
data class ProductGroupItem(
    val products: List<Product>,
)
