/*
 * Shows one digital product and takes it from not bought through download to opened. onCreate
 * takes the product from the intent, binds it at once and then reloads it from the server. Each
 * showProduct rebuilds the ProductDownloader and works out the purchase state again. Purchase and
 * restore go through BillingManager2, then verifyReceipt asks the server, and only the server's
 * acceptance moves the state to PURCHASED. The purchaseState field is shared by the button
 * handlers, the WorkManager observer and the reload; setPurchaseState is the path that also tells
 * the downloader, and all Rx subscriptions share one CompositeDisposable that onDestroy clears.
 */
package jp.welvalin.tokyocalendarandroid.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import app.article.ItemListViewModel
import app.binding.ProductDetailBinding2
import app.binding2.BindingAdapters
import app.preference.BasePreferenceManager
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.support.AppUtils
import app.support.Logger
import app.viewmodel.ProductDownloader
import app.viewmodel.ProductDownloader.PurchaseState
import api.requests.AuthRepository
import billing.BillingManager2
import billing.exception.BillingConnectionException
import billing.exception.PurchaseException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.comment.ArticleCommentActivity
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent
import jp.welvalin.tokyocalendarandroid.models.Comment
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.Product
import jp.welvalin.tokyocalendarandroid.models.ProductCategory
import jp.welvalin.tokyocalendarandroid.models.User
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import java.io.File

/**
 * Base of the digital product screens (movie and magazine, layout activity_base_product_content).
 * Loads the product passed as the "product" extra, shows its purchase and download state, buys it
 * through Google Play (the receipt is checked by the server), downloads the file and opens it.
 */
abstract class ProductDetailActivity : BaseActivity() {

    /** The kind of digital product; the extension names the downloaded file. */
    enum class ProductType(val extension: String) {
        /**
         * MOVIE opens MovieFullActivity in openReader and can play from the product's moviePath
         * when no downloaded file is there.
         */
        MOVIE(".mp4"),
        /**
         * MAGAZINE opens PdfFullActivity and always passes the local output path, so it needs the
         * downloaded file.
         */
        MAGAZINE(".pdf")
    }

    /**
     * Given by each subclass and read during onCreate (setUpViews, showProduct), so its value must
     * not depend on anything the subclass sets later.
     */
    abstract val productType: ProductType

    /** Called on every start once the product is known (tracking of the screen). */
    abstract fun refreshContent()

    /**
     * Set from the intent in onCreate and replaced by the server copy in showProduct; it stays
     * uninitialized when the extra is missing, which onStart checks.
     */
    lateinit var product: Product
        private set

    /**
     * The first access inflates the layout and makes it the content view; that first access is in
     * setUpViews, after the product extra has been read.
     */
    protected val binding: ProductDetailBinding2 by lazy {
        DataBindingUtil.setContentView<ProductDetailBinding2>(this, R.layout.activity_base_product_content)
    }

    /**
     * Activity-scoped ViewModel that runs the product, article and comment-good requests; each
     * returns a Single that is subscribed to here.
     */
    private val viewModel: ItemListViewModel by viewModels()
    /**
     * Rebuilt by every showProduct for the current product; the !! uses in the handlers rely on
     * showProduct having run in onCreate.
     */
    private var downloader: ProductDownloader? = null
    /**
     * This screen's view of the product state, written by setPurchaseState, downloadObserver and
     * the two confirm dialogs; only setPurchaseState also passes it to the downloader.
     */
    private var purchaseState: PurchaseState = PurchaseState.NOT_PURCHASED
    /**
     * Created by billing() on the first purchase or restore tap; disposed and dropped in
     * onDestroy.
     */
    private var billingHelper: BillingManager2? = null
    /**
     * Holds every Rx subscription of this screen, so onDestroy can stop late results from touching
     * the views.
     */
    private val disposables = CompositeDisposable()

    /** Follows the download started by startPurchase; WorkManager reports its progress here. */
    private val downloadObserver = Observer<WorkInfo?> { workInfo ->
        if (workInfo != null) {
            // The downloader sees each WorkInfo first; the state is then mapped for the button
            // handlers.
            downloader?.onWorkInfoChanged(this, workInfo)
            // For example SUCCEEDED gives DOWNLOADED, FAILED gives PURCHASED, and ENQUEUED or
            // BLOCKED keep the current state; only the field is set, and downloader.setState is
            // not called here.
            purchaseState = when (workInfo.state) {
                WorkInfo.State.SUCCEEDED -> PurchaseState.DOWNLOADED
                WorkInfo.State.CANCELLED, WorkInfo.State.FAILED -> PurchaseState.PURCHASED
                WorkInfo.State.RUNNING -> PurchaseState.DOWNLOADING
                else -> purchaseState
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getParcelableExtra gives null when the extra is absent; then a dialog is shown, finish
        // runs when it is closed, and the early return leaves product unset and skips the views
        // and the load.
        val extra = intent.getParcelableExtra<Product>("product")
        if (extra == null) {
            AppUtils.showDialogWithMessage(this, R.string.error_missing_product) { _, _ -> finish() }
            return
        }
        product = extra
        // setUpViews binds the intent's copy so the screen fills at once; loadProduct then
        // replaces it with the server's copy by id.
        setUpViews()
        loadProduct(product.id)
    }

    override fun onStart() {
        super.onStart()
        // Covers the early return in onCreate; on every later start the subclass refreshes its
        // tracking.
        if (::product.isInitialized) {
            refreshContent()
        }
    }

    override fun onDestroy() {
        // clear disposes the pending loads and comment requests; the billing helper is released
        // and nulled so billing() would build a new one.
        disposables.clear()
        billingHelper?.dispose()
        billingHelper = null
        super.onDestroy()
    }

    private fun setUpViews() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The layout's buttons call ActionHandler, which reads this activity's product and
        // purchaseState at tap time.
        binding.setActionHandler(ActionHandler())
        binding.setProductType(productType)
        // Set before the first bind: the article parts adapter takes a non-null fragment manager.
        binding.setFragmentManager(supportFragmentManager)
        // Binds the product from the intent before the server copy arrives.
        showProduct(product)
    }

    /** Binds the product and its purchase state. */
    private fun showProduct(product: Product) {
        // Replaces the field, so the handlers use the newest copy.
        this.product = product
        binding.toolbar.title = product.title
        binding.setProduct(product)
        // The description article is shown instead of the description text when there is one.
        binding.setLoading(product.descriptionArticleHeaderId > 0)
        // The downloader must be rebuilt before initialState runs, because initialState reads its
        // output path through downloader!!; with the order swapped the first call would throw.
        downloader = ProductDownloader(product, binding, productType)
        // The state worked out from the server flag and the stored code is pushed to the new
        // downloader.
        setPurchaseState(initialState(product))
    }

    /**
     * The server's purchase flag (10 = bought) or the state this screen stored after the server
     * accepted a receipt tells whether the product is owned. A download is only taken as done when
     * its file is there; an interrupted download counts as not downloaded.
     */
    private fun initialState(product: Product): PurchaseState {
        // Worked cases: purchaseFlag 10 with a stored downloaded state and the file present gives
        // DOWNLOADED; the same with the file deleted gives PURCHASED; another flag with no owned
        // state stored gives NOT_PURCHASED.
        val stored = storedState(product)
        if (product.purchaseFlag != 10 && !stored.isOwned) {
            return PurchaseState.NOT_PURCHASED
        }
        if (stored.isDownloaded && File(downloader!!.outputPath(this)).exists()) {
            return PurchaseState.DOWNLOADED
        }
        return PurchaseState.PURCHASED
    }

    private fun storedState(product: Product): PurchaseState {
        // The key is the product's Play identifier followed by Status, so each product keeps its
        // own stored code.
        val key = BasePreferenceManager.StringPreferenceKey(product.androidProductIdentifiers + "Status")
        val code = UserPreferenceManager.requireInstance.getInt(key)
        // Maps the stored int back through each PurchaseState's code; a code that matches no value
        // gives NOT_PURCHASED.
        return PurchaseState.values().firstOrNull { it.code == code } ?: PurchaseState.NOT_PURCHASED
    }

    private fun setPurchaseState(state: PurchaseState) {
        // Changes the field and the downloader's state together, unlike the direct writes in the
        // observer and the confirm dialogs.
        purchaseState = state
        downloader?.setState(this, state, null)
    }

    private fun loadProduct(productId: Int) {
        // Asks the server for the product by its id; only the first product of the returned
        // category is used.
        viewModel.loadItemByNumber(productId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ProductCategory> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(productCategory: ProductCategory) {
                    // An empty list keeps the product from the intent.
                    if (productCategory.products.isNotEmpty()) {
                        // A download running for this product keeps its state.
                        if (!purchaseState.isDownloading) {
                            // showProduct would rebuild the downloader, so skipping it while
                            // downloading keeps the downloader that started the download.
                            showProduct(productCategory.products[0])
                        }
                        // Applies the new bindings at once, before the header request is sent.
                        binding.executePendingBindings()
                        // Reads the field, so when the replace was skipped the header id comes
                        // from the product already shown.
                        if (product.descriptionArticleHeaderId > 0) {
                            loadArticleHeader(product.descriptionArticleHeaderId)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed reload is only logged; the intent's product stays on screen.
                    Logger.logException(e)
                }
            })
    }

    private fun loadArticleHeader(articleHeaderId: Int) {
        viewModel.loadItemPage(articleHeaderId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ArticleHeaderContent> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(articleHeaderContent: ArticleHeaderContent) {
                    binding.setArticleHeader(articleHeaderContent)
                }

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }
            })
    }

    /**
     * Toggles the good mark of a comment of this product, as the other product screens do.
     */
    fun toggleCommentGood(comment: Comment, articleId: Int) {
        // The device token goes with the comment id and the given article id, so the server knows
        // whose mark it is.
        val deviceToken = UserPreferenceManager.requireInstance.getString(UserPreferenceKey.DEVICE_TOKEN)
        viewModel.searchItems(deviceToken, comment.commentId, articleId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<General> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(general: General) {
                    // Without loaded comments nothing is updated or redrawn.
                    val comments = product.comments ?: return
                    for (comment2 in comments) {
                        if (comment2.commentId == comment.commentId) {
                            if (general.returnCode != 0) {
                                // Already marked on the server: only the flag is set.
                                comment2.ownGoodFlag = 10
                            } else if (comment.ownGoodFlag == 0) {
                                // The tapped comment had no mark (flag 0), so its count goes up,
                                // e.g. 4 goods become 5 with flag 10; the else branch takes a mark
                                // back the same way.
                                comment2.addGoodCnt(1)
                                comment2.ownGoodFlag = 10
                            } else {
                                comment2.addGoodCnt(-1)
                                comment2.ownGoodFlag = 0
                            }
                        }
                    }
                    // The comment rows are rebuilt from scratch so the changed counts and flags
                    // show.
                    binding.headerLayout.removeAllViews()
                    BindingAdapters.bindComments(binding.headerLayout, comments, product.articleId, product.commentCode)
                    binding.executePendingBindings()
                    if (general.returnCode != 0) {
                        // The toast comes after the redraw and tells the user why the count did
                        // not change.
                        AppUtils.showToast(this@ProductDetailActivity, R.string.message_already_good)
                    }
                }

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                    // A failed request changes no comment and shows the send error.
                    AppUtils.showDialogWithMessage(this@ProductDetailActivity, R.string.dialog_send_error)
                }
            })
    }

    private fun billing(): BillingManager2 {
        // Reuses one helper across taps; setActivity runs on each call so the billing flow is tied
        // to this activity.
        val helper = billingHelper ?: BillingManager2(this)
        helper.setActivity(this)
        billingHelper = helper
        return helper
    }

    /** Play's purchase of this product, or null; a pending purchase is reported and not used. */
    private fun purchaseOf(purchases: List<Purchase>, pendingMessage: Int): Purchase? {
        // Picks the first purchase that lists this product's Play identifier; no match gives null
        // without any dialog, and the callers handle that case.
        val purchase = purchases.firstOrNull { it.products.contains(product.androidProductIdentifiers) } ?: return null
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            // A pending purchase shows its own dialog here, so the callers show their error only
            // when no purchase matches at all.
            if (!isFinishing) AppUtils.showDialogWithMessage(this, pendingMessage)
            return null
        }
        return purchase
    }

    /**
     * Sends the Play receipt to the server; the product counts as bought only when the server
     * accepts it (no error message).
     */
    private fun verifyReceipt(purchase: Purchase) {
        val prefs = UserPreferenceManager.requireInstance
        // lifecycleScope cancels the request when the activity is destroyed, so no dialog comes
        // after that.
        lifecycleScope.launch {
            // Sends the receipt JSON and signature with the stored device id and token, the
            // purchase's first product id and the member id.
            AuthRepository.verifyReceiptWithParams(
                purchase.originalJson,
                purchase.signature,
                prefs.getString(UserPreferenceKey.DEVICE_ID),
                prefs.getString(UserPreferenceKey.DEVICE_TOKEN),
                purchase.products[0],
                prefs.getInt(UserPreferenceKey.MEMBER_ID)
            ).catch { e ->
                Logger.logException(e)
                // A network or parse error is logged and reported, and the state stays as it was.
                AppUtils.showDialogWithMessage(this@ProductDetailActivity, R.string.dialog_send_error)
            }.collect { user: User ->
                if (user.errorMessage == null) {
                    // Only a reply with no errorMessage moves the state to PURCHASED, and
                    // setPurchaseState passes that on to the downloader.
                    setPurchaseState(PurchaseState.PURCHASED)
                } else {
                    AppUtils.showDialogWithMessage(this@ProductDetailActivity, R.string.dialog_send_error)
                }
            }
        }
    }

    private fun showBillingError(e: Throwable) {
        Logger.warn(e.message)
        // Logs first, then shows no dialog while the activity is closing.
        if (isFinishing) return
        if (e is BillingConnectionException) {
            AppUtils.showDialogWithMessage(this, R.string.error_iab_connect_google_play)
        } else if (e is PurchaseException && e.billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A user cancel is only logged; no dialog is shown.
            Logger.warn("Purchase is canceled by user")
        } else if (e is PurchaseException && e.billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // ITEM_ALREADY_OWNED has its own message; every other failure shows the general
            // purchasing error.
            AppUtils.showDialogWithMessage(this, R.string.error_iab_restoring_in_purchasing_with_pending)
        } else {
            AppUtils.showDialogWithMessage(this, R.string.error_iab_purchasing)
        }
    }

    private fun openCommentScreen(product: Product?, directlyPost: Boolean) {
        // Products without a comment thread (articleId 0) open nothing.
        if (product != null && product.articleId > 0) {
            // The comment screen gets the product's thread (articleId), page 1, its commentCode
            // and its Play identifier; is_directly_post is only added when posting was asked for.
            val intent = Intent(applicationContext, ArticleCommentActivity::class.java)
            intent.putExtra("target_id", product.articleId)
            intent.putExtra("article_page", 1)
            intent.putExtra("comment_code", product.commentCode)
            if (directlyPost) intent.putExtra("is_directly_post", true)
            intent.putExtra("product_identifier", product.androidProductIdentifiers)
            startActivity(intent)
        }
    }

    /** The screen's button actions (bound as the layout's actionHandler). */
    inner class ActionHandler {

        /** Buys the product on Google Play, then has the server check the receipt. */
        fun purchaseProduct() {
            // The billing call's result is cast, unchecked, to a Single of Play's result and
            // purchase list.
            @Suppress("UNCHECKED_CAST")
            (billing().queryProductDetails(BillingClient.ProductType.INAPP, product.androidProductIdentifiers) as Single<Pair<BillingResult, List<Purchase>>>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Pair<BillingResult, List<Purchase>>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(result: Pair<BillingResult, List<Purchase>>) {
                        // A matching purchase goes to the server check; a pending one has already
                        // shown its message; no match at all shows the general purchasing error.
                        val purchase = purchaseOf(result.second, R.string.message_restoring_in_iab_purchasing_with_pending)
                        if (purchase != null) {
                            verifyReceipt(purchase)
                        } else if (result.second.none { it.products.contains(product.androidProductIdentifiers) } && !isFinishing) {
                            AppUtils.showDialogWithMessage(this@ProductDetailActivity, R.string.error_iab_purchasing)
                        }
                    }

                    override fun onError(e: Throwable) {
                        showBillingError(e)
                    }
                })
        }

        /** Looks up an earlier Play purchase of the product and has the server check it. */
        fun restorePurchase() {
            // Asks Play for all in-app purchases, not only this product's; purchaseOf picks this
            // product's purchase from the list.
            @Suppress("UNCHECKED_CAST")
            (billing().queryPurchases(BillingClient.ProductType.INAPP) as Single<Pair<BillingResult, List<Purchase>>>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Pair<BillingResult, List<Purchase>>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(result: Pair<BillingResult, List<Purchase>>) {
                        // Same flow as purchaseProduct, but the messages are about restoring.
                        val purchase = purchaseOf(result.second, R.string.error_iab_restore_with_pending)
                        if (purchase != null) {
                            verifyReceipt(purchase)
                        } else if (result.second.none { it.products.contains(product.androidProductIdentifiers) } && !isFinishing) {
                            AppUtils.showDialogWithMessage(this@ProductDetailActivity, R.string.error_iab_restore)
                        }
                    }

                    override fun onError(e: Throwable) {
                        showBillingError(e)
                    }
                })
        }

        /**
         * Opens the product: a movie plays from the downloaded file or, when owned but not
         * downloaded, from its URL; a magazine opens its downloaded PDF.
         */
        fun openReader() {
            // isAvailableFor decides for each product type whether the current state can be
            // opened; if it cannot, the tap does nothing.
            if (!purchaseState.isAvailableFor(productType)) return
            val path = downloader!!.outputPath(this@ProductDetailActivity)
            val intent = when (productType) {
                ProductType.MOVIE -> Intent(this@ProductDetailActivity, MovieFullActivity::class.java)
                    .putExtra("movie_path", if (purchaseState.isDownloaded && File(path).exists()) path else product.moviePath)
                ProductType.MAGAZINE -> Intent(this@ProductDetailActivity, PdfFullActivity::class.java)
                    .putExtra("movie_path", path)
            }
            intent.putExtra("product_id", product.id)
            startActivity(intent)
        }

        /** Starts the download of an owned product. */
        fun startPurchase() {
            // Ignores taps unless the product is owned and no download has started.
            if (!purchaseState.isOwned || purchaseState.isDownloadStarted) return
            // The state goes through setPurchaseState before the work starts; downloadObserver
            // then keeps it in step with WorkManager.
            setPurchaseState(PurchaseState.DOWNLOADING)
            downloader!!.startDownload(this@ProductDetailActivity, downloadObserver)
        }

        fun confirmCancelDownload() {
            AppUtils.showConfirmDialog(this@ProductDetailActivity, getString(R.string.dialog_confirm_cancel_download), { _, _ ->
                // Back to PURCHASED; the downloader deletes the partial file.
                downloader!!.cancelDownload(this@ProductDetailActivity)
                // Only the field is set here; downloader.setState is not called.
                purchaseState = PurchaseState.PURCHASED
            }, null)
        }

        fun confirmDeleteDownload() {
            AppUtils.showConfirmDialog(this@ProductDetailActivity, getString(R.string.dialog_confirm_delete_download), { _, _ ->
                // Back to PURCHASED; the downloader deletes the downloaded file.
                downloader!!.reset(this@ProductDetailActivity)
                purchaseState = PurchaseState.PURCHASED
            }, null)
        }

        fun openComments(product: Product?) {
            // Opens the thread without the is_directly_post extra; openCommentsWithPost adds it.
            openCommentScreen(product, false)
        }

        fun openCommentsWithPost(product: Product?) {
            openCommentScreen(product, true)
        }
    }
}
