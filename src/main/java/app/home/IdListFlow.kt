/*
 * Turns the purchased entities' content ids into strings. It then streams ebook pages and keeps
 * only the Ebook items of each page. It emits them with isFavorite set for each ebook whose id
 * matches a purchased id.
 */
package app.home

import app.purchase.model.PurchasedContentEntity
import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import api.requests.EbookBookmarkRepository
import kotlinx.coroutines.flow.map

class IdListFlow {
    suspend operator fun invoke(collector: FlowCollector<List<Ebook>>, value: List<PurchasedContentEntity>) {
        val ids = value.map { entity -> entity.contentId.toString() }
        collector.emitAll(
            EbookFavoriteFlow(EbookBookmarkRepository.streamEbookPages(5).map { page -> page.filterIsInstance<Ebook>() }, ids)
        )
    }
}
