/*
 * A ViewModel that fetches an ebook bookmark for a product id, always passing null as the
 * repository's first argument.
 */
package app.article;

import androidx.lifecycle.ViewModel;

import api.requests.EbookBookmarkRepository;

import io.reactivex.rxjava3.core.Single;

public final class HistoryViewModel extends ViewModel {
    // fetchHistory(int): Single
    public final Single fetchHistory(int productId) {
        return EbookBookmarkRepository.INSTANCE.fetchBookmarkNullable(null, productId);
    }
}
