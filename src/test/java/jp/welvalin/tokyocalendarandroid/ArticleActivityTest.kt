/*
 * Drives the app under Robolectric from the home tab's latest-articles list into the article
 * screen. It checks what the screen's sections show and what taps change in the data held by
 * ApiServer's store. The read helper taps a row by caption and opens the ArticleActivity that the
 * tap started. list, items, parts and row then work on the ArticleFragment's single RecyclerView,
 * whose ConcatAdapter stacks one adapter per section type. A section is reached by summing the
 * item counts of the adapters ahead of it, so rows are found by section type and index rather than
 * by fixed positions.
 */
package jp.welvalin.tokyocalendarandroid

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.databinding.DataBindingUtil
import app.article2.ArticleAdapter
import app.article2.ArticleAdapter2
import app.article2.ArticleHeaderAdapter
import app.article2.ButtonAdapter
import app.article2.ContentPriceListAdapter
import app.article2.PresentListAdapter
import app.binding.ArticlePresentBinding
import app.home.HomeFragment
import app.support.AppUtils
import app.server.ApiServer
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.ArticlePartsPhotoViewerActivity
import jp.welvalin.tokyocalendarandroid.activity.ArticlePhotoActivity
import jp.welvalin.tokyocalendarandroid.activity.WebViewActivity
import jp.welvalin.tokyocalendarandroid.activity.search.ArticleTagResultActivity
import jp.welvalin.tokyocalendarandroid.models.ArticlePart
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import app.binding2.MainTab
import com.google.android.material.tabs.TabLayout
import mylist.ContentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Reading an article, opened from the latest-articles list of the home tab. */
@RunWith(RobolectricTestRunner::class)
class ArticleActivityTest : AppTest() {

    /** Launches the app and taps the latest-articles row with [caption]; returns the article screen it opens. */
    private fun read(caption: String): ArticleActivity {
        // Each call begins with its own launch, so reading the same caption twice gives two
        // separate article screens, one before and one after a sign-in.
        val activity = launch()
        (shown(activity, "HomeFragment") as HomeFragment).showTopFragment()
        settle()
        val list = views(shown(activity, "NewContentsFragment").requireView(), RecyclerView::class.java).first()
        // indexOfFirst gives -1 when no row has the caption, and
        // findViewHolderForAdapterPosition(-1) then returns null, so the !! below ends the test.
        // Rows that aren't ResArticle are skipped by the as? cast.
        val position = (list.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as? ResArticle)?.caption == caption }
        // Scrolling and settling first lays the row out, since findViewHolderForAdapterPosition
        // only finds holders currently bound to the screen.
        list.scrollToPosition(position)
        settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // next gives the intent the tap started, and open's type is inferred from the return type
        // as ArticleActivity.
        return open(next(activity))
    }

    /**
     * All sections of the article screen sit in the first RecyclerView under the ArticleFragment's
     * view, and the other helpers cast its adapter to ConcatAdapter.
     */
    private fun list(activity: FragmentActivity) =
        views(shown(activity, "ArticleFragment").requireView(), RecyclerView::class.java).first()

    /** What the article's sections of [type] show. */
    private fun items(activity: FragmentActivity, type: Class<*>): List<Any?> =
        (list(activity).adapter as ConcatAdapter).adapters.filter(type::isInstance).flatMap { (it as ListAdapter<*, *>).currentList }

    /**
     * Gathers the contents of every ArticlePart across all ArticleAdapter2 sections, in list
     * order, so a page's paragraphs compare as one list.
     */
    private fun parts(activity: FragmentActivity) = items(activity, ArticleAdapter2::class.java).map { (it as ArticlePart).contents }

    /** The row at [index] of the first section of [type], laid out on screen. */
    private fun row(activity: FragmentActivity, type: Class<*>, index: Int = 0): View {
        val list = list(activity)
        val adapters = (list.adapter as ConcatAdapter).adapters
        // The position is the item count of the adapters ahead of the first one of type, plus
        // index. With a one-row header and a one-row ArticleAdapter ahead, index 0 of
        // ArticleAdapter2 is position 2. If no adapter matches, takeWhile keeps them all and the
        // position runs past the end.
        val position = adapters.takeWhile { !type.isInstance(it) }.sumOf { it.itemCount } + index
        list.scrollToPosition(position)
        settle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun tap(view: View, id: Int) {
        view.findViewById<View>(id)!!.performClick()
        settle()
    }

    @Test
    fun anArticleIsReadPageByPage() {
        val first = read("恵比寿で見つけた極上の寿司")
        assertEquals(listOf("恵比寿で見つけた極上の寿司 第1ページ 段落1", "恵比寿で見つけた極上の寿司 第1ページ 段落2"), parts(first))
        // The next-page button sits in the ButtonAdapter row and starts another ArticleActivity,
        // so page 2 is read from the screen opened next, not the first one.
        tap(row(first, ButtonAdapter::class.java), R.id.nextPageView)
        val second = open<ArticleActivity>(next(first))
        assertEquals(listOf("恵比寿で見つけた極上の寿司 第2ページ 段落1", "恵比寿で見つけた極上の寿司 第2ページ 段落2"), parts(second))
    }

    @Test
    fun aPremiumArticleIsLockedUntilAPremiumMemberSignsIn() {
        val anonymous = read("東京デート物語 第2話")
        // An anonymous reader gets one price entry; a free member reading anew after signing in
        // still gets it, and only the premium account drops it and sees both parts.
        assertEquals(1, items(anonymous, ContentPriceListAdapter::class.java).size)
        signIn("free@example.com", "free-pass")
        assertEquals(1, items(read("東京デート物語 第2話"), ContentPriceListAdapter::class.java).size)
        signIn("premium@example.com", "premium-pass")
        val premium = read("東京デート物語 第2話")
        assertEquals(0, items(premium, ContentPriceListAdapter::class.java).size)
        assertEquals(2, parts(premium).size)
    }

    @Test
    fun aCoinPricedArticleOpensAfterBuyingIt() {
        signIn("free@example.com", "free-pass")
        val article = read("東京デート物語 第2話")
        // The price row's purchase button opens the PurchaseContentDialog, and that dialog's own
        // purchaseButton, found among its views by id, confirms the buy.
        tap(row(article, ContentPriceListAdapter::class.java), R.id.purchase_button)
        val sheet = shown(article, "PurchaseContentDialog")
        views(sheet.requireView(), View::class.java).first { it.id == R.id.purchaseButton }.performClick()
        settle()
        val user = ApiServer.store().userBy("email", "free@example.com")
        // The free account's paid coins end at zero and the same screen's price section empties,
        // so the article unlocks without being opened again.
        assertEquals(0, app.server.Store.coins(user, "paid"))
        assertEquals(0, items(article, ContentPriceListAdapter::class.java).size)
    }

    @Test
    fun partsBoundAgainWhileScrollingKeepOneListenerEach() {
        // The stored article is changed before read opens the screen: the second part of article
        // 1's first page gets an imageDescription of "0".
        ApiServer.store().find("articles", 1)!!.getAsJsonArray("pages")[0].asJsonArray[1].asJsonObject.addProperty("imageDescription", "0")
        val article = read("恵比寿で見つけた極上の寿司")
        val list = list(article)
        val parts = (list.adapter as ConcatAdapter).adapters.first { it is ArticleAdapter2 } as ArticleAdapter2
        // row lays out each of the two part rows in turn. Their holders are then bound twice more
        // by hand, three binds in all.
        val holders = (0..1).map { list.getChildViewHolder(row(article, ArticleAdapter2::class.java, it)) }
        // Scrolling binds the same holders again.
        repeat(2) { holders.forEachIndexed { position, holder -> parts.bindViewHolder(holder, position) } }
        // The library's web view player (internal to Kotlin callers) holds the video's listeners.
        val player = views(holders[1].itemView, WebView::class.java).single()
        // The player's listeners are read through reflection. Those whose class name starts with
        // ArticleAdapter2's name come from that adapter, and exactly one must remain after three
        // binds.
        val listeners = player.javaClass.getMethod("getListeners").invoke(player) as Collection<*>
        assertEquals(1, listeners.count { it!!.javaClass.name.startsWith(ArticleAdapter2::class.java.name) })
        val subtitle = holders[0].itemView.findViewById<View>(R.id.subtitle)!!
        // View keeps layout-change listeners in its private mListenerInfo, and reading that by
        // reflection shows the subtitle still carries a single listener after the rebinds.
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(subtitle)
        assertEquals(1, (info.javaClass.getDeclaredField("mOnLayoutChangeListeners").apply { isAccessible = true }.get(info) as List<*>).size)
    }

    @Test
    fun photosOfAnArticleAndOfAnEbookPart() {
        val article = read("恵比寿で見つけた極上の寿司")
        tap(row(article, ArticleAdapter2::class.java), R.id.thumbnail)
        // The first part's thumbnail opens the article's photo viewer, whose pager holds two
        // photos in the seeded data.
        val photos = open<ArticlePhotoActivity>(next(article))
        assertEquals(2, views(photos.window.decorView, ViewPager2::class.java).first().adapter!!.itemCount)
        // The ebook reader opens an article part's photos with the part's id.
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticlePartsPhotoViewerActivity::class.java).putExtra("articlePartID", 110)
        val partPhotos = open<ArticlePartsPhotoViewerActivity>(intent)
        assertEquals(2, views(partPhotos.window.decorView, ViewPager2::class.java).first().adapter!!.itemCount)
    }

    @Test
    fun aReactionIsAddedAndWithdrawn() {
        signIn("free@example.com", "free-pass")
        val article = read("恵比寿で見つけた極上の寿司")
        // The store starts with no reactions. One tap on the icon leaves one reaction and raises
        // the first part's interestedCount to 1, and a second tap takes both back to 0.
        tap(row(article, ArticleAdapter2::class.java), R.id.icon)
        assertEquals(1, ApiServer.store().list("reactions").size)
        assertEquals(1, (items(article, ArticleAdapter2::class.java)[0] as ArticlePart).interestedCount)
        tap(row(article, ArticleAdapter2::class.java), R.id.icon)
        assertEquals(0, ApiServer.store().list("reactions").size)
        assertEquals(0, (items(article, ArticleAdapter2::class.java)[0] as ArticlePart).interestedCount)
    }

    @Test
    fun aBookmarkIsAddedAndRemoved() {
        // No sign-in here: the shareIcon in the ArticleAdapter row toggles a bookmark in the
        // store, one tap adding it and the next removing it.
        val article = read("恵比寿で見つけた極上の寿司")
        tap(row(article, ArticleAdapter::class.java), R.id.shareIcon)
        assertEquals(1, ApiServer.store().list("bookmarks").size)
        tap(row(article, ArticleAdapter::class.java), R.id.shareIcon)
        assertEquals(0, ApiServer.store().list("bookmarks").size)
    }

    @Test
    fun theShareTextIsTheArticlesSnsTextAndUrl() {
        val article = read("恵比寿で見つけた極上の寿司")
        // A device with an app that takes shared text.
        val share = android.content.ComponentName("share.app", "share.app.Share")
        // Registering an ACTION_SEND text/plain activity gives the chooser a target, so the tap
        // starts a chooser intent.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(share)
            addIntentFilterForActivity(share, android.content.IntentFilter(Intent.ACTION_SEND, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        tap(row(article, ArticleAdapter::class.java), R.id.copyIcon)
        // The started intent is the chooser, and the share intent travels in its EXTRA_INTENT.
        // That intent's text is the caption, a newline and the URL built for article 1.
        val shared = next(article).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("恵比寿で見つけた極上の寿司\n" + AppUtils.buildArticleUrl(1), shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aTagListsItsArticlesAndLoadsMore() {
        // More articles of the tag than one page holds.
        val source = ApiServer.store().find("articles", 5)!!
        // Twenty-five copies of article 5 keep its tags and get string ids "100" to "124".
        repeat(25) { n -> ApiServer.store().add("articles", source.deepCopy().apply { addProperty("id", (100 + n).toString()) }) }
        val article = read("東京デート物語 第1話")
        val header = row(article, ArticleHeaderAdapter::class.java)
        // The header links to the article's story by its name.
        assertEquals("東京デート物語", header.findViewById<TextView>(R.id.countText)!!.text.toString())
        val tags = views(header, RecyclerView::class.java).first()
        // Tapping the first tag chip in the header opens that tag's result list.
        tags.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val result = open<ArticleTagResultActivity>(next(article))
        val list = views(result.window.decorView, RecyclerView::class.java).first()
        // Scrolling to the last row asks for the next batch, and after settling each article must
        // appear once.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
        val ids = (list.adapter as ListAdapter<*, *>).currentList.map { (it as ResArticle).id }
        assertEquals(ids.distinct(), ids)
        // The expected count comes from the store: articles whose tagIds JSON text holds the
        // quoted "3", leaving out article 12. So ["3","13"] counts and ["13"] doesn't.
        assertEquals(ApiServer.store().list("articles").count { it.get("tagIds")?.toString()?.contains("\"3\"") == true && it.get("id").asString != "12" }, ids.size)
    }

    @Test
    fun myListsHistoryHoldsTheArticlesRead() {
        // The first article is read from one launch and a second from another, and the history
        // lists the later one first.
        read("恵比寿で見つけた極上の寿司")
        val activity = launch()
        (shown(activity, "HomeFragment") as HomeFragment).showTopFragment()
        settle()
        val list = views(shown(activity, "NewContentsFragment").requireView(), RecyclerView::class.java).first()
        val position = (list.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as? ResArticle)?.caption == "銀座のフレンチで過ごす記念日" }
        list.scrollToPosition(position)
        settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        open<ArticleActivity>(next(activity))
        select(activity, MainTab.MY_LIST)
        // My List's second tab, index 1, holds the history that MyListChildFragment2 shows.
        views(shown(activity, "MyListFragment").requireView(), TabLayout::class.java).first().getTabAt(1)!!.select()
        settle()
        // Captions are gathered from every list under the fragment. Lists without a ListAdapter,
        // and items that aren't ContentAdapter.AdapterItem, add nothing.
        val history = views(shown(activity, "MyListChildFragment2").requireView(), RecyclerView::class.java).flatMap { list ->
            (list.adapter as? ListAdapter<*, *>)?.currentList.orEmpty().mapNotNull { (it as? ContentAdapter.AdapterItem)?.article?.caption }
        }
        assertEquals(listOf("銀座のフレンチで過ごす記念日", "恵比寿で見つけた極上の寿司"), history)
    }

    @Test
    fun aPresentIsForPremiumMembers() {
        signIn("free@example.com", "free-pass")
        val free = read("恵比寿で見つけた極上の寿司")
        // The present row's action button is reached through its data binding. For a free member
        // no activity starts and a dialog shows instead.
        DataBindingUtil.getBinding<ArticlePresentBinding>(row(free, PresentListAdapter::class.java))!!.actionButton.performClick()
        settle()
        assertNull(shadowOf(free).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        signIn("premium@example.com", "premium-pass")
        val premium = read("恵比寿で見つけた極上の寿司")
        // For the premium account the same button starts WebViewActivity.
        DataBindingUtil.getBinding<ArticlePresentBinding>(row(premium, PresentListAdapter::class.java))!!.actionButton.performClick()
        assertEquals(WebViewActivity::class.java.name, next(premium).component!!.className)
    }
}
