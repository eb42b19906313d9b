/*
 * Shows the store cart screen, loads the member's cart through PurchaseViewModel, and lets the
 * layout change quantities, remove items, open a product or go to payment. loadCart fills the
 * binding and caches the item count. CartItemActions is handed to the layout, and its callbacks
 * call loadCart again after each successful change, so the screen redraws from a fresh server
 * response. Every subscription goes into one CompositeDisposable that onDestroy clears.
 */
package jp.welvalin.tokyocalendarandroid.activity

import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.article.PurchaseViewModel
import app.binding.ActivityStoreRenewalCartBinding
import app.preference.UserPreferenceManager
import app.support.AppUtils
import app.support.Logger
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.StoreProductCart
import jp.welvalin.tokyocalendarandroid.models.StoreProductCartsList

class StoreRenewalProductSalesCartActivity : BaseActivity() {
    /**
     * Latest cart from the server, replaced on each successful load; null until the first load
     * succeeds.
     */
    private var productCarts: StoreProductCartsList? = null

    /**
     * Each observer in this class adds its subscription here, so all of them can be dropped
     * together.
     */
    private val disposables = CompositeDisposable()

    /**
     * The layout is set as content view the first time binding is read, which happens in onCreate
     * through setupNavigation, before loadCart uses it.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityStoreRenewalCartBinding>(this, R.layout.activity_store_renewal_product_sales_cart)
    }

    private val viewModel: PurchaseViewModel by viewModels()

    // 商品のカートを取得
    private fun loadCart() {
        val preference = UserPreferenceManager.requireInstance
        // The member id and device id come from stored preferences, and the result is delivered on
        // the main thread because it updates views.
        viewModel.fetchPurchaseHistory(
            preference.getInt(UserPreferenceManager.UserPreferenceKey.MEMBER_ID),
            preference.getString(UserPreferenceManager.UserPreferenceKey.DEVICE_ID)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: SingleObserver<Any> {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }
                override fun onSuccess(response: Any) {
                    // The response is cast to StoreProductCartsList, so any other type fails here
                    // with ClassCastException.
                    onSuccess(response as StoreProductCartsList)
                }

                // A failed load only logs the error, so the screen keeps whatever it showed
                // before.
                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }

                private fun onSuccess(response: StoreProductCartsList) {
                    Logger.debug("RenewalProductSalesCart", "onSuccess()")

                    productCarts = response
                    // The list is cleared before the new one is set, and executePendingBindings
                    // then applies the bindings at once instead of on the next frame.
                    binding.setCartProducts(null)
                    binding.setCartProducts(productCarts)
                    // A new CartItemActions is attached on each load, giving the layout the
                    // handlers below.
                    binding.setVariable(60, CartItemActions())
                    binding.executePendingBindings()

                    // カート内の商品数をキャッシュさせる
                    val preference = UserPreferenceManager.requireInstance
                    // The response's subTotalCount becomes the cached count, so it follows every
                    // reload, including those after a quantity change or a delete.
                    preference.putInt(UserPreferenceManager.UserPreferenceKey.CART_COUNT, response.subTotalCount)
                }
            })
    }

    // Navigation
    private fun setupNavigation() {
        // The toolbar's navigation button just closes the screen.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupNavigation()
        loadCart()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so responses still in flight are not delivered to this
        // activity.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Sends one screen view to the tracker and one "screen" event to Firebase each time the screen
     * starts, including on return from other screens.
     */
    override fun onStart() {
        super.onStart()

        // Trackerのセットアップ
        val application = application as MyApplication
        val tracker = application.getTracker()
        tracker.setScreenName(getString(R.string.title_product_sales_cart))
        tracker.send(HitBuilders.ScreenViewBuilder().build())

        // Analicsのセットアップ
        val bundle = Bundle()
        bundle.putString("screen_name", getString(R.string.title_product_sales_cart))
        val firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent("screen", bundle)
    }

    inner class CartItemActions {
        // 商品数の変更
        fun changeQuantity(product: StoreProductCart, difference: Int) {
            if (1 <= product.saleNum + difference && product.saleNum + difference < 100) {
                viewModel.cancelPurchase(product.productCartId, product.productSkuId, product.saleNum + difference)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(QuantityChangeCallback())
            }
        }

        // カートの商品の削除
        fun deleteCart(product: StoreProductCart) {
            // Sends the item's cart id, detail id and SKU id, and DeleteCartCallback reloads the
            // cart on success.
            viewModel.fetchPurchase(product.productCartId, product.productCartDetailId, product.productSkuId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteCartCallback())
        }

        // 商品ページへ遷移
        fun openProductSales(cart: StoreProductCart?) {
            val intent = Intent(application, ProductSalesActivity::class.java)
            // cart must not be null here, since a null throws NullPointerException before the
            // activity starts.
            intent.putExtra("product", AppUtils.toProduct(cart!!))
            startActivity(intent)
        }

        // 決済案内ページに遷移
        fun proceedToPayment(carts: StoreProductCartsList) {
            // storeProductCarts must be non-null, and an empty list does nothing. The first item's
            // productCartId is passed as the cart id, with totalAmountCount as the fee.
            if (carts.storeProductCarts!!.isNotEmpty()) {
                val intent = Intent(applicationContext, ProductSalesPayActivity::class.java)
                intent.putExtra("cart_id", carts.storeProductCarts!![0].productCartId)
                intent.putExtra("total_fee", carts.totalAmountCount)

                startActivity(intent)
            }
        }

        /**
         * A General with an error_message is shown as an alert; otherwise the cart is reloaded to
         * show the new quantity. A failed request logs the error and shows a fixed alert.
         */
        inner class QuantityChangeCallback : SingleObserver<Any> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(response: Any) {
                onSuccess(response as General)
            }

            override fun onError(e: Throwable) {
                Logger.logException(e)
                AppUtils.showAlert(this@StoreRenewalProductSalesCartActivity, "数量変更に失敗しました。")
            }

            private fun onSuccess(response: General) {
                if (response.error_message != null) {
                    AppUtils.showAlert(this@StoreRenewalProductSalesCartActivity, response.error_message)
                } else {
                    loadCart()
                }
            }
        }

        /**
         * Follows the same flow as QuantityChangeCallback, but for a delete, with its own failure
         * alert.
         */
        inner class DeleteCartCallback : SingleObserver<Any> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(response: Any) {
                onSuccess(response as General)
            }

            override fun onError(e: Throwable) {
                Logger.logException(e)
                AppUtils.showAlert(this@StoreRenewalProductSalesCartActivity, "削除に失敗しました。")
            }

            private fun onSuccess(response: General) {
                // A server-side error message is shown; otherwise the cart is reloaded.
                if (response.error_message != null) {
                    AppUtils.showAlert(this@StoreRenewalProductSalesCartActivity, response.error_message)
                } else {
                    loadCart()
                }
            }
        }
    }
}
