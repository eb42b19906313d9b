/*
 * Shows one store product as an article screen: it loads the product's details, description
 * article, story list and recommendations, lets the user buy or restore the in-app item, and lets
 * them toggle likes on its comments. onCreate reads the Parcelable "product" extra, and initViews
 * asks the view model for that product's category. The success callback replaces the field with
 * the first returned product and then starts the article, story and recommendation loads, each of
 * which pushes its result into the data binding. ProductActionHandler drives purchase and restore
 * through the billing helper, and both paths end in verifyReceipt, which marks the product
 * purchased once the server accepts the receipt. The billing helper and the billing subscriptions
 * are released in onStop.
 */
package jp.welvalin.tokyocalendarandroid.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import billing.BillingManager2 as BillingHelper
import billing.exception.BillingConnectionException
import billing.exception.PurchaseException as BillingResponseException
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import commentview.CommentViews
import databinding.ProductSerialArticleBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.comment.ArticleCommentActivity
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.models.Comment
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.Product
import jp.welvalin.tokyocalendarandroid.models.ProductCategoriesList
import jp.welvalin.tokyocalendarandroid.models.ProductCategory
import jp.welvalin.tokyocalendarandroid.models.User
import preferences.AppPreferences
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import com.annimon.stream.Stream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder
import com.google.android.gms.analytics.Tracker
import app.support.AppUtils
import app.support.Logger
import app.article.ProductViewModel

/**
 * Silences deprecation warnings for the whole class, which uses getParcelableExtra(String),
 * Purchase.skus and BillingClient.SkuType.
 */
@Suppress("DEPRECATION")
class ProductSerialArticleActivity : AppCompatActivity() {

    /**
     * An inner class, so its methods read and write the activity's product, viewModel, binding and
     * billingHelper fields directly. initViews sets one instance as binding.handler, and
     * loadArticle binds another one after the article arrives.
     */
    public inner class ProductActionHandler {
        /**
         * Sends the purchase's raw JSON, its signature and its first SKU to the server through the
         * view model, along with the stored device id, device token and member id. Missing
         * preferences fall back to an empty string and member id 0. A User whose errorMessage is
         * null counts as success; a non-null errorMessage or any error shows the send-error dialog
         * and changes nothing.
         */
        private fun verifyReceipt(purchase: Purchase) {
            viewModel!!.verifyPurchase(
                purchase.originalJson,
                purchase.signature,
                AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_ID, ""),
                AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_TOKEN, ""),
                purchase.skus[0],
                AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0)
            ).subscribeOn(Schedulers.io())
                .subscribeWith(object : SingleObserver<User> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(user: User) {
                        Logger.debug("ProductSerialArticle", "verifyReceipt.onSuccess")
                        if (user.errorMessage == null) {
                            // Keyed by androidProductIdentifiers, the same value that the purchase
                            // and restore queries match SKUs against.
                            AppPreferences.getInstance().setPurchased(product!!.androidProductIdentifiers, true)
                            // Empties purchaseContainer and then sets purchased.
                            // executePendingBindings applies the change immediately instead of on
                            // the next frame.
                            binding!!.purchaseContainer.removeAllViews()
                            binding!!.purchased = true
                            binding!!.executePendingBindings()
                            Logger.debug("ProductSerialArticle", "product_purchase:" + AppPreferences.getInstance().purchaseInfo(product!!.androidProductIdentifiers))
                        } else {
                            AppUtils.showError(this@ProductSerialArticleActivity, R.string.dialog_send_error)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Logger.error(e)
                        AppUtils.showError(this@ProductSerialArticleActivity, R.string.dialog_send_error)
                    }
                })
        }

        /**
         * Opens ArticleCommentActivity on page 1 of the product's article and passes the comment
         * code and product identifier. An articleId of 0 or below starts nothing, so a product
         * without an article ignores the tap.
         */
        fun onClickComment2(product: Product) {
            Logger.debug("ProductSerialArticle", "Check: onClickComment()")
            if (product.articleId > 0) {
                val intent = Intent(applicationContext, ArticleCommentActivity::class.java)
                intent.putExtra("target_id", product.articleId)
                intent.putExtra("article_page", 1)
                intent.putExtra("comment_code", product.commentCode)
                intent.putExtra("product_identifier", product.androidProductIdentifiers)
                startActivity(intent)
            }
        }

        /**
         * Same extras as onClickComment2 plus is_directly_post set to true; that flag is the only
         * difference between the two intents.
         */
        fun onClickCommentPost2(product: Product) {
            Logger.debug("ProductSerialArticle", "Check: onClickCommentPost()")
            if (product.articleId > 0) {
                val intent = Intent(applicationContext, ArticleCommentActivity::class.java)
                intent.putExtra("target_id", product.articleId)
                intent.putExtra("article_page", 1)
                intent.putExtra("comment_code", product.commentCode)
                intent.putExtra("is_directly_post", true)
                intent.putExtra("product_identifier", product.androidProductIdentifiers)
                startActivity(intent)
            }
        }

        /**
         * Looks up this product's in-app SKU through the billing helper and sends a matching,
         * non-pending purchase to verifyReceipt. The helper is created on first use or re-pointed
         * at this activity when it already exists, because onStop disposes it and sets it to null.
         */
        fun onClickPurchase2() {
            Logger.debug("ProductSerialArticle", "Check: onClickPurchase()")

            if(product == null) {
                Logger.warn("Fail to purchase,due to missing product")
                return
            }
            if (billingHelper == null) {
                billingHelper = BillingHelper(this@ProductSerialArticleActivity)
            } else {
                billingHelper!!.setActivity(this@ProductSerialArticleActivity)
            }
            // Captured once so that the SKU filter and the log lines below use the same
            // identifier.
            val productId=this@ProductSerialArticleActivity.product!!.androidProductIdentifiers
            (billingHelper!!.queryProductDetails(BillingClient.SkuType.INAPP, productId) as Single<Pair<BillingResult, List<Purchase>>>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<Pair<BillingResult, List<Purchase>>> {
                    override fun onSubscribe(d: Disposable) {
                        // Kept in disposables so that onStop can cancel a query that is still
                        // running.
                        disposables.add(d)
                    }

                    override fun onSuccess(billingResults: Pair<BillingResult, List<Purchase>>) {
                        // billingResults.second holds the purchases. The first one whose skus
                        // contain productId is taken; an empty list or no match yields null and
                        // leads to the generic purchase error below.
                        val purchase = Stream.of(billingResults.second)
                            .filter { it!!.skus.contains(productId) }
                            .findFirst()
                            .orElse(null)
                        val result = billingResults.first
                        if (purchase != null && this@ProductSerialArticleActivity.product != null) {
                            // A pending purchase is not verified. Only the pending message is
                            // shown, and it is skipped once the activity is finishing.
                            if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                                if (!isFinishing) {
                                    AppUtils.showError(
                                        this@ProductSerialArticleActivity,
                                        R.string.message_restoring_in_iab_purchasing_with_pending
                                    )
                                }
                                return
                            }
                            Logger.debug("商品購入完了: " + productId)

                            Logger.debug("result: " + BillingHelper.Companion.getResponseCodeName(result.responseCode))
                            Logger.debug("result: " + result.debugMessage)
                            Logger.debug("purchase: $purchase")
                            Logger.debug("signature: " + purchase.signature)
                            Logger.debug("Acknowledged: " + purchase.isAcknowledged)
                            Logger.debug("PurchaseState: " + BillingHelper.Companion.getPurchaseStateName(purchase.purchaseState))
                            // Verification runs only here, after the pending check, so only a
                            // purchase in another state reaches the server.
                            verifyReceipt(purchase)
                        } else {
                            // Reached when no purchase matched the SKU or the product field was
                            // cleared in the meantime.
                            Logger.warn("Fail to finish purchase")
                            if (!isFinishing) {
                                AppUtils.showError(
                                    this@ProductSerialArticleActivity,
                                    R.string.error_iab_purchasing
                                )
                            }
                        }
                    }

                    // Errors map to messages as follows. A connection failure shows the Google
                    // Play connection error. A PurchaseException, imported here as
                    // BillingResponseException, with USER_CANCELED is only logged.
                    // ITEM_ALREADY_OWNED shows the restore-with-pending message. Every other
                    // error, including other response codes, falls through to the generic purchase
                    // error.
                    override fun onError(e: Throwable) {
                        if (e is BillingConnectionException) {
                            AppUtils.showError(
                                this@ProductSerialArticleActivity,
                                R.string.error_iab_connect_google_play
                            )
                            return
                        } else if (e is BillingResponseException) {
                            val result = e.billingResult
                            if (result.responseCode ==
                                BillingClient.BillingResponseCode.USER_CANCELED
                            ) {
                                Logger.warn("Purchase is canceled by user")
                                return
                            } else if (result.responseCode ==
                                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
                            ) {
                                Logger.warn("item is already owned")
                                if (!isFinishing) {
                                    AppUtils.showError(
                                        this@ProductSerialArticleActivity,
                                        R.string.error_iab_restoring_in_purchasing_with_pending
                                    )
                                }
                                return
                            }
                        }
                        if (!isFinishing) {
                            AppUtils.showError(
                                this@ProductSerialArticleActivity,
                                R.string.error_iab_purchasing
                            )
                        }
                    }
                })
        }

        /**
         * Opens the purchase history screen with no extras.
         */
        fun onClickPurchaseHistory() {
            val intent = Intent(applicationContext, ProductPurchaseHistoryActivity::class.java)
            startActivity(intent)
        }

        /**
         * Starts a new instance of this same activity. The product is passed under the "product"
         * key, which onCreate reads back.
         */
        fun openProduct(product: Product) {
            val intent = Intent(applicationContext, ProductSerialArticleActivity::class.java)
            intent.putExtra("product", product)
            startActivity(intent)
        }

        /**
         * Queries all owned in-app purchases, picks the one whose SKUs include this product's
         * identifier and verifies it, just as a purchase is verified. The restore button is
         * disabled while the query runs and is re-enabled only when no matching purchase or only a
         * pending one is found.
         */
        fun onClickRestore() {
            if(product == null) {
                Logger.warn("Fail to restore,due to missing product")
                return
            }
            // The layout must contain restore_button; the non-null assertion throws otherwise.
            val button = findViewById<Button>(R.id.restore_button)!!
            button.isEnabled = false
            if (billingHelper == null) {
                billingHelper = BillingHelper(this@ProductSerialArticleActivity)
            } else {
                billingHelper!!.setActivity(this@ProductSerialArticleActivity)
            }

            (billingHelper!!.queryPurchases(BillingClient.SkuType.INAPP)
                .observeOn(AndroidSchedulers.mainThread()) as Single<Pair<BillingResult, List<Purchase>>>)
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<Pair<BillingResult, List<Purchase>>> {
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onSuccess(result: Pair<BillingResult, List<Purchase>>) {
                        // result.second is the owned-purchase list; for example, an empty list
                        // gives null and shows the restore error.
                        val purchase = Stream.of(result.second)
                            .filter { it!!.skus.contains(product!!.androidProductIdentifiers) }
                            .findFirst()
                            .orElse(null)
                        Logger.debug("ProductSerialArticle", if (purchase == null) "未購入" else "購入済")
                        if (purchase == null) {
                            if (!isFinishing) {
                                button.isEnabled = true
                                AppUtils.showError(
                                    this@ProductSerialArticleActivity,
                                    R.string.error_iab_restore
                                )
                            }
                            return
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING
                        ) {
                            if (!isFinishing) {
                                button.isEnabled = true
                                AppUtils.showError(
                                    this@ProductSerialArticleActivity,
                                    R.string.error_iab_restore_with_pending
                                )
                            }
                            return
                        }
                        Logger.debug("商品取得完了: " + product!!.androidProductIdentifiers)
                        Logger.debug("result: " + BillingHelper.Companion.getResponseCodeName(result.first.responseCode))
                        Logger.debug("result: " + result.first.debugMessage)
                        Logger.debug("purchase: $purchase")
                        Logger.debug("signature: " + purchase.signature)
                        Logger.debug("Acknowledged: " + purchase.isAcknowledged)
                        Logger.debug("PurchaseState: " + BillingHelper.Companion.getPurchaseStateName(purchase.purchaseState))

                        verifyReceipt(purchase)
                    }

                    // Every error is logged, but only a connection failure shows a dialog; other
                    // errors end silently.
                    override fun onError(e: Throwable) {
                        Logger.warn(e.message)
                        if (e is BillingConnectionException) {
                            AppUtils.showError(
                                this@ProductSerialArticleActivity,
                                R.string.error_iab_connect_google_play
                            )
                        }
                    }
                })
        }

    }

    // Tints the container with the colour sent via "BROADCAST_COLOR".
    private val colorReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing "Color" extra falls back to white. containerLayout is assigned in
            // initViews right after this receiver is registered.
            val color = intent.getIntExtra("Color", Color.WHITE)
            containerLayout!!.setBackgroundColor(color)
        }
    }
    /**
     * Obtained from ViewModelProvider in onCreate, so it is scoped to this activity and survives
     * configuration changes.
     */
    private var viewModel: ProductViewModel? = null

    /**
     * Holds only the purchase and restore query subscriptions; the other loads do not add theirs.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * The order matters: initViews dereferences binding and product, so both must be set first. If
     * the "product" extra is missing, initViews throws at product!!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_product_serial_article
        )
        product = intent.getParcelableExtra("product")
        viewModel = ViewModelProvider(this).get(ProductViewModel::class.java)
        initViews()
    }

    /**
     * Runs each time the screen becomes visible. It sends an Analytics screen view named from the
     * product id and title, and it logs a Firebase "screen" event with the same id and name.
     */
    override fun onStart() {
        super.onStart()
        val product=this.product!!
        val productId = product.id
        val productName = product.title
        val appBarController: Tracker = (this.application as MyApplication).getTracker()
        appBarController.setScreenName("StoreProduct：$productId：$productName")
        appBarController.send(ScreenViewBuilder()
            .build())
        val bundle = Bundle()
        bundle.putString("screen_name", getString(R.string.title_product_serial_article))
        bundle.putString("product_id", productId.toString())
        bundle.putString("product_name", productName)
        FirebaseAnalytics.getInstance(this).logEvent("screen", bundle)
    }

    /**
     * Disposes the helper and sets it to null so the next purchase or restore builds a new one.
     * clear(), unlike dispose(), cancels the pending billing callbacks but still lets the
     * container accept new ones after onStart.
     */
    override fun onStop() {
        if (billingHelper != null) {
            Logger.debug("dispose Helper")
            billingHelper!!.dispose()
            billingHelper = null
        }
        disposables.clear()
        super.onStop()
    }

    override fun onDestroy() {
        // Matches the registration in initViews.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(colorReceiver)
        super.onDestroy()
    }

    /**
     * Fetches the product's category with the stored member id and device id. When the category
     * has products, the first one replaces the field; when the list is empty, the product from the
     * intent stays. The article, story list and recommendations are loaded only after this,
     * because they need ids from the refreshed product.
     */
    private fun loadProduct(id: Int) {
        viewModel!!.fetchProductCategory(
            id,
            AppPreferences.getInstance().getInt(AppPreferences.PrefKey.MEMBER_ID, 0),
            AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_ID, "")
        )
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : SingleObserver<ProductCategory> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(productCategory: ProductCategory) {
                    Logger.debug("ProductSerialArticle", "onSuccess()")
                    if(productCategory.products.isNotEmpty()){
                        product=productCategory.products[0]
                    }
                    if (product != null) {
                        binding!!.product = product
                        binding!!.executePendingBindings()
                        binding!!.toolbar.title = product!!.title
                        binding!!.toolbar.setNavigationOnClickListener { finish() }

                        val articleHeaderId=product!!.descriptionArticleHeaderId
                        Logger.debug(
                            "ProductSerialArticle",
                            "ArticleHeaderID -> $articleHeaderId"
                        )
                        // A descriptionArticleHeaderId of 0 means there is no description article;
                        // loadArticle returns on 0 as well.
                        val hasDescriptionArticle = articleHeaderId != 0
                        binding!!.showDescription = hasDescriptionArticle
                        binding!!.executePendingBindings()
                        loadArticle(articleHeaderId)
                        loadStoryList(product!!.storyHeaderId)
                        loadRecommend(product!!.id)
                        // Purchased only when purchaseFlag is exactly 10; for example, 0 or 1
                        // gives false.
                        binding!!.purchased = product!!.purchaseFlag == 10
                        // The description first goes through toLineBreakHtml and is then parsed as
                        // HTML in legacy mode.
                        binding!!.productDescription.text= HtmlCompat.fromHtml(AppUtils.toLineBreakHtml(product!!.description),HtmlCompat.FROM_HTML_MODE_LEGACY)
                        val volume=product!!.volString
                        // A null or empty volString leaves volumeText with its layout default.
                        if (!TextUtils.isEmpty(volume)) {
                            binding!!.volumeText.text =
                                getString(R.string.title_product_episode_volume, volume)
                        }
                        updateCarousel()
                    }
                }

                override fun onError(e: Throwable) {
                    Logger.error(e)
                }

            })
    }

    /**
     * Fetches recommendations for the product id and binds the first category's products to
     * binding variable id 148.
     */
    private fun loadRecommend(id: Int) {
        Logger.debug("ProductSerialArticle", "Recommend::Start Function")
        viewModel!!.fetchRecommend(id).subscribeOn(Schedulers.io())
            .subscribeWith(object : SingleObserver<ProductCategoriesList> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(response: ProductCategoriesList) {
                    Logger.debug("ProductSerialArticle", "Recommend::onSuccess()")
                    val items = response.productCategories[0].products
                    binding!!.setVariable(148, items)
                    binding!!.executePendingBindings()
                }

                override fun onError(e: Throwable) {
                    Logger.error(e)
                }

            })
    }

    /**
     * Skips id 0. On success it binds the article content to variable id 11 and a fresh
     * ProductActionHandler to variable id 53.
     */
    private fun loadArticle(id: Int) {
        if (id == 0) {
            return
        }
        Logger.debug("ProductSerialArticle", "Article::Start Function")
        viewModel!!.fetchArticle(id, 1)
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : SingleObserver<ArticleHeaderContent> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(articleHeaderContent: ArticleHeaderContent) {
                    Logger.debug("ProductSerialArticle", "Article::onSuccess()")
                    binding!!.setVariable(11, articleHeaderContent)
                    binding!!.setVariable(53, ProductActionHandler())
                    binding!!.executePendingBindings()
                }

                override fun onError(e: Throwable) {
                    Logger.error(e)
                }
            })
    }

    /**
     * Binds the story list to variable id 14 and binds the same purchaseFlag == 10 test to
     * variable id 97, taken from the product as it is when the list arrives.
     */
    private fun loadStoryList(id: Int) {
        viewModel!!.fetchStoryList(id)
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : SingleObserver<ArticlesList> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(response: ArticlesList) {
                    Logger.debug("ProductSerialArticle", "StoryList::onSuccess()")
                    binding!!.setVariable(14, response)
                    binding!!.setVariable(97, product!!.purchaseFlag == 10)
                    binding!!.executePendingBindings()
                }

                override fun onError(e: Throwable) {
                    Logger.error(e)
                }
            })
    }

    /**
     * Does nothing for a null or empty list; otherwise it hands the header image URLs to the
     * carousel.
     */
    private fun updateCarousel() {
        val headerImages=product!!.headerImagePaths
        if (headerImages.isNullOrEmpty()) {
            return
        }
        binding!!.carousel
            .setImageUrlList(product!!.headerImagePaths?: emptyList())
    }

    /**
     * Sets the handler before loading, so taps that arrive while the product is still loading
     * already reach ProductActionHandler.
     */
    private fun initViews() {
        binding!!.handler = ProductActionHandler()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(colorReceiver, IntentFilter("BROADCAST_COLOR"))
        containerLayout = findViewById(R.id.rl)
        loadProduct(product!!.id)
    }

    /**
     * Toggles the user's like on a comment. An ownGoodFlag of 0 sends GOOD_FLAG_ON and anything
     * else sends GOOD_FLAG_OFF; the choice uses the passed comment's flag as it was before the
     * request.
     */
    public fun updateComment(comment: Comment, productId: Int) {
        viewModel!!.toggleGood(
            AppPreferences.getInstance().getString(AppPreferences.PrefKey.DEVICE_TOKEN, ""),
            comment.commentId,
            if (comment.ownGoodFlag == 0) Comment.GOOD_FLAG_ON else Comment.GOOD_FLAG_OFF
        )
            .subscribeOn(Schedulers.io())
            .subscribeWith(object : SingleObserver<General> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(responseGeneral: General) {
                    // Reads the comments from binding.product, which loadProduct sets; the
                    // assertions throw if the product or its comments are not bound yet.
                    val comments = binding!!.product!!.comments!!
                    // With return code 0, each matching comment in the bound list changes by one.
                    // For example, goodCnt 3 with ownGoodFlag 0 becomes 4 with flag 10, and
                    // unliking takes it back to 3 with flag 0.
                    if (responseGeneral.returnCode == 0) {
                        for (c in comments) {
                            if (c.commentId == comment.commentId) {
                                if (comment.ownGoodFlag == 0) {
                                    c.addGoodCnt(1)
                                    c.ownGoodFlag = 10
                                } else {
                                    c.addGoodCnt(-1)
                                    c.ownGoodFlag = 0
                                }
                            }
                        }
                        // Clears the container first so that the rebind starts from an empty view
                        // group.
                        binding!!.articleComments.removeAllViews()
                        CommentViews.bind(
                            binding!!.articleComments, comments,
                            product!!.articleId,
                            product!!.commentCode
                        )
                        binding!!.executePendingBindings()
                    } else {
                        // With a non-zero return code, the flag is set to 10, the counts stay
                        // unchanged and the "already good" toast is shown.
                        for (c in comments) {
                            if (c.commentId == comment.commentId) {
                                c.ownGoodFlag = 10
                            }
                        }
                        binding!!.articleComments.removeAllViews()
                        CommentViews.bind(
                            binding!!.articleComments, comments,
                            product!!.articleId,
                            product!!.commentCode
                        )
                        binding!!.executePendingBindings()
                        AppUtils.showToast(
                            this@ProductSerialArticleActivity,
                            R.string.message_already_good
                        )
                    }
                }

                // Any error shows the send-error dialog and leaves the local comments as they
                // were.
                override fun onError(e: Throwable) {
                    AppUtils.showError(
                        this@ProductSerialArticleActivity,
                        R.string.dialog_send_error
                    )
                }
            })
    }

    companion object {
    }

    /**
     * Set in onCreate, before any other method uses it.
     */
    private var binding: ProductSerialArticleBinding? = null
    /**
     * Starts as the intent's product and is replaced by the first product from loadProduct when
     * the category has any products.
     */
    private var product: Product? = null
    /**
     * Assigned in initViews and read by colorReceiver.
     */
    private var containerLayout: RelativeLayout? = null
    /**
     * Created lazily by the purchase and restore handlers and disposed and set to null in onStop.
     */
    private var billingHelper: BillingHelper? = null
}
