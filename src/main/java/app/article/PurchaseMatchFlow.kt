/*
 * Converts a stream of purchase info into a stream of Booleans that report whether the given
 * header's story has been bought.
 */
package app.article

import jp.welvalin.tokyocalendarandroid.models.ArticleHeader
import jp.welvalin.tokyocalendarandroid.models.ProductPurchaseInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseMatchFlow(
    private val upstream: Flow<ProductPurchaseInfo>,
    private val header: ArticleHeader
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PurchaseMatchCollector(collector, header))
    }
}
