/*
 * Magazine variant of the product detail screen: it reports MAGAZINE as the product type, and its
 * refreshContent override logs a screen view for the current product to Google Analytics and
 * Firebase Analytics.
 */
package jp.welvalin.tokyocalendarandroid.activity

import com.google.android.gms.analytics.HitBuilders
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.os.Bundle
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R

class ProductMagazineActivity : ProductDetailActivity() {

    override val productType: ProductDetailActivity.ProductType
        get() = ProductDetailActivity.ProductType.MAGAZINE

    override fun refreshContent() {
        // Tracking
        val tracker = (application as MyApplication).getTracker()
        // The screen name joins a prefix, the id and the title with full-width colons, so id 12
        // titled A gives StoreProduct：12：A.
        tracker.setScreenName("StoreProduct：" + product.id + "：" + product.title)
        tracker.send(HitBuilders.ScreenViewBuilder().build())

        val params = Bundle()
        params.putString("screen_name", getString(R.string.title_product_magazine))
        params.putString("product_id", product.id.toString())
        params.putString("product_name", product.title)
        Firebase.analytics.logEvent("screen", params)
    }
}
