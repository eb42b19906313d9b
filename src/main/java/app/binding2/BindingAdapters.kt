/*
 * Supplies the data binding adapters that layouts call through custom XML attributes. Most of them
 * load an image URL or model into an ImageView with Picasso, either directly or through
 * ImageRequests. When there is nothing to load they fall back to a transparent color, no_image or
 * placeholder_logo. Others format TextView content or adjust visibility, margins and tint. The
 * list adapters inflate one child binding per element into a LinearLayout with attachToParent
 * true, set its BR variables, then call executePendingBindings so each row is filled before the
 * next one is added.
 */
package app.binding2

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.support.AppUtils
import app.support.ImageRequests
import app.support.Logger
import com.squareup.picasso.Picasso
import analytics.Analytics
import storage.ArticlePartRealm
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Locale
import jp.welvalin.tokyocalendarandroid.BR
import jp.welvalin.tokyocalendarandroid.MyApplication
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.ProductPurchaseHistoryActivity
import jp.welvalin.tokyocalendarandroid.activity.ProductSalesSkuActivity
import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalProductSalesCartActivity
import jp.welvalin.tokyocalendarandroid.models.Article
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent
import jp.welvalin.tokyocalendarandroid.models.ArticlePart
import jp.welvalin.tokyocalendarandroid.models.Comment
import jp.welvalin.tokyocalendarandroid.models.Notice
import jp.welvalin.tokyocalendarandroid.models.Product
import jp.welvalin.tokyocalendarandroid.models.ProductCartItem
import jp.welvalin.tokyocalendarandroid.models.ProductPurchaseHistory
import jp.welvalin.tokyocalendarandroid.models.ProductSku
import jp.welvalin.tokyocalendarandroid.models.StoreProductCart
import transform.BlurTransformation
import transform.TintTransformation

object BindingAdapters {
    /**
     * A null value counts as false, so both null and false remove the view from layout with GONE
     * rather than hiding it with INVISIBLE.
     */
    @BindingAdapter("isVisible")
    @JvmStatic
    fun setVisibleIf(view: View, isVisible: Boolean?) {
        if (isVisible == true) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * A null or empty path shows a transparent color, so a reused view does not keep its previous
     * image. The "imageUrl" adapter below does exactly the same work under another attribute name.
     */
    @BindingAdapter("imagePath")
    @JvmStatic
    fun setImageFromUrl(imageView: ImageView, imagePath: String?) {
        if (imagePath == null || imagePath.isEmpty()) {
            imageView.setImageResource(android.R.color.transparent)
            return
        }
        Picasso.get().load(imagePath).into(imageView)
    }

    @BindingAdapter("imageUrl")
    @JvmStatic
    fun setImageFromPath(imageView: ImageView, imagePath: String?) {
        if (imagePath == null || imagePath.isEmpty()) {
            imageView.setImageResource(android.R.color.transparent)
            return
        }
        Picasso.get().load(imagePath).into(imageView)
    }

    // 読み込み前に画像をクリア
    @BindingAdapter("clearedImageUrl")
    @JvmStatic
    fun setImageClearingFirst(imageView: ImageView, imagePath: String?) {
        // The clear runs even when a URL follows, unlike the imagePath adapter, so the old picture
        // is gone while Picasso fetches the new one.
        imageView.setImageResource(android.R.color.transparent)
        if (imagePath != null && imagePath.isNotEmpty()) {
            Picasso.get().load(imagePath).into(imageView)
        }
    }

    /**
     * AppUtils.isNoImage lets a non-empty path still count as missing. Such paths show the bundled
     * no_image drawable and are never requested.
     */
    @BindingAdapter("imageOrNoImage")
    @JvmStatic
    fun setImageOrNoImage(imageView: ImageView, imagePath: String?) {
        if (imagePath == null || imagePath.isEmpty() || AppUtils.isNoImage(imagePath)) {
            imageView.setImageResource(R.drawable.no_image)
            return
        }
        Picasso.get().load(imagePath).into(imageView)
    }

    /**
     * The safe call turns a null article into a null request, which takes the same clearing branch
     * as the existing comment describes.
     */
    @BindingAdapter("articleImagePath")
    @JvmStatic
    fun setArticleImage(imageView: ImageView, article: Article?) {
        // 画像がない場合：画像をクリア
        val request = article?.let { ImageRequests.loadArticleImage(imageView.context, it) }
        if (request == null) {
            imageView.setImageResource(android.R.color.transparent)
            return
        }

        request.into(imageView)
    }

    @BindingAdapter("noticeImagePath")
    @JvmStatic
    fun setNoticeImage(imageView: ImageView, notice: Notice?) {
        // 画像がない場合：画像をクリア
        val request = notice?.let { ImageRequests.loadNoticeImage(it) }
        if (request == null) {
            imageView.setImageResource(android.R.color.transparent)
            return
        }

        request.into(imageView)
    }

    /**
     * resize followed by centerCrop scales the image until it fills 710x480 pixels and trims the
     * overflow. The !! only restates the isNullOrEmpty check just above.
     */
    @BindingAdapter("sizeL")
    @JvmStatic
    fun setImage710x480(imageView: ImageView, imagePath: String?) {
        if (imagePath.isNullOrEmpty()) {
            imageView.setImageResource(android.R.color.transparent)
            return
        }
        Picasso.get()
            .load(imagePath!!)
            .resize(710, 480)
            .centerCrop()
            .into(imageView)
    }

    /**
     * A missing path shows placeholder_logo rather than a transparent color. All sizing for a
     * present path is left to ImageRequests.loadLogoImage.
     */
    @BindingAdapter("sizeC")
    @JvmStatic
    fun setLogoImage(imageView: ImageView, imagePath: String?) {
        if (imagePath.isNullOrEmpty()) {
            imageView.setImageResource(R.drawable.placeholder_logo)
            return
        }
        ImageRequests.loadLogoImage(imagePath).into(imageView)
    }

    /**
     * Has the same shape as the sizeL adapter, with a 240x180 target. The fixed-size siblings that
     * follow differ only in target size and in the fallback for a missing path.
     */
    @BindingAdapter("sizeXS")
    @JvmStatic
    fun setImage240x180(imageView: ImageView, imagePath: String?) {
        if (imagePath == null || imagePath.isEmpty())  {
            imageView.setImageResource(android.R.color.transparent)
            return
        }
        Picasso.get()
            .load(imagePath)
            .resize(240, 180)
            .centerCrop()
            .into(imageView)
    }

    @BindingAdapter("sizeS")
    @JvmStatic
    fun setImage480x240(imageView: ImageView, imagePath: String?) {
        if (imagePath == null || imagePath.isEmpty())  {
            imageView.setImageResource(android.R.color.transparent)
            return
        }
        Picasso.get()
            .load(imagePath)
            .resize(480, 240)
            .centerCrop()
            .into(imageView)
    }

    @BindingAdapter("sizeSB")
    @JvmStatic
    fun setImage500x250(imageView: ImageView, imagePath: String?) {
        if (imagePath == null || imagePath.isEmpty())  {
            imageView.setImageResource(android.R.color.transparent)
            return
        }
        Picasso.get()
            .load(imagePath)
            .resize(500, 250)
            .centerCrop()
            .into(imageView)
    }

    @BindingAdapter("sizeM")
    @JvmStatic
    fun setImage480x384(imageView: ImageView, imagePath: String?) {
        if (imagePath == null || imagePath.isEmpty())  {
            imageView.setImageResource(android.R.color.transparent)
            return
        }
        Picasso.get()
            .load(imagePath)
            .resize(480, 384)
            .centerCrop()
            .into(imageView)
    }

    /**
     * For a missing path, sizeMS, sizeSS, sizeXL and sizeXLL show no_image instead of clearing to
     * transparent, as sizeXS, sizeS, sizeSB and sizeM do.
     */
    @BindingAdapter("sizeMS")
    @JvmStatic
    fun setImage390x480(imageView: ImageView, imagePath: String?) {
        if (imagePath == null || imagePath.isEmpty())  {
           imageView.setImageResource(R.drawable.no_image)
            return
        }
        Picasso.get()
            .load(imagePath)
            .resize(390, 480)
            .centerCrop()
            .into(imageView)
    }

    /**
     * A null product gives a null request through the safe call and clears the view; otherwise
     * ImageRequests decides how the product image is loaded.
     */
    @BindingAdapter("productImagePath")
    @JvmStatic
    fun setProductImage(imageView: ImageView, product: Product?) {
        // 画像がない場合：画像をクリア
        val request = product?.let { ImageRequests.loadProductImage(it) }
        if (request == null) {
            imageView.setImageResource(android.R.color.transparent)
            return
        }

        request.into(imageView)
    }

    @BindingAdapter("sizeSS")
    @JvmStatic
    fun setImage320x450(imageView: ImageView, imagePath: String?) {
        if (imagePath == null || imagePath.isEmpty())  {
            imageView.setImageResource(R.drawable.no_image)
            return
        }
        Picasso.get()
            .load(imagePath)
            .resize(320, 450)
            .centerCrop()
            .into(imageView)
    }

    @BindingAdapter("sizeXL")
    @JvmStatic
    fun setImage600x900(imageView: ImageView, imagePath: String?) {
        if (imagePath == null || imagePath.isEmpty())  {
            imageView.setImageResource(R.drawable.no_image)
            return
        }
        Picasso.get()
            .load(imagePath)
            .resize(600, 900)
            .centerCrop()
            .into(imageView)
    }

    @BindingAdapter("sizeXLL")
    @JvmStatic
    fun setImage710x650(imageView: ImageView, imagePath: String?) {
        if (imagePath == null || imagePath.isEmpty())  {
            imageView.setImageResource(R.drawable.no_image)
            return
        }
        Picasso.get()
            .load(imagePath)
            .resize(710, 650)
            .centerCrop()
            .into(imageView)
    }

    /**
     * Only null skips the request here. An empty string is still passed to loadAlternateImage,
     * whereas the tertiary and additional adapters below also treat empty as missing.
     */
    @BindingAdapter("alternateImagePath")
    @JvmStatic
    fun setImageFromAltSource(imageView: ImageView, imagePath: String?) {
        // 画像がない場合：画像をクリア
        val request = imagePath?.let { ImageRequests.loadAlternateImage(it) }
        if (request == null) {
            imageView.setImageResource(android.R.color.transparent)
            return
        }
        request.into(imageView)
    }

    @BindingAdapter("tertiaryImagePath")
    @JvmStatic
    fun setImageFromTertiarySource(imageView: ImageView, imagePath: String?) {
        // The request is null only for a null or empty path, so the else branch always has a
        // request to run.
        val request = if (imagePath.isNullOrEmpty()) null else ImageRequests.loadTertiaryImage(imagePath)
        if (request == null) {
            imageView.setImageResource(android.R.color.transparent)
        } else {
            request.into(imageView)
        }
    }

    @BindingAdapter("additionalImagePath")
    @JvmStatic
    fun setImageFromAdditionalSource(imageView: ImageView, imagePath: String?) {
        val request = if (imagePath.isNullOrEmpty()) null else ImageRequests.loadAdditionalImage(imagePath)
        if (request == null) {
            imageView.setImageResource(android.R.color.transparent)
        } else {
            request.into(imageView)
        }
    }

    @BindingAdapter("secondaryImagePath")
    @JvmStatic
    fun setImageFromSecondarySource(imageView: ImageView, imagePath: String?) {
        if (imagePath.isNullOrEmpty()) {
            imageView.setImageResource(android.R.color.transparent)
        } else {
            ImageRequests.loadSecondaryImage(imagePath).into(imageView)
        }
    }

    /**
     * Only the expanded state changes the view. Passing false later leaves maxLines, ellipsize and
     * link handling as they were, so the text does not collapse again.
     */
    @BindingAdapter("commentFontSize")
    @JvmStatic
    fun setCommentExpandableText(textView: TextView, isExpanded: Boolean) {
        if (isExpanded) {
            textView.maxLines = Int.MAX_VALUE
            textView.ellipsize = null
            // リンクタップ有効
            textView.autoLinkMask = Linkify.WEB_URLS
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Null becomes an empty string, so AppUtils.setHtmlText always receives a value and any
     * previous content is replaced.
     */
    @BindingAdapter("htmlText")
    @JvmStatic
    fun setTextOrEmpty(tv: TextView, text: String?) {
        val str = text ?: ""
        AppUtils.setHtmlText(tv, str)
    }

    /**
     * Null or empty text returns early and leaves the current text in place. Otherwise the text is
     * wrapped in an anchor to "#" so it renders styled as a link, and CRLF becomes <br> because
     * HTML parsing would fold the line breaks into spaces.
     */
    @BindingAdapter("linkText")
    @JvmStatic
    fun setLinkText(tv: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        tv.text = HtmlCompat.fromHtml(("<a href=\"#\">" + text + "</a>").replace("\r\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * With requireAll false, missing width or height arrive as 0 and a missing centerCrop arrives
     * as null. Picasso rejects centerCrop unless resize gets positive sizes, which is why both
     * guards check width and height. For example, width 200 with height 0 applies neither call,
     * and the image loads at its natural size.
     */
    @BindingAdapter(value = ["resizeImageUrl", "resizeCenterCrop", "resizeImageWidth", "resizeImageHeight"], requireAll = false)
    @JvmStatic
    fun setImageOrNoImageSized(iv: ImageView, imageUrl: String?, centerCrop: Boolean?, width: Int, height: Int) {
        if (imageUrl.isNullOrEmpty()) {
            iv.setImageResource(R.drawable.no_image)
        } else {
            val rb = Picasso.get().load(imageUrl)
            if (centerCrop == true && width != 0 && height != 0) rb.centerCrop()
            if (width != 0 && height != 0) rb.resize(width, height)
            rb.into(iv)
        }
    }

    /**
     * Unset booleans arrive as null and unset int attributes as 0, and each option is added only
     * when set. A null or empty URL returns without touching the view, so it keeps whatever it
     * already shows.
     */
    @BindingAdapter(
        value = ["optionImageUrl", "centerCrop", "fitTo", "blur", "tintColor", "placeholderDrawable"],
        requireAll = false)
    @JvmStatic
    fun setImageWithOptions(
        iv: ImageView,
        imageUrl: String?,
        centerCrop: Boolean?,
        fitTo: Boolean?,
        blur: Boolean?,
        tintColor: Int,
        placeholderDrawable: Int
    ) {
        if (imageUrl.isNullOrEmpty()) {
            return
        }
        val rb = Picasso.get().load(imageUrl)
        if (fitTo == true) {
            // fit() sizes the request to the view's measured bounds, which lets centerCrop work
            // without an explicit resize.
            rb.fit()
        }
        if (centerCrop == true) {
            rb.centerCrop()
        }
        if (blur == true) {
            val transform = BlurTransformation(iv.context, 100, 1)
            rb.transform(transform)
        }
        // tintColor is a color resource id, resolved through ContextCompat.getColor. It is not a
        // color int.
        if (tintColor != 0) {
            val transform = TintTransformation(ContextCompat.getColor(iv.context, tintColor))
            rb.transform(transform)
        }
        // placeholderDrawable is a drawable resource id, shown while the request is loading.
        if (placeholderDrawable != 0) {
            rb.placeholder(placeholderDrawable)
        }
        rb.into(iv)
    }

    @BindingAdapter("productLabels")
    @JvmStatic
    fun bindProductLabels(grid: GridView, product: Product?) {
        // A null product, or one with an empty label list, returns before an adapter is set, so
        // any adapter already on the grid stays.
        if (product == null) {
            return
        }
        // The !! throws if labelList is null, so every product bound here must carry a list, even
        // an empty one.
        val labelList = product.labelList!!
        if (labelList.isEmpty()) {
            return
        }
        val labels = ArrayList<Any?>()
        for (label in product.labelList!!) {
            labels.add(label.productTagName)
        }
        // Each label's productTagName becomes one grid cell, shown in the text_label TextView of
        // text_product_label.
        val adapter = ArrayAdapter(grid.context, R.layout.text_product_label, R.id.text_label, labels)
        grid.isFocusable = false
        grid.adapter = adapter
    }

    @BindingAdapter("goneMarginStart")
    @JvmStatic
    fun setViewMarginStart(view: View, marginStart: Float?) {
        // The cast throws ClassCastException unless the parent gives this view MarginLayoutParams.
        // A null margin resets the start margin to 0, and a fractional pixel value is truncated.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = marginStart?.toInt() ?: 0
        // The layout params are changed in place, so a new layout pass is needed before the margin
        // takes effect.
        view.requestLayout()
    }

    @BindingAdapter("imageTint")
    @JvmStatic
    fun setImageTint(v: ImageView, color: Int) {
        // color is a color int, not a resource id. This sets the platform imageTintList property
        // directly.
        v.imageTintList = ColorStateList.valueOf(color)
    }

    @BindingAdapter("tint")
    @JvmStatic
    fun setImageTintCompat(v: ImageView, color: Int) {
        // Does the same tint as imageTint but goes through ImageViewCompat, which also handles
        // views and platform levels that lack a native tint list.
        ImageViewCompat.setImageTintList(v, ColorStateList.valueOf(color))
    }

    @BindingAdapter("underlinedText")
    @JvmStatic
    fun setUnderlinedText(tv: TextView, text: String?) {
        if (TextUtils.isEmpty(text)) return
        // Empty or null text returns early and leaves the current text. CRLF becomes <br> so line
        // breaks survive the HTML parse.
        tv.text = HtmlCompat.fromHtml("<u>$text</u>".replace("\r\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    @BindingAdapter(value = ["imageUrlOrDrawable", "drawable"], requireAll = false)
    @JvmStatic
    fun setImageOrDrawable(v: ImageView, imageUrlOrDrawable: String?, drawable: Drawable?) {
        // drawable does two jobs. It is the image when there is no URL, and the placeholder while
        // a URL loads. The URL request runs on the Picasso instance that ImageRequests.picassoFor
        // returns for this context and URL.
        if (imageUrlOrDrawable.isNullOrEmpty()) {
            v.setImageDrawable(drawable)
        } else {
            val rb = ImageRequests.picassoFor(v.context, imageUrlOrDrawable).load(imageUrlOrDrawable)
            if (drawable != null) rb.placeholder(drawable)
            rb.into(v)
        }
    }

    /**
     * Both attributes are required, since requireAll defaults to true. Existing children are not
     * removed, so every call appends one row per history entry after any rows already present.
     */
    @BindingAdapter("bindPurchaseHistory", "purchaseHistoryHandler")
    @JvmStatic
    fun bindPurchaseHistory(
        linearLayout: LinearLayout,
        purchaseHistory: List<ProductPurchaseHistory>?,
        handler: ProductPurchaseHistoryActivity.ProductHistoryClickHandler?
    ) {
        purchaseHistory?.forEach {
            DataBindingUtil
                .inflate<ViewDataBinding>(
                    LayoutInflater.from(linearLayout.context),
                    R.layout.item_purchase_history,
                    linearLayout,
                    true
                ).apply {
                    setVariable(BR.productPurchaseHistory, it)
                    setVariable(BR.handler, handler)
                }
                .executePendingBindings()
        }
    }

    /**
     * With requireAll false, a missing setting_handler arrives as null and rows are bound with a
     * null handler. Rows are appended without clearing.
     */
    @BindingAdapter("productSkuList", "setting_handler", requireAll = false)
    @JvmStatic
    fun bindProductSkus(linearLayout: LinearLayout, productSkuList: List<ProductSku>?, handler: ProductSalesSkuActivity.SkuSelectionHandler?) {
        productSkuList?.forEach { productSku ->
            DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(linearLayout.context),
                    R.layout.item_product_sku, linearLayout, true).apply {
                setVariable(BR.productSku, productSku)
                setVariable(BR.handler, handler)
            }.executePendingBindings()
        }
    }

    @BindingAdapter("bindStoreCartItems","handler", requireAll = false)
    @JvmStatic
    fun bindStoreCartItems(linearLayout : LinearLayout, cartItems : List<StoreProductCart>?, handler : StoreRenewalProductSalesCartActivity.CartItemActions?) {
        // A null list returns before removeAllViews, so the rows already shown stay in place.
        if (cartItems == null) {
            Logger.debug("cartsku\u25ef\u25ef","return")
            return
        }
        // inflate with attachToParent true appends, so old rows are cleared before the list is
        // rebuilt.
        linearLayout.removeAllViews()
        cartItems?.forEach { cartItem ->
            if (cartItem.responseType == 10) {
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(linearLayout.context),
                    R.layout.item_store_renewal_product_cart, linearLayout, true).apply {
                    setVariable(BR.cartItem, cartItem)
                        setVariable(BR.handler, handler)
                }.executePendingBindings()
            }
            if (cartItem.responseType == 20) {
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(linearLayout.context),
                    R.layout.item_store_renewal_product_subtotal_cart, linearLayout, true).apply {
                    setVariable(BR.cartItem, cartItem)
                    setVariable(BR.handler, handler)
                }.executePendingBindings()
            }
        }
    }

    @BindingAdapter("bindProductCartItems")
    @JvmStatic
    fun bindProductCartItems(linearLayout: LinearLayout, cartItems : List<ProductCartItem>?) {
        // Only the cart item is bound to each row, with no handler. Rows are appended without
        // clearing.
        cartItems?.forEach { cartItem ->
            DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(linearLayout.context),
                    R.layout.item_product_cart_order, linearLayout, true).apply {
                setVariable(BR.productCartItem, cartItem)
            }.executePendingBindings()
        }
    }

    /**
     * All five attributes are required. Parts are laid out once per container, because the child
     * count check below skips every later call once any row exists.
     */
    @BindingAdapter("bindArticleParts", "fragmentManager", "isAllowRead", "isAdmin", "hasPrivilege")
    @JvmStatic
    fun bindArticleParts(
        linearLayout: LinearLayout,
        articleContent: ArticleHeaderContent?,
        supportFM: FragmentManager,
        isAllowRead: Boolean?,
        isAdmin: Boolean,
        isPrivilege: Boolean
    ) {

        if (articleContent?.articleContent == null) {
            return
        }

        //既にある場合は処理しない
        if (linearLayout.childCount > 0) {
            return
        }


        // An imageDescription of "0" or "1" selects the YouTube row layout. Every other value,
        // including null, gets the standard part layout.
        articleContent.articleContent.articleParts?.forEach { articlePart ->

            val viewBinding =
                when {
                    //Youtubeのみ
                    "0" == articlePart.imageDescription || "1" == articlePart.imageDescription -> {
                        DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(linearLayout.context),
                            R.layout.item_article_part_youtube,
                            linearLayout,
                            true,
                        )
                    }
                    else -> {
                        DataBindingUtil.inflate<ViewDataBinding>(
                            LayoutInflater.from(linearLayout.context),
                            R.layout.item_article_part,
                            linearLayout,
                            true,
                        )
                    }
                }

            viewBinding.setVariable(BR.allReading, isAllowRead)
            viewBinding.setVariable(BR.articlePart, articlePart)
            // Each row gets its own ArticleLauncher, and the article id is passed as a String.
            viewBinding.setVariable(BR.handler, ArticleLauncher(linearLayout.context))
            viewBinding.setVariable(BR.articleId, articleContent.articleHeader.id.toString())
            viewBinding.setVariable(BR.articleHeaderContent, articleContent)
            viewBinding.setVariable(BR.isLogined, isAdmin)
            viewBinding.setVariable(BR.hasPrivilege, isPrivilege)

            // use closes the Realm instance after the query. The stored position of the
            // ArticlePartRealm whose articlePartId matches becomes displayParts, or 0 when no
            // record exists. The query runs on the calling thread once per part.
            val article =
                Realm.getDefaultInstance().use { realm -> realm.where(ArticlePartRealm::class.java)
                    .equalTo("articlePartId", articlePart.id).findFirst()?.position }
            viewBinding.setVariable(BR.displayParts, article ?: 0)

            viewBinding.executePendingBindings()

            //Youtube
            if ("0" == articlePart.imageDescription || "1" == articlePart.imageDescription) {
                // A player is created for each YouTube part with the given FragmentManager.
                // initPlayer runs before videoId is assigned.
                val player = ArticleVideoPlayer(supportFM)
                player.initPlayer()
                player.videoId = articlePart.contents
            }

            //管理者・特権ユーザー以外はpremiumFreePointFlagのパートで終了
            if (!isAdmin && !isPrivilege && articlePart.premiumFreePointFlag) {
                return
            }
        }
    }

    @BindingAdapter("bindArticles", "isLogined")
    @JvmStatic
    fun bindArticles(linearLayout: LinearLayout, articles: List<Article>?, isLogined: Boolean) {
        articles?.forEach { article->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(linearLayout.context),
                R.layout.item_story_article_in_store, linearLayout, true)
            binding.setVariable(BR.article, article)
            // Each row gets its own ArticleNavigator with ArticleType NONE. Rows are appended
            // without clearing.
            binding.setVariable(BR.handler, ArticleNavigator(linearLayout.context,Analytics.ArticleType.NONE))
            binding.setVariable(BR.isLogined,isLogined)
            binding.executePendingBindings()
            // indexOf compares with equals and returns the first matching position. When that
            // position is size - 1, the row's separator is hidden. For example, with three
            // articles the third has index 2 and loses its divider.
            val lastIndex = articles.indexOf(article)
            if (lastIndex == articles.size - 1) {
                //最下部をdividerを削除
                val divider = binding.root.findViewById<View>(R.id.article_item_separator)
                divider?.visibility = View.GONE
            }
        }
    }

    @BindingAdapter("bindComments", "handler" ,"playTime")
    @JvmStatic
    fun bindComments(linearLayout: LinearLayout, comments: List<Comment>?, articleId: Int, playTime: Int) {
        comments?.forEach { comment ->
            DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(linearLayout.context),
                    R.layout.item_comment, linearLayout, true).apply {
                setVariable(BR.comment, comment)
                setVariable(BR.articleId,articleId)
                setVariable(BR.playAt ,playTime)
                setVariable(BR.canView,true)
                setVariable(BR.handler,CommentNavigator(linearLayout.context))
            }.executePendingBindings()
        }
    }

    @BindingAdapter("bindArticlePartImagePath")
    @JvmStatic
    fun setArticlePartImage(imageView: ImageView, articlePart: ArticlePart?) {
        // 画像がない場合：画像をクリア
        if (articlePart == null || TextUtils.isEmpty(articlePart.imagePath)) {
            imageView.setImageResource(android.R.color.transparent)
            return
        }

        // マージン合わせて24dp
        val margin = (imageView.context.applicationContext as MyApplication).resources.displayMetrics.density * 24
        // screenWidth comes from MyApplication. With a screenWidth of 1080 and density 3 this
        // gives 1008 pixels.
        val imageWidth = (imageView.context.applicationContext as MyApplication).screenWidth - margin
        Picasso.get()
            .load(articlePart.imagePath)
            .resize(imageWidth.toInt(), (imageWidth * articlePart.imageAspectRatio).toInt())
            .centerCrop()
            .into(imageView)
    }

    @BindingAdapter("durationText")
    @JvmStatic
    fun setDurationText(textView: TextView, time: Int) {
        val format = SimpleDateFormat("mm:ss", Locale.JAPAN)
        // DateFormat.format treats the Int as epoch milliseconds and renders it in the default
        // time zone. For example, 65000 gives 01:05 when that zone's offset is a whole number of
        // hours.
        textView.text = format.format(time)
    }

    @BindingAdapter("startDrawable", "drawableSize")
    @JvmStatic
    fun setStartDrawable(textView: TextView, drawable: Drawable?, drawableSize: Float) {
        // A null drawable returns early and leaves all four current compound drawables untouched.
        if (drawable == null) {
            return
        }
        val drawables = textView.compoundDrawablesRelative
        val size = drawableSize.toInt()
        // setCompoundDrawablesRelative draws a drawable at its own bounds, so the bounds must be set
        // first. The size is a square in pixels. The other three drawables are carried over from
        // the current relative set.
        drawable.setBounds(0, 0, size, size)
        textView.setCompoundDrawablesRelative(drawable, drawables[1], drawables[2], drawables[3])
    }
}
