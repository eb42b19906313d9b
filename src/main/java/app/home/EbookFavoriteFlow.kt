/*
 * Wraps an ebook list flow so that each list it emits passes through EbookFavoriteUpdater, which
 * sets isFavorite by whether the ebook's id is in ids.
 */
package app.home

import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EbookFavoriteFlow(
    private val flow: Flow<List<Ebook>>,
    private val ids: List<String>
) : Flow<List<Ebook>> {
    override suspend fun collect(collector: FlowCollector<List<Ebook>>) {
        flow.collect(EbookFavoriteUpdater(collector, ids))
    }
}
