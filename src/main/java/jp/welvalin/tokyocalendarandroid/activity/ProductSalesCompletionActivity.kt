/*
 * Shows the order completion screen. At creation it reads the buyer's names, email and order
 * number from intent extras and binds them as description, title and note text. It also gives the
 * layout a callback object that opens StoreRenewalActivity. The back button is swallowed. Each
 * onStart reports a screen view to the tracker and to Firebase.
 */
package jp.welvalin.tokyocalendarandroid.activity

import com.google.firebase.analytics.FirebaseAnalytics
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.binding.ProductSalesCompletionBinding
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder

class ProductSalesCompletionActivity : BaseActivity() {
    companion object

    private val binding: ProductSalesCompletionBinding by lazy {
        DataBindingUtil.setContentView<ProductSalesCompletionBinding>(
            this,
            R.layout.activity_product_sales_completion
        )
    }
    /**
     * These defaults are replaced by getStringExtra in loadIntentExtras, which yields null for any
     * missing extra.
     */
    private var firstName: String? = ""
    private var lastName: String? = ""
    private var email: String? = ""
    private var orderNo: String? = ""

    private lateinit var toolbar: Toolbar

    inner class TimeoutCallback {
        fun openStoreRenewal() {
            // CLEAR_TOP with SINGLE_TOP clears every activity above an existing
            // StoreRenewalActivity, this screen included, and hands the intent to that instance
            // rather than creating a new one.
            val intent = Intent(application, StoreRenewalActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    /**
     * Not calling super means the system back press has no effect.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    private fun loadIntentExtras() {
        firstName = intent.getStringExtra("first_name")
        lastName = intent.getStringExtra("last_name")
        email = intent.getStringExtra("email")
        orderNo = intent.getStringExtra("order_no")

        // The last name comes first. A missing extra prints as "null", for example "null Taro 様".
        binding.setSalesDescription(lastName + " " + firstName + " 様")
        binding.setSalesTitle(email)
        binding.setSalesNote("注文番号：$orderNo")
        // Bind the click handler to layout variable 60.
        binding.setVariable(60, TimeoutCallback())

        toolbar = binding.toolbar
        toolbar.setTitle(getString(R.string.title_product_sales_completion))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadIntentExtras()
    }

    override fun onStart() {
        super.onStart()
        val mTracker = (application as MyApplication).getTracker()
        // Set screen name.
        mTracker.setScreenName(getString(R.string.title_store_product_sales_completion))
        // Send a screen view.
        mTracker.send(ScreenViewBuilder().build())

        val bundle = Bundle()
        bundle.putString("screen_name", getString(R.string.title_store_product_sales_completion))
        FirebaseAnalytics.getInstance(this).logEvent("screen", bundle)
    }
}
