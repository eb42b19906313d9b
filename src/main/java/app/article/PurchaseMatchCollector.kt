/*
 * For each purchase info received, emits whether any purchased content belongs to the header's
 * story, giving one Boolean per upstream value.
 */
package app.article

import jp.welvalin.tokyocalendarandroid.models.ArticleHeader
import jp.welvalin.tokyocalendarandroid.models.ProductPurchaseInfo
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseMatchCollector(
    private val collector: FlowCollector<Boolean>,
    private val header: ArticleHeader
) : FlowCollector<ProductPurchaseInfo> {
    override suspend fun emit(value: ProductPurchaseInfo) {
        // A null purchase list counts as empty, so it emits false; with story ids a and b and
        // header story b, it emits true.
        val purchaseHistories = value.contentsPurchaseInfos ?: emptyList()
        collector.emit(purchaseHistories.any { it.storyHeaderId == header.storyId })
    }
}
