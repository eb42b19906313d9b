/*
 * Wraps a nullable product list and exposes only its first entry.
 */
package jp.welvalin.tokyocalendarandroid.models

/**
 * jp.welvalin.tokyocalendarandroid.models
 *
 * プロダクト一覧クラス
 */
data class ProductsList(
        private val products: List<Product>?               // 物品及びサービスリスト
) {
    // プロダクト
    fun getProduct(): Product? {
        // Returns null when the list is null or empty.
        return this.products?.getOrNull(0)
    }
}
