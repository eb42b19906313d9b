package jp.welvalin.tokyocalendarandroid.activity

import android.os.Bundle
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R

class ProductMagazineActivity : ProductDetailActivity() {

    override val productType: ProductDetailActivity.ProductType
        get() = ProductDetailActivity.ProductType.MAGAZINE

    override fun refreshContent() {
        // Tracking
        val tracker = (application as MyApplication).tracker
        // The separator is the full-width colon "：", the same as the other product screens use, so
        // these events match theirs.
        tracker.e("StoreProduct：" + product.id + "：" + product.title)
        tracker.b(k6.d_2().a())

        // Only the screen_name resource differs from ProductMovieActivity; the product id is sent
        // as a string because all values go in as strings.
        val params = Bundle()
        params.putString("screen_name", getString(R.string.title_product_magazine))
        params.putString("product_id", product.id.toString())
        params.putString("product_name", product.title)
        k9.a_2.a(ra.a_2.a).a("screen", params)
    }
}
