/*
 * Holds the state of a comment form and turns each send request into a network submission. Setters
 * copy nickname, content or image values into one StateFlow. sendComment queues a SendComment
 * command into a channel, which a single collector started in init processes with mapLatest, so a
 * newer command cancels one still running. Processing reads the current form state, builds an
 * optional streaming image body from the content resolver, and submits it with the authentication
 * token. It then clears isProgress and reports success or failure through a shared event flow.
 */
package app.article.comment

import app.support.ActionHistory
import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.AuthRepository
import api.requests.ProductRequests
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.preference.UserPreferenceManager
import analytics.Analytics
import analytics.Analytics.AnalyticsEvent
import app.support.Logger
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class ArticleCommentPostViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(State())

    val state = mutableState.asStateFlow()

    /**
     * With no replay or buffer, events emitted while nothing collects are dropped, and emit
     * suspends until every active collector has taken the value.
     */
    private val events = MutableSharedFlow<Event>()
    val eventFlow = events.asSharedFlow()

    /**
     * Combining the default rendezvous capacity with DROP_OLDEST keeps at most one pending
     * command, and send never suspends; an unprocessed command is replaced by a newer one.
     */
    private val commands = Channel<CommentAction>(onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        commands
            .receiveAsFlow()
            .mapLatest { command ->
                when (command) {
                    is CommentAction.SendComment -> {
                        // Progress is set before any work; both the catch and collect handlers
                        // below clear it again.
                        mutableState.value = state.value.copy(isProgress = true)
                        var body: RequestBody? = null

                        val imageUrl = state.value.imageUrl
                        // An empty imageUrl means no attachment, so body stays null.
                        if (imageUrl.isNotEmpty()) {
                            val uri = Uri.parse(imageUrl)
                            val cursor = command.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)

                            // A null cursor, or one with no rows, leaves body null, and the
                            // comment is then posted without the image.
                            if (cursor != null && !cursor.moveToFirst()) {
                                cursor.close()
                            } else if (cursor != null) {
                                // Column 0 is SIZE, the only projected column; size and MIME type
                                // are read before the cursor closes because the body reports them
                                // later.
                                val contentLength: Long = cursor.getLong(0)
                                val contentType = command.contentResolver.getType(uri)?.toMediaTypeOrNull()
                                cursor.close()

                                body = object : RequestBody() {
                                    override fun contentType() = contentType

                                    override fun contentLength() = contentLength

                                    override fun writeTo(sink: BufferedSink) {
                                        // Each writeTo call opens a new stream from the URI, so
                                        // the bytes are streamed from the provider as the request
                                        // is written.
                                        command.contentResolver.openInputStream(uri)?.use { inputStream ->
                                            val source = inputStream.source()
                                            sink.writeAll(source)
                                            source.close()
                                            inputStream.close()
                                        }
                                    }
                                }
                            }
                        }
                        val deviceToken =
                            UserPreferenceManager.getInstance().getString(UserPreferenceKey.DEVICE_TOKEN)
                        // Form values are copied once here, so edits made while the request runs
                        // do not change what is sent.
                        val parentCommentId = command.parentCommentId
                        val parent2CommentId = command.parent2CommentId
                        val content = state.value.content
                        val nickname = state.value.nickname
                        val articleId = command.articleId
                        AuthRepository.authenticationTokenFlow()
                            .transformLatest {
                                emitAll(
                                    ProductRequests.INSTANCE.submitOrder(
                                        deviceToken,
                                        it,
                                        parentCommentId,
                                        parent2CommentId,
                                        content,
                                        body,
                                        nickname,
                                        articleId, null, null
                                    )
                                )
                            }
                            .catch {
                                // Any exception from token retrieval or submission ends the flow
                                // here; the error event is emitted after progress is cleared.
                                Logger.logException(it)
                                mutableState.value = state.value.copy(isProgress = false)
                                events.emit(Event.ErrorEvent)
                            }
                            .collect {
                                Analytics.track(AnalyticsEvent.POST_COMMENT)
                                ActionHistory.record(ActionHistory.ActionType.POST_COMMENT)
                                mutableState.value = state.value.copy(isProgress = false)
                                // A parentCommentId of 0 marks a top-level comment and yields
                                // SendComplete(true); a reply with parent 12 yields
                                // SendComplete(false).
                                val isParent = parentCommentId == 0
                                events.emit(Event.SendComplete(isParent))
                            }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    data class State(
        val isProgress: Boolean = false,
        val nickname: String = "",
        val content: String = "",
        val imageUrl: String = "",
    ) {
        /**
         * Limits compare String.length, which counts UTF-16 units, so text containing emoji
         * reaches 400 with fewer visible characters.
         */
        val contentError get() = if (content.length > 400) "400文字を超えています" else null
        val nicknameError get() = if (nickname.length > 20) "20文字を超えています" else null
        /**
         * The text counts as valid when the nickname has at most 20 units and the content has at
         * most 400 and is not blank; any selected image makes the form valid on its own, so blank
         * content with an image passes.
         */
        val isValid get() = (nickname.length <= 20 && content.length <= 400 && content.trim().isNotEmpty()) || imageUrl.isNotEmpty()
    }

    sealed class CommentAction {
        data class SendComment(val contentResolver: ContentResolver, val parentCommentId: Int, val parent2CommentId: Int, val articleId: Int) : CommentAction()
    }

    fun clearImageUrl() {
        mutableState.value = state.value.copy(imageUrl = "")
    }

    fun setImageUri(uri: Uri?) {
        // A null URI clears the attachment just as clearImageUrl does; the URI is stored as a
        // string and parsed again when sending.
        mutableState.value = state.value.copy(imageUrl = uri?.toString() ?: "")
    }

    fun sendComment(
        contentResolver: ContentResolver,
        parentCommentId: Int,
        parent2CommentId: Int,
        articleId: Int
    ) {
        // Launched so the call returns at once; because the channel conflates, the send completes
        // without waiting for processing.
        viewModelScope.launch {
            commands.send(
                CommentAction.SendComment(
                    contentResolver,
                    parentCommentId,
                    parent2CommentId,
                    articleId
                )
            )
        }
    }

    sealed class Event {
        data object ErrorEvent : Event()
        data class SendComplete(val isParent: Boolean) : Event()
    }

    fun setContent(text: String) {
        // Each setter replaces the whole State through copy, so only the named field changes.
        mutableState.value = state.value.copy(content = text)
    }

    fun setNickname(text: String) {
        mutableState.value = state.value.copy(nickname = text)
    }
}
