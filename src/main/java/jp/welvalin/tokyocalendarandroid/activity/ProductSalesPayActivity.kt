/*
 * Runs a checkout screen that collects delivery, contact and card details, checks them and sends a
 * payment check for the fee passed in the intent. For a logged-in member, loadOrderInfo fills the
 * form from a saved order, and when that order has a saved card it locks the card fields so that
 * onPayClicked reuses payCustomerId instead of asking for a new token. Otherwise requestToken
 * turns the card fields into a token. Either path ends in checkPayment, which opens
 * ProductSalesOrderActivity with the form values on success. The paymentInProgress flag and the
 * pay button drawable are set together and are reset on each path that ends the attempt. The
 * zipPrefecture field, set by the saved order or by a zip lookup, is what validateForm compares
 * the prefecture field against.
 */
package jp.welvalin.tokyocalendarandroid.activity

import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat

import app.article.DataViewModel
import app.binding.ProductSalesPayBinding
import preferences.AppPreferences
import app.support.AppUtils
import app.support.CartTypes
import app.support.Logger

import androidx.databinding.DataBindingUtil

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import jp.velnelin.android.model.Token
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.PayCheckResult
import jp.welvalin.tokyocalendarandroid.models.PayInfo
import jp.welvalin.tokyocalendarandroid.models.ProductSalesOrder
import jp.welvalin.tokyocalendarandroid.models.SearchAddress
import jp.welvalin.tokyocalendarandroid.models.SearchAddressInfo


import jp.velnelin.android.Payjp
import jp.velnelin.android.PayjpTokenService
import jp.velnelin.android.Task
import jp.velnelin.android.model.TenantId

import java.io.IOException

class ProductSalesPayActivity : BaseActivity() {
    /**
     * DataBindingUtil.setContentView inflates the layout and makes it the content view on first
     * access, so the first read of binding (setPayHandler in onCreate) must come after
     * super.onCreate.
     */
    private val binding: ProductSalesPayBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_product_sales_pay)
    }

    /**
     * Holds the token task from the latest requestToken call so enqueue can run on it; each call
     * replaces it.
     */
    private var paymentToken: Task<Token>? = null

    private val viewModel: DataViewModel by viewModels()

    /**
     * Both extras default to -1 when absent; a totalFee of -1 or 0 later makes checkPayment end
     * the attempt without any request.
     */
    private var cartId = -1
    private var totalFee = 0

    /**
     * Built in initViews and read with !! in loadOrderInfo, so initViews must run before the saved
     * order arrives.
     */
    var monthAdapter: ArrayAdapter<String>? = null
        private set
    var yearAdapter: ArrayAdapter<String>? = null
        private set

    /**
     * Set to true by onPayClicked to block repeat taps; set back to false on validation failure,
     * token error, pay check success, pay check error and a non-positive totalFee.
     */
    private var paymentInProgress = false
    /**
     * Taken from the saved order; payCustomerId is sent as the customer token when the card fields
     * are locked.
     */
    private var payCustomerId = ""
    private var payPaymentId = ""

    /**
     * Prefecture from the saved order or the last zip lookup; empty means validateForm skips the
     * prefecture match.
     */
    private var zipPrefecture = ""

    /**
     * Gathers the subscriptions of loadOrderInfo, checkPayment and the zip lookups so onDestroy
     * can dispose them before their callbacks reach destroyed views.
     */
    private val disposables = CompositeDisposable()

    private fun initViews() {
        val intent = intent
        cartId = intent.getIntExtra("cart_id", -1)
        totalFee = intent.getIntExtra("total_fee", -1)

        binding.toolbar.setNavigationOnClickListener { view: View -> onBackClicked(this, view) }
        // The zip lookup runs when memoInput loses focus, not on each keystroke.
        binding.memoInput.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            onZipFocusChanged(
                this,
                view,
                hasFocus
            )
        }

        monthAdapter = ArrayAdapter(this, R.layout.custom_spinner)
        monthAdapter!!.setDropDownViewResource(R.layout.custom_spinner_dropdown)
        // Produces "01" to "12"; loadOrderInfo formats the saved month the same way so getPosition
        // can find it.
        for (month in 1..12) {
            val monthValue = String.format("%02d", month)
            monthAdapter!!.add(monthValue)
        }
        val mySpinner = findViewById<View>(R.id.expirationMonth) as Spinner
        mySpinner.adapter = monthAdapter

        yearAdapter = ArrayAdapter(this, R.layout.custom_spinner)
        yearAdapter!!.setDropDownViewResource(R.layout.custom_spinner_dropdown)
        // The year list starts at the current year of the device clock and holds ten entries, so
        // current year Y gives Y through Y+9.
        val now = Date(System.currentTimeMillis())
        val format = SimpleDateFormat("yyyy")
        val strCurrentDate = format.format(now)
        val currentYear = strCurrentDate.toInt()
        for (nPlus in 0..9) {
            val year = currentYear + nPlus
            yearAdapter!!.add(year.toString())
        }
        val mySearchSpinner1 = findViewById<View>(R.id.expirationYear) as Spinner
        mySearchSpinner1.adapter = yearAdapter
    }

    /**
     * Appends one message per failed check and shows them together in one alert. Each trimIndent
     * block yields the message followed by a newline, so two failures read "A\nB\n". On failure it
     * also ends the attempt by clearing paymentInProgress and restoring the gold button.
     */
    private fun validateForm(): Boolean {
        var errorMessage = ""
        if (TextUtils.isEmpty(binding.phoneInput.text.toString())) {
            errorMessage += """
                ${getString(R.string.error_last_name_empty)}
                
                """.trimIndent()
        }
        if (TextUtils.isEmpty(binding.postalInput.text.toString())) {
            errorMessage += """
                ${getString(R.string.error_first_name_empty)}
                
                """.trimIndent()
        }
        if (TextUtils.isEmpty(binding.memoInput.text.toString())) {
            errorMessage += """
                ${getString(R.string.error_zip_empty)}
                
                """.trimIndent()
        } else if (binding.memoInput.text.toString().length != 7) {
            errorMessage += """
                ${getString(R.string.error_zip_length)}
                
                """.trimIndent()
        }
        if (TextUtils.isEmpty(binding.emailInput.text.toString())) {
            errorMessage += """
                ${getString(R.string.error_prefecture_empty)}
                
                """.trimIndent()
        }
        // Only runs once a lookup or saved order has set zipPrefecture; emailInput must then equal
        // it exactly, or error_zip_value is added.
        if (!TextUtils.isEmpty(zipPrefecture)) {
            if (!TextUtils.equals(binding.emailInput.text.toString(), zipPrefecture)) {
                errorMessage += """
                    ${getString(R.string.error_zip_value)}
                    
                    """.trimIndent()
            }
        }
        if (TextUtils.isEmpty(binding.expiryInput.text.toString())) {
            errorMessage += """
                ${getString(R.string.error_city_empty)}
                
                """.trimIndent()
        }
        if (TextUtils.isEmpty(binding.addressInput.text.toString())) {
            errorMessage += """
                ${getString(R.string.error_street_empty)}
                
                """.trimIndent()
        }
        if (TextUtils.isEmpty(binding.cityInput.text.toString())) {
            errorMessage += """
                ${getString(R.string.error_tel_empty)}
                
                """.trimIndent()
        }
        if (TextUtils.isEmpty(binding.cvvInput.text.toString())) {
            errorMessage += """
                ${getString(R.string.error_email_empty)}
                
                """.trimIndent()
        } else if (!AppUtils.isValidEmail(binding.cvvInput.text.toString())) {
            errorMessage += """
                ${getString(R.string.error_email_value)}
                
                """.trimIndent()
        }
        // Both card fields are required; confirmEmailInput must then be three or four characters.
        // The masked "***" that loadOrderInfo writes for a saved card is three characters, so a
        // saved card passes.
        if (TextUtils.isEmpty(binding.cardNumberInput.text.toString())
            || TextUtils.isEmpty(binding.confirmEmailInput.text.toString())
        ) {
            errorMessage += """
                ${getString(R.string.error_payment_empty)}
                
                """.trimIndent()
        } else if (binding.confirmEmailInput.text.toString().length != 3
            && binding.confirmEmailInput.text.toString().length != 4
        ) {
            errorMessage += """
                     ${getString(R.string.error_security_code_length)}
                     
                     """.trimIndent()
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            AppUtils.showAlert(this, errorMessage)
            paymentInProgress = false
            binding.payButton.background = getDrawable(R.drawable.button_gold_round_corner)
            return false
        } else {
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first use of binding, so the layout is inflated here before the handler and
        // the loading flag are bound.
        binding.setPayHandler(PaymentActions())
        binding.setLoading(CartTypes.isLoggedIn())

        // Must precede loadOrderInfo, whose success callback dereferences the spinner adapters.
        initViews()

        loadOrderInfo()
    }

    override fun onDestroy() {
        // clear disposes every pending subscription, so late results from the order, pay check or
        // zip lookups are dropped.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Only a logged-in member gets a prefilled form; the member id falls back to 0 when not
     * stored.
     */
    private fun loadOrderInfo() {
        if (CartTypes.isLoggedIn()) {
            viewModel.fetchById(
                AppPreferences.getInstance()
                    .getInt(AppPreferences.PrefKey.MEMBER_ID, 0)
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ProductSalesOrder> {
                    override fun onSuccess(`object`: ProductSalesOrder) {
                        Logger.debug("ProductSalesPay", "onSuccess()")
                        binding.postalInput.setText(`object`.firstName)
                        binding.phoneInput.setText(`object`.lastName)
                        // The two zip parts are joined into one value, which validateForm then
                        // requires to be seven characters.
                        binding.memoInput.setText(`object`.zipFirst + `object`.zipLast)
                        binding.emailInput.setText(`object`.prefecture)
                        binding.expiryInput.setText(`object`.city)
                        binding.addressInput.setText(`object`.streetNo)
                        binding.nameInput.setText(`object`.buildingName)
                        binding.cityInput.setText(`object`.contactTel)
                        binding.cvvInput.setText(`object`.contactMailaddress)
                        payCustomerId = `object`.payCustomerId
                        payPaymentId = `object`.payPaymentId
                        // Makes the saved prefecture the value the prefecture field must match
                        // until a new zip lookup replaces it.
                        zipPrefecture = `object`.prefecture
                        // A non-empty last4 means the order has a saved card: the card fields show
                        // masked text and are disabled, and that disabled state is what
                        // onPayClicked reads to skip tokenization.
                        if (!TextUtils.isEmpty(`object`.last4)) {
                            // A saved month of 3 is formatted to "03", matching the adapter entry
                            // built in initViews.
                            binding.monthSpinner.setSelection(
                                monthAdapter!!.getPosition(
                                    String.format("%02d", `object`.expMonth)
                                )
                            )
                            binding.yearSpinner.setSelection(
                                yearAdapter!!.getPosition(
                                    `object`.expYear.toString()
                                )
                            )
                            binding.cardNumberInput.setText("**** " + `object`.last4)
                            binding.confirmEmailInput.setText("***")
                            binding.cardNumberInput.isEnabled = false
                            binding.confirmEmailInput.isEnabled = false
                            binding.monthSpinner.isEnabled = false
                            binding.yearSpinner.isEnabled = false
                            binding.cardNumberInput
                                .setBackground(
                                    ResourcesCompat.getDrawable( resources, R.drawable.product_delivery_edit_disabled, null)
                                )
                            binding.confirmEmailInput
                                .setBackground(
                                    ResourcesCompat.getDrawable( resources, R.drawable.product_delivery_edit_disabled, null)
                                )
                            binding.monthSpinner
                                .setBackground(
                                    ResourcesCompat.getDrawable( resources, R.drawable.product_delivery_edit_disabled, null)
                                )
                            binding.yearSpinner
                                .setBackground(
                                    ResourcesCompat.getDrawable( resources, R.drawable.product_delivery_edit_disabled, null)
                                )

                            binding.pointsText.visibility = View.VISIBLE
                        }
                        // Forces the bound expressions to be evaluated again after the fields were
                        // set from code.
                        binding.invalidateAll()
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    // Failures are only logged, leaving the form empty and the card fields
                    // editable.
                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                    }
                })
        }
    }

    /**
     * Creates a card token from the card number, the security code field, the selected month and
     * year, and a holder name built as phoneInput, a space and postalInput. The callback either
     * continues to checkPayment or ends the attempt.
     */
    private fun requestToken() {
        val tokenApi: PayjpTokenService = Payjp.token()
        paymentToken = tokenApi.createToken(
            binding.cardNumberInput.text.toString(),
            binding.confirmEmailInput.text.toString(),
            binding.monthSpinner.selectedItem.toString(),
            binding.yearSpinner.selectedItem.toString(),
            binding.phoneInput.text.toString() + " " + binding.postalInput.text,
            TenantId("YOUR_PAYJP_PUBLIC_KEY")
        )
        paymentToken!!.enqueue(object : Task.Callback<Token> {
            override fun onSuccess(data: Token) {
                Logger.debug("ProductSalesPay", "token received")
                // A new card sends the token id and an empty customer token, the reverse of the
                // saved-card path.
                checkPayment(data.id, "")
            }

            override fun onError(throwable: Throwable) {
                Logger.debug("ProductSalesPay", "token.Error : $throwable")
                AppUtils.showAlert(this@ProductSalesPayActivity, R.string.error_token_value)
                paymentInProgress = false
                binding.payButton.background = getDrawable(R.drawable.button_gold_round_corner)
            }
        })
    }

    /**
     * Each time the screen starts it reports a screen view to the application tracker and a
     * Firebase "screen" event carrying the screen title.
     */
    override fun onStart() {
        super.onStart()
        val application = application as MyApplication
        val tracker = application.getTracker()
        tracker.setScreenName(getString(R.string.title_product_sales_pay))
        tracker.send(HitBuilders.ScreenViewBuilder().build())

        val bundle = Bundle()
        bundle.putString("screen_name", getString(R.string.title_product_sales_pay))
        Firebase.analytics
            .logEvent("screen", bundle)
    }

    /**
     * Set on the binding in onCreate; its methods run inside the activity and share its flag and
     * fields.
     */
    inner class PaymentActions() {
        fun onPayClicked() {
            // Taps while an attempt is running are ignored; the lighter drawable marks the busy
            // state until one of the reset paths restores gold.
            if (!paymentInProgress) {
                paymentInProgress = true
                binding.payButton.background = getDrawable(R.drawable.button_light_gold_round_corner)
                if (validateForm()) {
                    // An enabled card field means a card typed by hand and needs a token; disabled
                    // means the saved card locked by loadOrderInfo, paid with payCustomerId and no
                    // token.
                    if (binding.cardNumberInput.isEnabled) {
                        requestToken()
                    } else {
                        checkPayment("", payCustomerId)
                    }
                }
            }
        }

        /**
         * Undoes the saved-card lock: fields are enabled and cleared, spinners go back to "01" and
         * the current year, and the normal backgrounds return. After this onPayClicked takes the
         * token path; payCustomerId and zipPrefecture are left as they were.
         */
        fun resetForm() {
            binding.cardNumberInput.isEnabled = true
            binding.confirmEmailInput.isEnabled = true
            binding.yearSpinner.isEnabled = true
            binding.monthSpinner.isEnabled = true
            binding.cardNumberInput.setText("")
            binding.confirmEmailInput.setText("")
            binding.yearSpinner.setSelection(0)
            binding.monthSpinner.setSelection(0)
            binding.cardNumberInput
                .setBackground(ResourcesCompat.getDrawable( resources, R.drawable.product_delivery_edit, null))
            binding.confirmEmailInput
                .setBackground(ResourcesCompat.getDrawable( resources, R.drawable.product_delivery_edit, null))
            binding.monthSpinner
                .setBackground(ResourcesCompat.getDrawable( resources, R.drawable.product_delivery_edit, null))
            binding.yearSpinner
                .setBackground(ResourcesCompat.getDrawable( resources, R.drawable.product_delivery_edit, null))

            binding.pointsText.visibility = View.GONE
        }

        fun openTerms() {
            startActivity(
                TermsWebViewActivity.createIntent(applicationContext, TermsWebViewActivity.ViewPageType.SERVICE)
            )
        }

        /**
         * Opens the policy page with ACTION_VIEW, so whichever app handles web links shows it.
         */
        fun openPrivacyPolicy() {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/legal_policy.ja.html"))
            startActivity(intent)
        }
    }

    /**
     * Exactly one of paymentToken and customerToken carries a value, depending on which path
     * onPayClicked took. The request also sends totalFee, the stored member id (0 if absent) and
     * device id ("" if absent).
     */
    private fun checkPayment(paymentToken: String, customerToken: String) {
        if (totalFee > 0) {
            viewModel.fetchSearchResults(
                paymentToken,
                customerToken,
                totalFee,
                AppPreferences.getInstance()
                    .getInt(AppPreferences.PrefKey.MEMBER_ID, 0),
                AppPreferences.getInstance()
                    .getString(AppPreferences.PrefKey.DEVICE_ID, "")
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<PayCheckResult> {
                    override fun onSuccess(result: PayCheckResult) {
                        // An empty errorMessage counts as success; otherwise the server message is
                        // shown and the user stays on the form.
                        if (TextUtils.isEmpty(result.errorMessage)) {
                            val intent = Intent(applicationContext, ProductSalesOrderActivity::class.java)
                            intent.putExtra("pay_customer_id", result.payCustomerId)
                            intent.putExtra("pay_payment_id", result.payPaymentId)
                            // The pay info list is copied into an ArrayList because
                            // putParcelableArrayListExtra takes only that type.
                            val paymentList = ArrayList<PayInfo>()
                            for (payInfo in result.payInfoList) {
                                paymentList.add(payInfo)
                            }
                            intent.putParcelableArrayListExtra("pay_info_list", paymentList)
                            intent.putExtra("zip", binding.memoInput.text.toString())
                            intent.putExtra("first_name", binding.postalInput.text.toString())
                            intent.putExtra("last_name", binding.phoneInput.text.toString())
                            intent.putExtra("prefecture", binding.emailInput.text.toString())
                            intent.putExtra("city", binding.expiryInput.text.toString())
                            intent.putExtra("street", binding.addressInput.text.toString())
                            intent.putExtra("building", binding.nameInput.text.toString())
                            intent.putExtra("tel", binding.cityInput.text.toString())
                            intent.putExtra("email", binding.cvvInput.text.toString())
                            // Keeps the last four characters of the card field, so the masked
                            // "**** 1234" of a saved card gives "1234", the same as a typed number
                            // ending in 1234.
                            val nCardDigits = binding.cardNumberInput.text.toString()
                                .substring(binding.cardNumberInput.text.toString().length - 4)
                            intent.putExtra("card_no_4", nCardDigits)
                            intent.putExtra(
                                "expiration_month",
                                binding.monthSpinner.selectedItem.toString()
                            )
                            intent.putExtra(
                                "expiration_year",
                                binding.yearSpinner.selectedItem.toString()
                            )
                            intent.putExtra("total_fee", totalFee)
                            startActivity(intent)
                        } else {
                            AppUtils.showAlert(this@ProductSalesPayActivity, result.errorMessage)
                        }
                        // Reached after both success and a server-side error, so the button is
                        // ready again even though this activity stays open behind the next one.
                        paymentInProgress = false
                        binding.payButton.background =
                            getDrawable(R.drawable.button_gold_round_corner)
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    // Stream or network failures log the exception, show a fixed alert message and
                    // end the attempt.
                    override fun onError(e: Throwable) {
                        Logger.logException(e)
                        AppUtils.showAlert(this@ProductSalesPayActivity, "決済チェックに失敗しました。")
                        paymentInProgress = false
                        binding.payButton.background =
                            getDrawable(R.drawable.button_gold_round_corner)
                    }
                })
        } else {
            paymentInProgress = false
            binding.payButton.background = getDrawable(R.drawable.button_gold_round_corner)
        }
    }

    /**
     * These helpers take the activity as a parameter; being inside the class, they can reach its
     * private binding, fields and view model.
     */
    companion object {
        fun onBackClicked(activity: ProductSalesPayActivity, view: View) {
            activity.finish()
        }

        /**
         * On focus loss with a seven-character value it looks the zip up with the platform
         * Geocoder and falls back to fetchByCode when that sets no prefecture. Both paths fill the
         * prefecture, city and street fields and set zipPrefecture for validateForm.
         */
        fun onZipFocusChanged(activity: ProductSalesPayActivity, v: View,
                              hasFocus: Boolean) {
            if (!hasFocus) {
                val postCode = activity.binding.memoInput.text.toString()

                if (postCode.length == 7) {
                    // Cleared so a prefecture from an earlier zip code does not skip the lookup below.
                    activity.zipPrefecture = ""
                    // getFromLocationName blocks, so it runs on the io scheduler; a null result
                    // becomes an empty list so the fallback check below still runs.
                    val geocoder = Geocoder(activity.applicationContext, Locale.JAPAN)
                    // Adding the subscription to disposables lets onDestroy cancel a lookup still
                    // in flight.
                    activity.disposables.add(Single.fromCallable<List<Address>> {
                        try {
                            geocoder.getFromLocationName(postCode, 1) ?: emptyList()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            Firebase.crashlytics.log(e.message!!)
                            activity.zipPrefecture = ""
                            emptyList()
                        }
                    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { addresses ->
                        if (addresses.isNotEmpty()) {
                            val address = addresses[0]
                            // The city joins locality and subLocality, each passed through
                            // AppUtils.nullToEmpty, and the street comes from thoroughfare.
                            val prefecture = AppUtils.nullToEmpty(address.adminArea)
                            val city =
                                AppUtils.nullToEmpty(address.locality) + AppUtils.nullToEmpty(address.subLocality)
                            val street = AppUtils.nullToEmpty(address.thoroughfare)
                            activity.binding.emailInput
                                .setText(prefecture)
                            activity.binding.expiryInput.setText(city)
                            activity.binding.addressInput.setText(street)
                            // Setting zipPrefecture both marks the lookup as done and makes
                            // validateForm demand this exact prefecture; an empty adminArea leaves
                            // it empty and triggers the fallback.
                            activity.zipPrefecture = prefecture
                        }

                        // Runs when the geocoder found nothing or gave no adminArea; the zip is
                        // stored as a Crashlytics key and a non-fatal exception is recorded before
                        // the fallback request.
                        if (TextUtils.isEmpty(activity.zipPrefecture)) {
                            // Fallback: look up the address by zip code through the API.

                            // Firebase Crashlytics
                            Firebase.crashlytics
                                .setCustomKey("zipCode", postCode)
                            Firebase.crashlytics.log("Geocoder failed to get address by zip code.")
                            Firebase.crashlytics.recordException(RuntimeException("failed to get address by zip code"))

                            // API Call
                            activity.viewModel
                                .fetchByCode(postCode)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : SingleObserver<SearchAddressInfo> {
                                    // Only the first result is used; an empty list leaves the
                                    // fields and zipPrefecture untouched, so validateForm skips
                                    // the prefecture match.
                                    override fun onSuccess(info: SearchAddressInfo) {
                                        Logger.debug("ProductSalesPay", "onSuccess()")
                                        if (info.searchAddresses.isNotEmpty()) {
                                            val searchAddress: SearchAddress =
                                                info.searchAddresses[0]
                                            activity
                                                .binding.emailInput
                                                .setText(searchAddress.state)
                                            activity
                                                .binding.expiryInput
                                                .setText(searchAddress.town)
                                            activity
                                                .binding.addressInput.setText(searchAddress.street)
                                            activity.zipPrefecture = searchAddress.state
                                        }
                                    }

                                    // The fallback subscription also joins disposables, so it is
                                    // disposed with the others in onDestroy.
                                    override fun onSubscribe(d: Disposable) {
                                        activity.disposables.add(d)
                                    }

                                    // A failed fallback clears zipPrefecture, so whatever the user
                                    // types as prefecture is accepted.
                                    override fun onError(e: Throwable) {
                                        Firebase.crashlytics
                                            .log("PostCodeJp failed to get address by zip code.")
                                        Firebase.crashlytics.recordException(e)

                                        activity.zipPrefecture = ""
                                    }
                                })
                        }
                    })
                }
            }
        }
    }
}
