/*
 * Shows one store product. onCreate reads the Parcelable "product" extra, binds the views, then
 * starts the product summary and SKU requests on the view model. Each Single is observed on the
 * main thread, and its Disposable goes into one CompositeDisposable that onDestroy disposes. When
 * the summary arrives it replaces the product field, fills the carousel, recommend points and
 * description, and chains three more requests (article header, similar products, recommended
 * products) whose results go into binding variables. The SKU result decides whether buying adds
 * straight to the cart or opens the SKU chooser, and the inner action handler routes clicks to the
 * cart, comment and product screens.
 */
package jp.welvalin.tokyocalendarandroid.activity

import app.binding2.BindingAdapters
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductSalesBinding
import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.comment.ArticleCommentActivity
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent
import jp.welvalin.tokyocalendarandroid.models.Comment
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.Product
import jp.welvalin.tokyocalendarandroid.models.ProductCategory
import jp.welvalin.tokyocalendarandroid.models.ProductCategoryList
import jp.welvalin.tokyocalendarandroid.models.ProductSkusInfo
import app.preference.UserPreferenceManager
import app.support.AppUtils
import app.support.Logger
import app.article.ArticleListViewModel

class ProductSalesActivity : BaseActivity() {

    /**
     * The lazy delegate means the first read of binding, at the top of setupViews, is what calls
     * setContentView, so findViewById later in setupViews only works because that read comes
     * first.
     */
    private val binding: ProductSalesBinding by lazy {
        DataBindingUtil.setContentView<ProductSalesBinding>(this, R.layout.activity_product_sales)
    }

    /**
     * Starts as the intent extra and is replaced by the first product of the summary response; the
     * later non-null assertions rely on one of these having set it, and onStart skips tracking
     * while it is null.
     */
    private var product: Product? = null
    /**
     * Guards addToCart against repeated taps: onBuyClick sets it before the request, and both the
     * success and error callbacks clear it.
     */
    private var isCartProcessing = false
    private var rootLayout: RelativeLayout? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Stays false when the SKU request fails or returns an empty list, in which case the buy
     * button opens the SKU screen instead of adding to the cart.
     */
    private var isDirectCartIn = false
    /**
     * Passed to addToCart as its id when isDirectCartIn is true.
     */
    private var directCartInSkuId: Int = 0

    private val viewModel: ArticleListViewModel by viewModels()

    private val disposables = CompositeDisposable()

    /**
     * Registered in setupViews and unregistered in onDestroy; it reads an Int "Color" extra,
     * falling back to white, and paints rootLayout, which setupViews assigns.
     */
    private val colorReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val color = intent.getIntExtra("Color", Color.WHITE)
            rootLayout!!.setBackgroundColor(color)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getParcelableExtra yields null when the extra is absent, which sends control to the
        // dialog branch below, whose button closes the activity.
        product = intent.getParcelableExtra("product")

        setupViews()

        // Both requests are subscribed at once with the passed product's id, so their responses
        // can arrive in either order.
        product?.let {
            loadProduct(it.id)
            loadProductSkus(it.id)
        } ?: run {
            AppUtils.showDialogWithMessage(this, R.string.error_missing_product) { _, _ -> finish() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Returning here skips both analytics hits; on later starts product may already be the
        // fetched one rather than the intent's.
        if (product == null) return

        val tracker = (application as MyApplication).getTracker()
        // The screen name joins id and title with full-width colons, e.g. id 12 and title "Tea"
        // give "StoreProduct：12：Tea".
        tracker.setScreenName("StoreProduct：" + product!!.id + "：" + product!!.title)
        tracker.send(HitBuilders.ScreenViewBuilder().build())

        val params = Bundle()
        params.putString("screen_name", getString(R.string.title_product_sales))
        params.putString("product_id", product!!.id.toString())
        params.putString("product_name", product!!.title)
        // The Firebase "screen" event carries the localized screen title, the product id as a
        // String, and the title.
        Firebase.analytics.logEvent("screen", params)
    }

    override fun onDestroy() {
        // Unregistering first stops colorReceiver from touching the layout, and disposing cancels
        // pending requests so their callbacks no longer run against the destroyed views.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(colorReceiver)
        disposables.dispose()
        super.onDestroy()
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Hands the layout the inner handler, whose methods read activity state such as product,
        // isDirectCartIn and isCartProcessing.
        binding.setSalesInfo(ProductSalesActionHandler())
        // Set before the first bind: the article parts adapter takes a non-null fragment manager.
        binding.setVariable(55, supportFragmentManager)
        LocalBroadcastManager.getInstance(this).registerReceiver(colorReceiver, IntentFilter("BROADCAST_COLOR"))

        rootLayout = findViewById<View>(R.id.rl) as RelativeLayout
        layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    //
    // 商品概要取得
    //
    private fun loadProduct(productId: Int) {
        // Only products[0] of the response is used; an empty list leaves product as the intent's
        // value and fills none of the views below.
        viewModel.loadPageDefault(productId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ProductCategory> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(value: ProductCategory) {
                    Logger.debug("ProductSalesActivity", "onSuccess()")

                    if (!value.products.isEmpty()) {
                        // After this assignment, onStart tracking, onBuyClick and the comment code
                        // all use the fetched product instead of the intent's.
                        product = value.products[0]

                        // refreshCarousel reads the product field, so it must run after the
                        // assignment above.
                        refreshCarousel()

                        // flag is true only for a positive descriptionArticleHeaderId (0 or -1
                        // give false); it is bound to variable 70 and also decides whether
                        // loadArticleHeader runs.
                        var flag = false
                        if (product!!.descriptionArticleHeaderId > 0) {
                            flag = true
                        }

                        binding.product = product
                        binding.setVariable(70, flag)
                        // Forces the product bindings to apply now, before the manual view work
                        // below.
                        binding.executePendingBindings()

                        val recommendPointList = product!!.recommendPointList!!
                        if (!recommendPointList.isEmpty()) {
                            binding.footerLayout.setVisibility(View.VISIBLE)
                            // counter starts at 1 and becomes the view id of each row's check
                            // icon, which the row's text anchors to; e.g. three points give icons
                            // with ids 1, 2 and 3.
                            var counter = 1
                            for(strBuffer in product!!.recommendPointList!!){
                                addRecommendPoint(strBuffer, counter, binding.recommendPointListArea)
                                counter++
                            }
                        }

                        // The description is converted by toLineBreakHtml and then rendered as
                        // HTML in legacy mode.
                        binding.productDescription.setText(HtmlCompat.fromHtml(AppUtils.toLineBreakHtml(product!!.description), HtmlCompat.FROM_HTML_MODE_LEGACY))
                        binding.toolbar.title = product!!.title

                        if (flag) {
                            // The dependent requests start only here, so they always use the
                            // fetched product's ids.
                            loadArticleHeader(product!!.descriptionArticleHeaderId)
                        }

                        loadSimilarProducts(product!!.id)
                        loadRecommendProducts(product!!.id)
                    }
                }

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }
            })
    }

    /**
     * Builds one row, a 40x45 check icon with bold 12sp text to its right at 1.2 line spacing, and
     * appends it to linksLayout; the margins and icon size are raw pixel values, unlike the SKU
     * chips, which convert with dpToPx.
     */
    private fun addRecommendPoint(strBuffer: String, counter: Int, linksLayout: LinearLayout){
        val pointRelativeLayout = RelativeLayout(this)
        val relativeParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        relativeParams.bottomMargin = 7
        relativeParams.topMargin = 7
        pointRelativeLayout.setLayoutParams(relativeParams)

        val checkImageView = ImageView(this)
        checkImageView.setImageResource(R.drawable.icon_black_check)
        checkImageView.id = counter
        val imageParams = RelativeLayout.LayoutParams(40, 45)
        imageParams.topMargin = 0
        imageParams.leftMargin = 0
        checkImageView.setLayoutParams(imageParams)
        pointRelativeLayout.addView(checkImageView)

        val pointTextView = TextView(this)
        pointTextView.setText(strBuffer)
        pointTextView.setLineSpacing(0f, 1.2f)
        pointTextView.textSize = 12f
        pointTextView.setTypeface(Typeface.DEFAULT_BOLD)
        pointTextView.setTextColor(ContextCompat.getColor(this, R.color.wText))
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.bottomMargin = 0
        layoutParams.topMargin = 0
        layoutParams.leftMargin = 15
        // RIGHT_OF resolves against the icon whose id was set to counter above; it works because
        // both views sit in the same RelativeLayout.
        layoutParams.addRule(RelativeLayout.RIGHT_OF, counter)
        pointTextView.setLayoutParams(layoutParams)
        pointRelativeLayout.addView(pointTextView)
        linksLayout.addView(pointRelativeLayout)
    }

    //
    // 記事ヘッダー取得
    //
    fun loadArticleHeader(articleId: Int) {

        // The header result goes into binding variable 8; on error it is only logged and the
        // variable stays unset.
        viewModel.loadPage(articleId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ArticleHeaderContent> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(value: ArticleHeaderContent) {
                    Logger.debug("ProductSalesActivity", "Article::onSuccess()")

                    binding.setVariable(8, value)
                }

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }
            })
    }

    //
    // 類似商品取得
    //
    fun loadSimilarProducts(productId: Int) {

        // Sends the product id together with the member id stored in user preferences; only the
        // first category's products are bound, to variable 17.
        viewModel.loadPageRange(productId, UserPreferenceManager.requireInstance.getInt(UserPreferenceManager.UserPreferenceKey.MEMBER_ID))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ProductCategoryList> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(productCategoriesList: ProductCategoryList) {
                    Logger.debug("ProductSalesActivity", "Recommend::onSuccess()")

                    val relatedProducts = productCategoriesList.productCategories[0].products
                    binding.setVariable(17, relatedProducts)

                }

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }
            })
    }

    //
    // おすすめ商品取得
    //
    fun loadRecommendProducts(productId: Int) {

        // Same request shape as loadSimilarProducts but through loadPageRangeCached; the first
        // category's products are bound to variable 134.
        viewModel.loadPageRangeCached(productId, UserPreferenceManager.requireInstance.getInt(UserPreferenceManager.UserPreferenceKey.MEMBER_ID))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ProductCategoryList> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(productCategoriesList: ProductCategoryList) {
                    Logger.debug("ProductSalesActivity", "Recommend::onSuccess()")

                    val recommendProducts = productCategoriesList.productCategories[0].products
                    binding.setVariable(134, recommendProducts)

                }

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }
            })
    }

    //
    // 商品SKU情報取得
    //
    private fun loadProductSkus(productId: Int) {

        viewModel.loadPageCached(productId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ProductSkusInfo> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(value: ProductSkusInfo) {
                    Logger.debug("ProductSalesActivity", "onSuccess()")
                    // Returning before the flags are read leaves isDirectCartIn false, so buying
                    // goes to the SKU screen.
                    if(value.productSkusInfos.isEmpty()) return

                    isDirectCartIn = value.isDirectCartIn
                    directCartInSkuId = value.directCartInSkuId
                    // Chips are built only for two or more SKUs; with exactly one, the direct-cart
                    // fields are still stored, but the scroll view, chip row and bottom layout
                    // keep the visibility the layout gives them.
                    if(value.productSkusInfos.size > 1){
                        val contentLayout = binding.skuInfos
                        // One LayoutParams object is shared by every chip: 90x23 dp with 4 dp
                        // margins on the left and right.
                        val skuLayoutParams = LinearLayout.LayoutParams(AppUtils.dpToPx(this@ProductSalesActivity, 90f),
                            AppUtils.dpToPx(this@ProductSalesActivity, 23f))
                        skuLayoutParams.setMargins(AppUtils.dpToPx(this@ProductSalesActivity, 4f),0,AppUtils.dpToPx(this@ProductSalesActivity, 4f),0)

                        for(productSkusInfo in value.productSkusInfos){
                            val newTextView = TextView(this@ProductSalesActivity)
                            newTextView.isSingleLine = true
                            newTextView.gravity = Gravity.CENTER
                            newTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                            newTextView.layoutParams = skuLayoutParams
                            // A saleCode of 20 selects the bTextDark color and the
                            // product_sku_sold_out_text background; any other code selects
                            // bTextDark2 and product_sku_text.
                            if (productSkusInfo.saleCode == 20) {
                                newTextView.setTextColor(ContextCompat.getColor(this@ProductSalesActivity, R.color.bTextDark))
                                newTextView.background = ContextCompat.getDrawable(this@ProductSalesActivity, R.drawable.product_sku_sold_out_text)
                            }else {
                                newTextView.setTextColor(ContextCompat.getColor(this@ProductSalesActivity, R.color.bTextDark2))
                                newTextView.background = ContextCompat.getDrawable(this@ProductSalesActivity, R.drawable.product_sku_text)
                            }
                            // Label rule: "ABCD" with saleName "S" gives "ABCD S", a name of 5 to
                            // 8 characters is shown whole, and a 10-character name shows its first
                            // 7 characters plus "..."; an empty name gives " " plus saleName.
                            if(productSkusInfo.skuName.length <= 4) {
                                newTextView.text = productSkusInfo.skuName + " " + productSkusInfo.saleName
                            }else if(productSkusInfo.skuName.length in 5..8){
                                newTextView.text = productSkusInfo.skuName
                            }else{
                                val subSkuName = productSkusInfo.skuName.substring(0,7)
                                newTextView.text = subSkuName + "..."
                            }
                            contentLayout.addView(newTextView)
                        }
                        // These views are revealed only after all chips are added, so the bottom
                        // layout never shows an empty chip row.
                        binding.scrollView.setVisibility(View.VISIBLE)
                        binding.skuInfos.setVisibility(View.VISIBLE)
                        binding.bottomLayout.setVisibility(View.VISIBLE)
                        binding.executePendingBindings()
                    }
                }

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }
            })
    }

    /**
     * Only a non-null, non-empty list is pushed, so null or empty header paths leave the carousel
     * unchanged.
     */
    private fun refreshCarousel() {
        if (product!!.headerImagePaths != null && !product!!.headerImagePaths!!.isEmpty()) {
            binding.carousel.setImageUrlList(product!!.headerImagePaths ?: emptyList())
        }
    }

    /**
     * Sends the device token, comment id and page; on return code 0 every comment with the same id
     * changes its count by +1 and flag to 10 when the tapped comment's flag was 0, or by -1 and
     * flag 0 otherwise.
     */
    fun toggleCommentGood(targetComment: Comment, page: Int) {

        viewModel.searchPages(UserPreferenceManager.requireInstance.getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN), targetComment.commentId, page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<General> {

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // Changes are made to the bound product's own comments list, and the container is
                // redrawn from it.
                override fun onSuccess(value: General) {
                    if (value.returnCode == 0) {
                        val comments = binding.product!!.comments!!
                        for (comment in comments) {
                            if (comment.commentId == targetComment.commentId) {
                                if (targetComment.ownGoodFlag == 0) {
                                    comment.addGoodCnt(1)
                                    comment.ownGoodFlag = 10
                                } else {
                                    comment.addGoodCnt(-1)
                                    comment.ownGoodFlag = 0
                                }
                            }
                        }
                        // The container is cleared before bindComments redraws it from the updated
                        // list.
                        binding.articleComments.removeAllViews()
                        BindingAdapters.bindComments(binding.articleComments, comments, product!!.articleId, product!!.commentCode)
                        binding.executePendingBindings()
                    } else {
                        //すでにいいねをつけていた場合
                        val comments = binding.product!!.comments!!
                        for (comment in comments) {
                            if (comment.commentId == targetComment.commentId) {
                                comment.ownGoodFlag = 10
                            }
                        }
                        binding.articleComments.removeAllViews()
                        BindingAdapters.bindComments(binding.articleComments, comments, product!!.articleId, product!!.commentCode)
                        binding.executePendingBindings()
                        AppUtils.showToast(this@ProductSalesActivity, R.string.message_already_good)
                    }
                }

                override fun onError(e: Throwable) {
                    Logger.logException(e)
                    AppUtils.showAlert(this@ProductSalesActivity, "エラー")
                }
            })
    }

    /**
     * Sends the member id, device id, the given id (directCartInSkuId from onBuyClick) and the
     * device token stored in user preferences.
     */
    private fun addToCart(productId: Int) {
        viewModel.searchPagesFiltered(
            UserPreferenceManager.requireInstance.getInt(UserPreferenceManager.UserPreferenceKey.MEMBER_ID),
            UserPreferenceManager.requireInstance.getString(UserPreferenceManager.UserPreferenceKey.DEVICE_ID),
            productId,
            UserPreferenceManager.requireInstance.getString(UserPreferenceManager.UserPreferenceKey.DEVICE_TOKEN)
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<General> {

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(value: General) {
                isCartProcessing = false
                // finish only queues this activity's destruction, so the cart screen can still be
                // started from it right after.
                finish()
                val intent = Intent(applicationContext, StoreRenewalProductSalesCartActivity::class.java)
                startActivity(intent)
            }

            override fun onError(e: Throwable) {
                Logger.logException(e)
                // Clearing the flag on error lets the user tap buy again after the alert.
                isCartProcessing = false
                AppUtils.showAlert(this@ProductSalesActivity, "カート登録に失敗しました。")
            }
        })
    }

    /**
     * Every action starts its Intent from applicationContext and reads activity state through the
     * inner-class reference.
     */
    inner class ProductSalesActionHandler {

        fun onBuyClick() {
            // The isCartProcessing check applies only to the direct-cart path; the SKU-screen path
            // sends the current product's id as "product_id".
            if (isDirectCartIn) {
                if (isCartProcessing) return
                isCartProcessing = true
                addToCart(directCartInSkuId)
            }else {
                val intent = Intent(applicationContext, ProductSalesSkuActivity::class.java)
                intent.putExtra("product_id", product!!.id)
                startActivity(intent)
            }
        }

        /**
         * Opens the comment list at page 1 only when the product has a positive articleId, passing
         * its commentCode.
         */
        fun onCommentClick(product: Product) {
            if (product.articleId > 0) {
                val intent = Intent(applicationContext, ArticleCommentActivity::class.java)
                intent.putExtra("target_id", product.articleId)
                intent.putExtra("article_page", 1)
                intent.putExtra("comment_code", product.commentCode)
                startActivity(intent)
            }
        }

        /**
         * Same as onCommentClick but also sets "is_directly_post" to true.
         */
        fun onDirectPostClick(product: Product) {
            if (product.articleId > 0) {
                val intent = Intent(applicationContext, ArticleCommentActivity::class.java)
                intent.putExtra("target_id", product.articleId)
                intent.putExtra("article_page", 1)
                intent.putExtra("comment_code", product.commentCode)
                intent.putExtra("is_directly_post", true)
                startActivity(intent)
            }
        }

        /**
         * Opens another instance of this activity with the tapped product as the "product" extra
         * that onCreate reads; this screen stays on the back stack.
         */
        fun openProductDetail(product: Product) {
            val intent = Intent(applicationContext, ProductSalesActivity::class.java)
            intent.putExtra("product", product)
            startActivity(intent)
        }

        /**
         * Opens the cart screen without finishing this one, unlike the path after a successful
         * addToCart.
         */
        fun openCart() {
            val intent = Intent(applicationContext, StoreRenewalProductSalesCartActivity::class.java)
            startActivity(intent)
        }
    }

    companion object {
    }

}
