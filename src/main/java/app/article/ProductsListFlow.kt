/*
 * Yields at most one product for each upstream ProductsList; lists that return no product are
 * skipped instead of emitting null.
 */
package app.article

import jp.welvalin.tokyocalendarandroid.models.Product
import jp.welvalin.tokyocalendarandroid.models.ProductsList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsListFlow(private val upstream: Flow<ProductsList>) : Flow<Product> {
    override suspend fun collect(collector: FlowCollector<Product>) {
        upstream.collect(ProductsListCollector(collector))
    }
}
