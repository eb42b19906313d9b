/*
 * Loads a single item, item searches and products as RxJava Singles, and verifies a purchase
 * receipt that yields a User. Token-dependent calls take the token from AuthRepository's token
 * flow first, then pass on every value of the request flow for it. Each chain runs in
 * viewModelScope's context and fails unless exactly one value arrives.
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
import jp.welvalin.tokyocalendarandroid.models.User
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.rx3.asObservable

class ItemViewModel : ViewModel() {

  /**
   * Passes id where ItemListViewModel passes a page number to getUserFeed, with 1 as the third
   * argument in both.
   */
  fun loadItem(id: Int): Single<ArticleHeaderContent> = AuthRepository
      .authenticationTokenFlow()
      .transform { token ->
        emitAll(
            ArticleRepository.getUserFeed(token, id, 1)
        )
      }
      .asObservable(viewModelScope.coroutineContext)
      .singleOrError()

  /**
   * perPage is the page size passed to updateCart, and a null query is sent as an empty string.
   */
  fun searchItems(query: String?, page: Int, perPage: Int): Single<General> = AuthRepository
      .authenticationTokenFlow()
      .transform { token ->
        emitAll(
            ProductRequests.INSTANCE.updateCart(query.orEmpty(), page, perPage, token).map { it as General }
        )
      }
      .asObservable(viewModelScope.coroutineContext)
      .singleOrError()

  fun loadItemByNumber(id: Int): Single<ProductCategory> =
      OrderRequests.INSTANCE.fetchProduct(id, 0, null).map { it as ProductCategory }
          .asObservable(viewModelScope.coroutineContext)
          .singleOrError()

  /**
   * All six values go to verifyReceiptWithParams unchanged and in this order, without fetching a
   * token first, and the resulting flow must emit exactly one User.
   */
  fun queryItems(
      store: String, receipt: String, uuid: String,
      time: String, sign: String, type: Int): Single<User> =
      AuthRepository
          .verifyReceiptWithParams(
              store, receipt, uuid, time, sign, type
          )
          .asObservable(viewModelScope.coroutineContext)
          .singleOrError()

}
