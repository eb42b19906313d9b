/*
 * Tests the ebook reader and coin screens under Robolectric. Screens are searched by data binding:
 * binding walks the views under a root and returns the first whose binding has the wanted type.
 * The reader shows the book in a WebView, and page fetches the JsBridge registered there as
 * webkitAndroid. A test then calls the bridge as the book's script would and checks the URL the
 * WebView last loaded. Sign-in here goes through My Page's prompt and login form, and
 * anonymousUser finds the store's user for the token saved before any sign-in.
 */
package jp.welvalin.tokyocalendarandroid

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogButtonsBinding
import app.binding.EbookViewerBinding
import app.binding.FragmentHomeTopBinding
import app.binding.FragmentSignInBinding
import app.binding.HomeEbookBinding
import app.binding.MyListCoinStatusBinding
import app.binding.MylistUserStatusBinding
import app.binding.SignInDialogBinding
import app.preference.AnonymousUserPreferenceManager
import app.preference.AnonymousUserPreferenceManager.AnonymousPreferenceKey
import app.home.SimpleBottomSheetDialog
import app.server.ApiServer
import app.support.CustomLink
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.CoinHistoryActivity
import jp.welvalin.tokyocalendarandroid.activity.EbookBackNumberActivity
import jp.welvalin.tokyocalendarandroid.activity.EbookBookmarksListActivity
import jp.welvalin.tokyocalendarandroid.activity.EbookListActivity
import jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity
import jp.welvalin.tokyocalendarandroid.activity.EvraRaActivity
import jp.welvalin.tokyocalendarandroid.activity.HomeActivity
import jp.welvalin.tokyocalendarandroid.activity.InAppPurchaseActivity
import jp.welvalin.tokyocalendarandroid.activity.LoginActivity
import jp.welvalin.tokyocalendarandroid.activity.MyPageActivity
import jp.welvalin.tokyocalendarandroid.activity.TermsWebViewActivity
import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook
import jp.welvalin.tokyocalendarandroid.view.home.EbookAreaAdapter
import ralnoza.ui.EvraRaAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Ebooks from the home feed's shelf, coins from My Page. */
@RunWith(RobolectricTestRunner::class)
class EbookAndCoinTest : AppTest() {

    /** The binding of type [T] of the first view under [root] that has one. */
    private inline fun <reified T : ViewDataBinding> binding(root: View): T =
        views(root, View::class.java).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? T }

    /**
     * The home feed's RecyclerView and its closeButton both come from the HomeTopFragment's
     * binding.
     */
    private fun homeTop(activity: HomeActivity) = binding<FragmentHomeTopBinding>(shown(activity, "HomeTopFragment").requireView())

    /** The home feed's ebook shelf, scrolled into view. */
    private fun shelf(activity: HomeActivity): HomeEbookBinding {
        val feed = homeTop(activity).recyclerView
        // The ebook area's offset is the item count of all sections ahead of EbookAreaAdapter.
        // Scrolling there lays the shelf out, and binding then finds the HomeEbookBinding inside
        // it.
        feed.scrollToPosition((feed.adapter as ConcatAdapter).adapters.takeWhile { it !is EbookAreaAdapter }.sumOf { it.itemCount })
        settle()
        return binding(feed)
    }

    /** Taps the ebook [id] in [list] (a ListAdapter of ebooks, alone or after others in a ConcatAdapter). */
    private fun tapEbook(list: RecyclerView, id: String) {
        // A plain adapter is treated as a list with one section.
        val adapters = (list.adapter as? ConcatAdapter)?.adapters ?: listOf(list.adapter!!)
        // The position is the item count of every section but the last, plus the ebook's index in
        // the last: a one-row title ahead and the ebook at index 3 give position 4. No scrolling
        // is done, so the row must already be laid out. An unknown id gives -1 and a null holder.
        val position = adapters.dropLast(1).sumOf { it.itemCount } +
            (adapters.last() as ListAdapter<*, *>).currentList.indexOfFirst { (it as Ebook).id == id }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The intent that a tap on the shelf's ebook [id] starts. */
    private fun tapEbook(activity: HomeActivity, id: String): Intent {
        tapEbook(shelf(activity).shelf, id)
        return next(activity)
    }

    /** The book's page script, as the reader hands it to the page. */
    private fun page(reader: EbookViewerActivity) =
        shadowOf(reader.findViewById<WebView>(R.id.webView)).getJavascriptInterface("webkitAndroid") as EbookViewerActivity.JsBridge

    /**
     * closeButton on the home feed opens My Page.
     */
    private fun myPage(activity: HomeActivity): MyPageActivity {
        homeTop(activity).closeButton.performClick()
        return open(next(activity))
    }

    private fun signIn(activity: HomeActivity, email: String, password: String) {
        val myPage = myPage(activity)
        // followButton in My Page's user status shows the LoginPromptDialogFragment to a user who
        // isn't signed in.
        binding<MylistUserStatusBinding>(myPage.window.decorView).followButton.performClick()
        settle()
        // The prompt's positive button is the one that opens the sign-in form (createIntent(context, true)).
        binding<SignInDialogBinding>(shown(myPage, "LoginPromptDialogFragment").requireView()).positiveButton.performClick()
        val login = open<LoginActivity>(next(myPage))
        val form = binding<FragmentSignInBinding>(shown(login, "SignInFragment").requireView())
        form.emailInput.setText(email)
        form.passwordInput.setText(password)
        // signUpButton submits the sign-in form, and settling lets the sign-in complete before the
        // next step.
        form.signUpButton.performClick()
        settle()
    }

    private fun anonymousUser() =
        ApiServer.store().userByToken(AnonymousUserPreferenceManager.requireInstance.getString(AnonymousPreferenceKey.AUTHENTICATION_TOKEN))

    private fun tap(view: View, x: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        // A down and an up at (x, 1) with the same time make a tap at that spot, which the seek
        // bar turns into a jump.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), it, x, 1f, 0))
    }

    @Test
    fun aBookFromTheShelfTurnsToAPageAndItsAppLinkOpensTheArticle() {
        val activity = launch()
        val reader = open<EbookViewerActivity>(tapEbook(activity, "2"))
        val viewer = binding<EbookViewerBinding>(reader.window.decorView)
        assertEquals("シティマガジン 2024年6月号", viewer.titleText.text.toString())
        val web = shadowOf(viewer.webView)
        assertEquals("https://cdn.example/ebooks/2/index.html", web.lastLoadedUrl)
        // The book's script reports it has opened and answers the page count.
        page(reader).jsBookOpened()
        settle()
        // The page-count query answers "10", and the reader then goes to page 1 by loading a
        // javascript: URL.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("10")
        settle()
        assertEquals("javascript:gotoPageNo(1)", web.lastLoadedUrl)
        // The slider's left end is the last page.
        tap(viewer.brightnessSeekBar, 0f)
        settle()
        // Tapping the left end turns to page 10 of 10.
        assertEquals("javascript:gotoPageNo(10)", web.lastLoadedUrl)
        assertEquals("10/10", viewer.pageCountText.text.toString())
        // The link the page reports is an app link to article 1, so the reader starts
        // ArticleActivity with article_id 1.
        page(reader).jsClickLink("""{"url":"citymagapp://citymag.example/article/1","pageName":"p10","pageNo":"10"}""")
        val article = next(reader)
        assertEquals(ArticleActivity::class.java.name, article.component!!.className)
        assertEquals(1, article.getIntExtra("article_id", 0))
    }

    @Test
    fun backNumbersOpenASampleAndTheEbookListSendsAFreeUserToThePaywall() {
        val activity = launch()
        // moreButton on the shelf opens the back numbers.
        shelf(activity).moreButton.performClick()
        val backNumbers = open<EbookBackNumberActivity>(next(activity))
        tapEbook(views(shown(backNumbers, "EbookBackNumberFragment").requireView(), RecyclerView::class.java).first(), "2")
        // Tapping ebook 2 there starts the viewer with ebook_id 2.
        assertEquals(2, next(backNumbers).getIntExtra("ebook_id", 0))
        val list = open<EbookListActivity>(Intent(activity, EbookListActivity::class.java))
        val ebooks = views(shown(list, "EbookListFragment").requireView(), RecyclerView::class.java).first()
        // The ebook list is opened directly. Tapping its last book sends a user who isn't signed
        // in to in-app purchase.
        ebooks.findViewHolderForAdapterPosition(ebooks.adapter!!.itemCount - 1)!!.itemView.performClick()
        assertEquals(InAppPurchaseActivity::class.java.name, next(list).component!!.className)
    }

    @Test
    fun aPremiumMemberBookmarksAPageListsOpensAndRemovesItAndAFreeUserIsRefused() {
        val activity = launch()
        // bookmarkId 0 asks for a new bookmark; removal later passes the stored bookmark's id.
        val bookmark = """{"bookmarkPosition":"portrait","bookmarkId":"%d"}"""
        val pageThree = """{"pagePosition":"portrait","pageNo":"3","pageName":"p3"}"""
        var reader = open<EbookViewerActivity>(tapEbook(activity, "2"))
        page(reader).jsPageChanged(pageThree)
        page(reader).jsToggleBookmark(bookmark.format(0))
        settle()
        // Without a sign-in, the toggle shows the register-member prompt and stores nothing.
        assertEquals(reader.getString(R.string.message_prompt_register_member),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(ApiServer.store().list("ebookBookmarks").isEmpty())

        signIn(activity, "premium@example.com", "premium-pass")
        reader = open(tapEbook(activity, "2"))
        // The book is reported open before the page change, so the bookmark is taken on page 3.
        page(reader).jsBookOpened()
        page(reader).jsPageChanged(pageThree)
        page(reader).jsToggleBookmark(bookmark.format(0))
        settle()
        val held = ApiServer.store().list("ebookBookmarks").single()
        assertEquals(3, held.get("pageNo").asInt)
        page(reader).jsGotoBookmarkList()
        settle()
        val bookmarks = open<EbookBookmarksListActivity>(next(reader))
        val grid = views(bookmarks.window.decorView, RecyclerView::class.java).first()
        assertEquals(1, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the listed bookmark asks the viewer for page 3.
        assertEquals(3, next(bookmarks).getIntExtra("ebook_page_no", 0))
        // Toggling with the held bookmark's id removes it from the store.
        page(reader).jsToggleBookmark(bookmark.format(held.get("id").asInt))
        settle()
        assertTrue(ApiServer.store().list("ebookBookmarks").isEmpty())
    }

    @Test
    fun anUnboughtBookAsksForItsPurchaseAndAsksAgainAfterTheScreenTurns() {
        launch()
        // An app link opens the viewer on a book that the shelf would sell first.
        val link = CustomLink.companion.create(RuntimeEnvironment.getApplication(), "citymagapp://citymag.example/ebook/1").createIntent()
        val reader = Robolectric.buildActivity(EbookViewerActivity::class.java, link).setup()
        settle()
        // single() requires exactly one SimpleBottomSheetDialog fragment, so a duplicate prompt
        // after recreation fails here too.
        fun prompt() = binding<DialogButtonsBinding>(reader.get().supportFragmentManager.fragments.filterIsInstance<SimpleBottomSheetDialog>().single().requireDialog().window!!.decorView).description.text.toString()
        val message = reader.get().getString(R.string.message_prompt_purchased_ebook)
        assertEquals(message, prompt())
        // Recreating the activity, as a screen turn does, must bring back the same prompt.
        reader.recreate()
        settle()
        assertEquals(message, prompt())
    }

    @Test
    fun theCoinShopFromMyPageShowsTheServersCoinsAndPlayOffersNoPack() {
        val activity = launch()
        // The anonymous user gets coins in the store before My Page opens, and the shop shows them
        // as "120" and "5".
        ApiServer.store().addCoins(anonymousUser(), 5, 120)
        val myPage = myPage(activity)
        // secondaryButton in the coin status opens the coin shop.
        binding<MyListCoinStatusBinding>(myPage.window.decorView).secondaryButton.performClick()
        val shop = open<EvraRaActivity>(next(myPage))
        val list = views(shown(shop, "EvraRaFragment").requireView(), RecyclerView::class.java).first()
        val coins = binding<MyListCoinStatusBinding>(list)
        assertEquals("120" to "5", coins.valueText.text.toString() to coins.countText.text.toString())
        // Play can't be reached here: it describes none of the server's packs, and the shop stays open.
        assertEquals(0, (list.adapter as ConcatAdapter).adapters.single { it is EvraRaAdapter }.itemCount)
        assertTrue(!shop.isFinishing)
        // The shop's page about coins; a PDF linked there, with no app on the device to view it, is refused with a message.
        val terms = open<TermsWebViewActivity>(TermsWebViewActivity.createIntent(shop, TermsWebViewActivity.ViewPageType.ABOUT_COIN))
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException when no activity
        // takes an intent, as happens with the PDF here.
        shadowOf(terms.application).checkActivities(true)
        val web = views(terms.window.decorView, WebView::class.java).first()
        // A main-frame GET request for a PDF is built by hand to pass to the WebViewClient.
        val pdf = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://cdn.example/coins.pdf")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client handles the URL itself, returning true, and shows error_url_missing as a
        // toast.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, pdf))
        assertEquals(terms.getString(R.string.error_url_missing), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun coinHistoryFromMyPageLoadsMoreAsItScrolls() {
        val activity = launch()
        val user = anonymousUser()
        // 120 history entries of 10 coins each are stored for the anonymous user.
        repeat(120) { ApiServer.store().addCoinHistory(user, "content_order", "コンテンツ購入 $it", "article", "記事 $it", 10) }
        val myPage = myPage(activity)
        binding<MyListCoinStatusBinding>(myPage.window.decorView).primaryButton.performClick()
        val history = open<CoinHistoryActivity>(next(myPage))
        val list = views(shown(history, "CoinHistoryFragment").requireView(), RecyclerView::class.java).first()
        // The first load holds 100 entries; scrolling to the 100th row, position 99, loads the
        // other 20.
        assertEquals(100, list.adapter!!.itemCount)
        list.scrollToPosition(99)
        settle()
        assertEquals(120, list.adapter!!.itemCount)
    }
}
