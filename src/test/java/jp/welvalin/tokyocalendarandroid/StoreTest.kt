package jp.welvalin.tokyocalendarandroid

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentHomeTopBinding
import app.binding.FragmentSignInBinding
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.server.ApiServer
import com.android.billingclient.api.Purchase
import com.google.gson.JsonObject
import jp.welvalin.tokyocalendarandroid.activity.LoginActivity
import jp.welvalin.tokyocalendarandroid.activity.MyPageActivity
import jp.welvalin.tokyocalendarandroid.activity.PdfFullActivity
import jp.welvalin.tokyocalendarandroid.activity.ProductArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.ProductDetailActivity
import jp.welvalin.tokyocalendarandroid.activity.ProductSerialArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.ProductSerialArticleListActivity
import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The store, from My Page's old-store row: top, products, cart, checkout, history, digital and serial products. */
@RunWith(RobolectricTestRunner::class)
class StoreTest : AppTest() {

    private fun root(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content)!!

    /** The texts that [activity] shows, its lists scrolled through. */
    private fun texts(activity: Activity): List<String> {
        val seen = mutableListOf<String>()
        // Nothing is looked for, so every row of every list is scrolled to before the search gives up.
        runCatching { scrolled<Unit>(root(activity)) { views(root(activity), TextView::class.java).mapTo(seen) { it.text.toString() }; null } }
        return seen
    }

    /** Taps the nearest view holding a click handler around the text. */
    private fun tap(activity: Activity, text: String) {
        var view: View = scrolled(root(activity)) { views(root(activity), TextView::class.java).firstOrNull { it.text.toString() == text } }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** The view that the screen's binding holds under [name]. */
    private fun <T : View> field(activity: Activity, name: String): T {
        val binding = DataBindingUtil.getBinding<ViewDataBinding>((root(activity) as ViewGroup).getChildAt(0))!!
        var type: Class<*> = binding.javaClass
        while (type.declaredFields.none { it.name == name }) type = type.superclass
        @Suppress("UNCHECKED_CAST")
        return type.getDeclaredField(name).apply { isAccessible = true }.get(binding) as T
    }

    private fun dialogText(): String =
        views(ShadowDialog.getLatestDialog().window!!.decorView, TextView::class.java).joinToString("\n") { it.text }

    private fun deviceId() = UserPreferenceManager.requireInstance.getString(UserPreferenceKey.DEVICE_ID)

    /** A Play purchase of [productId], as test code may hand the app one (Play itself never sells here). */
    private fun playPurchase(productId: String) =
        Purchase("""{"orderId":"GPA.1","packageName":"jp.welvalin.tokyocalendarandroid","productId":"$productId","purchaseTime":1,"purchaseState":0,"purchaseToken":"token-$productId"}""", "signature")

    /** Launcher, My Page, its old-store row. */
    private fun store(): StoreRenewalActivity {
        val home = launch()
        DataBindingUtil.getBinding<FragmentHomeTopBinding>(shown(home, "HomeTopFragment").requireView())!!.closeButton.performClick()
        val myPage = open<MyPageActivity>(next(home))
        tap(myPage, "旧販売コンテンツ")
        return open(next(myPage))
    }

    /** A tap on [text] in [from], and the screen it opens. */
    private fun <T : Activity> follow(from: Activity, text: String): T {
        tap(from, text)
        return open(next(from))
    }

    private fun cartLine(owner: String, skuId: Int, count: Int) = ApiServer.store().add("cartLines", JsonObject().apply {
        addProperty("id", ApiServer.store().newId())
        addProperty("owner", owner)
        addProperty("productSkuId", skuId)
        addProperty("saleNum", count)
    })

    @Test
    fun theStoreTopShowsItsTagsAndProducts() {
        val store = store()
        assertTrue(texts(store).containsAll(listOf("グルメギフト", "デジタル", "シティマガジン 5月号 PDF版")))
        val list = follow<Activity>(store, "グルメギフト")
        assertTrue(texts(list).containsAll(listOf("老舗のどら焼き 10個入り", "銀座の名店 お取り寄せセット")))
    }

    @Test
    fun skusGoIntoTheCartWhereQuantitiesChangeAndLinesGo() {
        val list = follow<Activity>(store(), "グルメギフト")
        val sweets = follow<Activity>(list, "老舗のどら焼き 10個入り")
        repeat(2) {
            field<View>(sweets, "mboundView11").performClick()
            val sku = open<Activity>(next(sweets))
            tap(sku, "10個入り")
            next(sku)
        }
        // The wine set goes straight into the cart.
        val wine = follow<Activity>(list, "特製ワインセット")
        field<View>(wine, "mboundView11").performClick()
        val cart = open<Activity>(next(wine))
        assertTrue(texts(cart).contains("合計金額　￥16,600"))
        // The subtotal's label stands in its title view, the amount beside it.
        val subtotalLabel = cart.getString(R.string.title_product_cart_subtotal_amount)
        assertEquals(R.id.titleView, views(root(cart), TextView::class.java).first { it.text.toString() == subtotalLabel }.id)
        views(root(cart), View::class.java).first { it.id == R.id.plusButton }.performClick()
        settle()
        views(root(cart), View::class.java).filter { it.id == R.id.removeButton }[1].performClick()
        settle()
        assertTrue(texts(cart).contains("合計金額　￥11,400"))
        val lines = ApiServer.store().list("cartLines")
        assertEquals(listOf(3), lines.map { it.get("saleNum").asInt })
    }

    private fun fill(pay: Activity, vararg values: Pair<String, String>) {
        for ((name, value) in values) field<TextView>(pay, name).text = value
    }

    private fun payScreen(): Activity {
        val store = store()
        cartLine(UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.MEMBER_ID).let { if (it > 0) "m$it" else "d" + deviceId() }, 11, 1)
        field<View>(store, "thumbnail").performClick()
        val cart = open<Activity>(next(store))
        field<View>(cart, "paymentButton").performClick()
        return open(next(cart))
    }

    @Test
    fun checkoutRefusesAnEmptyNameAndAnUnissuedCardThenOrdersOnAHeldCharge() {
        // Anonymous: the empty form is refused.
        var pay = payScreen()
        field<View>(pay, "payButton").performClick()
        assertTrue(dialogText().contains(pay.getString(R.string.error_last_name_empty)))
        // A member with no earlier order: an empty form; the card SDK issues no token.
        signIn("free@example.com", "free-pass")
        pay = payScreen()
        assertEquals("", field<TextView>(pay, "phoneInput").text.toString())
        fill(pay, "phoneInput" to "山田", "postalInput" to "花子", "memoInput" to "1500013", "emailInput" to "東京都", "expiryInput" to "渋谷区",
            "addressInput" to "恵比寿1-1", "cityInput" to "0312345678", "cvvInput" to "hanako@example.com", "cardNumberInput" to "4242424242424242",
            "confirmEmailInput" to "123")
        field<View>(pay, "payButton").performClick()
        settle()
        assertTrue(dialogText().contains(pay.getString(R.string.error_token_value)))
        // A charge the stand-in holds for the member (an earlier order): its card pays, the order completes.
        val owner = "m" + UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.MEMBER_ID)
        ApiServer.store().add("payCharges", JsonObject().apply {
            addProperty("owner", owner); addProperty("payCustomerId", "cus_1"); addProperty("payPaymentId", "ch_1")
            addProperty("tokenId", "tok_4242"); addProperty("used", true)
        })
        ApiServer.store().add("orders", JsonObject().apply {
            addProperty("owner", owner); addProperty("payPaymentId", "ch_1")
            listOf("zipFirst" to "150", "zipLast" to "0013", "prefecture" to "東京都", "city" to "渋谷区", "streetNo" to "恵比寿1-1", "buildingName" to "",
                "lastName" to "山田", "firstName" to "花子", "contactTel" to "0312345678", "contactMailaddress" to "hanako@example.com")
                .forEach { (k, v) -> addProperty(k, v) }
        })
        pay = payScreen()
        field<View>(pay, "payButton").performClick()
        val order = open<Activity>(next(pay))
        // A charge the server no longer finds is refused with its message; the button takes the next tap.
        val charges = ApiServer.store().list("payCharges").filter { it.get("used")?.asBoolean != true }
        charges.forEach { it.addProperty("used", true) }
        field<View>(order, "actionButton").performClick()
        settle()
        assertTrue(dialogText().contains("決済情報が見つかりません。"))
        charges.forEach { it.addProperty("used", false) }
        field<View>(order, "actionButton").performClick()
        val done = open<Activity>(next(order))
        assertEquals(2, ApiServer.store().list("orders").count { it.get("owner").asString == owner })
        assertTrue(ApiServer.store().list("cartLines").none { it.get("owner").asString == owner })
    }

    @Test
    fun purchaseHistoryOpensItsItem() {
        val store = store()
        ApiServer.store().add("productPurchases", JsonObject().apply {
            addProperty("deviceId", deviceId()); addProperty("productId", 3); addProperty("purchaseAt", "2024-05-01 10:00:00")
        })
        field<View>(store, "mboundView3").performClick()
        val history = open<Activity>(next(store))
        tap(history, "東京デート物語 電子書籍版")
        val serial = next(history)
        assertEquals(ProductSerialArticleListActivity::class.java.name, serial.component!!.className)
        assertEquals(1, serial.getIntExtra("story_id", 0))
        // The story's header: its lead, and below it the day of its latest article.
        val header = open<ProductSerialArticleListActivity>(serial)
        assertTrue(Regex("""\d{4}\.\d{2}\.\d{2}""").matches(field<TextView>(header, "dateView").text))
    }

    @Test
    fun aBoughtMagazineDownloadsForItsReader() {
        // WorkManager as the host's startup provider sets it up; Robolectric leaves the application's
        // process name unset, so WorkManager is told the default process's name.
        val context = RuntimeEnvironment.getApplication()
        androidx.work.WorkManager.initialize(context, androidx.work.Configuration.Builder().setDefaultProcessName(context.packageName).build())
        val magazine = follow<ProductDetailActivity>(store(), "シティマガジン 5月号 PDF版")
        // Play sells nothing here: the test hands the screen a purchase, and the server checks its receipt.
        ProductDetailActivity::class.java.getDeclaredMethod("verifyReceipt", Purchase::class.java).apply { isAccessible = true }
            .invoke(magazine, playPurchase("jp.welvalin.android.magazine1"))
        settle()
        field<View>(magazine, "shareButton").performClick()
        val status = app.preference.BasePreferenceManager.StringPreferenceKey("jp.welvalin.android.magazine1Status")
        // DOWNLOADED (30) once the file is written.
        repeat(20) { if (UserPreferenceManager.requireInstance.getInt(status) != 30) settle() }
        field<View>(magazine, "secondaryButton").performClick()
        // The reader opens the downloaded PDF (PdfRenderer itself can't run on this host's android-all).
        val reader = next(magazine)
        assertEquals(PdfFullActivity::class.java.name, reader.component!!.className)
        assertTrue(java.io.File(reader.getStringExtra("movie_path")!!).readText().startsWith("%PDF"))
    }

    @Test
    fun anExternalProductOpensItsShop() {
        val outside = follow<Activity>(follow(store(), "グルメギフト"), "銀座の名店 お取り寄せセット")
        field<View>(outside, "purchaseButton").performClick()
        val shop = next(outside)
        assertEquals(Intent.ACTION_VIEW, shop.action)
        assertEquals("https://shop.example/items/5", shop.dataString)
    }

    @Test
    fun theSerialProductIsRefusedByPlayCheckedByReceiptAndStaysBought() {
        launch()
        val product = ApiServer.store().list("products").first { it.get("id").asInt == 3 }
        // The intent the screen's own openProduct builds.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductSerialArticleActivity::class.java)
            .putExtra("product", com.google.gson.Gson().fromJson(product, jp.welvalin.tokyocalendarandroid.models.Product::class.java))
        val serial = open<ProductSerialArticleActivity>(intent)
        assertEquals(View.GONE, field<View>(serial, "purchasedLabel").visibility)
        field<View>(serial, "purchaseButton").performClick()
        settle()
        ProductSerialArticleActivity.ProductActionHandler::class.java.getDeclaredMethod("verifyReceipt", Purchase::class.java)
            .apply { isAccessible = true }.invoke(serial.ProductActionHandler(), playPurchase("jp.welvalin.android.serial1"))
        settle()
        val again = open<ProductSerialArticleActivity>(intent)
        assertEquals(View.VISIBLE, field<View>(again, "purchasedLabel").visibility)
    }

    @Test
    fun anArticleProductListsItsArticles() {
        val articles = follow<ProductArticleActivity>(store(), "東京デート物語 電子書籍版")
        assertTrue(filledList(shown(articles, "ProductArticleFragment")))
        // The recommended products at the foot of the list show their prices.
        val list = views(shown(articles, "ProductArticleFragment").requireView(), RecyclerView::class.java).first()
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
        assertTrue(views(list, TextView::class.java).first { it.id == R.id.priceView }.text.startsWith("￥"))
    }
}
