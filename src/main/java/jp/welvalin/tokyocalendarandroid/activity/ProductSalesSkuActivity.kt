/*
 * Lists the SKUs of one product and adds the tapped SKU to the cart. onCreate reads product_id,
 * starts loadSkus and then sets the layout; the fetch result arrives on the main thread and binds
 * the SKU info along with a new SkuSelectionHandler. A tap sends the SKU id and the stored member
 * and device credentials through ListViewModel.submitEntry, and the processing flag allows one
 * request at a time. On success this screen is replaced by StoreRenewalProductSalesCartActivity;
 * subscriptions live in disposables until onDestroy.
 */
package jp.welvalin.tokyocalendarandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.SalesSkuBinding
import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.General
import jp.welvalin.tokyocalendarandroid.models.ProductSku
import jp.welvalin.tokyocalendarandroid.models.ProductSkusInfo
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.support.AppUtils
import app.support.Logger
import app.article.ListViewModel

class ProductSalesSkuActivity : BaseActivity() {
    /**
     * Assigned in onCreate only after loadSkus has started; onSuccess in loadSkus dereferences it,
     * so it must be set by the time a result is delivered.
     */
    private var binding: SalesSkuBinding? = null
    private var viewModel: ListViewModel? = null
    /**
     * Is 0 when the Intent has no product_id extra; that 0 is still fetched and logged.
     */
    private var productId = 0
    /**
     * True from a tap until submitEntry answers, so further taps send nothing; both success and
     * error clear it.
     */
    private var processing = false
    private val disposables = CompositeDisposable()

    
    override fun onCreate(savedBundle: Bundle?) {
        super.onCreate(savedBundle)
        val intent = intent
        productId = intent.getIntExtra("product_id", 0)
        viewModel = ViewModelProvider(this).get(ListViewModel::class.java)
        loadSkus(productId)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_sales_sku)
    }
    
    override fun onStart() {
        super.onStart()
        // screen tracking
        val myApplication = application as MyApplication
        val tracker = myApplication.getTracker()
        // The tracker name carries the product id, so product 42 gives the title followed by ：42,
        // while Firebase gets the title and product_id as separate fields.
        tracker.setScreenName(getString(R.string.title_product_sales_sku) + "：" + productId)
        tracker.send(HitBuilders.ScreenViewBuilder().build())
        // analytics logging
        val bundle = Bundle()
        bundle.putString("screen_name", getString(R.string.title_product_sales_sku))
        bundle.putString("product_id", productId.toString())
        Firebase.analytics.logEvent("screen", bundle)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }


    inner class SkuSelectionHandler {
        fun onSkuSelected(productSku: ProductSku) {
            if (!processing) {
                processing = true
                val memberId = UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.MEMBER_ID)
                // The stored device id is sent as the contact id, with the device token alongside.
                val contactId = UserPreferenceManager.requireInstance.getString(UserPreferenceKey.DEVICE_ID)
                val contactToken = UserPreferenceManager.requireInstance.getString(UserPreferenceKey.DEVICE_TOKEN)
                viewModel!!.submitEntry(memberId, contactId, productSku.id, contactToken)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SingleObserver<General> {
                            override fun onSubscribe(d: Disposable) { disposables.add(d) }
                            override fun onSuccess(general: General) {
                                processing = false
                                // Finishing before starting the cart means going back from the
                                // cart skips this SKU list.
                                this@ProductSalesSkuActivity.finish()
                                val intent = Intent(applicationContext, StoreRenewalProductSalesCartActivity::class.java)
                                startActivity(intent)
                            }

                            override fun onError(e: Throwable) {
                                Logger.logException(e)
                                processing = false
                                AppUtils.showAlert(this@ProductSalesSkuActivity, "カート登録に失敗しました。")
                            }
                        })
            }
        }
    }


    private fun loadSkus(productId: Int) {
        // SKU info and the tap handler are bound only on success; on error the exception is
        // logged, nothing is bound and no alert is shown.
        viewModel!!.fetchList(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ProductSkusInfo> {
                    override fun onSubscribe(d: Disposable) { disposables.add(d) }
                    override fun onSuccess(skusInfo: ProductSkusInfo) {
                        Logger.debug("ProductSalesSkuActivity", "onSuccess()")
                        binding!!.setSkusInfo(skusInfo)
                        // A new handler is bound on each successful load; all handlers share the
                        // activity's processing flag.
                        binding!!.setSalesSku(SkuSelectionHandler())
                        binding!!.executePendingBindings()
                    }

                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                    }
                })
    }
    
    
    fun onClickBack(view: View) {
        // A caller that started this screen for a result receives RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
    
    
    companion object {
    }
}
