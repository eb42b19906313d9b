package app.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ArticleRepository
import api.requests.AuthRepository
import api.requests.OrderRequests
import api.requests.ProductRequests
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.rx3.asObservable

class ItemListViewModel : ViewModel() {

  /**
   * This runs in viewModelScope's context, so collection is cancelled when the ViewModel is
   * cleared. singleOrError errors if the token and feed flows produce no item or more than one.
   */
  fun loadItemPage(page: Int): Single<List<Item>> = AuthRepository.instance
      .authenticationTokenFlow()
      .transform { token ->
        emitAll(
            ArticleRepository.getUserFeed(token, page, 1)
        )
      }
      .asObservable(viewModelScope.coroutineContext)
      .singleOrError()

  /**
   * A null query becomes an empty string.
   */
  fun searchItems(query: String?, page: Int, limit: Int): Single<List<Item>> = AuthRepository.instance
      .authenticationTokenFlow()
      .transform { token ->
        emitAll(
            ProductRequests.updateCart(query.orEmpty(), page, limit, token)
        )
      }
      .asObservable(viewModelScope.coroutineContext)
      .singleOrError()

  fun loadItemByNumber(id: Int): Single<Item?> =
      OrderRequests.fetchByNumber(id)
          .asObservable(viewModelScope.coroutineContext)
          .singleOrError()

}
