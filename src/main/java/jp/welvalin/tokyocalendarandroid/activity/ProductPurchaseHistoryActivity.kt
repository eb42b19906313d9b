/*
 * Shows the signed-in member's purchase history. On creation, the toolbar's back arrow is wired,
 * and the member id and device id from UserPreferenceManager go to
 * DeviceViewModel.fetchDeviceStatus. The resulting ProductPurchaseInfo comes back on the main
 * thread and is bound to the layout together with a click handler. That handler opens either the
 * comment screen or the serial article list for a tapped entry. Every onStart reports a screen
 * view to both the analytics tracker and Firebase Analytics.
 */
package jp.welvalin.tokyocalendarandroid.activity

import com.google.firebase.analytics.FirebaseAnalytics
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.article.DeviceViewModel
import app.binding.ProductPurchaseHistoryBinding2 as ProductPurchaseHistoryBinding
import io.reactivex.rxjava3.disposables.Disposable
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.comment.ArticleCommentActivity
import jp.welvalin.tokyocalendarandroid.models.ProductPurchaseHistory
import jp.welvalin.tokyocalendarandroid.models.ProductPurchaseInfo
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.support.Logger
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder

class ProductPurchaseHistoryActivity : BaseActivity() {
    /**
     * Being lazy, setContentView runs on the first access to binding, which happens in initViews
     * through the toolbar, so the layout is inflated during onCreate.
     */
    private val binding: ProductPurchaseHistoryBinding by lazy {
        DataBindingUtil.setContentView<ProductPurchaseHistoryBinding>(
            this,
            R.layout.activity_product_purchase_history
        )
    }
    private val viewModel: DeviceViewModel by viewModels()

    inner class ProductHistoryClickHandler {
        fun onClickComment(productPurchaseHistory: ProductPurchaseHistory) {
            Logger.debug("PurchaseHistory", "onClickComment()")
            // An articleHeaderId of 0 means the entry has no article, so the tap is ignored.
            if (productPurchaseHistory.articleHeaderId != 0) {
                val intent = Intent(applicationContext, ArticleCommentActivity::class.java)
                intent.putExtra("target_id", productPurchaseHistory.articleHeaderId)
                intent.putExtra("article_page", 1)
                intent.putExtra("comment_code", productPurchaseHistory.commentCode)
                startActivity(intent)
            }
        }

        fun onClickItem(productPurchaseHistory: ProductPurchaseHistory) {
            Logger.debug("PurchaseHistory", "onClickItem()")
            // A storyHeaderId of 0 means the entry has no story, so the tap opens nothing.
            if (productPurchaseHistory.storyHeaderId != 0) {
                val intent = Intent(applicationContext, ProductSerialArticleListActivity::class.java)
                intent.putExtra("story_id", productPurchaseHistory.storyHeaderId)
                intent.putExtra("story_image_path", productPurchaseHistory.storyHeaderImagePath)
                intent.putExtra("product_name", productPurchaseHistory.productName)
                startActivity(intent)
            }
        }
    }

    private fun loadPurchaseHistory() {
        val memberId =
            UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.MEMBER_ID)
        val deviceId =
            UserPreferenceManager.requireInstance.getString(UserPreferenceKey.DEVICE_ID)

        // Results are moved to the main thread because onSuccess writes to the binding's views.
        viewModel.fetchDeviceStatus(memberId, deviceId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ProductPurchaseInfo> {
                override fun onSuccess(productPurchaseInfo: ProductPurchaseInfo) {
                    Logger.debug("PurchaseHistory", "onSuccess()")
                    // The handler and data are set together, and executePendingBindings applies
                    // them at once instead of waiting for the next frame.
                    binding.setHandler(ProductHistoryClickHandler())
                    binding.setPurchaseInfo(productPurchaseInfo)
                    binding.executePendingBindings()
                }

                override fun onSubscribe(d: Disposable) {
                }

                // Failures are only logged, and the layout stays unbound with no retry.
                override fun onError(e: Throwable) {
                    Logger.logException(e)
                }
            })
    }

    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The history is fetched once per onCreate, so coming back from a detail screen does not
        // reload it.
        loadPurchaseHistory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // Running in onStart, the screen view is counted again each time the activity returns to
        // the foreground, for example after closing the comment screen.
        val mTracker = (application as MyApplication).getTracker()
        // Set screen name.
        mTracker.setScreenName(getString(R.string.title_purchase_history))
        // Send a screen view.
        mTracker.send(ScreenViewBuilder().build())

        // The same screen title is logged to Firebase as a "screen" event under the key
        // "screen_name".
        val bundle = Bundle()
        bundle.putString("screen_name", getString(R.string.title_purchase_history))
        FirebaseAnalytics.getInstance(this).logEvent("screen", bundle)
    }
}
