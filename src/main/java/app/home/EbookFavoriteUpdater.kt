package app.home

import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-emits each ebook list with the flag set for ebooks whose id is in [ids].
 */
class EbookFavoriteUpdater(
    private val collector: FlowCollector<List<Ebook>>,
    private val ids: List<String>
) : FlowCollector<List<Ebook>> {
    override suspend fun emit(value: List<Ebook>) {
        // Every ebook not in ids gets isFavorite false, replacing any earlier value; each lookup
        // scans the whole ids list.
        val updated = value.map { ebook -> ebook.copy(isFavorite = ids.contains(ebook.id)) }
        collector.emit(updated)
    }
}
