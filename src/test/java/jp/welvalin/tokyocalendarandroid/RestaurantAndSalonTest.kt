/*
 * Exercises the restaurant search, a restaurant's article list and the salon screens, opening each
 * activity from an Intent with the extras it reads. A @Before hook delays each main-thread Rx task
 * by 20 ms and @After removes it. Screens are chained by taking the Intent each one starts with
 * next() and opening it with open(), and results are passed back by hand with receiveResult. The
 * salon tests switch users by writing ids into AppPreferences, then check what the app wrote into
 * the ApiServer store.
 */
package jp.welvalin.tokyocalendarandroid

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.server.ApiServer
import com.google.gson.JsonObject
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.ArticleListActivity
import jp.welvalin.tokyocalendarandroid.activity.SalonActivity
import jp.welvalin.tokyocalendarandroid.activity.SalonDetailActivity
import jp.welvalin.tokyocalendarandroid.activity.SalonMeetupDetailActivity
import jp.welvalin.tokyocalendarandroid.activity.SalonProfileActivity
import jp.welvalin.tokyocalendarandroid.activity.WebViewActivity
import jp.welvalin.tokyocalendarandroid.activity.search.SearchAreaActivity
import jp.welvalin.tokyocalendarandroid.activity.search.SearchRestaurantResultActivity
import jp.welvalin.tokyocalendarandroid.activity.search.SearchRestaurantTopActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import preferences.AppPreferences

/** The restaurant search and the salons, each from the screen that the app's own code opens first. */
@RunWith(RobolectricTestRunner::class)
class RestaurantAndSalonTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * On a device the first frame, which creates a screen's options menu, comes before any server
     * answer; here answers could reach the main thread before it. They are handed on a frame later.
     */
    @Before
    fun answersAfterTheFirstFrame() {
        // The real main-looper scheduler is built with from(), which does not go through
        // RxAndroidPlugins, so the wrapper never wraps itself.
        val main = AndroidSchedulers.from(Looper.getMainLooper())
        // The handler ignores the default scheduler it receives and returns one that delegates to
        // the main looper. It applies to AndroidSchedulers.mainThread() calls made after this
        // point.
        RxAndroidPlugins.setMainThreadSchedulerHandler {
            object : Scheduler() {
                override fun createWorker(): Worker = main.createWorker().let { worker ->
                    object : Worker() {
                        // Each delay is converted to milliseconds and 20 is added. An immediate
                        // task runs after 20 ms and a 500 ms delay after 520 ms; sub-millisecond
                        // delays truncate to 0 before the 20 is added.
                        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable =
                            worker.schedule(run, unit.toMillis(delay) + 20, TimeUnit.MILLISECONDS)
                        // Disposal goes to the wrapped worker, so cancelling still cancels the
                        // real posts.
                        override fun dispose() = worker.dispose()
                        override fun isDisposed() = worker.isDisposed
                    }
                }
            }
        }
    }

    @After
    fun resetAnswers() = RxAndroidPlugins.reset()

    private fun <T : Activity> start(type: Class<T>): T = open(Intent(app, type))

    /**
     * Both at() variants throw on a missing id instead of returning null.
     */
    private fun <T : View> Activity.at(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> View.at(id: Int): T = findViewById<T>(id)!!

    /** The list under [root] whose adapter is a [type]. */
    private fun list(root: View, type: String): RecyclerView =
        views(root, RecyclerView::class.java).first { it.adapter?.javaClass?.simpleName == type }

    private fun tap(list: RecyclerView, position: Int) {
        // Scrolling and settling come first because findViewHolderForAdapterPosition returns null
        // for a position that is not laid out.
        list.scrollToPosition(position)
        settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Returns the texts of every TextView with that id under root, in view order; repeated rows
     * give several.
     */
    private fun texts(root: View, id: Int): List<String> =
        views(root, TextView::class.java).filter { it.id == id }.map { it.text.toString() }

    /** Every row of [list], laid out or not. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView): List<View> {
        // Creates and binds a fresh holder for each position, so rows that are off screen or never
        // laid out are included. The views are detached from the list, but listeners set during
        // binding still run when they are clicked.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).apply { adapter.bindViewHolder(this, it) }.itemView }
    }

    /**
     * Restaurant names from all result rows; as a set, duplicates and order are ignored.
     */
    private fun restaurants(result: Activity) = rows(result.at(R.id.recyclerView)).flatMap { texts(it, R.id.restaurantName) }.toSet()

    /**
     * The latest dialog must be an androidx AlertDialog; its positive button is pressed and the
     * answer settled.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    // ---- restaurant search ----

    @Test
    fun theRecommendSheetListsItsSituationsAndLeadsToTheSearchTop() {
        // Two restaurant ids go in as an integer list extra, and exactly their two names must come
        // out. The bottom sheet's situation captions are also compared as a set.
        val result = open<SearchRestaurantResultActivity>(Intent(app, SearchRestaurantResultActivity::class.java)
            .putIntegerArrayListExtra("restaurant_id", arrayListOf(1, 2)))
        assertEquals(setOf("鮨 恵比寿", "ビストロ銀座"), restaurants(result))
        val sheet = result.at<View>(R.id.bottomSheet)
        assertEquals(setOf("記念日ディナー", "プレミアム会員のための名店"), texts(sheet, R.id.situationCaption).toSet())
        sheet.at<View>(R.id.situationSheetRestaurantTop).performClick()
        assertEquals(SearchRestaurantTopActivity::class.java.name, next(result).component!!.className)
    }

    @Test
    fun theSearchTopFindsByKeywordListsAllForNoneAndOpensASituationAndARelatedArticle() {
        val top = start(SearchRestaurantTopActivity::class.java)
        // Each search types the word, presses search and opens the result screen from the Intent
        // it starts. An empty word must list all three restaurants.
        fun search(word: String): Set<String> {
            top.at<EditText>(R.id.keywordEditText).setText(word)
            top.at<View>(R.id.searchButton).performClick()
            return restaurants(open(next(top)))
        }
        assertEquals(setOf("鮨 恵比寿"), search("寿司"))
        assertEquals(setOf("鮨 恵比寿", "ビストロ銀座", "ワインバー六本木"), search(""))
        // Pickup row 1 leads to a result with one restaurant, and article row 0 starts
        // ArticleActivity.
        tap(top.at(R.id.pickupRecyclerView), 1)
        assertEquals(setOf("鮨 恵比寿"), restaurants(open(next(top))))
        tap(top.at(R.id.articlesRecyclerView), 0)
        assertEquals(ArticleActivity::class.java.name, next(top).component!!.className)
    }

    @Test
    fun anAreaOrTheHostsLocationPickedOnTheAreaScreenNarrowsTheSearch() {
        val top = start(SearchRestaurantTopActivity::class.java)
        // Each pick opens the area screen from the started Intent and taps a row of allBoroughs.
        // Because the result is not delivered by itself, the area screen's result code and Intent
        // are passed back to the top screen under the same request before searching.
        fun pick(position: Int): Set<String> {
            top.at<View>(R.id.areaText).performClick()
            val request = next(top)
            val area = open<SearchAreaActivity>(request)
            tap(area.at(R.id.allBoroughs), position)
            settle()
            assertTrue(area.isFinishing)
            shadowOf(top).receiveResult(request, shadowOf(area).resultCode, shadowOf(area).resultIntent)
            top.at<View>(R.id.searchButton).performClick()
            return restaurants(open(next(top)))
        }
        // The list starts with "near by", then the areas.
        assertEquals(setOf("ビストロ銀座"), pick(2))
        // The near-by row needs fine location permission and a known location. The simulated
        // location carries current wall-clock and elapsed-realtime stamps, and position 0 must
        // then give two restaurants.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.6467
            longitude = 139.7101
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        assertEquals(setOf("鮨 恵比寿", "ワインバー六本木"), pick(0))
    }

    @Test
    fun aVisitedMarkWithAMemoIsSavedFromItsDialogAfterTheScreenTurns() {
        signIn("free@example.com", "free-pass")
        val top = start(SearchRestaurantTopActivity::class.java)
        top.at<EditText>(R.id.keywordEditText).setText("寿司")
        top.at<View>(R.id.searchButton).performClick()
        // buildActivity keeps the controller so the screen can be recreated later.
        val result = Robolectric.buildActivity(SearchRestaurantResultActivity::class.java, next(top)).setup()
        settle()
        views(result.get().at(R.id.recyclerView), View::class.java).first { it.id == R.id.visitedButton }.performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.memoEditText)!!.setText("カウンター席")
        // The memo is typed, then the activity is recreated as on rotation. confirm() acts on the
        // latest dialog after that, so a saved memo shows that the typed text survived the
        // recreation.
        result.recreate()
        settle()
        confirm()
        val mark = ApiServer.store().list("restaurantBookmarks").single()
        // Exactly one bookmark must be stored, for restaurant 1 with kindCode 20 and the memo.
        assertEquals(listOf(1, 20, "カウンター席"), listOf(mark.get("restaurantId").asInt, mark.get("kindCode").asInt, mark.get("memo").asString))
    }

    // ---- a restaurant's related articles ----

    @Test
    fun aRestaurantsArticleListOpensAnArticle() {
        val list = open<ArticleListActivity>(Intent(app, ArticleListActivity::class.java)
            .putExtra("restaurant_id", 1).putExtra("restaurant_name", "鮨 恵比寿"))
        tap(list.at(R.id.articleList), 0)
        val article = next(list)
        assertEquals(ArticleActivity::class.java.name, article.component!!.className)
        // Either of the restaurant's articles may come first, so the opened id only needs to be 1
        // or 3.
        assertTrue(article.getIntExtra("article_id", 0) in setOf(1, 3))
    }

    // ---- salons, as a signed-in user whose member id the salon member holds ----

    /** Signed in as the user [memberId], with the salon member id that the app keeps once they registered for the salons. */
    private fun signIn(memberId: Int, salonMemberId: Int) {
        // Unlike the base signIn(email, password), this writes both ids straight into
        // AppPreferences with no server call. Tests pass 0 as the salon member id for a user who
        // is not a salon member.
        AppPreferences.getInstance().putInt(AppPreferences.PrefKey.MEMBER_ID, memberId)
        AppPreferences.getInstance().putInt(AppPreferences.PrefKey.SALON_MEMBER_ID, salonMemberId)
    }

    /** The salon top, then the first salon's detail. */
    private fun salon(): SalonDetailActivity {
        val top = start(SalonActivity::class.java)
        // Always taps the first row of the salon list on the top screen.
        tap(list(top.window.decorView, "SalonListAdapter"), 0)
        return open(next(top))
    }

    private fun meetup(detail: SalonDetailActivity, name: String): SalonMeetupDetailActivity {
        val meetups = list(detail.window.decorView, "MeetupAdapter")
        // rows() sees every meetup card, so the card is found by title, and tap() then scrolls it
        // into view. If no card has the title, the position is -1 and the click fails.
        tap(meetups, rows(meetups).indexOfFirst { texts(it, R.id.cardTitle).contains(name) })
        return open(next(detail))
    }

    /**
     * Returns salon comments whose key field is present and equal to id; topic and meetup comments
     * are told apart by the key they carry.
     */
    private fun comments(key: String, id: Int): List<JsonObject> =
        ApiServer.store().list("salonComments").filter { it.has(key) && it.get(key).asInt == id }

    @Test
    fun aSalonShowsItsTopicsAndMeetups() {
        signIn(1002, 2)
        val detail = salon()
        // The first salon must show two topics and two meetups.
        assertEquals(2, list(detail.window.decorView, "TopicAdapter").adapter!!.itemCount)
        assertEquals(2, list(detail.window.decorView, "MeetupAdapter").adapter!!.itemCount)
    }

    @Test
    fun aUserWhoIsNoSalonMemberIsSentToRegisterByTheFirstTap() {
        signIn(1002, 0)
        val detail = salon()
        // With salon member id 0, the create-topic button must start WebViewActivity.
        detail.at<View>(R.id.createTopicButton).performClick()
        settle()
        assertEquals(WebViewActivity::class.java.name, next(detail).component!!.className)
    }

    @Test
    fun aTopicCommentIsPostedAndEditedAndAnEmptyOneRefused() {
        signIn(1002, 2)
        val detail = salon()
        tap(list(detail.window.decorView, "TopicAdapter"), 0)
        val topic = open<Activity>(next(detail))
        val topicId = topic.intent.getIntExtra("salon_topic_id", 0)
        val before = comments("salonTopicId", topicId).size
        // write() opens the post screen from the request, sends the text and requires the screen
        // to finish. It then hands RESULT_OK back to the topic under that request before the
        // topic's rows are read.
        fun write(request: Intent, text: String) {
            val post = open<Activity>(request)
            post.at<EditText>(R.id.commentText).setText(text)
            post.at<View>(R.id.sendButton).performClick()
            settle()
            assertTrue(post.isFinishing)
            shadowOf(topic).receiveResult(request, Activity.RESULT_OK, null)
            settle()
        }
        topic.at<View>(R.id.postButton).performClick()
        val request = next(topic)
        // The same request is opened twice: first as an empty post, which is refused by staying
        // open, then through write() with text.
        val empty = open<Activity>(request)
        empty.at<View>(R.id.sendButton).performClick()
        settle()
        assertFalse(empty.isFinishing)
        write(request, "初めて伺います。")
        assertEquals(before + 1, comments("salonTopicId", topicId).size)
        // The new comment's row is found among all bound rows, and its edit button is clicked; the
        // Intent this starts is passed to write() as the edit request.
        rows(topic.at(R.id.commentList)).first { texts(it, R.id.commentContents).contains("初めて伺います。") }.at<View>(R.id.commentEdit).performClick()
        write(next(topic), "二度目も伺います。")
        // The newest matching comment in the store must hold the edited text.
        assertEquals("二度目も伺います。", comments("salonTopicId", topicId).last().get("contents").asString)
    }

    @Test
    fun aMemberAsksToJoinAMeetupTheHostApprovesAndAMeetupCommentIsPosted() {
        signIn(1002, 2)
        val asked = meetup(salon(), "恵比寿 寿司とワインの会")
        (asked.at<ViewGroup>(R.id.joinButtonLayout).getChildAt(0)).performClick()
        // confirm() answers the join dialog. The requested layout must show, and the store's
        // record for meetup 1 and salon member 2 must have statusCode 10.
        confirm()
        assertEquals(View.VISIBLE, asked.at<View>(R.id.joinRequestedLayout).visibility)
        val join = ApiServer.store().list("salonMeetupParticipants").first { it.get("meetupId").asInt == 1 && it.get("salonMemberId").asInt == 2 }
        assertEquals(10, join.get("statusCode").asInt)

        // The test switches to the host, member 1001 with salon member id 1, finds the join row by
        // the requester's nickname and approves it.
        signIn(1001, 1)
        val host = meetup(salon(), "恵比寿 寿司とワインの会")
        val participants = list(host.window.decorView, "SalonMeetupParticipantAdapter")
        val row = rows(participants).first { texts(it, R.id.participantNickname).contains("ケン") }
        row.at<View>(R.id.approveButton).performClick()
        confirm()
        // join is the object read from the store before approval, so statusCode 20 here means the
        // store changed that record in place.
        assertEquals(20, join.get("statusCode").asInt)

        host.at<View>(R.id.postCommentButton).performClick()
        // Opening the thread screen starts the post screen without any tap, so the next Intent is
        // the post request; its RESULT_OK is handed back to the thread.
        val thread = open<Activity>(next(host))
        val request = next(thread)
        val post = open<Activity>(request)
        post.at<EditText>(R.id.commentText).setText("承認しました。当日お会いしましょう。")
        post.at<View>(R.id.sendButton).performClick()
        settle()
        shadowOf(thread).receiveResult(request, Activity.RESULT_OK, null)
        settle()
        assertEquals("承認しました。当日お会いしましょう。", comments("meetupId", 1).last().get("contents").asString)
    }

    @Test
    fun aProfileShowsItsTabsAndIsFollowedAndUnfollowed() {
        signIn(1002, 2)
        val top = start(SalonActivity::class.java)
        // Row 2 of the new members list opens a profile whose salon_id extra must be 1.
        tap(list(top.window.decorView, "NewMemberListAdapter"), 2)
        val profile = open<SalonProfileActivity>(next(top))
        assertEquals(1, profile.intent.getIntExtra("salon_id", 0))
        val pager = profile.at<ViewPager2>(R.id.viewPager)
        assertEquals(4, pager.adapter!!.itemCount)
        for (tab in 0 until 4) {
            pager.currentItem = tab
            settle()
            // ViewPager2's FragmentStateAdapter tags each page's fragment "f" plus its item id,
            // which is the position by default. Each of the four tabs is selected and settled so
            // its fragment exists before its list is checked.
            assertTrue("tab $tab", filledList(profile.supportFragmentManager.findFragmentByTag("f$tab")!!))
        }
        // Checks for the follow relation from salon member 2 to salon member 1 in the store.
        fun follows() = ApiServer.store().list("salonFollows").any { it.get("salonMemberId").asInt == 2 && it.get("followedSalonMemberId").asInt == 1 }
        // The seeded data already holds that follow, so the following button first removes it and
        // the follow button then adds it back.
        profile.at<View>(R.id.salonMemberFollowing).performClick()
        settle()
        assertFalse(follows())
        profile.at<View>(R.id.salonMemberFollow).performClick()
        settle()
        assertTrue(follows())
        profile.at<View>(R.id.seeFollowers).performClick()
        val followers = open<Activity>(next(profile))
        // The followers screen must list exactly these two nicknames.
        assertEquals(setOf("ケン", "ユイ"), texts(followers.window.decorView, R.id.memberNickname).toSet())
    }
}
