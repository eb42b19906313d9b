/*
 * Loads item feed pages, item searches and single products as RxJava Singles for the UI. The feed
 * and search paths wait for a token from AuthRepository's token flow before requesting, while the
 * product lookup needs no token. Every Flow is collected in viewModelScope's context and must emit
 * exactly one value, or the Single fails.
 */
package app.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ArticleRepository
import api.requests.AuthRepository
import api.requests.OrderRequests
import api.requests.ProductRequests
import io.reactivex.rxjava3.core.Single
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.ProductCategory
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.rx3.asObservable

class ItemListViewModel : ViewModel() {

  fun loadItemPage(page: Int): Single<ArticleHeaderContent> = AuthRepository
      .authenticationTokenFlow()
      .transform { token ->
        emitAll(
            ArticleRepository.getUserFeed(token, page, 1)
        )
      }
      .asObservable(viewModelScope.coroutineContext)
      .singleOrError()

  /**
   * A null query is sent as an empty string. Each response is cast to General, so any other type
   * fails the Single with ClassCastException.
   */
  fun searchItems(query: String?, page: Int, limit: Int): Single<General> = AuthRepository
      .authenticationTokenFlow()
      .transform { token ->
        emitAll(
            ProductRequests.INSTANCE.updateCart(query.orEmpty(), page, limit, token).map { it as General }
        )
      }
      .asObservable(viewModelScope.coroutineContext)
      .singleOrError()

  /**
   * No token is fetched here, and the fixed arguments 0 and null are passed along with id.
   */
  fun loadItemByNumber(id: Int): Single<ProductCategory> =
      OrderRequests.INSTANCE.fetchProduct(id, 0, null).map { it as ProductCategory }
          .asObservable(viewModelScope.coroutineContext)
          .singleOrError()

}
