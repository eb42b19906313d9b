/*
 * Drives HomeActivity through Robolectric from launch() and checks each tab's screens against the
 * data in the ApiServer store, which some tests change before the app reads it. Fragments are
 * found by tag with shown(). Lists are read through their adapters' currentList rather than their
 * drawn rows, so rows that are not laid out still count. The captions helper reduces any fragment
 * to the set of article captions its lists carry, and it accepts both plain ResArticle items and
 * ContentAdapter.AdapterItem wrappers.
 */
package jp.welvalin.tokyocalendarandroid

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.HomeFragment
import app.preference.AnonymousUserPreferenceManager
import app.preference.AnonymousUserPreferenceManager.AnonymousPreferenceKey
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonArray
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import mylist.ContentAdapter
import app.binding2.MainTab
import app.server.ApiServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.welvalin.tokyocalendarandroid.activity.HomeActivity
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.ForceDisplayActivity
import jp.welvalin.tokyocalendarandroid.view.OutlineTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app from its launcher (MyApplication, then HomeActivity) against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest : AppTest() {

    @Test
    fun startShowsTheTabBarTheIntroAndTheHomeFeed() {
        val activity = launch()
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)!!
        // The bottom bar must carry exactly five menu items; the intro is checked only for being
        // present under the tag "introduction".
        assertEquals(5, nav.menu.size())
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("introduction"))
        // The home top fragment must already hold rows right after launch.
        assertTrue(filledList(shown(activity, "HomeTopFragment")))
    }

    @Test
    fun anUnsupportedVersionOpensTheUpdateScreen() {
        // The system config is changed in the store before launch(), so the first config the app
        // reads is this one.
        ApiServer.store().setSystemConfig("2", 999)
        val activity = launch()
        // next() gives the Intent the activity started; only its target class is compared.
        assertEquals(ForceDisplayActivity::class.java.name, next(activity).component!!.className)
    }

    /** The captions of the articles that the fragment's lists hold. */
    private fun captions(fragment: Fragment): Set<String> =
        views(fragment.requireView(), RecyclerView::class.java).flatMap { list ->
            (list.adapter as? ListAdapter<*, *>)?.currentList.orEmpty().mapNotNull {
                (it as? ResArticle ?: (it as? ContentAdapter.AdapterItem)?.article)?.caption
            }
        }.toSet()

    @Test
    fun homeOpensTheLatestArticlesAndACategory() {
        val activity = launch()
        val home = shown(activity, "HomeFragment") as HomeFragment
        // showTopFragment and showCategoryPage are called directly on HomeFragment rather than
        // through taps. The settle() after each lets the fragment change and its list load before
        // captions are read.
        home.showTopFragment()
        settle()
        assertTrue(captions(shown(activity, "NewContentsFragment")).contains("東京デート物語 第3話"))
        // Category 3 must list exactly these four captions; it is a set comparison, so a missing
        // or extra article fails while order does not matter.
        home.showCategoryPage(3, "", "")
        settle()
        assertEquals(setOf("銀座のフレンチで過ごす記念日", "東京デート物語 第1話", "東京デート物語 第2話", "東京デート物語 第3話"),
            captions(shown(activity, "CategoryContentsFragment")))
    }

    /**
     * Types the word into the first TextInputEditText of the search input fragment, then fires
     * IME_ACTION_SEARCH on it, the route a keyboard's search key takes.
     */
    private fun search(activity: HomeActivity, word: String) {
        val input = views(shown(activity, "SearchInputFragment").requireView(), TextInputEditText::class.java).first()
        input.setText(word)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
    }

    @Test
    fun aSearchListsTheArticlesHoldingTheWordAndAnEmptyOneStays() {
        val activity = launch()
        select(activity, MainTab.SEARCH)
        // An empty word must leave the input fragment on screen; the result of shown() is unused,
        // and the call is kept for its lookup.
        search(activity, "")
        shown(activity, "SearchInputFragment")
        search(activity, "寿司")
        val results = shown(activity, "SearchResultFragment")
        assertEquals(setOf("恵比寿で見つけた極上の寿司", "名店のひと皿 寿司職人の朝"), captions(results))
        // A tap on a result opens its article.
        val list = views(results.requireView(), RecyclerView::class.java).first { (it.adapter?.itemCount ?: 0) > 0 }
        // The list is the first RecyclerView that has items, since the results fragment can hold
        // more than one. Clicking its first child taps whichever result is laid out first.
        list.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleActivity::class.java.name, opened.component!!.className)
        // Either result may come first, so the opened id only has to be one of the two results'
        // ids, 1 or 8.
        assertTrue(opened.getIntExtra("article_id", 0) in setOf(1, 8))
    }

    @Test
    fun rankingAndPremiumTabsShowTheirLists() {
        val activity = launch()
        select(activity, MainTab.RANKING)
        assertTrue(filledList(shown(activity, "RankingTabFragment")))
        select(activity, MainTab.PREMIUM)
        assertTrue(filledList(shown(activity, "PremiumTopFragment")))
    }

    @Test
    fun aRefreshedRankingNumbersItsRowsInTheirNewOrder() {
        val activity = launch()
        select(activity, MainTab.RANKING)
        val tab = shown(activity, "RankingTabFragment").requireView()
        // The store's rankings object is changed in place: its "article" array is replaced by a
        // reversed copy, so the next refresh returns the old last row first.
        val rankings = ApiServer.store().`object`("rankings")
        rankings.add("article", JsonArray().apply { rankings.getAsJsonArray("article").reversed().forEach(::add) })
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read by reflection and onRefresh() is called as a finished swipe would.
        val refresh = views(tab, SwipeRefreshLayout::class.java).first()
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
        val list = views(tab, RecyclerView::class.java).first()
        // After the reversal the first item's id is "7", so the seeded ranking must end with
        // article 7.
        assertEquals("7", (list.adapter as ListAdapter<*, *>).currentList.first().let { (it as ResArticle).id })
        // Only laid-out children are checked. Each row's single OutlineTextView must show its
        // adapter position plus one, so the row at position 0 reads "1" and the numbers follow the
        // new order.
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            assertEquals((list.getChildAdapterPosition(row) + 1).toString(), views(row, OutlineTextView::class.java).single().text.toString())
        }
    }

    @Test
    fun myListShowsWhatTheUserBought() {
        val activity = launch()
        // The anonymous user's token from the preferences identifies the same user in the store,
        // so article 6 is bought for the user this app runs as before My List opens.
        val token = AnonymousUserPreferenceManager.requireInstance.getString(AnonymousPreferenceKey.AUTHENTICATION_TOKEN)
        ApiServer.store().addPurchase(ApiServer.store().userByToken(token), "article", 6)
        select(activity, MainTab.MY_LIST)
        assertEquals(setOf("東京デート物語 第2話"), captions(shown(activity, "PurchasedListFragment")))
    }
}
