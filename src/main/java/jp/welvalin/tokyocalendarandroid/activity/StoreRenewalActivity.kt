/*
 * Builds the store screen from a store-info request and sends product and tag taps to the matching
 * detail or list screens. onCreate sets up the views and starts loadStoreInfo. When the data
 * arrives, the current feature is shown in one of four layouts, chosen by how many products it
 * has. Below it come a horizontal tag list and one item per past feature, each built in code.
 * Every onStart fetches the cart count, stores it in preferences and sends screen-view analytics.
 * All request subscriptions go into one CompositeDisposable, which onDestroy clears. A pull on the
 * zoom view shows the progress bar and loads the store info again.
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
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.article.ProductActionListener
import app.article.SearchViewModel
import app.binding.StoreRenewalBinding
import app.binding2.BindingAdapters
import app.binding2.FeatureProductAdapter
import app.binding2.ProductTagAdapter
import app.movie.HorizontalRecyclerView
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.support.Logger

import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.FeatureInfo
import jp.welvalin.tokyocalendarandroid.models.Product
import jp.welvalin.tokyocalendarandroid.models.StoreInfos
import jp.welvalin.tokyocalendarandroid.models.StoreProductCartsList
import jp.welvalin.tokyocalendarandroid.models.StoreProductTag
import jp.welvalin.tokyocalendarandroid.view.ZoomTopImageScrollView

/**
 * リニューアルストアアクティビティ
 */
class StoreRenewalActivity : BaseActivity(), ProductActionListener {

    /** バインディング */
    private val binding by lazy {
        // The first access inflates the layout and makes it the content view. initViews reads
        // binding before it calls findViewById, so those lookups find the inflated views.
        DataBindingUtil.setContentView<StoreRenewalBinding>(this, R.layout.activity_store_renewal)
    }

    /** 見出し画像プル */
    private val zoomView by lazy { findViewById<ZoomTopImageScrollView>(R.id.zoom_image_scroll)!! }

    /** ルートレイアウト */
    private lateinit var rootLayout: RelativeLayout
    /** レイアウトマネージャ */
    private var layoutManager: RecyclerView.LayoutManager? = null
    /** プログレスバー */
    private var progressBar: ProgressBar? = null

    /** 直接指定プロダクトIDを保持*/
    private var directProductId: String? = null

    /** 購読の破棄用 */
    private val disposables = CompositeDisposable()

    /** 特集一覧取得ViewModelクラス */
    private val viewModel: SearchViewModel by viewModels()

    /** イベントハンドラ */
    inner class Handler2 {

        /** 戻るボタンクリック時の処理 */
        fun onBackClick() {
            // Closes this screen only; no state is saved first.
            finish()
        }

        /** 特集プロダクトクリック時の処理 */
        fun onFeatureProductClick(product: Product) {
            // Feature product taps use the same payment-method routing as the cards built in code
            // and the onProductSelected callback.
            openProduct(product)
        }

        /** 購入履歴クリック時の処理 */
        fun onPurchaseHistoryClick() {
            Logger.debug("StoreActivity", "OnClickPurchaseHistory()")
            // The application context only names the package for the explicit component. The
            // launch goes through this activity's startActivity, so the new screen opens in the
            // current task.
            val intent = Intent(applicationContext, ProductPurchaseHistoryActivity::class.java)
            startActivity(intent)
        }

        /** カートクリック時の処理 */
        fun onCartClick() {
            // When the user comes back from the cart, onStart runs again and loadCartCount
            // refreshes the count.
            val intent = Intent(applicationContext, StoreRenewalProductSalesCartActivity::class.java)
            startActivity(intent)
        }

        /** Featureクリック時の処理 */
        fun onFeatureInfoClick(featureInfo: FeatureInfo) {
            // Passes featureImagePath as the top image. The list link and the past-feature images
            // pass featureImagePathNew to the same method.
            openProductTag(featureInfo.featureProductTagId, featureInfo.featureImagePath, featureInfo.featureTitle)
        }

    }

    /**
     * ストア情報を読み込む
     */
    private fun loadStoreInfo() {
        // The member id and device id come from preferences, and the call returns a single
        // StoreInfos. observeOn moves the callbacks to the main thread, because onSuccess changes
        // views directly.
        viewModel.searchByKeyword(
                UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.MEMBER_ID),
                UserPreferenceManager.requireInstance.getString(
                        UserPreferenceKey.DEVICE_ID)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<StoreInfos> {

            /**
             * 購読設定時イベントリスナ。
             * @param d Disposable オブジェクト
             */
            override fun onSubscribe(d: Disposable) {
                // Tracking the subscription lets onDestroy's clear() dispose a request still in
                // flight, so its callbacks cannot reach a destroyed activity.
                disposables.add(d)
            }

            /**
             * 成功時イベントリスナ。
             * @param storeInfos 生成された StoreInfos
             */
            override fun onSuccess(storeInfos: StoreInfos) {
                // Runs for both the first load and every pull-to-refresh, so every step below
                // first resets or clears what an earlier success built.
                Logger.debug("StoreRenewalActivity", "onSuccess()")
                // These two sections become visible only once data has arrived; onError leaves
                // them as they were.
                binding.infoLayout.visibility = View.VISIBLE
                binding.galleryLayout.visibility = View.VISIBLE

                // Starts with all four feature layouts hidden. With an empty featureInfo list none
                // of them shows, and a reload leaves nothing visible from the earlier data.
                binding.headerLayout.visibility = View.GONE
                binding.footerLayout.visibility = View.GONE
                binding.bodyLayout.visibility = View.GONE
                // featureProduct4 is the container for the horizontally scrolling case, which is
                // used when the product count is not 1, 2 or 3.
                binding.featureProduct4.visibility = View.GONE

                // FeatureInfoを設定
                val featureInfos = storeInfos.featureInfo

                // Each pass overwrites binding variables 52 and 54 and the list-link listener.
                // With several entries, those end up reflecting the last entry, and each pass
                // first hides the layouts an earlier entry made visible.
                for (featureInfo  in featureInfos) {
                    binding.headerLayout.visibility = View.GONE
                    binding.footerLayout.visibility = View.GONE
                    binding.bodyLayout.visibility = View.GONE
                    binding.featureProduct4.visibility = View.GONE
                    // 52: 特集情報のバインディング変数
                    binding.setVariable(52, featureInfo)

                    // ProductListの数に応じてレイアウトを表示
                    when (featureInfo.featureProducts.size) {
                        // Exactly one product shows headerLayout. The list itself reaches the
                        // layout through variable 54, not through views added in code.
                        1 -> {
                            binding.headerLayout.visibility = View.VISIBLE
                            // 54: 特集プロダクト一覧のバインディング変数
                            binding.setVariable(54, featureInfo.featureProducts)
                        }
                        // Two products show footerLayout, which also reads the list from variable
                        // 54.
                        2 -> {
                            binding.footerLayout.visibility = View.VISIBLE
                            binding.setVariable(54, featureInfo.featureProducts)
                        }
                        // Three products show bodyLayout, which reads the same variable.
                        3 -> {
                            binding.bodyLayout.visibility = View.VISIBLE
                            binding.setVariable(54, featureInfo.featureProducts)
                        }
                        else -> {
                            // Covers both zero and four or more products. With zero, the adapter
                            // gets an empty list, so an empty scroll row is shown. With seven, all
                            // seven go into one sideways list.
                            binding.featureProduct4.visibility = View.VISIBLE

                            // initialize views
                            binding.featureProduct4.removeAllViews()
                            // The product list is passed to the adapter unchanged; nothing here
                            // copies or sorts it.
                            val featureProductsList = featureInfo.featureProducts

                            // A new recycler is built on each pass, because removeAllViews above
                            // dropped the previous one. WRAP_CONTENT in both directions sizes it
                            // to its items.
                            val horizontalRecyclerView = HorizontalRecyclerView(this@StoreRenewalActivity)
                            horizontalRecyclerView.setBackgroundColor(ContextCompat.getColor(this@StoreRenewalActivity, R.color.clear))
                            horizontalRecyclerView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            // LinearLayoutManager is vertical by default, so the next line turns
                            // it sideways for a horizontal scroll.
                            val mLayoutManager = LinearLayoutManager(this@StoreRenewalActivity)
                            mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                            // The layout manager must be attached before the recycler can lay out
                            // any items.
                            horizontalRecyclerView.layoutManager = mLayoutManager

                            // The adapter receives this activity as its context. initialize() runs
                            // before setProducts, the same order used for the tag list and
                            // addFeatureProductRow.
                            val adapter = FeatureProductAdapter(this@StoreRenewalActivity)
                            adapter.initialize()
                            adapter.setProducts(featureProductsList)
                            // The adapter is attached before the recycler is added to the view
                            // tree.
                            horizontalRecyclerView.adapter = adapter

                            // Adds the recycler to the container that was just emptied, so
                            // featureProduct4 holds exactly one recycler afterwards.
                            binding.featureProduct4.addView(horizontalRecyclerView)
                            // Applies the variable-52 update and any other pending binding changes
                            // now, instead of on the next frame.
                            binding.executePendingBindings()
                        }
                    }

                    // The flag decides whether the "see the list" link appears for this feature.
                    if (featureInfo.isProductionListTransition) {
                        binding.seeFeatureProductsList.visibility = View.VISIBLE
                        // The lambda captures this pass's featureInfo, so the link opens the tag
                        // of the entry it was set for.
                        binding.seeFeatureProductsList.setOnClickListener {
                            // Opens the product list with the tag id, the new image path and the
                            // feature title.
                            openProductTag(featureInfo.featureProductTagId, featureInfo.featureImagePathNew, featureInfo.featureTitle)
                        }
                    } else {
                        // Hides the link when the flag is false, so a link shown for earlier data
                        // does not stay visible.
                        binding.seeFeatureProductsList.visibility = View.GONE
                    }
                }

                // プロダクトタグ一覧
                binding.detailLayout.removeAllViews()
                // detailLayout was cleared just above, so a reload replaces the tag list instead
                // of stacking a second one.
                val horizontalRecyclerView = HorizontalRecyclerView(this@StoreRenewalActivity)
                horizontalRecyclerView.setBackgroundColor(ContextCompat.getColor(this@StoreRenewalActivity, R.color.clear))
                horizontalRecyclerView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Same horizontal setup as the feature list: the default vertical manager is
                // switched to HORIZONTAL.
                val mLayoutManager = LinearLayoutManager(this@StoreRenewalActivity)
                mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                horizontalRecyclerView.layoutManager = mLayoutManager

                // Receives this activity, which implements ProductActionListener. onTagSelected
                // below opens the product list for a tag.
                val adapter = ProductTagAdapter(this@StoreRenewalActivity)
                adapter.initialize()
                // Hands over storeInfos.storeProductTags as it arrived.
                adapter.setProductTags(storeInfos.storeProductTags)
                horizontalRecyclerView.adapter = adapter

                // Adds the recycler as the only child of detailLayout.
                binding.detailLayout.addView(horizontalRecyclerView)
                // Flushes any pending binding updates of the activity layout before the frame is
                // drawn.
                binding.executePendingBindings()


                // 過去の特集を表示
                binding.buttonLayout.visibility = View.GONE
                // Clears the items from any earlier load. buttonLayout, hidden just above, is
                // shown again only if there is at least one past feature.
                binding.contentLayout.removeAllViews()
                // The past features are rendered in the order they appear in this list.
                val pastFeatureInfos = storeInfos.pastFeatureInfos

                // An empty list leaves buttonLayout hidden and contentLayout empty.
                if (pastFeatureInfos.isNotEmpty()) {
                    // Shown only when at least one past feature exists.
                    binding.buttonLayout.visibility = View.VISIBLE

                    // Each past feature becomes a vertical item: a divider, a title, an image, and
                    // then a product section.
                    for (featureInfo  in pastFeatureInfos) {

                        // This is the outer container for one past feature; it is added to
                        // contentLayout at the end of the pass.
                        val itemLayout = LinearLayout(this@StoreRenewalActivity)
                        itemLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        itemLayout.orientation = LinearLayout.VERTICAL

                        val lineView = View(this@StoreRenewalActivity)
                        lineView.setBackgroundColor(ContextCompat.getColor(this@StoreRenewalActivity, R.color.wTextLight2))
                        // The divider is dp(1) high. On a device with density 2.625, that is 1 ×
                        // 2.625 + 0.5 = 3.125, which becomes 3px.
                        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1))
                        // 7dp side margins, the same inset used by the title and the image below.
                        layoutParams.setMargins(dp(7), 0, dp(7), 0)
                        lineView.layoutParams = layoutParams

                        // ライン
                        itemLayout.addView(lineView)

                        val titleTextView = TextView(this@StoreRenewalActivity)
                        // The text comes from getProductTagNameLineFeedDeleted.
                        titleTextView.text = featureInfo.getProductTagNameLineFeedDeleted()
                        // Adds no fixed extra space and multiplies the normal line height by 1.2.
                        titleTextView.setLineSpacing(0F, 1.2F)
                        // The Float setter reads the value as scaled pixels (sp), so the text
                        // follows the user's font-size setting.
                        titleTextView.textSize = 13f
                        titleTextView.typeface = Typeface.DEFAULT_BOLD
                        // The colour is resolved through ContextCompat, so it follows this
                        // activity's resources.
                        titleTextView.setTextColor(ContextCompat.getColor(this@StoreRenewalActivity, R.color.bTextDark))

                        val layoutParams2: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // 10dp above and below separate the title from the divider and from the
                        // image.
                        layoutParams2.setMargins(dp(7), dp(10), dp(7), dp(10))
                        titleTextView.layoutParams = layoutParams2
                        // The title is centred horizontally within its full-width box.
                        titleTextView.gravity = Gravity.CENTER

                        // タイトル
                        itemLayout.addView(titleTextView)

                        // No id is set on this image; no layout rule refers to it.
                        val featureImageView = ImageView(this@StoreRenewalActivity)
                        // The image is loaded through the 480x240 helper from featureImagePathNew.
                        BindingAdapters.setImage480x240(featureImageView, featureInfo.featureImagePathNew)

                        val layoutParams3: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        layoutParams3.setMargins(dp(7), 0, dp(7), 0)
                        featureImageView.layoutParams = layoutParams3
                        // FIT_CENTER with adjustViewBounds lets the view's height follow the
                        // image's aspect ratio across the full width.
                        featureImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        featureImageView.adjustViewBounds = true

                        // Tapping the image opens the product list for this past feature, using
                        // the same arguments as the current feature's list link.
                        featureImageView.setOnClickListener {
                            openProductTag(featureInfo.featureProductTagId, featureInfo.featureImagePathNew, featureInfo.featureTitle)
                        }

                        // The border drawable is set as the image view's background.
                        featureImageView.setBackgroundResource(R.drawable.border_store_renewal_feature_image)

                        // イメージ
                        itemLayout.addView(featureImageView)

                        // The product section is the last child of the item, below the image.
                        val productSectionLayout = LinearLayout(this@StoreRenewalActivity)
                        productSectionLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        productSectionLayout.orientation = LinearLayout.VERTICAL
                        // The wBack colour marks off the product area from the image above it.
                        productSectionLayout.setBackgroundColor(ContextCompat.getColor(this@StoreRenewalActivity, R.color.wBack))
                        // Only vertical padding (3dp top, 5dp bottom); the rows set their own side
                        // padding.
                        productSectionLayout.setPadding(0, dp(3), 0, dp(5))

                        // プロダクト境界
                        itemLayout.addView(productSectionLayout)

                        // プロダクトアイテム
                        val productListLayout = LinearLayout(this@StoreRenewalActivity)
                        // The list fills the width of its section and wraps its height.
                        productListLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // The rows inside this list stack vertically.
                        productListLayout.orientation = LinearLayout.VERTICAL
                        productListLayout.weightSum = 1f

                        // Adding it here puts it inside the coloured section.
                        productSectionLayout.addView(productListLayout)

                        // Splits the products in the same way as the current feature, but here the
                        // views are built in code: one wide card, two half-width cards, three
                        // third-width cards, or a horizontal scroll row for zero or four and more.
                        when (featureInfo.featureProducts.size) {
                            // A single product gets one wide card with its description and price.
                            1 -> {
                                // 1個
                                val layout = LinearLayout(this@StoreRenewalActivity)
                                // A new LinearLayout is horizontal by default, so any cards added
                                // to this row sit side by side.
                                layout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                // 5dp side padding keeps the card away from the screen edges.
                                layout.setPadding(dp(5), 0, dp(5), 0)

                                // 1つ目（横並び）
                                val product = featureInfo.featureProducts[0]
                                // With a base of 100, the single card uses view ids 101 to 104.
                                addSingleProductCard(layout, product, 100)
                                // The row joins the product list only after its cards have been
                                // added.
                                productListLayout.addView(layout)
                            }
                            // Two products are shown as two cards in one row.
                            2 -> {
                                // 2個（2列）
                                val layout = LinearLayout(this@StoreRenewalActivity)
                                // The row fills the section, and the two cards share its width
                                // through their weights.
                                layout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                layout.setPadding(dp(5), 0, dp(5), 0)

                                // The first card's image id is 200 and later ones use 10. This
                                // works because each card has its own RelativeLayout, and a BELOW
                                // rule is resolved only among the siblings inside it. So products
                                // A and B get image ids 200 and 10.
                                var i = 200
                                for (product in featureInfo.featureProducts) {
                                    addProductCard(layout, product, i, false)
                                    // Every card after the first reuses id 10. That is enough
                                    // because each id is looked up only inside its own card.
                                    i = 10
                                }
                                // Adds the finished row to the product list.
                                productListLayout.addView(layout)
                            }
                            // Three products are shown as three cards in one row.
                            3 -> {
                                // 3個（3列）
                                val layout = LinearLayout(this@StoreRenewalActivity)
                                // The row fills the section, and three cards at a weight of
                                // 0.33333 share its width.
                                layout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                layout.setPadding(dp(5), 0, dp(5), 0)

                                // The same scheme as above: the image ids for three cards are 300,
                                // 10 and 10.
                                var i = 300
                                for (product in featureInfo.featureProducts) {
                                    addProductCard(layout, product, i, true)
                                    i = 10
                                }
                                // Adds the three-card row to the product list.
                                productListLayout.addView(layout)
                            }
                            else -> {
                                // それ以外（横スクロール）
                                val layout = LinearLayout(this@StoreRenewalActivity)
                                // The row takes the full width of the section.
                                layout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                // Only the left side is padded, so the scroll list starts 7dp in
                                // and runs to the right edge.
                                layout.setPadding(dp(7), 0, 0, 0)
                                // Also handles zero products; it then adds a recycler with an
                                // empty list.
                                addFeatureProductRow(layout, featureInfo.featureProducts)
                                // Adds the scroll row to the product list.
                                productListLayout.addView(layout)
                            }
                        }

                        // Items are appended in the order of pastFeatureInfos.
                        binding.contentLayout.addView(itemLayout)
                    }
                }

                // The progress bar is hidden here on success and in the error path on failure.
                val progressBar = this@StoreRenewalActivity.progressBar!!
                // initViews assigns progressBar before loadStoreInfo is first called, so the !!
                // above does not throw here.
                progressBar.visibility = View.GONE
            }

            /**
             * 例外イベントリスナ。
             * @param e 発生した例外
             */
            override fun onError(e: Throwable) {
                // Failures are only logged. The views keep their previous data, or stay hidden if
                // nothing has loaded yet.
                Logger.logException(e)
                // Hides the spinner whether the load came from onCreate or from a pull.
                this@StoreRenewalActivity.progressBar?.visibility = View.GONE
            }
        })
    }

    /**
     * DPを返す
     * @param sizeDP DPサイズ
     * @return サイズ
     */
    private fun dp(sizeDP: Int): Int {
        // density is the display's scale factor relative to 160dpi.
        val density = this.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 3.0, dp(7) = 21 +
        // 0.5 = 21.5, which becomes 21px.
        return (sizeDP * density + 0.5f).toInt()
    }

    /**
     * 特集プロダクトのレイアウトを追加する
     *
     * @param layout 追加先のレイアウト
     * @param products 特集プロダクトのリスト
     */
    private fun addFeatureProductRow(layout: LinearLayout, products: List<Product>) {

        // Builds the same horizontal recycler as the current-feature case, here inside a
        // past-feature row.
        val horizontalRecyclerView = HorizontalRecyclerView(this@StoreRenewalActivity)
        horizontalRecyclerView.setBackgroundColor(ContextCompat.getColor(this@StoreRenewalActivity, R.color.clear))
        horizontalRecyclerView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // LinearLayoutManager is vertical by default, so the next line turns it sideways.
        val mLayoutManager = LinearLayoutManager(this@StoreRenewalActivity)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // Attaches the horizontal manager before the adapter is set.
        horizontalRecyclerView.layoutManager = mLayoutManager

        // initialize() is called before setProducts, in the same order as the other two lists.
        val adapter = FeatureProductAdapter(this@StoreRenewalActivity)
        adapter.initialize()
        // Hands the adapter the products of this past feature.
        adapter.setProducts(products)
        // Attaches the adapter so the recycler can show its items.
        horizontalRecyclerView.adapter = adapter

        // Adds the recycler to the row that the caller passed in.
        layout.addView(horizontalRecyclerView)
        // Flushes pending updates of the activity's binding; the recycler gets its content from
        // its adapter.
        binding.executePendingBindings()
    }

    /**
     * 特集プロダクトのカードを追加する
     *
     * @param layout 追加先のレイアウト
     * @param product 特集プロダクト
     * @param i ID用インデックス
     * @param isThreeColumns 3列表示かどうか
     */
    private fun addProductCard(layout: LinearLayout, product: Product, i: Int, isThreeColumns: Boolean) {
        // The card wraps the image and the title and handles the tap.
        val cardView = androidx.cardview.widget.CardView(this@StoreRenewalActivity)
        // A width of 0 with a weight shares the row's width: two cards at 0.5 get half each, three
        // at 0.33333 a third each. The height is fixed at 230dp.
        val cardLayoutParams = LinearLayout.LayoutParams(0, dp(230), if (isThreeColumns) 0.33333f else 0.5f)
        // 2dp side margins and 5dp vertical margins separate neighbouring cards.
        cardLayoutParams.setMargins(dp(2), dp(5), dp(2), dp(5))
        cardView.layoutParams = cardLayoutParams

        // Corner radius and elevation are converted from dp to pixels.
        cardView.radius = dp(5).toFloat()
        // The dp(2) shadow depth is passed as a pixel value.
        cardView.cardElevation = dp(2).toFloat()

        // Tapping the card routes the product by its payment method code.
        cardView.setOnClickListener {
            openProduct(product)
        }
        // The inner RelativeLayout fills the card and holds the image and title rules.
        val relativeLayout = RelativeLayout(this@StoreRenewalActivity)
        relativeLayout.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // 3dp padding on all sides.
        relativeLayout.setPadding(dp(3), dp(3), dp(3), dp(3))

        val imageView = ImageView(this@StoreRenewalActivity)
        // The id comes from the caller so the title can be placed below the image. It needs to be
        // unique only within this card.
        imageView.id = i
        // The image is 150dp tall. In a three-column card, about 230 − 6 − 150 − 2 − 2 = 70dp
        // remain for the title.
        val imageLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dp(150))
        if (isThreeColumns) {
            // Three-column cards load through the 320x450 helper and two-column cards through the
            // 710x650 helper; both use the same thumbnail path.
            BindingAdapters.setImage320x450(imageView, product.thumbnailImagePath)
            // The three-column image gets 1dp margins.
            imageLayoutParams.setMargins(dp(1), dp(1), dp(1), dp(1))
        } else {
            BindingAdapters.setImage710x650(imageView, product.thumbnailImagePath)
            // The two-column image gets 2dp margins.
            imageLayoutParams.setMargins(dp(2), dp(2), dp(2), dp(2))
        }
        // Applies the size and margins chosen above.
        imageView.layoutParams = imageLayoutParams
        // FIT_CENTER scales the whole image to fit inside the view without cropping.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Lets the view's bounds follow the image's aspect ratio.
        imageView.adjustViewBounds = true
        // The image must be added so the BELOW rule can find its id.
        relativeLayout.addView(imageView)

        // The title text view sits below the image.
        val titleTextView = TextView(this@StoreRenewalActivity)
        // Shows product.title.
        titleTextView.text = product.title
        titleTextView.textSize = 12f
        // The title is drawn in bold.
        titleTextView.typeface = Typeface.DEFAULT_BOLD
        // Uses the bBack colour.
        titleTextView.setTextColor(ContextCompat.getColor(this@StoreRenewalActivity, R.color.bBack))
        // At most four lines, with an ellipsis at the end of the last one.
        titleTextView.maxLines = 4
        titleTextView.ellipsize = TextUtils.TruncateAt.END
        // Full width and wrapped height, inside the card's inner layout.
        val titleLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // A 2dp gap separates the title from the image.
        titleLayoutParams.setMargins(0, dp(2), 0, 0)
        // BELOW i places the title under this card's own image, because the rule is resolved among
        // siblings in this RelativeLayout.
        titleLayoutParams.addRule(RelativeLayout.BELOW, i)
        // The rules apply once these params are attached.
        titleTextView.layoutParams = titleLayoutParams
        // Text is aligned to the start edge, so it follows the layout direction.
        titleTextView.gravity = Gravity.START
        // Adds the title after the image it refers to.
        relativeLayout.addView(titleTextView)
        // The card holds a single inner layout.
        cardView.addView(relativeLayout)

        // The card is appended to the right of any card already in the row.
        layout.addView(cardView)

    }

    /**
     * 単一プロダクトのカードを追加する
     *
     * @param layout 追加先のレイアウト
     * @param product プロダクト
     * @param i ベースインデックス
     */
    private fun addSingleProductCard(layout: LinearLayout, product: Product, i: Int) {
        // The wide card is used when a past feature has exactly one product.
        val cardView = androidx.cardview.widget.CardView(this@StoreRenewalActivity)
        val cardLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(230))
        // Same margins as the column cards.
        cardLayoutParams.setMargins(dp(2), dp(5), dp(2), dp(5))
        // The 230dp height matches the column cards.
        cardView.layoutParams = cardLayoutParams

        // Same corner radius and elevation as the column cards.
        cardView.radius = dp(5).toFloat()
        cardView.cardElevation = dp(2).toFloat()

        // Tapping the card routes the product the same way as the other cards.
        cardView.setOnClickListener {
            openProduct(product)
        }

        // The inner RelativeLayout fills the card.
        val relativeLayout = RelativeLayout(this@StoreRenewalActivity)
        relativeLayout.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // 5dp padding on all sides.
        relativeLayout.setPadding(dp(5), dp(5), dp(5), dp(5))

        // 画像
        val imageView = ImageView(this@StoreRenewalActivity)
        // The four views use ids i+1 to i+4. With i = 100 they are: image 101, title 102,
        // description 103, price 104. The rules below refer to these ids.
        imageView.id = i + 1
        // The thumbnail is loaded through the 600x900 helper.
        BindingAdapters.setImage600x900(imageView, product.thumbnailImagePath)
        // The image is a fixed 150dp wide and fills the height; all the text sits to its right.
        val imageLayoutParams = RelativeLayout.LayoutParams(dp(150), RelativeLayout.LayoutParams.MATCH_PARENT)
        // 1dp margins on all sides.
        imageLayoutParams.setMargins(dp(1), dp(1), dp(1), dp(1))
        imageView.layoutParams = imageLayoutParams
        // The image is scaled to fit without cropping.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // The image's bounds follow its aspect ratio.
        imageView.adjustViewBounds = true
        // The image is added first so the later RIGHT_OF rules can find it.
        relativeLayout.addView(imageView)

        // タイトル
        val titleTextView = TextView(this@StoreRenewalActivity)
        // The title's id lets the description be placed BELOW it.
        titleTextView.id = i + 2
        // Shows product.title.
        titleTextView.text = product.title
        // At 14sp, this title is larger than the 12sp column-card titles.
        titleTextView.textSize = 14f
        // Bold title.
        titleTextView.typeface = Typeface.DEFAULT_BOLD
        // Uses the bBack colour.
        titleTextView.setTextColor(ContextCompat.getColor(this@StoreRenewalActivity, R.color.bBack))
        // At most three lines, with an ellipsis at the end.
        titleTextView.maxLines = 3
        titleTextView.ellipsize = TextUtils.TruncateAt.END
        // Full width of the space left beside the image, wrapped height.
        val titleLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // 7dp from the image and 10dp from the top of the card.
        titleLayoutParams.setMargins(dp(7), dp(10), 0, 0)
        // RIGHT_OF i+1 starts the title after the image.
        titleLayoutParams.addRule(RelativeLayout.RIGHT_OF, i + 1)
        // Attaches the params together with their rule.
        titleTextView.layoutParams = titleLayoutParams
        // Start-aligned text.
        titleTextView.gravity = Gravity.START
        // The title is added before the description that refers to it.
        relativeLayout.addView(titleTextView)

        // 説明
        val descriptionTextView = TextView(this@StoreRenewalActivity)
        // The description's id (i+3) is not referenced by any rule.
        descriptionTextView.id = i + 3
        // Shows product.displayDescription.
        descriptionTextView.text = product.displayDescription
        // At 10sp, this is the smallest text on the card.
        descriptionTextView.textSize = 10f
        // Uses the bTextDark3 colour.
        descriptionTextView.setTextColor(ContextCompat.getColor(this@StoreRenewalActivity, R.color.bTextDark3))
        // At most five lines, with an ellipsis.
        descriptionTextView.maxLines = 5
        descriptionTextView.ellipsize = TextUtils.TruncateAt.END
        // Full width and wrapped height.
        val descriptionLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // 20dp of space below the title.
        descriptionLayoutParams.setMargins(dp(7), dp(20), 0, 0)
        // Placed below the title (id 102 when i is 100) and right of the image (id 101).
        descriptionLayoutParams.addRule(RelativeLayout.BELOW, i + 2)
        // Keeps the description in the text column beside the image.
        descriptionLayoutParams.addRule(RelativeLayout.RIGHT_OF, i + 1)
        // Both rules take effect once these params are attached.
        descriptionTextView.layoutParams = descriptionLayoutParams
        // Start-aligned text.
        descriptionTextView.gravity = Gravity.START
        // The description is added after the title.
        relativeLayout.addView(descriptionTextView)

        // 価格
        val priceTextView = TextView(this@StoreRenewalActivity)
        // The price's id (i+4) is not referenced by any rule.
        priceTextView.id = i + 4
        // Shows the price including the delivery fee, as the product supplies it.
        priceTextView.text = product.displayPriceIncludeDeliveryFee
        // 12sp text.
        priceTextView.textSize = 12f
        // Bold.
        priceTextView.typeface = Typeface.DEFAULT_BOLD
        // Uses the wAccent2 colour.
        priceTextView.setTextColor(ContextCompat.getColor(this@StoreRenewalActivity, R.color.wAccent2))
        // Long text is cut with an ellipsis.
        priceTextView.ellipsize = TextUtils.TruncateAt.END
        // Full width and wrapped height.
        val priceLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // 7dp from the image and 10dp above the bottom edge.
        priceLayoutParams.setMargins(dp(7), 0, 0, dp(10))
        // ALIGN_PARENT_BOTTOM pins the price to the bottom of the card whatever the length of the
        // description.
        priceLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        // Stays in the text column right of the image.
        priceLayoutParams.addRule(RelativeLayout.RIGHT_OF, i + 1)
        // Attaches the params together with both rules.
        priceTextView.layoutParams = priceLayoutParams
        // Start-aligned text.
        priceTextView.gravity = Gravity.START
        // The price is the last child added.
        relativeLayout.addView(priceTextView)

        // The card holds a single inner layout.
        cardView.addView(relativeLayout)
        // The wide card becomes the row's only child.
        layout.addView(cardView)
    }

    /**
     * カート情報を読み込む
     */
    private fun loadCartCount() {
        // Sends the same member id and device id, and returns a single StoreProductCartsList on
        // the main thread.
        viewModel.fetchSearch(
                UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.MEMBER_ID),
                UserPreferenceManager.requireInstance.getString(
                        UserPreferenceKey.DEVICE_ID)).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<StoreProductCartsList> {

            /**
             * 購読設定時イベントリスナ。
             * @param d Disposable オブジェクト
             */
            override fun onSubscribe(d: Disposable) {
                // Tracking the subscription lets onDestroy dispose this fetch as well.
                disposables.add(d)
            }

            /**
             * 成功時イベントリスナ。
             * @param storeProductCartsList 生成された StoreProductCartsList
             */
            override fun onSuccess(storeProductCartsList: StoreProductCartsList) {
                // This log line uses the tag "StoreActivity".
                Logger.debug("StoreActivity", "onSuccess()")
                // The subtotal count is shown as text; for example, 3 shows as "3".
                binding.titleText.text = storeProductCartsList.subTotalCount.toString()
                // Flushes pending binding updates of the activity layout.
                binding.executePendingBindings()
                // Saves the count under CART_COUNT through updateCartCount.
                updateCartCount(storeProductCartsList.subTotalCount)
                // Writes the same count under the same key.
                UserPreferenceManager.requireInstance.putInt(UserPreferenceKey.CART_COUNT, storeProductCartsList.subTotalCount)
            }

            /**
             * 例外イベントリスナ。
             * @param e 発生した例外
             */
            override fun onError(e: Throwable) {
                // On failure, titleText and CART_COUNT keep their previous values.
                Logger.logException(e)
            }

        })
    }

    /**
     * プロダクトを開く
     * 支払方法コードにより詳細画面を切り替える
     *
     * @param product プロダクト
     */
    private fun openProduct(product: Product) {
        // Codes 10, 20, 30, 40 and 50 each open their own detail screen. The when has no else
        // branch, so any other code does nothing.
        when (product.paymentMethodCode) {
            // プロダクト種別:映像
            10 -> {
                // Code 10 opens the movie detail screen.
                val intent = Intent(this.application, ProductMovieActivity::class.java)
                // The whole Product is passed under "product", so Product must be Parcelable or
                // Serializable for this putExtra overload.
                intent.putExtra("product", product)
                // Launches the movie detail screen.
                startActivity(intent)
            }

            // プロダクト種別:外部
            20 -> {
                // Code 20 opens ProductOutsideActivity with the same "product" extra.
                val intent = Intent(this.application, ProductOutsideActivity::class.java)
                // Passes the whole product.
                intent.putExtra("product", product)
                // Launches the screen.
                startActivity(intent)
            }

            // プロダクト種別:物販
            30 -> {
                // Code 30 opens ProductSalesActivity.
                val intent = Intent(this.application, ProductSalesActivity::class.java)
                // Passes the whole product.
                intent.putExtra("product", product)
                // Launches the screen.
                startActivity(intent)
            }

            // プロダクト種別:記事
            40 -> {

                // The article screen is built by its own factory and gets only the product id and
                // title, not the whole Product.
                startActivity(ProductArticleActivity.createIntent(this, product.id, product.title))

            }

            // プロダクト種別:雑誌
            50 -> {
                // Code 50 opens ProductMagazineActivity.
                val intent = Intent(this.application, ProductMagazineActivity::class.java)
                // Passes the whole product.
                intent.putExtra("product", product)
                // Launches the screen.
                startActivity(intent)
            }
        }
    }

    /**
     * プロダクトリストを開く
     *
     * @param productTagId プロダクトタグID
     * @param topImagePath 上部イメージのPATH
     * @param productTagName プロダクトタグネーム
     */
    private fun openProductTag(productTagId: Int, topImagePath: String?, productTagName: String?) {
        // Every entry point for a tag or feature list comes through here with the same three
        // extras.
        val intent = Intent(this.application, StoreRenewalProductListActivity::class.java)
        // The tag id is always an Int.
        intent.putExtra("product_tag_id", productTagId)
        // The image path may be null.
        intent.putExtra("tag_top_image_path", topImagePath)
        // The title may be null.
        intent.putExtra("title", productTagName)
        // Launches the product list screen.
        startActivity(intent)
    }

    /**
     * ビュー初期化
     */
    private fun initViews() {

        // title text
        binding.toolbarTitle.setText(R.string.title_store)

        // bind handler (60: ハンドラのバインディング変数)
        binding.setVariable(60, Handler2())

        // relative layout
        rootLayout = findViewById<View>(R.id.rl) as RelativeLayout

        // layout manager
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // ツールバー右端に配置
        val toolbarActionContainerMarginEnd = (16 * this.resources.displayMetrics.density).toInt()
        // The 16dp margin above is converted by truncation, without dp()'s +0.5. At density 2.625,
        // that is 42.0, which becomes 42px.
        val toolbarActionContainerLayoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        toolbarActionContainerLayoutParams.marginEnd = toolbarActionContainerMarginEnd
        // Gravity.END inside the toolbar places the container at its end edge.
        toolbarActionContainerLayoutParams.gravity = Gravity.END
        // Replaces the container's layout params so these placement values take effect.
        binding.container.layoutParams = toolbarActionContainerLayoutParams
        // Makes the thumbnail visible.
        binding.thumbnail.visibility = View.VISIBLE

        // プログレスバー
        progressBar = binding.progressBar

        // Every pull shows the spinner and starts a new store-info request.
        zoomView.setOnPullListener(object : ZoomTopImageScrollView.OnPullListener {
            override fun onPulled() {
                // progressBar is assigned just above, before any pull can happen, so this !! does
                // not throw.
                val progressBar = this@StoreRenewalActivity.progressBar!!
                // The spinner stays visible until onSuccess or onError hides it.
                progressBar.visibility = View.VISIBLE

                // 再取得する
                this@StoreRenewalActivity.loadStoreInfo()
            }
        })
    }

    /**
     * カートの数を更新する
     */
    private fun updateCartCount(count: Int) {
        // Only writes the preference; it does not change any view.
        UserPreferenceManager.requireInstance.putInt(UserPreferenceKey.CART_COUNT, count)
    }

    // ------------------------------ Callback

    /**
     * プロダクトイベント
     * @param product プロダクト
     * @param productCategoryName プロダクトカテゴリネーム
     */
    override fun onProductSelected(product: Product, productCategoryName: String) {
        // The category name is not used; the product is routed by its payment method code.
        openProduct(product)
    }

    /**
     * タグイベント
     * @param productTag プロダクトタグ
     */
    override fun onTagSelected(productTag: StoreProductTag) {
        // Opens the product list with the tag's id, thumbnail path and name.
        openProductTag(productTag.getProductTagId(), productTag.getTagThumbnailImagePath(), productTag.getProductTagName())
    }

    // ------------------------------ Override

    /**
     * 生成時処理
     * @param savedInstanceState 保存インスタンス
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first. Then initViews inflates the binding and sets progressBar
        // before loadStoreInfo can use them.
        super.onCreate(savedInstanceState)

        // init views
        initViews()

        // ロード
        loadStoreInfo()

        // 直接の場合プロダクトIDが設定されている
        directProductId = intent.getStringExtra("direct_product_id")
    }

    /**
     * 開始時処理
     */
    override fun onStart() {
        // onStart runs on first display and on every return, so the cart count is fetched again
        // each time.
        super.onStart()

        // カートカウント取得
        loadCartCount()
        // Writes back the stored CART_COUNT before the fetch answers; onSuccess replaces it with
        // the fetched count.
        updateCartCount(UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.CART_COUNT))

        // 分析
        val tracker = (application as MyApplication).getTracker()
        // The screen name is set before the hit is built, so the screen-view hit carries it.
        tracker.setScreenName(getString(R.string.title_short_store))
        // Builds a screen-view hit.
        val builder = HitBuilders.ScreenViewBuilder()
        // Sends the hit with the screen name set above.
        tracker.send(builder.build())

        // 画面表示イベントを送信
        val bundle = Bundle()
        // The same short store title is sent under the "screen_name" key.
        bundle.putString("screen_name", getString(R.string.title_short_store))
        // Logs the event named "screen" with that bundle through Firebase Analytics.
        Firebase.analytics.logEvent("screen", bundle)
    }

    /**
     * 破棄時処理
     */
    override fun onDestroy() {
        // clear() disposes every tracked subscription and leaves the container usable; it runs
        // before super.onDestroy.
        disposables.clear()
        // Called last, after the subscriptions have been disposed.
        super.onDestroy()
    }

    // ------------------------------ Companion

    /**
     * 静的メンバ
     */
    companion object
}
