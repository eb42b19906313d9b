/*
 * Shows the products of one product tag in a grid, styles the header from the tag's response, and
 * keeps a stored cart count current. onCreate binds the layout and lets readIntentExtras take the
 * tag and direct-navigation extras and wire the views, then starts loadProductTag. onStart
 * refreshes the cart count and sends screen tracking each time the screen becomes visible. Tag
 * loads, cart counts and cart registrations all go through the NoticeViewModel, with results
 * observed on the main thread. The direct fields carry state from the intent into the tag load's
 * success handler, which may open one product and close the list.
 */
package jp.welvalin.tokyocalendarandroid.activity

import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProductGridAdapter
import app.binding.StoreRenewalProductListBinding
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.Product
import jp.welvalin.tokyocalendarandroid.models.ProductTagProductsList
import jp.welvalin.tokyocalendarandroid.models.StoreProductCartsList
import jp.welvalin.tokyocalendarandroid.view.ZoomTopImageScrollView
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.support.AppUtils
import app.support.Logger
import app.article.NoticeViewModel

class StoreRenewalProductListActivity : BaseActivity(), ProductGridAdapter.ProductGridItem {
    private lateinit var binding: StoreRenewalProductListBinding
    private val viewModel: NoticeViewModel by viewModels()
    private lateinit var productAdapter: ProductGridAdapter
    private lateinit var zoomScroll: ZoomTopImageScrollView
    /**
     * Stays -1 when the intent has no product_tag_id extra; onCreate and the pull handler replace
     * it with the direct tag ID when one is given.
     */
    private var productTagId: Int = -1
    private lateinit var toolbar: Toolbar
    private lateinit var productRecyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    /**
     * Set while a registerFavorite call is in flight, so repeated cart taps send one request; both
     * onSuccess and onError clear it, otherwise the cart buttons would stay inactive after the
     * first tap.
     */
    private var purchasing = false

    /**
     * Raw string extras; a non-empty directProductId makes the next successful tag load open that
     * product and finish this activity.
     */
    private var directProductId: String? = null
    private var directProductTagId: String? = null
    private var directPaymentMethodCode: String? = null

    /**
     * Bound to the layout through setProductTag; its onClick opens the cart screen without passing
     * any data.
     */
    inner class ProductListClickHandler {
        fun onClick() {
            val appContext = applicationContext
            val intent = Intent(
                appContext,
                StoreRenewalProductSalesCartActivity::class.java
            )
            startActivity(intent)
        }
    }

    /**
     * Requests the tag's product list with the stored member and device IDs. On success it sets
     * the toolbar title, binds the response, colors the header texts, fills the grid and then
     * handles direct navigation. On failure it hides the zoom header and shows the no-tag message.
     * Both paths hide the progress bar that a pull shows.
     */
    private fun loadProductTag(productTagId: Int) {
        viewModel.updateFavorite(
            productTagId,
            UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.MEMBER_ID),
            UserPreferenceManager.requireInstance.getString(UserPreferenceKey.DEVICE_ID)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ProductTagProductsList> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(response: ProductTagProductsList) {
                    Logger.debug(TAG, "StoreRenewalList.onSuccess()")
                    toolbar.title = response.productTagName
                    binding.setProductTagProducts(response)
                    binding.setTagLabel(response.tagTopImagePathNew)
                    // Each color is "#" plus the response's code, so "FF0000" becomes "#FF0000";
                    // an unparseable code throws IllegalArgumentException, which is only logged,
                    // leaving the later colors in this block unset.
                    try {
                        binding.titleText.setTextColor(Color.parseColor("#" + response.tagDescriptionFontColorCode))
                        binding.titleText.setBackgroundColor(Color.parseColor("#" + response.tagDescriptionBackgroundColorCode))
                        binding.subtitleText.setTextColor(Color.parseColor("#" + response.tagDescriptionFontColorCode))
                        binding.subtitleText.setBackgroundColor(Color.parseColor("#" + response.tagDescriptionBackgroundColorCode))
                    } catch (e: IllegalArgumentException) {
                        Logger.instance.info(e.message)
                    }
                    if (response.products.isNotEmpty()) {
                        val products = response.products
                        productAdapter.setProducts(products)
                        productRecyclerView.adapter = productAdapter
                        // The content view is made visible only when at least one product has
                        // payment code 30; otherwise it keeps the visibility the layout gives it.
                        var cartFlg = false
                        for (product: Product in products) {
                            if (product.paymentMethodCode == 30) {
                                cartFlg = true
                            }
                        }
                        if (cartFlg) {
                            binding.content.visibility = View.VISIBLE
                        }
                    } else {
                        // An empty product list gets the no-product title, while a failed request
                        // gets the no-tag title in onError.
                        binding.setShowEmpty(true)
                        binding.setTitle(getString(R.string.title_no_product_result))
                    }

                    // 直接指定された商品IDがある場合は商品詳細に遷移させる。
                    if (!TextUtils.isEmpty(
                            directProductId
                        )
                    ) {
                        // Opens each product whose id matches the direct ID through the same
                        // routing as a grid tap. It then finishes whether or not any product
                        // matched, so the list closes behind the opened product.
                        val id = directProductId!!.toInt()
                        for (p in response.products) {
                            if (p.id == id) {
                                onItemClick(p)
                            }
                        }
                        finish()
                    }
                    progressBar.visibility = View.GONE
                }

                override fun onError(ex: Throwable) {
                    Logger.logException(ex)
                    binding.zoomImageScroll.visibility = View.GONE
                    binding.setShowEmpty(true)
                    binding.setTitle(getString(R.string.title_no_tag_result))
                    progressBar.visibility = View.GONE
                }
            })
    }

    /**
     * Fetches the cart for the stored member and device, shows its subTotalCount in emptyText and
     * saves it as CART_COUNT; executePendingBindings applies the pending binding changes right
     * away. Failures are only logged, so the previously shown count stays.
     */
    private fun loadCartCount() {
        viewModel.fetchFavorite(
            UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.MEMBER_ID),
            UserPreferenceManager.requireInstance.getString(UserPreferenceKey.DEVICE_ID)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<StoreProductCartsList> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(response: StoreProductCartsList) {
                    Logger.debug(TAG, "onSuccess()")
                    binding.emptyText.text = response.subTotalCount.toString()
                    binding.executePendingBindings()
                    UserPreferenceManager.requireInstance.putInt(UserPreferenceKey.CART_COUNT, response.subTotalCount)
                }

                override fun onError(ex: Throwable) {
                    Logger.logException(ex)
                }
            })
    }

    /**
     * Besides reading extras, this sets up the toolbar, the click handler, the empty flag, a fresh
     * grid adapter and the pull listener. Calling it again from a pull rebuilds that state from
     * the original intent.
     */
    private fun readIntentExtras() {
        val intent = intent
        directProductId = intent.getStringExtra("direct_product_id")
        directProductTagId = intent.getStringExtra("direct_product_tag_id")
        directPaymentMethodCode = intent.getStringExtra("direct_payment_method_code")
        productTagId = intent.getIntExtra("product_tag_id", -1)
        val tagLabel = intent.getStringExtra("tag_top_image_path")
        val title = intent.getStringExtra("title")

        toolbar = binding.toolbar
        toolbar.title = title
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_36dp)
        toolbar.setNavigationOnClickListener { finish() }

        binding.setProductTag(ProductListClickHandler())
        binding.setTagLabel(tagLabel)
        binding.setShowEmpty(false)

        // 商品リスト生成。
        productAdapter = ProductGridAdapter(this, 3)

        // The activity passes itself into ProductGridAdapter and implements ProductGridItem, whose
        // onItemClick and onCartClick handle grid taps.
        productRecyclerView = binding.productList
        productRecyclerView.adapter = productAdapter

        progressBar = binding.progressBar
        zoomScroll = binding.zoomImageScroll
        // Pulling the zoom header reloads. It rereads the intent, and when a direct tag ID is
        // present it switches productTagId to that ID. It also clears both direct IDs, so this
        // reload does not jump to a product and finish.
        zoomScroll.setOnPullListener(object : ZoomTopImageScrollView.OnPullListener {
            override fun onPulled() {
                progressBar.visibility = View.VISIBLE
                readIntentExtras()
                if (directProductTagId != null) {
                    productTagId = directProductTagId!!.toInt()
                    directProductTagId = null
                    directProductId = null
                }
                loadProductTag(productTagId)
            }
        })
    }

    /**
     * Registers the product's SKU together with the member, device and device token. It opens the
     * cart screen on success or shows a send-error alert on failure.
     */
    override fun onCartClick(product: Product) {
        if (!purchasing) {
            purchasing = true
            viewModel.registerFavorite(
                UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.MEMBER_ID),
                UserPreferenceManager.requireInstance.getString(UserPreferenceKey.DEVICE_ID),
                product.skuId,
                UserPreferenceManager.requireInstance.getString(UserPreferenceKey.DEVICE_TOKEN)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<General> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(response: General) {
                        purchasing = false
                        val appContext = applicationContext
                        val intent = Intent(
                            appContext,
                            StoreRenewalProductSalesCartActivity::class.java
                        )
                        startActivity(intent)
                    }

                    override fun onError(ex: Throwable) {
                        Logger.logException(ex)
                        purchasing = false
                        AppUtils.showAlert(
                            this@StoreRenewalProductListActivity,
                            R.string.dialog_send_error
                        )
                    }
                })
        }
    }

    /**
     * Routes by paymentMethodCode: 10, 20, 30 and 50 each open their own activity with the Product
     * as the "product" extra, 40 builds an article intent from the id and title, and any other
     * code does nothing.
     */
    override fun onItemClick(product: Product) {
        if (product.paymentMethodCode == 10) {
            val movie = Intent(application, ProductMovieActivity::class.java)
            movie.putExtra("product", product)
            startActivity(movie)
        } else if (product.paymentMethodCode == 20) {
            val sales = Intent(application, ProductOutsideActivity::class.java)
            sales.putExtra("product", product)
            startActivity(sales)
        } else if (product.paymentMethodCode == 30) {
            val mall = Intent(application, ProductSalesActivity::class.java)
            mall.putExtra("product", product)
            startActivity(mall)
        } else if (product.paymentMethodCode == 40) {
            startActivity(
                ProductArticleActivity.createIntent(
                    this,
                    product.id,
                    product.title
                )
            )
        } else if (product.paymentMethodCode == 50) {
            val intent = Intent(application, ProductMagazineActivity::class.java)
            intent.putExtra("product", product)
            startActivity(intent)
        }
    }

    /**
     * readIntentExtras must run after setContentView because it reads views from binding. It must
     * also run before loading, because loadProductTag uses the toolbar and adapter that it
     * assigns.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_store_renewal_product_list)
        readIntentExtras()

        // ID直接指定の場合に、タグの取得と直接商品取得を同時に引込
        if (!TextUtils.isEmpty(directProductTagId)) {
            // A direct tag ID takes precedence over product_tag_id. It is copied into productTagId
            // for tracking in onStart and then cleared, while directProductId is kept so the
            // success handler can open that product.
            loadProductTag(directProductTagId!!.toInt())
            productTagId = directProductTagId!!.toInt()
            directProductTagId = null
        } else {
            loadProductTag(productTagId)
        }
    }

    /**
     * Runs on every return to the screen, so the cart count is fetched again after a visit to the
     * cart.
     */
    override fun onStart() {
        super.onStart()
        loadCartCount()

        // 画面表示のトラッキング
        val mTracker = (this.application as MyApplication).getTracker()
        // The screen name embeds the current tag ID; for example, tag 12 gives
        // "StoreRenewalProductList：12", and it shows -1 when neither tag extra was passed.
        mTracker.setScreenName("StoreRenewalProductList：$productTagId")
        mTracker.send(HitBuilders.ScreenViewBuilder().build())
        // 画面表示イベントの送信
        val params = Bundle()
        params.putString(
            "screen_name",
            getString(R.string.title_product_list)
        )
        params.putString("product_tag_id", productTagId.toString())
        // The Firebase "screen" event carries the list title and the same tag ID as a string.
        Firebase.analytics.logEvent("screen", params)
    }

    companion object {
        private const val TAG: String = "StoreRenewalProductList"
    }
}
