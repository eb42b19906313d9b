/*
 * Holds the comment list for one article and runs every comment request through a single queue.
 * Public methods wrap their arguments in an Action and send it to an unlimited channel. The init
 * loop takes actions one at a time and waits until each request's flow finishes before it takes
 * the next. List data replaces the State held in a StateFlow, while outcomes with nothing to store
 * go out as Event2 values on a shared flow. Fetched comments pass through resolveOgp, so a comment
 * whose text holds a URL gains the OgpData fetched for that URL before it enters the state.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.welvalin.tokyocalendarandroid.models.CommentsList
import jp.welvalin.tokyocalendarandroid.models.OgpData
import jp.welvalin.tokyocalendarandroid.models.RefactorComment
import jp.welvalin.tokyocalendarandroid.models.UserRankCode
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import api.requests.AuthRepository
import api.requests.ProductRequests
import app.support.AppUtils
import app.support.Logger
import app.support.OgpLoader

class CommentListViewModel : ViewModel() {

  /**
   * Each subclass carries the arguments that one queued request needs, and the init loop matches
   * on it to pick the request.
   */
  sealed class Action {
    data class FetchComments(val articleId: Int, val page: Int, val isRefresh: Boolean) : Action()
    data class DeleteComment(val commentId: Int) : Action()
    data class SendCommentGood(val commentId: Int, val isChangedGoodCode: Int) : Action()
    data class SendCommentReport(val commentId: Int) : Action()
  }

  /**
   * Idle follows a successful report, Reload follows a successful delete, and SendError follows
   * any failed request.
   */
  sealed class Event2 {
    object Idle : Event2()
    data object SendError : Event2()
    data object Reload : Event2()
  }

  /**
   * isCalled turns true after the first successful fetch and becomes false again when a refresh
   * resets the state; comments grows page by page.
   */
  data class State(
      val isCalled: Boolean = false,
      val comments: List<RefactorComment> = listOf(),
      val commentCount: Int = 0,
      val commentCaution: Int = 0,
      val userRankCode: UserRankCode = UserRankCode.NORMAL,
  )

  private val mutableState = MutableStateFlow(State())
  val state = mutableState.asStateFlow()

  /**
   * With no replay or buffer, emit waits until every current collector has taken the event, so a
   * slow collector also holds up the action loop. An event emitted while nothing collects is lost.
   */
  private val mutableEventFlow = MutableSharedFlow<Event2>()
  val eventFlow = mutableEventFlow.asSharedFlow()

  /**
   * An unlimited buffer keeps every pending action while one is still being handled, so send never
   * suspends and no action is dropped.
   */
  private val actionChannel =
      Channel<Action>(capacity = Channel.UNLIMITED)

  /**
   * onEach suspends until the handler's collect returns, so a later action starts only after the
   * earlier one's flow completes or fails.
   */
  init {
    actionChannel
        .receiveAsFlow()
        .onEach { action ->
          when (action) {
            is Action.FetchComments -> {
              // A refresh clears the list and counts before the request, so a failed refresh
              // leaves an empty State rather than the old pages.
              if (action.isRefresh) {
                mutableState.value = State()
              }
              // Any failure here, including UserRankCode.valueOf throwing for a name not in the
              // enum, is logged. The state keeps its last value and SendError is sent.
              AuthRepository.authenticationTokenFlow()
                  .flatMapLatest { token ->
                    ProductRequests.INSTANCE.checkout(
                        action.articleId,
                        action.page,
                        20,
                        UserPreferenceManager.getInstance().getString(UserPreferenceKey.DEVICE_TOKEN),
                        token)
                  }
                  .map { it as CommentsList }.flatMapLatest { list ->
                    if (list.comments.isEmpty()) {
                      // An empty page keeps the comments already loaded and only updates the
                      // counts and rank, as when the page after the last one is fetched.
                      flowOf(
                          State(
                              isCalled = true,
                              comments = state.value.comments,
                              commentCount = list.commentCount,
                              commentCaution = list.commentCaution,
                              userRankCode = UserRankCode.valueOf(list.userRankCode),
                          ))
                    } else {
                      // Each flow here emits one comment, with or without OGP data, so a page of
                      // 20 comments gives 20 single-value flows.
                      val flows = list.comments.map { comment ->
                        resolveOgp(RefactorComment(comment))
                      }
                      // combine emits only after every lookup has emitted, then appends the page
                      // in the server's order. For example, with 20 comments loaded and 20
                      // returned, the new state holds 40.
                      combine(flows) { comments ->
                        State(
                            isCalled = true,
                            comments = state.value.comments + comments.toList(),
                            commentCount = list.commentCount,
                            commentCaution = list.commentCaution,
                            userRankCode = UserRankCode.valueOf(list.userRankCode),
                        )
                      }
                    }
                  }
                  .catch { e ->
                    Logger.logException(e)
                    mutableEventFlow.emit(Event2.SendError)
                  }
                  .collect { newState ->
                    mutableState.value = newState
                  }
            }
            is Action.DeleteComment -> {
              // The emitted value is not read. Any emission counts as success and sends Reload;
              // the comment is not removed from the state here.
              ProductRequests.INSTANCE.fetchDetail(action.commentId)
                  .catch { e ->
                    Logger.logException(e)
                    mutableEventFlow.emit(Event2.SendError)
                  }
                  .collect {
                    mutableEventFlow.emit(Event2.Reload)
                  }
            }
            is Action.SendCommentGood -> {
              // The device token is read once, before the request, and is not read again for each
              // token emission.
              val deviceToken =
                  UserPreferenceManager.getInstance().getString(UserPreferenceKey.DEVICE_TOKEN)
              AuthRepository.authenticationTokenFlow()
                  .flatMapLatest { token ->
                    ProductRequests.INSTANCE.updateCart(
                        deviceToken,
                        action.commentId,
                        action.isChangedGoodCode,
                        token)
                  }
                  .catch { e ->
                    Logger.logException(e)
                    mutableEventFlow.emit(Event2.SendError)
                  }
                  .collect { code ->
                    val comments = state.value.comments.map { comment ->
                      if (comment.commentId == action.commentId)
                          comment.copy(
                              // Code 10 adds a good, any other code removes one.
                              goodCount =
                                  if (action.isChangedGoodCode == 10)
                                      comment.goodCount + 1
                                  else comment.goodCount - 1,
                              ownGoodFlag = action.isChangedGoodCode,
                          )
                      else comment
                    }
                    // On a MutableStateFlow, emit sets the value, and every other State field is
                    // kept. For example, goodCount 3 with code 10 becomes 4 and ownGoodFlag
                    // becomes 10; with any other code it becomes 2.
                    mutableState.emit(state.value.copy(comments = comments))
                  }
            }
            is Action.SendCommentReport -> {
              // Only success or failure matters here: the state is left unchanged, and each
              // emission sends Idle.
              ProductRequests.INSTANCE.removeFromCart(action.commentId)
                  .catch { e ->
                    Logger.logException(e)
                    mutableEventFlow.emit(Event2.SendError)
                  }
                  .collect {
                    mutableEventFlow.emit(Event2.Idle)
                  }
            }
          }
        }
        .launchIn(viewModelScope)
  }

  /**
   * Returns a flow of one comment, with ogp set when the lookup for its first URL succeeds and
   * unchanged otherwise, so a failed lookup never fails the page.
   */
  private fun resolveOgp(comment: RefactorComment): Flow<RefactorComment> {
    val url = AppUtils.findFirstUrl(comment.contents)
    if (url != null) {
      // A new loader for each comment lets each lookup be cancelled on its own.
      val requester = OgpLoader()
      return callbackFlow {
        // Every callback sends one value and then closes, so the flow ends after its single
        // emission.
        val callback = object : OgpLoader.Callback {
          override fun onHttpError(statusCode: Int) {
            Logger.debug("onHttpError : statusCode=${statusCode}")
            trySend(comment)
            close()
          }

          override fun onSuccess(data: OgpData) {
            Logger.debug("onSuccess")
            trySend(comment.copy(ogp = data))
            close()
          }

          override fun onError(errorCode: Int) {
            Logger.debug("onError : errorCode=${errorCode}")
            trySend(comment)
            close()
          }
        }
        requester.fetch(url, callback)
        // callbackFlow needs awaitClose to keep the producer alive until a callback closes it. If
        // the collector is cancelled first, the pending fetch is cancelled here.
        awaitClose {
          requester.cancel()
        }
      }
    } else {
      // Comments without a URL skip the network and emit at once.
      return flowOf(comment)
    }
  }

  /**
   * Each public method only queues an Action, and the result arrives later through state or
   * eventFlow. Because the channel is unlimited, the send does not suspend.
   */
  fun deleteComment(commentId: Int) {
    viewModelScope.launch {
      actionChannel.send(Action.DeleteComment(commentId))
    }
  }

  fun fetchComments(articleId: Int, page: Int, isRefresh: Boolean = false) {
    viewModelScope.launch {
      actionChannel.send(Action.FetchComments(articleId, page, isRefresh))
    }
  }

  fun sendCommentGood(commentId: Int, isChangedGoodCode: Int) {
    viewModelScope.launch {
      actionChannel.send(Action.SendCommentGood(commentId, isChangedGoodCode))
    }
  }

  fun sendCommentReport(commentId: Int) {
    viewModelScope.launch {
      actionChannel.send(Action.SendCommentReport(commentId))
    }
  }
}
