/*
 * Wraps request singletons for the article list screen, turning coroutine flows into RxJava
 * Singles collected in viewModelScope's context. Token-bound calls read
 * AuthRepository.authenticationTokenFlow and switch to the request flow for each token, while the
 * other methods return the request objects' results unchanged.
 */
package app.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ArticleRepository
import api.requests.AuthRepository
import api.requests.OrderRequests
import api.requests.ProductRequests
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.ProductCategory
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.flow.transformLatest

class ArticleListViewModel : ViewModel() {
    /**
     * transformLatest cancels a feed request still running when a newer token arrives, and
     * singleOrError succeeds only if the stream completes after exactly one value, failing
     * otherwise.
     */
    fun loadPage(pageNumber: Int) = AuthRepository.authenticationTokenFlow().transformLatest {
            emitAll(ArticleRepository.getUserFeed(it, pageNumber, 1))
        }
        .asObservable(viewModelScope.coroutineContext)
        .singleOrError()

    fun loadPageRange(pageNumber: Int, pageCount: Int) = OrderRequests.INSTANCE.recommendProduct(pageNumber, pageCount)

    /**
     * If the flow yields anything other than a ProductCategory, the cast throws
     * ClassCastException, which reaches the caller as the Single's error.
     */
    fun loadPageDefault(pageNumber: Int) = OrderRequests.INSTANCE.fetchProduct(pageNumber, 0, null).map { it as ProductCategory }
        .asObservable(viewModelScope.coroutineContext)
        .singleOrError()

    fun loadPageCached(pageNumber: Int) = OrderRequests.INSTANCE.fetchProductSingle(pageNumber)

    fun loadPageRangeCached(pageNumber: Int, pageCount: Int) = OrderRequests.INSTANCE.recommendProductSingle(pageNumber, pageCount)

    /**
     * A null word is sent as an empty string.
     */
    fun searchPages(word: String?, pageNumber: Int, pageCount: Int) = AuthRepository.authenticationTokenFlow().transformLatest {
            emitAll(ProductRequests.INSTANCE.updateCart(word ?: "", pageNumber, pageCount, it).map { it as General })
        }
        .asObservable(viewModelScope.coroutineContext)
        .singleOrError()

    fun searchPagesFiltered(pageNumber: Int, word: String, pageNumber2: Int, word2: String) = OrderRequests.INSTANCE.addToCart(pageNumber, word, pageNumber2, word2)
}
