package app.article

import app.support.Logger
import jp.welvalin.tokyocalendarandroid.models.General
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update

class ArticleViewModel {

    /**
     * Errors are only logged, and the favorite flag changes only when the flow emits. Catch covers
     * upstream only, so a throw inside collect still propagates.
     */
    private suspend fun collectFavoriteAdded(result: Flow<Unit>) {
        result
            .catch { throwable -> Logger.logException(throwable) }
            .collect {
                // With no header loaded, the null-safe copy leaves the state unchanged and the
                // flag update is dropped.
                _uiState.update { state ->
                    state.copy(articleHeaderContent = state.articleHeaderContent?.copy(isFavorite = true))
                }
            }
    }

    private suspend fun collectFavoriteRemoved(result: Flow<Unit>) {
        result
            .catch { throwable -> Logger.logException(throwable) }
            .collect {
                _uiState.update { state ->
                    state.copy(articleHeaderContent = state.articleHeaderContent?.copy(isFavorite = false))
                }
            }
    }

    private suspend fun collectCommentGoodResult(result: Flow<General>, action: UiAction.SendCommentGood) {
        result
            .catch { throwable -> Logger.logException(throwable) }
            .collect { general ->
                if (general.returnCode == 0) {
                    // Only the comment matching action.commentId changes, and a missing comment
                    // list maps to empty.
                    val comments = (uiState.value.comments?.comments ?: emptyList()).map { comment ->
                        if (comment.commentId == action.commentId) {
                            if (action.isCurrentGood) {
                                // Undoing a good turns goodCount 5 into 4 with status 0, while
                                // adding one makes it 6 with status 10.
                                comment.copy(goodCount = comment.goodCount - 1, goodStatus = 0)
                            } else {
                                comment.copy(goodCount = comment.goodCount + 1, goodStatus = 10)
                            }
                        } else {
                            comment
                        }
                    }
                    _uiState.update { state ->
                        state.copy(articleHeaderContent = state.articleHeaderContent?.copy(comments = comments))
                    }
                } else {
                    // On failure the comment is shown as good and a message is emitted
                    val comments = (uiState.value.comments?.comments ?: emptyList()).map { comment ->
                        if (comment.commentId == action.commentId) {
                            comment.copy(goodCount = comment.goodCount + 1, goodStatus = 10)
                        } else {
                            comment
                        }
                    }
                    _uiState.update { state ->
                        state.copy(articleHeaderContent = state.articleHeaderContent?.copy(comments = comments))
                    }
                    _uiEvent.emit(UiEffect.AlreadyGoodMessage)
                }
            }
    }

    private suspend fun collectCommentReportResult(result: Flow<General>) {
        result
            .catch { throwable -> Logger.logException(throwable) }
            .collect {
                // Emitted for every result regardless of returnCode, while a failed flow only logs
                // and emits nothing.
                _uiEvent.emit(UiEffect.CommentReportCompleted)
            }
    }

    /**
     * An upstream failure is swallowed by emitting the given state in its place, so collect stores
     * that fallback rather than an error state.
     */
    private suspend fun collectUiState(states: Flow<UiState>, state: UiState) {
        states
            .catch { emit(state) }
            .catch { throwable ->
                Logger.logException(throwable)
                _uiState.value = UiState(isError = true)
            }
            .collect { newState ->
                _uiState.value = newState
            }
    }

    /**
     * Runs the flow only for its side effects and discards every value.
     */
    private suspend fun collectIgnoringErrors(result: Flow<*>) {
        result
            .catch { throwable -> Logger.logException(throwable) }
            .collect()
    }
}
