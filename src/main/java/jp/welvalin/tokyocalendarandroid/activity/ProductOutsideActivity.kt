/*
 * Shows a product passed in an intent extra, then replaces it with the first product of the
 * category fetched under the same id, rebinding the toolbar, carousel and HTML description. Loads
 * go through ItemListViewModel as RxJava Singles observed on the main thread, and each
 * subscription joins one CompositeDisposable that onDestroy disposes along with the color
 * broadcast receiver. onCreate must run setUpViews before loading, because the load reads the
 * product id that setUpViews sets. User actions reach the activity through a ProductActions
 * callback bound into the layout, and comment likes re-render the whole comment list in place.
 */
package jp.welvalin.tokyocalendarandroid.activity

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import app.binding2.BindingAdapters
import app.binding.ActivityProductOutsideBinding
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.comment.ArticleCommentActivity
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent
import jp.welvalin.tokyocalendarandroid.models.Comment
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.Product
import jp.welvalin.tokyocalendarandroid.models.ProductCategory
import app.preference.UserPreferenceManager
import app.support.AppUtils
import app.support.Logger
import app.article.ItemListViewModel

class ProductOutsideActivity : BaseActivity() {

    /**
     * Assigned only after the category load succeeds; the first toolbar title is set straight on
     * the binding instead.
     */
    private var toolbar: Toolbar? = null
    /**
     * First the parcelable from the intent, then swapped for the first product of the loaded
     * category; onStart, the carousel and the purchase action all read whichever is current.
     */
    private var product: Product? = null
    /**
     * Looked up once the binding has set the content view; the color receiver paints its
     * background.
     */
    private var rootLayout: RelativeLayout? = null
    /**
     * Returns the binding
     *
     * @return the binding
     */
    private val binding: ActivityProductOutsideBinding by lazy {
        // First access inflates the layout and sets it as the content view, so findViewById only
        // works after the binding has been touched.
        DataBindingUtil.setContentView<ActivityProductOutsideBinding>(this, R.layout.activity_product_outside)
    }
    /**
     * Returns the view model
     *
     * @return the view model
     */
    private val viewModel: ItemListViewModel by viewModels()

    /**
     * Collects every Single subscription made here so onDestroy can cancel callbacks that would
     * otherwise reach destroyed views.
     */
    private val disposables = CompositeDisposable()

    /**
     * The id is passed to loadItemByNumber as a category id; an empty product list leaves the
     * intent product and views as they were, and errors are only logged.
     */
    private fun loadProductCategory(productCategoryId: Int) {
        viewModel.loadItemByNumber(productCategoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ProductCategory> {
                    override fun onSuccess(productCategory: ProductCategory) {
                        Logger.debug("ProductOutsideActivity", "onSuccess()")
                        if (productCategory.products.isNotEmpty()) {
                            product = productCategory.products[0]
                            updateCarousel()
                            binding.product = product
                            // Pushes the new product into the views now rather than on the next
                            // frame.
                            binding.executePendingBindings()
                            // The description gets line breaks converted to HTML and is parsed
                            // with flags 0, the legacy mode.
                            binding.productDescription.text = HtmlCompat.fromHtml(AppUtils.toLineBreakHtml(product!!.description), 0)
                            toolbar = binding.toolbar
                            toolbar!!.title = product!!.title
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                    }
                })
    }

    /**
     * loads the article with header
     *
     * @param articleHeaderId the target article header id
     */
    private fun loadArticleHeader(articleHeaderId: Int) {
        // Fetches the article used as the product description; success stores it in binding
        // variable 8, failure is only logged.
        viewModel.loadItemPage(articleHeaderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ArticleHeaderContent> {
                    override fun onSuccess(articleHeaderContent: ArticleHeaderContent) {
                        Logger.debug("ProductSalesActivity", "Article::onSuccess()")
                        binding.setVariable(8, articleHeaderContent)
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                    }
                })
    }

    /**
     * Does nothing when the header image list is null or empty, so a replacement product without
     * images leaves the earlier images in the carousel.
     */
    private fun updateCarousel() {
        if (product!!.headerImagePaths != null && product!!.headerImagePaths!!.isNotEmpty()) {
            val carousel = binding.carousel
            carousel.setImageUrlList(product!!.headerImagePaths ?: emptyList())
        }
    }

    /**
     * Sets up the views
     */
    private fun setUpViews() {
        // Must come first: every following line dereferences the product, and onCreate relies on
        // it for the category load.
        product = intent.getParcelableExtra<Product>("product")

        // True only for a positive article header id, in which case the article load also starts;
        // the flag goes into binding variable 70.
        var hasDescription = false
        if (product!!.descriptionArticleHeaderId > 0) {
            hasDescription = true
            loadArticleHeader(product!!.descriptionArticleHeaderId)
        }
        // set up the toolbar
        binding.toolbar.title = product!!.title
        // The navigation button closes this screen.
        binding.toolbar.setNavigationOnClickListener { view ->
            finish()
        }

        //treat the product
        binding.setCallback(ProductActions())
        // Set before the first bind: the article parts adapter takes a non-null fragment manager.
        binding.setVariable(55, supportFragmentManager)
        binding.product = product
        binding.setVariable(70, hasDescription)

        // Get the broadcast response
        LocalBroadcastManager.getInstance(this).registerReceiver(colorReceiver,
                IntentFilter("BROADCAST_COLOR"))
        // The receiver registered above stays active until onDestroy and writes each broadcast
        // color to this view.
        rootLayout = findViewById(R.id.rl)
        // Shows the intent product's header images right away, before the category load may
        // replace them.
        updateCarousel()
    }

    /**
     * Toggles the status of the good
     *
     * @param comment a [Comment]
     */
    fun toggleCommentGood(comment: Comment, position: Int) {
        // The device token from user preferences, the comment id and its list position go to
        // searchItems, whose General reply decides how the local counts change.
        val deviceToken = UserPreferenceManager.getInstance().getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN)
        viewModel.searchItems(deviceToken, comment.commentId, position)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<General> {
                    override fun onSuccess(general: General) {
                        // These are the bound product's own comment objects, so the changes below
                        // mutate that product in place.
                        val comments = binding.product!!.comments!!
                        // check the return code
                        if (general.returnCode == 0) {
                            for (comment2 in comments) {
                                if (comment2.commentId == comment.commentId) {
                                    // With return code 0 the branch follows the tapped comment's
                                    // flag as it was before the call: flag 0 adds one good and
                                    // sets 10, any other flag subtracts one and sets 0, so count 4
                                    // with flag 0 becomes 5.
                                    if (comment.ownGoodFlag == 0) {
                                        comment2.addGoodCnt(1)
                                        comment2.ownGoodFlag = 10
                                    } else {
                                        comment2.addGoodCnt(-1)
                                        comment2.ownGoodFlag = 0
                                    }
                                }
                            }
                            // update the comment view
                            binding.articleComments.removeAllViews()
                            // The container was cleared just above and is rebuilt from the whole
                            // list, not only the changed entry.
                            BindingAdapters.bindComments(binding.articleComments, comments, product!!.articleId, product!!.commentCode)
                            binding.executePendingBindings()
                        } else {
                            // change ownGoodFlag
                            for (comment2 in comments) {
                                // Any non-zero return code sets flag 10 without touching the
                                // count, then re-renders and shows the already-good message.
                                if (comment2.commentId == comment.commentId) {
                                    comment2.ownGoodFlag = 10
                                }
                            }
                            // update the comment view
                            binding.articleComments.removeAllViews()
                            BindingAdapters.bindComments(binding.articleComments, comments, product!!.articleId, product!!.commentCode)
                            binding.executePendingBindings()
                            AppUtils.showToast(this@ProductOutsideActivity, R.string.message_already_good)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    // A failed request leaves counts and flags unchanged and shows a send-error
                    // dialog.
                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                        AppUtils.showDialogWithMessage(this@ProductOutsideActivity, R.string.dialog_send_error)
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViews()
        // The intent product's id doubles as the category id to fetch.
        loadProductCategory(product!!.id)
    }

    /**
     * Runs on every start, so coming back to this screen logs another screen view to both
     * analytics services, using whichever product is current then.
     */
    override fun onStart() {
        super.onStart()
        // Tracking
        val tracker = (application as MyApplication).getTracker()
        tracker.setScreenName("StoreProduct：" + this.product!!.id + "：" + this.product!!.title)
        tracker.send(HitBuilders.ScreenViewBuilder().build())

        val params = Bundle()
        params.putString("screen_name", getString(R.string.title_product_outside))
        params.putString("product_id", product!!.id.toString())
        params.putString("product_name", product!!.title)
        Firebase.analytics.logEvent("screen", params)
    }

    override fun onDestroy() {
        // Unregistering and disposing here keeps broadcasts and pending Single callbacks from
        // touching views after destroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(colorReceiver)
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * A class that handles user actions
     */
    inner class ProductActions {
        /**
         * opens the comments and therefore the [ArticleCommentActivity]
         *
         * @param product a [Product]
         */
        fun openComments(product: Product) {
            // Only a positive article id opens the comment screen, on page 1 with the product's
            // comment code; otherwise the tap is ignored.
            if (product.articleId > 0) {
                val commentIntent = Intent(applicationContext, ArticleCommentActivity::class.java)
                commentIntent.putExtra("target_id", product.articleId)
                commentIntent.putExtra("article_page", 1)
                commentIntent.putExtra("comment_code", product.commentCode)
                startActivity(commentIntent)
            }
        }

        /**
         * opens the comments for posting
         *
         * @param product a [Product]
         */
        fun openCommentPost(product: Product) {
            // Same checks and extras as openComments, plus is_directly_post set to true.
            if (product.articleId > 0) {
                val commentIntent = Intent(applicationContext, ArticleCommentActivity::class.java)
                commentIntent.putExtra("target_id", product.articleId)
                commentIntent.putExtra("article_page", 1)
                commentIntent.putExtra("comment_code", product.commentCode)
                commentIntent.putExtra("is_directly_post", true)
                startActivity(commentIntent)
            }
        }

        /**
         * opens the product's purchase url
         */
        fun openPurchaseUrl() {
            // Reads the activity's current product rather than a parameter, so after the category
            // load it opens the first category product's URL.
            val uri = Uri.parse(product!!.purchaseUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }


    }

    private val colorReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the Color extra falls back to -1, which is still applied as the
            // background.
            val backgroundColor = intent.getIntExtra("Color", -1)
            rootLayout!!.setBackgroundColor(backgroundColor)
        }
    }

    companion object

}
