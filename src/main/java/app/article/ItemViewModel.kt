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

class ItemViewModel : ViewModel() {

  /**
   * The request runs once for each token the flow emits. singleOrError fails unless exactly one
   * item arrives in total, so a second token or response ends in an error.
   */
  fun loadItem(id: Int): Single<Item?> = AuthRepository.instance
      .authenticationTokenFlow()
      .transform { token ->
        emitAll(
            ArticleRepository.getUserFeed(token, id, 1)
        )
      }
      .asObservable(viewModelScope.coroutineContext)
      .singleOrError()

  /**
   * A null query is sent as an empty string.
   */
  fun searchItems(query: String?, page: Int, perPage: Int): Single<List<Item>> = AuthRepository.instance
      .authenticationTokenFlow()
      .transform { token ->
        emitAll(
            ProductRequests.updateCart(query.orEmpty(), page, perPage, token)
        )
      }
      .asObservable(viewModelScope.coroutineContext)
      .singleOrError()

  fun loadItemByNumber(id: Int): Single<Item?> =
      OrderRequests.fetchByNumber(id)
          .asObservable(viewModelScope.coroutineContext)
          .singleOrError()

  /**
   * This errors unless the verification flow yields exactly one value.
   */
  fun queryItems(
      store: String, receipt: String, uuid: String,
      time: String, sign: String, type: Int): Single<Any> =
      AuthRepository.instance
          .verifyReceiptWithParams(
              store, receipt, uuid, time, sign, type
          )
          .asObservable(viewModelScope.coroutineContext)
          .singleOrError()

}
