/*
 * Exposes ebook loading to the UI as RxJava Singles built over repository Flows, plus one suspend
 * API call for the list. Authenticated loads first take a token from AuthRepository's token flow
 * and then pass on every value the request flow emits for it. Each Flow is collected in
 * viewModelScope's context, so it stops when the ViewModel is cleared. singleOrError fails the
 * Single on no emission or on more than one.
 */
package app.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ApiRequestBuilder
import api.requests.ArticleRepository
import api.requests.AuthRepository
import api.requests.EbookBookmarkRepository
import app.support.ArticleType
import io.reactivex.rxjava3.core.Single
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent
import jp.welvalin.tokyocalendarandroid.models.Ebook
import jp.welvalin.tokyocalendarandroid.models.EbookBookmarkInfo
import jp.welvalin.tokyocalendarandroid.models.General
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxSingle
import app.api.ApiClientProvider
import jp.welvalin.tokyocalendarandroid.models.EbookInfo

class EbookViewModel : ViewModel() {

  /**
   * Each token the token flow emits starts a new request flow, so a second token or a second
   * response makes singleOrError fail, as does a token flow that completes empty.
   */
  fun loadEbookDetail(id: Int): Single<Unit> = AuthRepository
      .authenticationTokenFlow()
      .transform { token ->
        emitAll(
            ApiRequestBuilder.createRequest(token, ArticleType.EBOOK, id)
        )
      }
      .asObservable(viewModelScope.coroutineContext)
      .singleOrError()

  /**
   * The cast throws ClassCastException if the repository yields anything other than General,
   * ending the stream with that error.
   */
  fun loadEbookFile(id: Int) = EbookBookmarkRepository
      .fetchBookmarkById(id).map { it as General }

  fun loadEbookCover(id: Int) = EbookBookmarkRepository
      .fetchBookmarkNullable(id, null).map { it as EbookBookmarkInfo }

  fun loadEbookPage(id: Int, page: Int, downloadPage: String) = EbookBookmarkRepository
      .getBookmark(id, page, downloadPage).map { it as EbookBookmarkInfo }

  fun loadEbookWithFormat(id: Int, page: Int): Single<Ebook> {
    val bookmarkFlow = EbookBookmarkRepository
        .streamEbookBookmarks(id, page)
    val purchasedFlow = AuthRepository
        .downloadPurchasedContent(page,
            ArticleType.EBOOK)
    // combine emits only once both flows have emitted, then again on each later value from either,
    // and any second emission makes singleOrError fail. The purchase flag replaces isPurchased on
    // the ebook copy.
    return combine(bookmarkFlow, purchasedFlow) { bookmark, hasDownloaded ->
      (bookmark as Ebook).copy(isPurchased = hasDownloaded)
    }
        .asObservable(viewModelScope.coroutineContext)
        .singleOrError()
  }

  /**
   * Uses the same token-then-request chain as loadEbookDetail, but goes through getUserFeed with 0
   * as its third argument, where the item view models pass 1.
   */
  fun loadEbookById(id: Int): Single<ArticleHeaderContent> = AuthRepository
      .authenticationTokenFlow()
      .transform { token ->
        emitAll(
            ArticleRepository.getUserFeed(token, id, 0)
        )
      }
      .asObservable(viewModelScope.coroutineContext)
      .singleOrError()

  /**
   * One page of the ebook list with its banner: pageSize ebooks of page pageNo, out of at most
   * limit ebooks in all.
   */
  fun fetch(memberId: Int, pageNo: Int, pageSize: Int, limit: Int): Single<EbookInfo> =
      rxSingle {
        // commonParams supplies the shared request fields, and the four paging values are added as
        // decimal strings, so pageNo 2 becomes "2".
        val params = ApiClientProvider.commonParams().apply {
          put("memberId", memberId.toString())
          put("pageNo", pageNo.toString())
          put("pageSize", pageSize.toString())
          put("limit", limit.toString())
        }
        // rxSingle runs this block on subscription and emits the searchEbooks result. Unlike the
        // Flow loaders it is not bound to viewModelScope, and disposing the subscription cancels
        // the call.
        ApiClientProvider.createApi().searchEbooks(params)
      }
}
