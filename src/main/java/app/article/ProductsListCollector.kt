package app.article

import jp.welvalin.tokyocalendarandroid.models.Product
import jp.welvalin.tokyocalendarandroid.models.ProductsList
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsListCollector(
    private val collector: FlowCollector<Product>
) : FlowCollector<ProductsList> {
    /**
     * Forwards only the product of each list, one emission per list received; a list with no
     * product emits nothing.
     */
    override suspend fun emit(value: ProductsList) {
        value.getProduct()?.let { collector.emit(it) }
    }
}
