/*
 * Runs the app under Robolectric through an article's comment screen, a story's article list, a
 * plan group bought with coins, and video screens reached from an app link, the home feed and
 * intents. row and items locate a section of a list by adapter type. row sums the item counts of
 * the ConcatAdapter's sections ahead of it and scrolls the row onto the screen, while items reads
 * only the first section of that type. Tests seed ApiServer's store and read it back to check what
 * the app sent.
 */
package jp.welvalin.tokyocalendarandroid

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.article2.ArticleAdapter
import app.binding.ArticleCommentItemBinding2
import app.binding.CommentPostBinding
import app.binding.FragmentArticleCommentBinding
import app.binding2.PurchaseAdapter
import app.home.HomeFragment
import app.home.VideoWithCommentFragment
import app.movie.MoviePlayerView
import app.related.RelatedAdapter
import app.server.ApiServer
import app.server.Store
import app.ui.adapter.ArticleAdapter as StoryArticleAdapter
import adapters.HomeTopAdapter
import adapters.SliderAdapter
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.EvraRaActivity
import jp.welvalin.tokyocalendarandroid.activity.HomeActivity
import jp.welvalin.tokyocalendarandroid.activity.MovieFullActivity
import jp.welvalin.tokyocalendarandroid.activity.PlanGroupActivity
import jp.welvalin.tokyocalendarandroid.activity.PremiumVideoActivity
import jp.welvalin.tokyocalendarandroid.activity.StoryArticleListActivity
import jp.welvalin.tokyocalendarandroid.activity.VideoWithCommentActivity
import jp.welvalin.tokyocalendarandroid.activity.comment.ArticleCommentActivity
import jp.welvalin.tokyocalendarandroid.models.RefactorComment
import jp.welvalin.tokyocalendarandroid.models.api.response.MovieAd
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import jp.welvalin.tokyocalendarandroid.models.api.response.Slider
import jp.welvalin.tokyocalendarandroid.view.ExoVideoPlayerView
import jp.welvalin.tokyocalendarandroid.view.home.WebOriginalStoryAreaAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Comments, stories, plan groups and video from the launcher. */
@RunWith(RobolectricTestRunner::class)
class CommentsStoriesVideoTest : AppTest() {

    private fun list(fragment: Fragment) = views(fragment.requireView(), RecyclerView::class.java).first()

    /** The row at [index] of [list], or of its first section of [type], laid out on screen. */
    private fun row(list: RecyclerView, type: Class<*>? = null, index: Int = 0): View {
        // With a plain adapter the offset is 0 and type is ignored. With a ConcatAdapter, type
        // must be given or the !! throws. A 3-row section ahead of a SliderAdapter puts slider
        // index 1 at position 4.
        val position = index + ((list.adapter as? ConcatAdapter)?.adapters?.takeWhile { !type!!.isInstance(it) }?.sumOf { it.itemCount } ?: 0)
        list.scrollToPosition(position)
        settle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Only the first section of type is read, not every one.
     */
    private fun items(list: RecyclerView, type: Class<*>): List<Any?> =
        (list.adapter as ConcatAdapter).adapters.first(type::isInstance).let { (it as ListAdapter<*, *>).currentList }

    private fun tap(view: View) {
        view.performClick()
        settle()
    }

    /**
     * Reporting and deleting a comment both ask in an AlertDialog; this presses its positive
     * button and settles.
     */
    private fun confirm() = tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))

    /**
     * Finds the stored comment by its text; first throws if none matches.
     */
    private fun comment(contents: String) = ApiServer.store().list("comments").first { it.get("contents").asString == contents }

    @Test
    fun commentsAreListedSortedPostedRepliedLikedReportedAndDeleted() {
        signIn("free@example.com", "free-pass")
        val home = launch()
        (shown(home, "HomeFragment") as HomeFragment).showTopFragment()
        settle()
        val latest = list(shown(home, "NewContentsFragment"))
        // The latest-articles list has a plain ListAdapter, so the row is found by index alone.
        tap(row(latest, index = (latest.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as ResArticle).caption == "銀座のフレンチで過ごす記念日" }))
        val article = open<ArticleActivity>(next(home))
        // Tapping titleText in the ArticleAdapter row opens the article's comment screen.
        tap(row(list(shown(article, "ArticleFragment")), ArticleAdapter::class.java).findViewById<View>(R.id.titleText)!!)
        val screen = open<ArticleCommentActivity>(next(article))
        // Each call reads the adapter's current list again, so it reflects the last change.
        fun comments() = (list(shown(screen, "ArticleCommentFragment")).adapter as ListAdapter<*, *>).currentList.map { (it as RefactorComment).contents }
        fun commentRow(index: Int) = DataBindingUtil.getBinding<ArticleCommentItemBinding2>(row(list(shown(screen, "ArticleCommentFragment")), index = index))!!
        // Opens the form from the given view. Blank text must leave submit disabled and is never
        // sent; anything else is submitted.
        fun post(from: View, text: String) {
            tap(from)
            val form = DataBindingUtil.getBinding<CommentPostBinding>(shown(screen, "CommentPostFragment").requireView())!!
            form.bodyInput.setText(text)
            settle()
            if (text.isBlank()) assertFalse(form.submitButton.isEnabled) else tap(form.submitButton)
        }
        assertEquals(listOf("記念日に行きました。最高でした。"), comments())
        val send = DataBindingUtil.getBinding<FragmentArticleCommentBinding>(shown(screen, "ArticleCommentFragment").requireView())!!.sendButton
        post(send, " ")
        post(send, "来週伺います")
        assertEquals(listOf("記念日に行きました。最高でした。", "来週伺います"), comments())
        // Choosing newest-first sorting reverses the two comments.
        tap(views(screen.window.decorView, TextView::class.java).first { it.text == screen.getString(R.string.comment_sort_newest) })
        assertEquals(listOf("来週伺います", "記念日に行きました。最高でした。"), comments())
        // A tap on the newest comment's body likes it, and its goodUserIds becomes [2], the id of
        // the signed-in free account.
        tap(commentRow(0).bodyText)
        assertEquals("[2]", comment("来週伺います").get("goodUserIds").toString())
        // menuText on the older comment, id 501, opens a reply form, and the stored reply names
        // 501 as its parent.
        post(commentRow(1).menuText, "ありがとうございます")
        assertEquals(501, comment("ありがとうございます").get("parentCommentId").asInt)
        // timeText on the older comment reports it once confirmed, storing one report for 501.
        tap(commentRow(1).timeText)
        confirm()
        assertEquals(501, ApiServer.store().list("commentReports").single().get("commentId").asInt)
        // dateText on the newest comment deletes it once confirmed. The stored comment is flagged
        // deleted rather than removed, and the list drops it.
        tap(commentRow(0).dateText)
        confirm()
        assertTrue(comment("来週伺います").get("deleted").asBoolean)
        assertEquals(listOf("記念日に行きました。最高でした。"), comments())
    }

    @Test
    fun aStoryFromTheHomeFeedListsEachArticleOnceWhenLoadingMore() {
        val source = ApiServer.store().find("articles", 5)!!
        // Twenty-five copies of article 5 join the store with ids 100 to 124.
        repeat(25) { n -> ApiServer.store().add("articles", source.deepCopy().apply { addProperty("id", (100 + n).toString()) }) }
        val home = launch()
        // The stories area is one row of the home feed holding its own RecyclerView, and its first
        // story is tapped.
        val stories = views(row(list(shown(home, "HomeTopFragment")), WebOriginalStoryAreaAdapter::class.java), RecyclerView::class.java).first()
        tap(row(stories))
        val story = open<StoryArticleListActivity>(next(home))
        val articles = list(shown(story, "StoryArticleListFragment"))
        // Laying out the last row asks for more; the returned view isn't needed.
        row(articles, StoryArticleAdapter::class.java, items(articles, StoryArticleAdapter::class.java).size - 1)
        val ids = items(articles, StoryArticleAdapter::class.java).map { (it as ResArticle).id }
        // 28 is the 25 copies plus the three articles the story already had, each listed once.
        assertEquals(28, ids.size)
        assertEquals(ids.distinct(), ids)
    }

    @Test
    fun aPlanGroupFromTheHomeSliderIsBoughtWithCoins() {
        signIn("free@example.com", "free-pass")
        val home = launch()
        // Each buy opens the plan group from the first slider whose linkUrl holds plan_group, with
        // a null linkUrl counting as empty. It then taps purchase and confirms in the
        // PurchaseContentDialog.
        fun buy(): PlanGroupActivity {
            val feed = list(shown(home, "HomeTopFragment"))
            tap(row(feed, SliderAdapter::class.java, items(feed, SliderAdapter::class.java).indexOfFirst { (it as Slider).linkUrl.orEmpty().contains("plan_group") }))
            val group = open<PlanGroupActivity>(next(home))
            tap(row(list(shown(group, "PlanGroupFragment")), PurchaseAdapter::class.java).findViewById<View>(R.id.purchase_button)!!)
            tap(views(shown(group, "PurchaseContentDialog").requireView(), View::class.java).first { it.id == R.id.purchaseButton })
            return group
        }
        // 100 coins are too few for the group's 150.
        assertEquals(EvraRaActivity::class.java.name, next(buy()).component!!.className)
        val user = ApiServer.store().userBy("email", "free@example.com")
        // The stored user is edited in place, so the second buy finds 200 paid coins. 200 - 150
        // leaves 50, and the group's purchase section empties.
        user.getAsJsonObject("coins").addProperty("paid", 200)
        val group = buy()
        assertEquals(50, Store.coins(user, "paid"))
        assertEquals(0, items(list(shown(group, "PlanGroupFragment")), PurchaseAdapter::class.java).size)
    }

    /** Taps the time of the first related video on the information tab shown in [activity]; returns the player's position. */
    private fun seekToRelated(activity: FragmentActivity): Long {
        // Taps the titleText of the information tab's first related-video row; the player's
        // position, in milliseconds, is where that tap sought.
        val info = shown(activity, "VideoInfoFragment")
        tap(row(list(info), RelatedAdapter::class.java).findViewById<View>(R.id.titleText)!!)
        return views(activity.window.decorView, ExoVideoPlayerView::class.java).first().currentPosition
    }

    @Test
    fun aPremiumMovieLinkOpensTheVideoWithItsCommentsAndRelatedTimes() {
        val context = RuntimeEnvironment.getApplication()
        // The home screen is built by hand from the launcher intent, so its controller can deliver
        // a new intent later.
        val home = Robolectric.buildActivity(HomeActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        settle()
        // The app link reaches the running home screen through newIntent, which starts the video
        // screen for premium movie 9.
        home.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("citymagapp://citymag.example/premium_movie/9")).setClass(home.get(), HomeActivity::class.java))
        val video = open<VideoWithCommentActivity>(next(home.get()))
        // 30_000 ms, or 30 seconds, is the related video's time in the seeded data.
        assertEquals(30_000L, seekToRelated(video))
        (shown(video, "VideoWithCommentFragment") as VideoWithCommentFragment).showCommentsTab()
        settle()
        // After switching to the comments tab, its fragment's list is checked with filledList.
        assertTrue(filledList(shown(video, "VideoCommentFragment")))
    }

    @Test
    fun aMovieAdOnTheHomeFeedPlaysFullScreen() {
        val home = launch()
        val feed = list(shown(home, "HomeTopFragment"))
        // The as? cast skips feed items that aren't a MovieAd, and the ad with id "2" is chosen.
        val index = items(feed, HomeTopAdapter::class.java).indexOfFirst { (it as? MovieAd)?.id == "2" }
        // The tap goes to the first view in the ad's row that has a click listener.
        tap(views(row(feed, HomeTopAdapter::class.java, index), View::class.java).first { it.hasOnClickListeners() })
        val movie = next(home)
        assertEquals(MovieFullActivity::class.java.name, movie.component!!.className)
        assertEquals("https://media.example/movies/ad2.mp4", movie.getStringExtra("movie_path"))
        // Opening the intent checks that the full-screen player starts from it.
        open<MovieFullActivity>(movie)
    }

    @Test
    fun aMovieAdOnTheHomeFeedIsUnmutedAfterTheScreenPausedAndResumed() {
        val context = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        settle()
        val feed = list(shown(home.get(), "HomeTopFragment"))
        // The ad's row is itself a MoviePlayerView. Firing its VideoView's prepared listener with
        // a new MediaPlayer lets the ad go on as if its media had loaded.
        val ad = row(feed, HomeTopAdapter::class.java, items(feed, HomeTopAdapter::class.java).indexOfFirst { (it as? MovieAd)?.id == "2" }) as MoviePlayerView
        shadowOf(ad.findViewById<VideoView>(R.id.video_view)).onPreparedListener.onPrepared(MediaPlayer())
        // java.util.Timer names its threads Timer-N, so this counts live timer threads, with the
        // count before the cycles as the baseline.
        fun timers() = Thread.getAllStackTraces().keys.count { it.name.startsWith("Timer-") }
        val timersBefore = timers()
        // The first resume plays the ad, the second pauses and plays it again.
        repeat(2) {
            home.pause().resume()
            settle()
        }
        assertTrue(ad.isPlaying)
        // The paused play's timer thread has ended: one at most runs, for the play going on.
        assertTrue(timers() - timersBefore <= 1)
        // Tapping volume_off unmutes the ad and hides that icon.
        tap(ad.findViewById<View>(R.id.volume_off)!!)
        assertEquals(View.GONE, ad.findViewById<View>(R.id.volume_off)!!.visibility)
    }

    @Test
    fun thePremiumVideoScreenSeeksToARelatedVideosTime() {
        // The screen reads the article and its count of related videos from its intent.
        val intent = Intent(RuntimeEnvironment.getApplication(), PremiumVideoActivity::class.java)
            .putExtra("article_id", 9).putExtra("movie_related_info_cnt", 1)
        // The premium video screen reaches the same 30-second time through its one related video.
        assertEquals(30_000L, seekToRelated(open<PremiumVideoActivity>(intent)))
    }
}
