/*
 * Drives a product page: screen calls become Action values sent through a channel, one coroutine
 * handles them in arrival order, and results come back as an immutable State in a StateFlow or as
 * one-shot Effect values in a SharedFlow. Fetching a product fans out into the description
 * article, the related story articles and the recommended products, which are combined into one
 * CombineItem and copied into State. Likes, reports and purchase checks call the request
 * singletons and then patch the current State with copy or update. State derives the visible
 * article parts, cutting them to a free preview until the product counts as purchased. RxJava
 * Single wrappers expose the same requests to callers outside this action loop.
 */
package app.article

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.requests.ArticleRepository
import api.requests.AuthRepository
import api.requests.CounterRequests
import api.requests.OrderRequests
import api.requests.ProductRequests
import app.api3.ShopApi
import jp.welvalin.tokyocalendarandroid.network.ParamsWithRecommendProduct
import app.article2.CommentListModel
import app.preference.BasePreferenceManager.StringPreferenceKey
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.support.Logger
import io.reactivex.rxjava3.core.Single
import jp.welvalin.tokyocalendarandroid.models.ProductCategoriesList
import kotlinx.coroutines.rx3.asObservable
import com.android.billingclient.api.Purchase
import jp.welvalin.tokyocalendarandroid.models.Article
import jp.welvalin.tokyocalendarandroid.models.ArticleCommentModel
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent
import jp.welvalin.tokyocalendarandroid.models.ArticlePart
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.models.Comment
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.Product
import jp.welvalin.tokyocalendarandroid.models.ProductCategory
import jp.welvalin.tokyocalendarandroid.models.ProductCategoryList
import jp.welvalin.tokyocalendarandroid.models.User
import kotlinx.coroutines.channels.Channel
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProductViewModel : ViewModel() {

    /**
     * Every write replaces or copies the whole State, and FetchProduct builds a fresh State, so
     * any field it does not pass falls back to its default on each load.
     */
    private val uiState = MutableStateFlow(State())
    val state: StateFlow<State> = uiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the effect, and an effect emitted while nothing collects is lost rather than kept for
     * a later subscriber.
     */
    private val effectFlow = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = effectFlow.asSharedFlow()

    /**
     * A rendezvous channel: send suspends until the loop in init receives. Each public method
     * therefore sends from its own launched coroutine instead of suspending the caller.
     */
    private val actions = Channel<Action>()

    init {
        // The only consumer of actions, living as long as viewModelScope; it is cancelled with the
        // ViewModel, and sends still waiting in their own coroutines are cancelled with it.
        viewModelScope.launch {
                // Actions run strictly one after another. Each branch collects its request flow to
                // completion before the next action is received, so a flow that keeps emitting
                // holds back every later action.
                actions
                        .receiveAsFlow()
                        .collect { action ->
                            when (action) {
                                is Action.FetchProduct -> {
                                    // Member and device values are read when the action is
                                    // handled, not when fetchProduct was called.
                                    val memberId =
                                            UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.MEMBER_ID)
                                    val deviceId =
                                            UserPreferenceManager.requireInstance.getString(UserPreferenceKey.DEVICE_ID)
                                    val productFlow =
                                            OrderRequests.INSTANCE.fetchProduct(
                                                    action.productId,
                                                    memberId,
                                                    deviceId
                                            ) as Flow<ProductCategory>
                                    // flatMapLatest cancels the page load for an earlier
                                    // ProductCategory when a newer one arrives, so only the latest
                                    // product's combined page reaches the state.
                                    productFlow
                                            .flatMapLatest { productCategory ->
                                                loadProductPage(productCategory)
                                            }
                                            .catch { throwable ->
                                                Logger.logException(throwable)
                                                // Any failure in the fetch or in the combined page
                                                // replaces the whole state with an error-only State,
                                                // dropping the product shown before.
                                                uiState.value = State(isError = true)
                                            }
                                            .collect { item ->
                                                val product = item.product
                                                // A comment list model is built only when the
                                                // product exists and has at least one comment;
                                                // otherwise the state carries null and no comment
                                                // list is shown.
                                                val commentListModel =
                                                        if (product?.comments.orEmpty().isNotEmpty() && product != null) {
                                                            CommentListModel(product)
                                                        } else {
                                                            null
                                                        }
                                                // Each combined emission builds a new State from the
                                                // product as fetched, so a later article, related or
                                                // recommended update replaces comments patched by
                                                // updateCommentList and a purchaseFlag set by
                                                // handleUser.
                                                uiState.value =
                                                        State(
                                                                product = item.product,
                                                                articleHeaderContent = item.articleHeaderContent,
                                                                serializedArticles = item.relatedArticles,
                                                                recommendProducts = item.recommendProducts,
                                                                commentListModel = commentListModel
                                                        )
                                            }
                                }
                                is Action.SendCommentGood -> {
                                    // The token is read once per like action, before the
                                    // authentication flow starts.
                                    val deviceToken =
                                            UserPreferenceManager.requireInstance.getString(
                                                    UserPreferenceKey.DEVICE_TOKEN
                                            )
                                    // Flag 10 asks to set the like and 0 to clear it, chosen by
                                    // whether the comment is already liked. Failures are only
                                    // logged, so the state keeps its counts.
                                    AuthRepository.authenticationTokenFlow()
                                            .flatMapLatest { authentication ->
                                                ProductRequests.INSTANCE.updateCart(
                                                        deviceToken,
                                                        action.commentId,
                                                        if (action.isCurrentGood) 0 else 10,
                                                        authentication
                                                ) as Flow<General>
                                            }
                                            .catch { Logger.logException(it) }
                                            .collect { general ->
                                                sendGoodResult(action, general)
                                            }
                                }
                                is Action.ClickReply -> {
                                    val product = uiState.value.product
                                    // Falls back to article id 0 when no product has loaded yet;
                                    // the effect is still emitted.
                                    val articleId = product?.articleId ?: 0
                                    effectFlow.emit(
                                            Effect.ClickReply(
                                                    articleId,
                                                    action.commentCode,
                                                    action.comment
                                            )
                                    )
                                }
                                is Action.ClickShowMoreComment -> {
                                    val product = uiState.value.product
                                    val articleId = product?.articleId ?: 0
                                    // Passed on as nullable, unlike the purchase and restore
                                    // effects, which turn a missing identifier into an empty
                                    // string.
                                    val productIdentifier =
                                            product?.androidProductIdentifiers
                                    effectFlow.emit(
                                            Effect.ClickShowMoreComment(
                                                    articleId,
                                                    action.commentCode,
                                                    productIdentifier
                                            )
                                    )
                                }
                                is Action.ClickPost -> {
                                    val product = uiState.value.product
                                    // Same article id fallback as the other comment effects; only
                                    // the effect type differs.
                                    val articleId = product?.articleId ?: 0
                                    val productIdentifier =
                                            product?.androidProductIdentifiers
                                    effectFlow.emit(
                                            Effect.ClickPost(
                                                    articleId,
                                                    action.commentCode,
                                                    productIdentifier
                                            )
                                    )
                                }
                                is Action.VerifyReceiptNonConsumable -> {
                                    val purchase = action.purchase
                                    val deviceId =
                                            UserPreferenceManager.requireInstance.getString(
                                                    UserPreferenceKey.DEVICE_ID
                                            )
                                    val deviceToken =
                                            UserPreferenceManager.requireInstance.getString(
                                                    UserPreferenceKey.DEVICE_TOKEN
                                            )
                                    val memberId =
                                            UserPreferenceManager.requireInstance.getInt(
                                                    UserPreferenceKey.MEMBER_ID
                                            )
                                    // The first SKU of the purchase names the product to the
                                    // server, together with the stored device and member values.
                                    val receiptFlow = AuthRepository.verifyReceiptWithParams(
                                            purchase.originalJson,
                                            purchase.signature,
                                            deviceId,
                                            deviceToken,
                                            purchase.skus[0],
                                            memberId
                                    ).catch {
                                        // After a failure the flow ends without a User, so
                                        // handleUser does not run and the error dialog is the only
                                        // outcome.
                                        Logger.logException(it)
                                        effectFlow.emit(Effect.ShowErrorDialog)
                                    }
                                    receiptFlow.collect { user -> handleUser(user) }
                                }
                                is Action.SendCommentReport -> {
                                    // Each value the report request emits yields one NoOpEffect; a
                                    // failure is only logged and emits nothing.
                                    ProductRequests.INSTANCE.removeFromCart(action.commentId)
                                            .catch { Logger.logException(it) }
                                            .collect { effectFlow.emit(Effect.NoOpEffect) }
                                }
                                is Action.ClickPurchase -> {
                                    val product = uiState.value.product
                                    // The identifier becomes an empty string when no product is
                                    // loaded, since these effects take a non-null String.
                                    val productIdentifier =
                                            product?.androidProductIdentifiers.orEmpty()
                                    effectFlow.emit(
                                            Effect.ClickPurchase(productIdentifier)
                                    )
                                }
                                is Action.ClickRestore -> {
                                    val product = uiState.value.product
                                    val productIdentifier =
                                            product?.androidProductIdentifiers.orEmpty()
                                    effectFlow.emit(
                                            Effect.ClickRestore(productIdentifier)
                                    )
                                }
                            }
                        }
        }
    }

    /**
     * One subclass per screen event; the public methods below are the only places that send these
     * into the channel.
     */
    sealed class Action {
        data class FetchProduct(val productId: Int) : Action()
        /**
         * isCurrentGood tells whether the user already likes the comment; it chooses both the
         * request flag and how sendGoodResult adjusts the count.
         */
        data class SendCommentGood(val commentId: Int, val isCurrentGood: Boolean) : Action()
        data class ClickReply(val commentCode: Int, val comment: Comment) : Action()
        data class ClickShowMoreComment(val commentCode: Int) : Action()
        data class ClickPost(val commentCode: Int) : Action()
        data class VerifyReceiptNonConsumable(val purchase: Purchase) : Action()
        data class SendCommentReport(val commentId: Int) : Action()
        data object ClickPurchase : Action()
        data object ClickRestore : Action()
    }

    /**
     * One-shot events for the screen, delivered through effects. They are not kept in State, so a
     * collector that subscribes later does not receive them again.
     */
    sealed class Effect {
        object NoOpEffect : Effect()
        data object ShowAlreadyGoodMessage : Effect()
        data object ShowErrorDialog : Effect()
        data class ClickReply(
                val articleId: Int,
                val commentCode: Int,
                val comment: Comment
        ) : Effect()
        data class ClickShowMoreComment(
                val articleId: Int,
                val commentCode: Int,
                val productIdentifier: String?
        ) : Effect()
        data class ClickPost(
                val articleId: Int,
                val commentCode: Int,
                val productIdentifier: String?
        ) : Effect()
        data class ClickPurchase(val productIdentifier: String) : Effect()
        data class ClickRestore(val productIdentifier: String) : Effect()
    }

    /**
     * Immutable snapshot of the page. The derived properties below are computed on every read and
     * are not stored.
     */
    data class State(
            val isLoading: Boolean = false,
            val isError: Boolean = false,
            val product: Product? = null,
            val articleHeaderContent: ArticleHeaderContent? = null,
            val serializedArticles: List<Article> = emptyList(),
            val recommendProducts: List<Product> = emptyList(),
            val commentListModel: CommentListModel? = null
    ) {
        /**
         * Example for an unpurchased store article with premiumFreePointPageNo set and five parts
         * where index 2 is flagged: parts 0 to 2 are kept and part 2 gets isLastPart. Without the
         * page number and with the first image at index 3, parts 0 to 2 stay and part 3 is copied
         * with paidArticleContentNew as its contents, four parts in all.
         */
        val displayArticles: List<ArticlePart>
            get() {
                // No header content, as when the product has no description article, yields no
                // parts at all.
                val header = articleHeaderContent ?: return emptyList()
                var parts: List<ArticlePart> = header.articleContent?.articleParts ?: emptyList()
                // The preview applies only to store articles whose product is not purchased;
                // purchased or non-store articles keep every part.
                if (header.articleHeader.isStore && !isPurchased) {
                    if (header.articleHeader.premiumFreePointPageNo != null) {
                        // The free preview ends at the part flagged as the premium free point
                        val freePointIndex =
                                parts.withIndex().firstOrNull { it.value.premiumFreePointFlag }?.index
                        // The flagged part itself is included, so the preview is the flagged index
                        // plus one parts long.
                        if (freePointIndex != null) {
                            parts = parts.subList(0, freePointIndex + 1)
                        }
                    } else {
                        // The free preview ends at the first image, which carries the paid content text
                        val firstImageIndex =
                                parts.withIndex().firstOrNull { it.value.imagePath.length > 0 }?.index
                        if (firstImageIndex != null) {
                            // The image part is left out here and added back below as a copy, so
                            // its position is kept but its text is replaced.
                            val truncated = parts.subList(0, firstImageIndex).toMutableList()
                            truncated.add(
                                    parts[firstImageIndex].copy(
                                            contents = header.articleContent?.paidArticleContentNew ?: ""
                                    )
                            )
                            parts = truncated
                        }
                    }
                    // Runs whenever the preview rules apply, even if nothing was cut, so the final
                    // remaining part is always the one marked isLastPart; with no parts the list
                    // stays empty.
                    val previewParts = parts
                    parts = previewParts.mapIndexed { index, part ->
                        part.copy(isLastPart = index == previewParts.size - 1)
                    }
                }
                // Applies to purchased and unpurchased articles alike: any part whose counter
                // value is 10 (a stored interest reaction) is marked interested. The value is
                // looked up once per part on each read.
                return parts.map { part ->
                    if (CounterRequests.INSTANCE.get(part.id) == 10) {
                        part.copy(isInterested = true)
                    } else {
                        part
                    }
                }.toMutableList()
            }

        val headerImagePaths: List<String>
            get() = product?.headerImagePaths ?: emptyList()

        /**
         * A descriptionArticleHeaderId of 0 means no description article, matching the check in
         * productFlow.
         */
        val hasDescriptionArticle: Boolean
            get() = product != null && product.descriptionArticleHeaderId != 0

        /**
         * Only purchaseFlag 10 counts as purchased, and a missing product counts as not purchased.
         * handleUser sets 10 after an accepted receipt.
         */
        val isPurchased: Boolean
            get() = product?.purchaseFlag == 10
    }

    /**
     * Carries one combined result from loadProductPage to the collector in FetchProduct, which
     * copies its fields into a new State.
     */
    private data class CombineItem(
            val product: Product? = null,
            val articleHeaderContent: ArticleHeaderContent? = null,
            val relatedArticles: List<Article> = emptyList(),
            val recommendProducts: List<Product> = emptyList()
    )

    /**
     * Each entry point only queues an Action; the work and any resulting state or effect happen
     * later in the init loop.
     */
    fun onPurchaseVerified(purchase: Purchase) {
        viewModelScope.launch { actions.send(Action.VerifyReceiptNonConsumable(purchase)) }
    }

    fun onPurchaseClick() {
        viewModelScope.launch { actions.send(Action.ClickPurchase) }
    }

    fun onRestoreClick() {
        viewModelScope.launch { actions.send(Action.ClickRestore) }
    }

    fun fetchProduct(productId: Int) {
        viewModelScope.launch { actions.send(Action.FetchProduct(productId)) }
    }

    fun onGoodClick(commentId: Int, isCurrentGood: Boolean) {
        viewModelScope.launch { actions.send(Action.SendCommentGood(commentId, isCurrentGood)) }
    }

    fun onReplyClick(commentCode: Int, comment: Comment) {
        viewModelScope.launch { actions.send(Action.ClickReply(commentCode, comment)) }
    }

    fun onShowMoreClick(commentCode: Int) {
        viewModelScope.launch { actions.send(Action.ClickShowMoreComment(commentCode)) }
    }

    fun onCommentPostClick(commentCode: Int) {
        viewModelScope.launch { actions.send(Action.ClickPost(commentCode)) }
    }

    fun onReportClick(commentId: Int) {
        viewModelScope.launch { actions.send(Action.SendCommentReport(commentId)) }
    }

    /**
     * With no product, one empty CombineItem is emitted, which leads to a State with nothing set.
     * Otherwise combine waits until all three sources have emitted once, then emits again whenever
     * any of them emits, pairing the new value with the latest of the other two.
     */
    private suspend fun loadProductPage(productCategory: ProductCategory): Flow<CombineItem> {
        val product = productCategory.product
        if (product == null) {
            return flowOf(CombineItem())
        }
        val articleHeaderFlow = productFlow(product.descriptionArticleHeaderId)

        val relatedArticlesFlow = ArticleRepository.getStoryHeaderArticles(
                storyHeaderId = product.storyHeaderId
        )

        // Recommended products are requested by the product's id.
        val recommendProductsFlow = ShopApi.fetchRecommendedProducts(ParamsWithRecommendProduct(product.id))

        return combine(
                articleHeaderFlow,
                relatedArticlesFlow,
                recommendProductsFlow
        ) { articleDetail, relatedArticles, recommendProducts ->
            combinedItem(product, articleDetail, relatedArticles, recommendProducts)
        }
    }

    private fun combinedItem(
            product: Product?,
            articleHeaderContent: ArticleHeaderContent?,
            relatedArticles: ArticlesList,
            recommendProducts: ProductCategoryList
    ): CombineItem {
        // Only the first category's products become recommendations; an empty category list gives
        // an empty list.
        return CombineItem(
                product = product,
                articleHeaderContent = articleHeaderContent,
                relatedArticles = relatedArticles.articles,
                recommendProducts = recommendProducts.productCategories.getOrNull(0)?.products ?: emptyList()
        )
    }

    /**
     * An id of 0 means no description article: flowOf(null) still gives combine one value, so the
     * page loads without header content instead of waiting. Otherwise page 1 of the article is
     * read with the current token, and a new token restarts that read.
     */
    private fun productFlow(articleHeaderId: Int): Flow<ArticleHeaderContent?> {
        return if (articleHeaderId != 0) {
            AuthRepository.authenticationTokenFlow()
                    .flatMapLatest { authentication ->
                        ArticleRepository.getUserFeed(authentication, articleHeaderId, 1)
                    }
        } else {
            flowOf(null)
        }
    }

    /**
     * Return code 0 toggles the like locally: a liked comment with goodCount 3 becomes 2 with
     * ownGoodFlag 0, and an unliked one with 3 becomes 4 with ownGoodFlag 10. Any other code marks
     * the comment liked with one more like and then shows the already-liked message. Comments
     * other than the one acted on are left unchanged.
     */
    private suspend fun sendGoodResult(action: Action.SendCommentGood, general: General) {
        if (general.returnCode == 0) {
            val updatedComments =
                    uiState.value
                            .commentListModel
                            ?.comments
                            .orEmpty()
                            .map { comment ->
                                if (comment.commentId != action.commentId) {
                                    comment
                                } else if (action.isCurrentGood) {
                                    comment.copy(goodCount = comment.goodCount - 1, ownGoodFlag = 0)
                                } else {
                                    comment.copy(
                                            goodCount = comment.goodCount + 1,
                                            ownGoodFlag = 10
                                    )
                                }
                            }
            updateCommentList(updatedComments)
        } else {
            val updatedComments =
                    uiState.value
                            .commentListModel
                            ?.comments
                            .orEmpty()
                            .map { comment ->
                                if (comment.commentId != action.commentId) {
                                    comment
                                } else {
                                    comment.copy(goodCount = comment.goodCount + 1, ownGoodFlag = 10)
                                }
                            }
            updateCommentList(updatedComments)
            // Emitted after the state update, so the list already shows the like when the screen
            // receives the message.
            effectFlow.emit(Effect.ShowAlreadyGoodMessage)
        }
    }

    /**
     * Only the comments change; the model's other fields are copied as they were. When there is no
     * comment list model, the state stays without one and the new comments are dropped. update
     * applies the change atomically against the latest state.
     */
    private fun updateCommentList(comments: List<ArticleCommentModel>) {
        uiState.update { current ->
            current.copy(commentListModel = current.commentListModel?.let { it.copy(it.articleId, it.title, it.commentCode, it.commentShowCode, comments, it.showMoreCommentText, it.showMoreComment) })
        }
    }

    /**
     * A null errorMessage means the server accepted the receipt. The product identifier is then
     * stored as a true flag in user preferences, and purchaseFlag 10 is set, so isPurchased
     * becomes true and displayArticles stops cutting the article to its preview. Any other answer
     * shows the error dialog and leaves the state unchanged.
     */
    private suspend fun handleUser(user: User) {
        if (user.errorMessage == null) {
            UserPreferenceManager.requireInstance
                    .putBoolean(
                            StringPreferenceKey(uiState.value.product?.androidProductIdentifiers.orEmpty()),
                            true
                    )
            // If no product is loaded, the update leaves it null and only the preference is
            // written.
            uiState.update { current ->
                current.copy(product = current.product?.copy(purchaseFlag = 10))
            }
        } else {
            effectFlow.emit(Effect.ShowErrorDialog)
        }
    }

    // RxJava forms for the serial product screen (ProductSerialArticleActivity). Each Single takes
    // the first value of the request flow and fails if the request does.

    /** The product of the given id with its category, as the member and device see it. */
    fun fetchProductCategory(productId: Int, memberId: Int, deviceId: String): Single<ProductCategory> =
            OrderRequests.INSTANCE.fetchProduct(productId, memberId, deviceId)
                    .asObservable(viewModelScope.coroutineContext).firstOrError()

    /** The products recommended with the given product. */
    fun fetchRecommend(productId: Int): Single<ProductCategoriesList> =
            ShopApi.fetchRecommendedProducts(ParamsWithRecommendProduct(productId))
                    .map { ProductCategoriesList(it.productCategories, emptyList()) }
                    .asObservable(viewModelScope.coroutineContext).firstOrError()

    /** One page of an article (header and content), read with the current authentication token. */
    fun fetchArticle(articleHeaderId: Int, pageNo: Int): Single<ArticleHeaderContent> =
            AuthRepository.authenticationTokenFlow()
                    .flatMapLatest { authentication -> ArticleRepository.getUserFeed(authentication, articleHeaderId, pageNo) }
                    .asObservable(viewModelScope.coroutineContext).firstOrError()

    /** The articles of a story (the product's episodes). */
    fun fetchStoryList(storyHeaderId: Int): Single<ArticlesList> =
            ArticleRepository.getStoryHeaderArticles(storyHeaderId = storyHeaderId)
                    .asObservable(viewModelScope.coroutineContext).firstOrError()

    /** Sets (goodFlag 10) or clears (0) this user's like on a comment. */
    fun toggleGood(deviceToken: String, commentId: Int, goodFlag: Int): Single<General> =
            AuthRepository.authenticationTokenFlow()
                    .flatMapLatest { authentication ->
                        ProductRequests.INSTANCE.updateCart(deviceToken, commentId, goodFlag, authentication) as Flow<General>
                    }
                    .asObservable(viewModelScope.coroutineContext).firstOrError()

    /**
     * Sends a Play purchase (its JSON and signature) of a non-consumable product for the server
     * to verify; the answer's errorMessage is null only when the server accepted it.
     */
    fun verifyPurchase(
            receipt: String, signature: String, deviceId: String, deviceToken: String,
            productId: String, memberId: Int
    ): Single<User> =
            AuthRepository.verifyReceiptWithParams(receipt, signature, deviceId, deviceToken, productId, memberId)
                    .asObservable(viewModelScope.coroutineContext).firstOrError()
}
