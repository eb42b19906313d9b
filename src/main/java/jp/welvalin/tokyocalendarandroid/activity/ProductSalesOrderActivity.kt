/*
 * Shows an order confirmation screen built from the buyer, address and card details in the
 * launching Intent, loads the cart through ContentViewModel, and sends the payment when the bound
 * PaymentTimeoutHandler fires. onCreate must call initFromIntent first, because that is the first
 * access of the lazy binding and so sets the content view that fetchProductCartInfo's callback
 * later writes to. submitPayment reads the total from productCartInfo, so the cart must have
 * loaded. The processing flag allows one submission at a time. Both network calls deliver on the
 * main thread and are held in disposables until onDestroy clears them.
 */
package jp.welvalin.tokyocalendarandroid.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.binding.ProductSalesOrderBinding
import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.PayOrderResult
import jp.welvalin.tokyocalendarandroid.models.ProductCartInfo
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.support.AppUtils
import app.support.Logger
import app.article.ContentViewModel

class ProductSalesOrderActivity : BaseActivity() {
    /**
     * Built on first access, which is the first binding call in initFromIntent; building it also
     * sets the activity's content view.
     */
    private val binding: ProductSalesOrderBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_product_sales_order) }
    private val viewModel: ContentViewModel by viewModels()
    /**
     * These values are copied from Intent extras in initFromIntent and stay null when an extra is
     * absent; submitPayment sends them as they are.
     */
    private var customerId: String? = ""
    private var paymentId: String? = ""
    private var zip: String? = ""
    private var firstName: String? = ""
    private var lastName: String? = ""
    private var prefecture: String? = ""
    private var city: String? = ""
    private var street: String? = ""
    private var building: String? = ""
    private var tel: String? = ""
    private var email: String? = ""
    private var cardNo4: String? = ""
    private var expirationMonth: String? = ""
    private var expirationYear: String? = ""
    /**
     * Only feeds the label; the amount sent in submitPayment is productCartInfo.totalAmount
     * instead.
     */
    private var totalFee = 0
    private var payInfoList: List<Parcelable>? = null
    private var productCartInfo: ProductCartInfo? = null
    /**
     * Blocks a second payment submission. It is set in onTimeout and cleared in onError and after
     * a server errorMessage. After a success it stays true.
     */
    private var processing = false
    /**
     * Holds both Single subscriptions; clearing it in onDestroy disposes them, so no result
     * callback touches the binding after the activity is gone.
     */
    private val disposables = CompositeDisposable()
    
    override fun onCreate(savedBundle: Bundle?) {
        super.onCreate(savedBundle)
        // Must run before fetchProductCartInfo so the binding and layout exist before a cart
        // result can arrive.
        initFromIntent()
        fetchProductCartInfo()
    }
    
    override fun onStart() {
        super.onStart()
        // screen tracking
        val myApplication = application as MyApplication
        val tracker = myApplication.getTracker()
        tracker.setScreenName(getString(R.string.title_store_product_sales_order))
        tracker.send(HitBuilders.ScreenViewBuilder().build())
        // analytics logging
        val bundle = Bundle()
        bundle.putString("screen_name", getString(R.string.title_store_product_sales_order))
        Firebase.analytics.logEvent("screen", bundle)
    }
    
    
    inner class PaymentTimeoutHandler {
        fun onTimeout() {
            // A tap does nothing while a submission is running or before the cart has loaded, so
            // productCartInfo!! in submitPayment cannot fail when reached from here.
            if (!processing && productCartInfo != null) {
                processing = true
                // The lighter drawable marks the button as busy; both failure paths in
                // submitPayment restore button_gold_round_corner.
                binding.actionButton.background = getDrawable(R.drawable.button_light_gold_round_corner)
                submitPayment()
            }
        }
    }
    
    
    /**
     * submitPayment dereferences productCartInfo with !!, so paying depends on this load having
     * succeeded first. On failure it is logged and an alert is shown.
     */
    private fun fetchProductCartInfo() {
        val memberId = UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.MEMBER_ID)
        val deviceId = UserPreferenceManager.requireInstance.getString(UserPreferenceKey.DEVICE_ID)
        // Member and device ids come from stored preferences; the observer below receives the
        // result on the main thread.
        viewModel.loadContentPage(memberId, deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ProductCartInfo> {
                    override fun onSubscribe(d: Disposable) { disposables.add(d) }
                    
                    override fun onSuccess(value: ProductCartInfo) {
                        Logger.debug("ProductSalesOrder", "onSuccess()")
                        productCartInfo = value
                        // Setting the cart and flushing at once makes the cart fields show now
                        // rather than on the next binding pass.
                        binding.setCartInfo(productCartInfo)
                        binding.executePendingBindings()
                    }
                    
                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                        AppUtils.showAlert(this@ProductSalesOrderActivity, "カート情報の取得に失敗しました。")
                    }
                })
    }
    
    
    private fun initFromIntent() {
        val intent = intent
        customerId = intent.getStringExtra("pay_customer_id")
        paymentId = intent.getStringExtra("pay_payment_id")
        totalFee = intent.getIntExtra("total_fee", 0)
        // Groups thousands: a totalFee of 12345 renders as ￥12,345, and a missing extra shows ￥0.
        binding.setLabel("￥" + String.format("%,d", totalFee))
        // Kept as received and passed unchanged to saveContent.
        payInfoList = intent.getParcelableArrayListExtra("pay_info_list")
        firstName = intent.getStringExtra("first_name")
        lastName = intent.getStringExtra("last_name")
        zip = intent.getStringExtra("zip")
        prefecture = intent.getStringExtra("prefecture")
        city = intent.getStringExtra("city")
        street = intent.getStringExtra("street")
        building = intent.getStringExtra("building")
        tel = intent.getStringExtra("tel")
        email = intent.getStringExtra("email")
        cardNo4 = intent.getStringExtra("card_no_4")
        expirationMonth = intent.getStringExtra("expiration_month")
        expirationYear = intent.getStringExtra("expiration_year")
        // Family name first, then given name, then the 様 honorific.
        binding.setDate("$lastName $firstName 様")
        // zip is dereferenced here, so a launch without a zip extra throws. A seven-character
        // value gets a hyphen after the third character, so 1000001 becomes 100-0001; any other
        // length is shown unchanged.
        var wrkZip: String = zip!!
        if (wrkZip.length == 7) {
            wrkZip = wrkZip.substring(0, 3) + "-" + wrkZip.substring(3)
        }
        binding.setNote("〒$wrkZip")
        binding.setTitleText("$prefecture$city$street $building")
        binding.setPrice("電話番号：$tel")
        binding.setOrderId("メールアドレス：$email")
        binding.setSubtitle("カード番号下4桁：**** $cardNo4")
        binding.setStatus("有効期限：" + expirationYear + "年" + expirationMonth + "月")
        // Registers the handler whose onTimeout starts the payment under binding variable id 60.
        binding.setVariable(60, PaymentTimeoutHandler())
        // The toolbar's navigation icon only closes the screen; nothing is sent.
        binding.toolbar.setNavigationOnClickListener{
            finish()
        }
    }
    
    
    private fun submitPayment() {
        val memberId = UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.MEMBER_ID)
        val deviceId = UserPreferenceManager.requireInstance.getString(UserPreferenceKey.DEVICE_ID)
        // Splits the zip into a 3-character and a 4-character part, so it needs at least seven
        // characters: 1000001 gives 100 and 0001.
        val zip1 = zip!!.substring(0, 3)
        val zip2 = zip!!.substring(3, 7)
        // Sends the cart's totalAmount, not the Intent's totalFee, together with the address,
        // contact and payment ids.
        viewModel.saveContent(
                memberId, deviceId, customerId, paymentId, zip1, zip2, prefecture, city, street, building, lastName, firstName, tel, email,
                productCartInfo!!.totalAmount, payInfoList
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<PayOrderResult> {
                    override fun onSubscribe(d: Disposable) { disposables.add(d) }
                    override fun onSuccess(value: PayOrderResult) {
                        // A null or empty errorMessage counts as success. Anything else is shown
                        // to the user, and the button takes the next tap, as after onError.
                        if (TextUtils.isEmpty(value.errorMessage)) {
                            val intent = Intent(applicationContext, ProductSalesCompletionActivity::class.java)
                            intent.putExtra("first_name", firstName)
                            intent.putExtra("last_name", lastName)
                            intent.putExtra("email", email)
                            // Order numbers in targetCodeList are joined with commas, so [A1, B2]
                            // becomes "A1,B2".
                            intent.putExtra("order_no", TextUtils.join(",", value.targetCodeList))
                            // This screen is not finished, so it stays on the back stack below the
                            // completion screen.
                            startActivity(intent)
                        } else {
                            AppUtils.showAlert(this@ProductSalesOrderActivity, value.errorMessage)
                            processing = false
                            binding.actionButton.background = getDrawable(R.drawable.button_gold_round_corner)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                        AppUtils.showAlert(this@ProductSalesOrderActivity, "決済に失敗しました。")
                        processing = false
                        binding.actionButton.background = getDrawable(R.drawable.button_gold_round_corner)
                    }
                })
    }
    
    
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
    }
}
