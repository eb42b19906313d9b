/*
 * Runs the app against ApiServer's store, which each test seeds or reads to check what the app
 * sent. The tests cover a session the server expired, the update and system-error screens, links
 * delivered to HomeActivity, push messages handled by the FCM service and a posted comment that
 * makes the review prompt due. Screens that get started are read through next and opened with
 * open, and settle is called after every step that posts work.
 */
package jp.welvalin.tokyocalendarandroid

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.support.ActionHistory
import app.support.StoreReviewHelper
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.server.ApiServer
import com.google.android.material.button.MaterialButton
import com.google.firebase.messaging.RemoteMessage
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.ForceDisplayActivity
import jp.welvalin.tokyocalendarandroid.activity.comment.ArticleCommentActivity
import jp.welvalin.tokyocalendarandroid.activity.HomeActivity
import jp.welvalin.tokyocalendarandroid.activity.InquiryActivity
import jp.welvalin.tokyocalendarandroid.services.TcFirebaseMessagingService
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's start, its version and error screens, links and push. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    /**
     * A getter, so each use fetches the current test's application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The token the app keeps in its user preferences; the tests look it up in the server store to
     * find which user it belongs to.
     */
    private fun userToken() = UserPreferenceManager.requireInstance.getString(UserPreferenceKey.AUTHENTICATION_TOKEN)

    @Test
    fun aDroppedSessionSignsInAgainWithTheStoredCredentials() {
        launch()
        signIn("free@example.com", "free-pass")
        val dropped = userToken()
        // The server rejects the old token from here on, so the second launch must sign in again
        // with what was stored at sign-in.
        ApiServer.store().expireToken(dropped)
        launch()
        assertEquals("ログインしました", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text)
        // A new token was issued, and it still belongs to the same email.
        assertNotEquals(dropped, userToken())
        assertEquals("free@example.com", ApiServer.store().userByToken(userToken())!!.get("email").asString)
    }

    @Test
    fun theUpdateAndSystemErrorScreensSayWhatTheyAskAndAct() {
        val update = open<ForceDisplayActivity>(ForceDisplayActivity.createIntent(context, ForceDisplayActivity.ScreenType.UPDATE_APP))
        // The dialog is found by the tag "ForceDisplayActivity"; its message and button are read
        // from its dialog.
        var dialog = update.supportFragmentManager.findFragmentByTag("ForceDisplayActivity") as androidx.fragment.app.DialogFragment
        assertEquals(context.getString(R.string.force_update_message), dialog.dialog!!.findViewById<TextView>(R.id.textView)!!.text)
        dialog.dialog!!.findViewById<MaterialButton>(R.id.materialButton)!!.performClick()
        // The update button starts an intent whose host is play.google.com.
        assertEquals("play.google.com", next(update).data!!.host)
        val error = open<ForceDisplayActivity>(ForceDisplayActivity.createIntent(context, ForceDisplayActivity.ScreenType.SYSTEM_ERR))
        dialog = error.supportFragmentManager.findFragmentByTag("ForceDisplayActivity") as androidx.fragment.app.DialogFragment
        assertEquals(context.getString(R.string.force_system_error_message), dialog.dialog!!.findViewById<TextView>(R.id.textView)!!.text)
        dialog.dialog!!.findViewById<MaterialButton>(R.id.materialButton)!!.performClick()
        // The system-error button moves the task to the back instead of starting anything.
        assertTrue(shadowOf(error).isTaskMovedToBack)
    }

    @Test
    fun linksOpenTheirScreens() {
        // The controller is kept, not .get(), so later links can be delivered with newIntent.
        val home = Robolectric.buildActivity(HomeActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        settle()
        // Builds a browsable VIEW intent, checks that the manifest resolves citymag.example links
        // to HomeActivity, then delivers the intent explicitly and returns what HomeActivity
        // starts.
        fun follow(link: String): Intent {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            // The manifest hands the app's links to HomeActivity.
            if ("citymag.example" in link) assertEquals(HomeActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
            home.newIntent(intent.setClass(context, HomeActivity::class.java))
            return next(home.get())
        }
        val article = follow("https://citymag.example/article/7")
        assertEquals(ArticleActivity::class.java.name, article.component!!.className)
        // The 7 comes from the link's path, /article/7.
        assertEquals(7, article.getIntExtra("article_id", 0))
        assertEquals(InquiryActivity::class.java.name, follow("citymagapp://citymag.example/inquiry").component!!.className)
        // A link to another host comes back as a VIEW intent for that host.
        val browser = follow("https://other.example/page")
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("other.example", browser.data!!.host)
        // A category id that is not a number opens no page.
        home.newIntent(Intent(context, HomeActivity::class.java).putExtra("category_id", "news"))
        settle()
        assertNull(shadowOf(home.get()).nextStartedActivity)
    }

    @Test
    fun aLinkThatStartsTheAppOpensItsArticle() {
        // The link is the intent that starts HomeActivity, not one sent later.
        val link = open<HomeActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("citymagapp://citymag.example/article/7")).setClass(context, HomeActivity::class.java))
        val article = next(link)
        assertEquals(ArticleActivity::class.java.name, article.component!!.className)
        assertEquals(7, article.getIntExtra("article_id", 0))
        // A launcher start stays on the home tab.
        assertNull(shadowOf(launch()).nextStartedActivity)
    }

    @Test
    fun aPushOpensItsArticleAndANewTokenIsRegistered() {
        launch()
        val action = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        // Checks that the manifest routes MESSAGING_EVENT to TcFirebaseMessagingService before the
        // test builds the service directly.
        assertTrue(context.packageManager.queryIntentServices(action, 0).any { it.serviceInfo.name == TcFirebaseMessagingService::class.java.name })
        val service = Robolectric.buildService(TcFirebaseMessagingService::class.java).create().get()
        // FCM hands messages to the service on a background thread.
        thread {
            // The numeric id "3" leads to an article and "news" leads to HomeActivity.
            service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("title" to "新着", "id" to "3")).build())
            service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("title" to "お知らせ", "id" to "news")).build())
            // An empty image URL shows the notification without an image.
            service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("title" to "画像", "id" to "3", "image_url" to "")).build())
        }.join()
        val opened = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .map { shadowOf(it.contentIntent).savedIntent }
        // All three messages, the image-less one included, post a notification; the check reads
        // the intent each content PendingIntent holds.
        assertEquals(3, opened.size)
        assertEquals(setOf(ArticleActivity::class.java.name, HomeActivity::class.java.name), opened.map { it.component!!.className }.toSet())
        assertEquals(3, opened.first { it.component!!.className == ArticleActivity::class.java.name }.getIntExtra("article_id", 0))
        // A new token is registered for the anonymous device, then for the member who signs in.
        service.onNewToken("device-token-1")
        settle()
        // Exactly one device row exists, and its userId is that of the user whose token the app
        // holds, that is, the anonymous one.
        assertEquals(ApiServer.store().userByToken(userToken())!!.get("id"), ApiServer.store().list("devices").single().get("userId"))
        signIn("premium@example.com", "premium-pass")
        service.onNewToken("device-token-2")
        settle()
        val device = ApiServer.store().list("devices").first { it.get("deviceToken").asString == "device-token-2" }
        // After sign-in the second token's row belongs to the premium member.
        assertEquals(ApiServer.store().userBy("email", "premium@example.com")!!.get("id"), device.get("userId"))
    }

    @Test
    fun aPostedCommentMakesTheReviewPromptDue() {
        // Installed ten days ago.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).firstInstallTime =
            System.currentTimeMillis() - 10L * 24 * 60 * 60 * 1000
        launch()
        signIn("free@example.com", "free-pass")
        // Counted before posting, so the check below looks for exactly one new action.
        val posted = ActionHistory.INSTANCE.getActions(ActionHistory.ActionType.POST_COMMENT).size
        // The article screen's comment button opens the comments of article 1.
        val comments = open<ArticleCommentActivity>(Intent(context, ArticleCommentActivity::class.java)
            .putExtra("target_id", 1).putExtra("article_page", 1).putExtra("comment_code", 10))
        // The send button on the comment list shows CommentPostFragment.
        DataBindingUtil.getBinding<ViewDataBinding>(shown(comments, "ArticleCommentFragment").requireView())!!.root
            .findViewById<View>(R.id.sendButton)!!.performClick()
        settle()
        val form = DataBindingUtil.getBinding<ViewDataBinding>(shown(comments, "CommentPostFragment").requireView())!!.root
        // Every EditText in the form gets the same text.
        views(form, android.widget.EditText::class.java).forEach { it.setText("おいしそう") }
        form.findViewById<View>(R.id.submitButton)!!.performClick()
        settle()
        // Accepts the text whether it is stored under "contents" or anywhere else in the stored
        // row.
        assertTrue(ApiServer.store().list("comments").any { it.get("contents")?.asString == "おいしそう" || it.toString().contains("おいしそう") })
        assertEquals(posted + 1, ActionHistory.INSTANCE.getActions(ActionHistory.ActionType.POST_COMMENT).size)
        assertTrue(StoreReviewHelper.shouldRequestReview(context))
    }
}
