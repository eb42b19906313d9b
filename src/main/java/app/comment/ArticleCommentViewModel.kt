/*
 * Holds the comment list, paging figures and ad banner shown for an article, and turns user
 * requests into network calls that update that state or emit one-off events. Public methods wrap
 * each request in an Action and send it into a channel. One collector, started in init, runs
 * handleAction for each Action, so a request waits until earlier ones have finished. Fetched lists
 * pass through commentsStateFlow, which looks up OGP data for each comment before a whole new
 * State is published. Failures are logged and surfaced as ShowError, while deletes, reports and
 * page changes reach the screen through uiEvents rather than through state.
 */
package app.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.AuthRepository
import api.requests.ProductRequests
import app.preference.UserPreferenceManager
import app.support.AppUtils
import app.support.Logger
import app.support.OgpLoader
import jp.welvalin.tokyocalendarandroid.models.AdBanner
import jp.welvalin.tokyocalendarandroid.models.CommentsList
import jp.welvalin.tokyocalendarandroid.models.OgpData
import jp.welvalin.tokyocalendarandroid.models.RefactorComment
import jp.welvalin.tokyocalendarandroid.models.UserRankCode
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ArticleCommentViewModel : ViewModel() {
    /**
     * Replaced as a whole after each successful fetch; isCalled is false only until the first
     * fetch result arrives. Good-count changes copy it with only the comments list changed.
     */
    data class State(
        val isCalled: Boolean = false,
        val comments: List<RefactorComment> = emptyList(),
        val maxPageNo: Int = 0,
        val commentCount: Int = 0,
        val commentCaution: Int = 0,
        val userRankCode: UserRankCode = UserRankCode.NORMAL,
        val adBanner: AdBanner? = null
    ) {
        // Only comments that are not replies to another comment.
        fun topComments() = comments.filter { it.parentCommentId == 0 }
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    sealed class Event {
        data class AdBannerClicked(val adBanner: AdBanner) : Event()
        data class MovePage(val pageNo: Int) : Event()
        data class DeleteCompleted(val deleteCommentId: Int) : Event()
        object ReportCompleted : Event()
        object ShowError : Event()
        object ShowGeneralMessage : Event()
    }

    /**
     * Built with default settings (no replay, no buffer), so an event emitted while nothing
     * collects uiEvents is dropped rather than kept for a later collector.
     */
    private val mutableUiEventFlow = MutableSharedFlow<Event>()
    val uiEvents: SharedFlow<Event> = mutableUiEventFlow.asSharedFlow()

    /**
     * Re-emits the banner from the current state as AdBannerClicked; nothing is emitted when no
     * banner has been loaded.
     */
    fun loadAdBanner() {
        viewModelScope.launch {
            state.value.adBanner?.let {
                mutableUiEventFlow.emit(Event.AdBannerClicked(it))
            }
        }
    }

    fun deleteComment(commentId: Int) {
        viewModelScope.launch {
            actionChannel.send(Action.DeleteComment(commentId))
        }
    }

    /**
     * Requests queued for handleAction; each public method builds one of these instead of calling
     * the network directly, so they run in send order.
     */
    sealed class Action {
        data class FetchArticleComments(
            val articleId: Int,
            val page: Int,
            val sortOrder: Int,
            val isDirectlyPost: Boolean,
        ) : Action()

        data class DeleteComment(val commentId: Int) : Action()
        data class SendCommentGood(val commentId: Int, val isChangedGoodCode: Int) : Action()
        data class SendCommentReport(val commentId: Int) : Action()
    }

    /**
     * A rendezvous channel: each send suspends until the collector in init takes the Action. The
     * public methods therefore send from their own launched coroutines, so callers never wait on a
     * running request.
     */
    private val actionChannel = Channel<Action>()

    init {
        // Actions are handled one after another in the order they were sent.
        actionChannel.receiveAsFlow()
            .onEach { action ->
                handleAction(action)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Collects the request flow for the action to completion before returning. The next queued
     * Action is taken only then. Errors are caught per action, so one failure does not stop the
     * queue.
     */
    private suspend fun handleAction(action: Action) {
        when (action) {
            is Action.FetchArticleComments -> {
                // flatMapLatest cancels and restarts the request if the token flow emits a new
                // token. A cast failure, or a userRankCode that matches no UserRankCode name,
                // throws inside the chain and ends in ShowError.
                AuthRepository.authenticationTokenFlow()
                    .flatMapLatest { token ->
                        ProductRequests.INSTANCE.checkout(
                            action.articleId,
                            action.page,
                            action.sortOrder,
                            UserPreferenceManager.getInstance().getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN),
                            token,
                        )
                    }
                    .flatMapLatest { commentsList ->
                        commentsStateFlow(commentsList as CommentsList)
                    }
                    .catch { t ->
                        Logger.logException(t)
                        mutableUiEventFlow.emit(Event.ShowError)
                    }
                    .collect { commentsState ->
                        mutableState.value = commentsState
                        // With isDirectlyPost set, a successful fetch is followed by
                        // ReportCompleted, after the new state is in place.
                        if (action.isDirectlyPost) {
                            mutableUiEventFlow.emit(Event.ReportCompleted)
                        }
                    }
            }

            is Action.DeleteComment -> {
                // On success only an event is emitted; the comment stays in state until a later
                // fetch replaces the list.
                ProductRequests.INSTANCE.fetchDetail(action.commentId)
                    .catch { t ->
                        Logger.logException(t)
                        mutableUiEventFlow.emit(Event.ShowError)
                    }
                    .collect {
                        mutableUiEventFlow.emit(Event.DeleteCompleted(action.commentId))
                    }
            }

            is Action.SendCommentGood -> {
                // The device token is read once, before the token flow starts, so a restarted
                // request reuses the same value.
                val deviceToken =
                    UserPreferenceManager.getInstance().getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN)
                AuthRepository.authenticationTokenFlow()
                    .flatMapLatest { token ->
                        ProductRequests.INSTANCE.updateCart(
                            deviceToken,
                            action.commentId,
                            action.isChangedGoodCode,
                            token,
                        )
                    }
                    .catch { t ->
                        Logger.logException(t)
                        mutableUiEventFlow.emit(Event.ShowError)
                    }
                    .collect {
                        // Updates the list locally instead of refetching. Example: goodCount 4
                        // with isChangedGoodCode 10 becomes 5; any other code turns 4 into 3.
                        // ownGoodFlag takes the code as given. Comments with other ids are kept
                        // unchanged.
                        val comments = state.value.comments.map { comment ->
                            if (comment.commentId == action.commentId) {
                                comment.copy(
                                    goodCount = (if (action.isChangedGoodCode == 10) comment.goodCount + 1 else comment.goodCount - 1),
                                    ownGoodFlag = action.isChangedGoodCode,
                                )
                            } else {
                                comment
                            }
                        }
                        mutableState.value = state.value.copy(
                            comments = comments,
                        )
                    }
            }

            is Action.SendCommentReport -> {
                // Success shows a general message; the comment list is not touched.
                ProductRequests.INSTANCE.removeFromCart(action.commentId)
                    .catch { t ->
                        Logger.logException(t)
                        mutableUiEventFlow.emit(Event.ShowError)
                    }
                    .collect {
                        mutableUiEventFlow.emit(Event.ShowGeneralMessage)
                    }
            }
        }
    }

    /**
     * Builds the State for one fetched page; the figures and first ad banner come straight from
     * the response, and comments are replaced by their OGP-enriched copies.
     */
    private fun commentsStateFlow(commentsList: CommentsList): Flow<State> {
        // An empty list needs its own branch: combine over zero flows emits nothing, so no State
        // would ever be published for an empty page.
        return if (commentsList.comments.isEmpty()) {
            flowOf(
                State(
                    isCalled = true,
                    maxPageNo = commentsList.maxPageNo,
                    commentCount = commentsList.commentCount,
                    commentCaution = commentsList.commentCaution,
                    userRankCode = UserRankCode.valueOf(commentsList.userRankCode),
                    adBanner = commentsList.adBanners.firstOrNull()
                )
            )
        } else {
            // Each inner flow emits exactly one comment and then closes, so combine yields a
            // single State once every comment's lookup has finished. The comments keep their
            // original order.
            combine(
                commentsList.comments.map { c ->
                    val refactorComment = RefactorComment(c)
                    enrichWithOgp(refactorComment)
                }
            ) { comments ->
                State(
                    isCalled = true,
                    comments = comments.toList(),
                    maxPageNo = commentsList.maxPageNo,
                    commentCount = commentsList.commentCount,
                    commentCaution = commentsList.commentCaution,
                    userRankCode = UserRankCode.valueOf(commentsList.userRankCode),
                    adBanner = commentsList.adBanners.firstOrNull()
                )
            }
        }
    }

    // Attaches OGP data for the first URL found in the comment, if there is one.
    private fun enrichWithOgp(refactorComment: RefactorComment): Flow<RefactorComment> {
        val firstFoundUrl = AppUtils.findFirstUrl(refactorComment.contents)
        return if (firstFoundUrl != null) {
            // A new loader for each comment, so awaitClose cancels only this comment's request.
            val loader = OgpLoader()
            // Every callback sends one value and then closes, so the flow ends after its one
            // emission whatever the outcome.
            callbackFlow {
                loader.fetch(firstFoundUrl, object : OgpLoader.Callback {
                    override fun onSuccess(dataFetched: OgpData?) {
                        Logger.debug("onSuccess")
                        trySend(refactorComment.copy(ogp = dataFetched))
                        close()
                    }

                    override fun onError(errorCode: Int) {
                        Logger.debug("onError : errorCode=$errorCode")
                        // On failure the comment is passed on without OGP data, so a bad link
                        // never removes it from the list.
                        trySend(refactorComment)
                        close()
                    }

                    override fun onHttpError(statusCode: Int) {
                        Logger.debug("onHttpError : statusCode=$statusCode")
                        trySend(refactorComment)
                        close()
                    }
                })

                // Also runs when the collector is cancelled, for example when flatMapLatest
                // restarts the fetch, so a pending lookup is cancelled too.
                awaitClose {
                    loader.cancel()
                }
            }
        } else {
            flowOf(refactorComment)
        }
    }

    fun fetchComments(
        articleId: Int,
        page: Int,
        sortOrder: Int,
        isDirectlyPost: Boolean = false,
    ) {
        viewModelScope.launch {
            actionChannel.send(
                Action.FetchArticleComments(
                    articleId,
                    page,
                    sortOrder,
                    isDirectlyPost,
                )
            )
        }
    }

    fun onCommentDeleted(
        articleId: Int,
        page: Int,
        sortOrder: Int,
        commentId: Int,
    ) {
        // Checks whether the deleted comment was the only top-level comment on the page. Example:
        // deleting it on page 3 moves to page 2. On page 1 coerceAtLeast keeps the target at 1.
        // Otherwise the same page is fetched again.
        if (commentId > 0 && state.value.topComments().size == 1 && state.value.topComments()[0].commentId == commentId) {
            viewModelScope.launch {
                mutableUiEventFlow.emit(Event.MovePage((page - 1).coerceAtLeast(1)))
            }
        } else {
            fetchComments(articleId, page, sortOrder, false)
        }
    }

    fun onCommentPosted(
        articleId: Int,
        page: Int,
        sortOrder: Int,
        isDirectlyPost: Boolean,
    ) {
        // With five top-level comments already shown, a direct post moves on a page instead: on
        // page 2 MovePage(3) is emitted. Any other count just refetches the current page.
        if (isDirectlyPost && state.value.topComments().size == 5) {
            viewModelScope.launch {
                mutableUiEventFlow.emit(Event.MovePage(page + 1))
            }
        } else {
            fetchComments(articleId, page, sortOrder, false)
        }
    }

    /**
     * The code is passed through unchanged; its value decides whether the local good count goes up
     * or down once the request succeeds.
     */
    fun sendGood(commentId: Int, isChangedGoodCode: Int) {
        viewModelScope.launch {
            actionChannel.send(
                Action.SendCommentGood(
                    commentId,
                    isChangedGoodCode,
                )
            )
        }
    }

    /**
     * Queued behind any running action; the screen learns of success only through
     * ShowGeneralMessage.
     */
    fun sendReport(commentId: Int) {
        viewModelScope.launch {
            actionChannel.send(
                Action.SendCommentReport(commentId)
            )
        }
    }
}
