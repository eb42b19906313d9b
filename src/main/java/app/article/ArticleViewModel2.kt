/*
 * Drives an article screen: the public methods queue intents on an unbounded channel, and one
 * collector started in init handles them strictly one at a time, updating a StateFlow and emitting
 * one-shot effects. A fetch intent pairs the article feed with the purchase status and fires a
 * further request whose result is discarded. It then replaces the whole state and asks the UI to
 * start a movie. Because each intent is handled to completion before the next is read, a
 * full-screen or purchase intent sent during a fetch waits until that fetch's flow finishes.
 */
package app.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ApiRequestBuilder
import api.requests.ArticleRepository
import api.requests.AuthRepository
import app.preference.UserPreferenceManager
import app.support.ArticleType
import app.support.Logger
import app.support.intOrDefault
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseTemporaryData

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class ArticleViewModel2 : ViewModel() {

    /**
     * Holds everything the screen renders; the defaults describe an empty, idle screen, and
     * isCalled becomes true only after a fetch reaches the collector.
     */
    data class State(
        val isCalled: Boolean = false,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isFullScreen: Boolean = false,

        val title: String = "",
        val imagePath: String = "",
        val categoryName: String = "",
        val articleTags: List<String> = emptyList(),
        val updateDate: String = "",
        val leadText: String = "",
        val shareText: String = "",
        val priceId: Int = 0,
        val price: Int = 0,
        val isPremium: Boolean = false,
        val commentCount: Int = 0,
        val commentCode: Int = 0,
        val commentShowCode: Int = 0,
        val isTargetDeviceAppOnly: Boolean = false,
        val isStore: Boolean = false,
        val isPurchased: Boolean = false,
        val premiumMoviePath: String = "",
        val moviePath: String = "",
    ) {

        // Premium movie only for premium members or after purchase
        val playbackPath get() = if (
            premiumMoviePath.isNotEmpty() &&
            (UserPreferenceManager.requireInstance.getBoolean(UserPreferenceManager.UserPreferenceKey.IS_PREMIUM_MEMBER) || isPurchased)
        ) {
            // The getter reads the preference on every access, so its result can change without
            // any change to this state; e.g. premiumMoviePath "p", not a member, isPurchased false
            // gives moviePath.
            premiumMoviePath
        } else {
            moviePath
        }
    }

    sealed class ArticleEffect {
        /**
         * One-shot effect carrying the path chosen by playbackPath at the moment it was emitted.
         */
        data class StartMovie(val moviePath: String): ArticleEffect()
    }

    sealed class ArticleIntent {
        data class ChangeFullScreen(val isFullScreen: Boolean) : ArticleIntent()
        data class FetchArticleHeader(val articleId: Int) : ArticleIntent()
        data object UpdatePurchased: ArticleIntent()
    }

    private val mutableState = MutableStateFlow(State())

    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * No replay or buffer: an emit with no subscriber is dropped, and with subscribers it suspends
     * until they have taken it, which also holds up the intent loop.
     */
    private val mutableEffects = MutableSharedFlow<ArticleEffect>()

    val effects: SharedFlow<ArticleEffect> = mutableEffects.asSharedFlow()

    /**
     * With unlimited capacity, this channel holds every pending intent and send never
     * suspends. Intents queued while a fetch is still collecting are kept in order,
     * so each one is handled.
     */
    private val intentChannel = Channel<ArticleIntent>(
        capacity = Channel.UNLIMITED
    )

    /**
     * viewModelScope runs on Main.immediate, and an unlimited send never suspends, so intents
     * enter the channel in call order; after the ViewModel is cleared, the launch does nothing.
     */
    fun setFullScreen(fullScreen: Boolean) {
        viewModelScope.launch {
            intentChannel.send(
                ArticleIntent.ChangeFullScreen(
                    isFullScreen = fullScreen
                )
            )
        }
    }

    fun fetchArticle(articleId: Int) {
        viewModelScope.launch {
            intentChannel.send(
                ArticleIntent.FetchArticleHeader(
                    articleId = articleId
                )
            )
        }
    }

    fun onPurchased() {
        viewModelScope.launch {
            intentChannel.send(ArticleIntent.UpdatePurchased)
        }
    }

    init {
        // receiveAsFlow gives one consumer; launchIn ties the loop to viewModelScope, so it stops
        // when the ViewModel is cleared.
        intentChannel.receiveAsFlow().onEach { intent ->
            when (intent) {
                is ArticleIntent.FetchArticleHeader -> {
                    // Every token emitted is expanded into all values of the feed; zip then pairs
                    // them one-to-one with purchase results and stops when either flow ends, so
                    // the shorter flow bounds how many pairs there are.
                    AuthRepository.authenticationTokenFlow()
                        .transform {
                            emitAll(ArticleRepository.getUserFeed(it, intent.articleId, 1))
                        }.zip(
                            AuthRepository.downloadPurchasedContent(
                                contentId = intent.articleId,
                                contentType = ArticleType.ARTICLE
                            )
                        ) { a, b ->
                            a to b
                        }.transform { p ->
                            // The request result is ignored; the pair is passed on even on failure
                            emitAll(
                                AuthRepository.authenticationTokenFlow()
                                    .transform {
                                        // Each value from the request flow is replaced by the
                                        // pair, so the pair reaches the collector once per emitted
                                        // value; on error, catch emits it once instead.
                                        emitAll(ApiRequestBuilder.createRequest(it, ArticleType.ARTICLE, intent.articleId))
                                    }.map { p }.catch {
                                        emit(p)
                                    }
                            )
                        }.onStart {
                            // copy keeps the previous article fields, so old content stays in
                            // state while the new one loads.
                            mutableState.value = mutableState.value.copy(
                                isLoading = true
                            )
                        }.onCompletion {
                            // Runs on success, failure and cancellation; being upstream of catch,
                            // it clears isLoading before the error state is set.
                            mutableState.value = mutableState.value.copy(
                                isLoading = false
                            )
                        }.catch { e ->
                            Logger.logException(e)

                            // Replaces the state wholesale, dropping any previously loaded
                            // article; this catch covers only upstream failures, not exceptions
                            // thrown inside collect.
                            mutableState.value = State(isError = true)
                        }.collect { (article, isPurchased) ->
                            val articleHeader = article.articleHeader

                            // FirebaseAnalytics追跡
                            if (articleHeader.isPaid) {
                                // Analytics values are set only for paid articles; a null caption
                                // is passed as an empty string.
                                FirebaseTemporaryData.INSTANCE.setPremiumArticle(
                                    articleHeader.id,
                                    articleHeader.articleCaption ?: ""
                                )
                                // The story id and caption are passed on as they are, with no null
                                // fallback.
                                FirebaseTemporaryData.INSTANCE.setPremiumStory(
                                    articleHeader.storyId,
                                    articleHeader.storyCaption
                                )
                            }

                            // UI更新
                            mutableState.value = State(
                                isCalled = true,
                                title = articleHeader.articleCaption ?: "",
                                imagePath = articleHeader.movieThumbnailPath.ifEmpty {
                                    // The movie thumbnail wins when it is non-empty; otherwise the
                                    // plain thumbnail is used, or "" if it is null. The state is
                                    // built fresh rather than copied, so isFullScreen returns to
                                    // false after every fetch.
                                    articleHeader.thumbnailImagePath ?: ""
                                },
                                categoryName = articleHeader.articleHeaderCategories.getOrNull(0)?.name ?: "",
                                articleTags = articleHeader.articleTags?.map { it.hashTagName }.orEmpty(),
                                updateDate = articleHeader.publicStartOn ?: "",
                                leadText = articleHeader.movieLeadText ?: "",
                                shareText = articleHeader.shareText ?: "",
                                priceId = articleHeader.contentPrice?.priceId.intOrDefault(),
                                price = articleHeader.contentPrice?.coin.intOrDefault(),
                                isPremium = articleHeader.isPremium,
                                commentCount = articleHeader.commentCnt,
                                commentCode = articleHeader.commentCode,
                                commentShowCode = articleHeader.commentShowCode,
                                isTargetDeviceAppOnly = articleHeader.targetDeviceAppOnly,
                                isStore = articleHeader.isStore,
                                isPurchased = isPurchased,
                                premiumMoviePath = articleHeader.premiumMoviePath,
                                moviePath = articleHeader.moviePath
                            )

                            // 再生するのでイベント発行
                            mutableEffects.emit(ArticleEffect.StartMovie(state.value.playbackPath))
                        }
                }
                is ArticleIntent.ChangeFullScreen -> {
                    // Only the flag changes; if a fetch is running, this is applied after that
                    // fetch completes.
                    mutableState.value = mutableState.value.copy(
                        isFullScreen = intent.isFullScreen
                    )
                }
                // Marks the article purchased while keeping the other fields, then emits a new
                // StartMovie. If premiumMoviePath is empty, the path stays moviePath, so the same
                // movie is requested again; before any fetch, that path is "".
                ArticleIntent.UpdatePurchased -> {
                    // UI更新
                    mutableState.value = mutableState.value.copy(
                        isPurchased = true
                    )

                    // 再生するのでイベント発行
                    mutableEffects.emit(ArticleEffect.StartMovie(state.value.playbackPath))
                }
            }
        }.launchIn(viewModelScope)
    }
}
