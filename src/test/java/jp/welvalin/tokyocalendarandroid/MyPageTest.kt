/*
 * Walks My Page and the screens it leads to against the ApiServer store: sign-in and sign-up
 * through LoginActivity, the menu rows, notifications, notices, settings and the inquiry form.
 * myPage() reaches MyPageActivity from the home top screen. rows() reads the page's items from the
 * adapters behind its ConcatAdapter, so assertions look at item objects such as
 * LoginAdapter.LoginStatus instead of drawn views. signIn() from the base class runs before
 * myPage() is called again, so each page built afterwards shows the newly signed-in member.
 * Several checks read the store back to confirm what the app sent.
 */
package jp.welvalin.tokyocalendarandroid

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentHomeTopBinding
import app.binding.ContactFormBindingBase
import app.binding.FragmentSignInBinding
import app.binding.ItemSettingItemBinding
import app.binding.SignUpBinding
import app.binding2.NoticeAdapter
import app.home.SignInFragment
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.server.ApiServer
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.CoinHistoryActivity
import jp.welvalin.tokyocalendarandroid.activity.EvraRaActivity
import jp.welvalin.tokyocalendarandroid.activity.InquiryActivity
import jp.welvalin.tokyocalendarandroid.activity.LoginActivity
import jp.welvalin.tokyocalendarandroid.activity.MyPageActivity
import jp.welvalin.tokyocalendarandroid.activity.NoticeActivity
import jp.welvalin.tokyocalendarandroid.activity.SettingActivity
import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity
import jp.welvalin.tokyocalendarandroid.activity.WebViewActivity
import jp.welvalin.tokyocalendarandroid.models.Notice
import jp.welvalin.tokyocalendarandroid.models.SettingMenuType
import jp.welvalin.tokyocalendarandroid.services.TcFirebaseMessagingService
import mypage.adapter.BannerAdapter
import mypage.adapter.CoinHistoryAdapter
import mypage.adapter.LoginAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** My Page from the home feed's icon: sign-in, its rows, settings and notices. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest : AppTest() {

    /**
     * Each call relaunches, then clicks the closeButton of the home top fragment's binding, the
     * control that starts MyPageActivity here, and opens the started Intent as that activity.
     */
    private fun myPage(): MyPageActivity {
        val home = launch()
        DataBindingUtil.getBinding<FragmentHomeTopBinding>(shown(home, "HomeTopFragment").requireView())!!.closeButton.performClick()
        return open(next(home))
    }

    /**
     * The page's first RecyclerView must hold a ConcatAdapter, and every one of its sub-adapters
     * must be a ListAdapter. Their items are joined in adapter order, so a missing row type shows
     * up as an empty filterIsInstance result.
     */
    private fun rows(page: FragmentActivity): List<Any?> =
        (views(shown(page, "MyPageFragment").requireView(), RecyclerView::class.java).first().adapter as ConcatAdapter)
            .adapters.flatMap { (it as ListAdapter<*, *>).currentList }

    @Test
    fun mySignInShowsTheServersRecord() {
        val anonymous = myPage()
        // single() also requires exactly one login row.
        assertEquals(false, rows(anonymous).filterIsInstance<LoginAdapter.LoginStatus>().single().isLogin)
        // The login row's prompt opens the sign-in form.
        views(shown(anonymous, "MyPageFragment").requireView(), View::class.java).first { it.id == R.id.followButton }.performClick()
        settle()
        // followButton opens LoginPromptDialogFragment once settled; its sign_in_button starts
        // LoginActivity, whose shown fragment must be the sign-in form.
        views(shown(anonymous, "LoginPromptDialogFragment").requireView(), View::class.java).first { it.id == R.id.sign_in_button }.performClick()
        val login = open<LoginActivity>(next(anonymous))
        shown(login, "SignInFragment")
        signIn("free@example.com", "free-pass")
        // myPage() relaunches, so the page is rebuilt with the signed-in member's data.
        val free = rows(myPage())
        // The flatMap yields paid then free coins per coin row, so listOf(100, 0) means one row
        // with 100 paid and 0 free.
        assertEquals(listOf(100, 0), free.filterIsInstance<CoinHistoryAdapter.CoinItem>().flatMap { listOf(it.paidCoin, it.freeCoin) })
        assertEquals(false, free.filterIsInstance<BannerAdapter.BannerItem>().single().isRegistered)
        // A second sign-in without signing out must replace the first account. The rows then show
        // a logged-in user, 300 paid and 50 free coins, and a registered banner.
        signIn("premium@example.com", "premium-pass")
        val premium = rows(myPage())
        assertEquals(true, premium.filterIsInstance<LoginAdapter.LoginStatus>().single().isLogin)
        assertEquals(listOf(300, 50), premium.filterIsInstance<CoinHistoryAdapter.CoinItem>().flatMap { listOf(it.paidCoin, it.freeCoin) })
        assertEquals(true, premium.filterIsInstance<BannerAdapter.BannerItem>().single().isRegistered)
    }

    @Test
    fun aWrongPasswordAnEmptyFieldAndAFailingProviderAreRefused() {
        launch()
        // A refused password leaves the failure toast, no EMAIL login type in the preferences, and
        // the login activity still open.
        val wrong = signIn("free@example.com", "wrong")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_sign_in_failure), ShadowToast.getTextOfLatestToast())
        assertNotEquals("EMAIL", UserPreferenceManager.requireInstance.getString(UserPreferenceKey.LOGIN_TYPE))
        assertTrue(!wrong.isFinishing)
        // Empty email and password are refused on the form itself, and each layout shows its own
        // required-field error.
        val empty = signIn("", "")
        val binding = DataBindingUtil.getBinding<FragmentSignInBinding>(shown(empty, "SignInFragment").requireView())!!
        assertEquals(empty.getString(R.string.error_email_required), binding.emailLayout.error)
        assertEquals(empty.getString(R.string.error_password_required), binding.passwordLayout.error)
        // Google's sign-in answers without an account (no Play services here).
        ShadowToast.reset()
        binding.nextButton.performClick()
        settle()
        // nextButton starts an activity for result. That request is handed straight back with
        // RESULT_OK and an empty Intent, which carries no account and must end in the failure
        // toast.
        val google = shadowOf(empty).nextStartedActivityForResult
        shadowOf(empty).receiveResult(google.intent, Activity.RESULT_OK, Intent())
        settle()
        assertEquals(empty.getString(R.string.error_sign_in_failure), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aGoogleAccountSignsInPastTheProviderAndAnUnknownOneIsRefused() {
        launch()
        // createIntent with true opens LoginActivity on SignInFragment; with false, as in the
        // sign-up test, it opens on SignUpFragment.
        val login = open<LoginActivity>(LoginActivity.Companion(null).createIntent(RuntimeEnvironment.getApplication(), true))
        // What Google's sign-in hands on once it has an account.
        val form = shown(login, "SignInFragment") as SignInFragment
        // onGoogleLoginSuccess is called directly with a token, skipping Google's own screens. A
        // token the store does not know must leave the failure toast and no GOOGLE login type.
        form.onGoogleLoginSuccess("google-id-token-unknown")
        settle()
        assertEquals(login.getString(R.string.error_sign_in_failure), ShadowToast.getTextOfLatestToast())
        assertNotEquals("GOOGLE", UserPreferenceManager.requireInstance.getString(UserPreferenceKey.LOGIN_TYPE))
        form.onGoogleLoginSuccess("google-id-token-free")
        settle()
        // A known token signs in member 1002. The stored authentication token must belong to the
        // store's user with the free account's email, so the Google route reaches the same account
        // as the email route.
        assertEquals(1002, UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.MEMBER_ID))
        assertEquals("free@example.com", ApiServer.store().userByToken(UserPreferenceManager.requireInstance.getString(UserPreferenceKey.AUTHENTICATION_TOKEN))!!.get("email").asString)
    }

    @Test
    fun myPageRowsOpenTheirScreens() {
        val page = myPage()
        val list = views(shown(page, "MyPageFragment").requireView(), RecyclerView::class.java).first()
        // scrolled() gets a lookup for the last nested RecyclerView other than the page list; that
        // inner list holds the menu rows.
        val menus = scrolled(list) { views(list, RecyclerView::class.java).lastOrNull { it !== list } }
        // Each menu position is scrolled to and settled before its holder is fetched, because a
        // holder exists only for laid-out rows. The Intent each click starts is collected in
        // order.
        val opened = (0 until menus.adapter!!.itemCount).map { i ->
            menus.scrollToPosition(i)
            settle()
            menus.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            next(page)
        }
        // Exactly four rows in this order; any row added or moved fails the list comparison.
        assertEquals(listOf(NoticeActivity::class, StoreRenewalActivity::class, SettingActivity::class, WebViewActivity::class).map { it.java.name }, opened.map { it.component!!.className })
        // The help page loads in the app's web view.
        val help = open<WebViewActivity>(opened.last())
        // The help Intent must load a URL with the expected help-center prefix into the first
        // WebView under the window.
        assertTrue(shadowOf(views(help.window.decorView, android.webkit.WebView::class.java).first()).lastLoadedUrl.startsWith("https://help-center.example/help"))
        // coins() scrolls the page list until a view with the given id appears, so the coin row's
        // two buttons are reached wherever the row sits.
        fun coins(id: Int) = scrolled(list) { views(list, View::class.java).firstOrNull { it.id == id } }
        coins(R.id.primaryButton).performClick()
        assertEquals(CoinHistoryActivity::class.java.name, next(page).component!!.className)
        coins(R.id.secondaryButton).performClick()
        assertEquals(EvraRaActivity::class.java.name, next(page).component!!.className)
    }

    @Test
    fun theNotificationChoiceIsSentForAnAnonymousUserAndAMember() {
        val app = RuntimeEnvironment.getApplication()
        launch()
        // A new messaging token goes to the service directly, which registers a device in the
        // store. device() requires exactly one devices record, so relaunches and the sign-in must
        // update that record rather than add one.
        Robolectric.buildService(TcFirebaseMessagingService::class.java).create().get().onNewToken("device-1")
        settle()
        fun device() = ApiServer.store().list("devices").single()
        // The next start syncs the stored choice with the system's.
        launch()
        assertEquals(true, UserPreferenceManager.requireInstance.getBoolean(UserPreferenceKey.ENABLE_NOTIFICATION))
        // The permitStatus sent while notifications are allowed is kept for later comparison; its
        // own value is not checked.
        val enabled = device().get("permitStatus").asInt
        // The user turns the app's notifications off in the system settings the setting row opens, and comes back.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        launch()
        // With notifications blocked through the NotificationManager shadow, a relaunch must send
        // a different permitStatus and store false as the app's choice.
        assertNotEquals(enabled, device().get("permitStatus").asInt)
        assertEquals(false, UserPreferenceManager.requireInstance.getBoolean(UserPreferenceKey.ENABLE_NOTIFICATION))
        // After sign-in and allowing notifications again, the status must return to the first
        // value, and the device record must carry the member's id.
        signIn("free@example.com", "free-pass")
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        launch()
        assertEquals(enabled, device().get("permitStatus").asInt)
        assertEquals(ApiServer.store().userBy("email", "free@example.com")!!.get("id"), device().get("userId"))
    }

    @Test
    fun noticesAreListedNewestFirstAndTheBadgeStaysAtZero() {
        val page = myPage()
        // Loading My Page leaves a positive NOTICE_COUNT, which must drop to zero by the end of
        // the test.
        assertTrue(UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.NOTICE_COUNT) > 0)
        val notices = open<NoticeActivity>(Intent(page, NoticeActivity::class.java))
        val adapter = views(notices.window.decorView, RecyclerView::class.java).first { it.adapter is NoticeAdapter }.adapter
        // NoticeAdapter's private notices field is read by reflection. More than one notice is
        // needed for the order check to mean anything.
        @Suppress("UNCHECKED_CAST")
        val listed = NoticeAdapter::class.java.getDeclaredField("notices").apply { isAccessible = true }.get(adapter) as List<Notice>
        assertTrue(listed.size > 1)
        val dates = listed.map { it.publicStartAtDate }
        // Comparing with a descending sort requires newest first; notices with equal dates may sit
        // in either order.
        assertEquals(dates.sortedDescending(), dates)
        // A notice of an article opens it.
        val list = views(notices.window.decorView, RecyclerView::class.java).first { it.adapter is NoticeAdapter }
        // If no notice refers to article header 7, indexOfFirst gives -1 and the holder lookup
        // below fails on !!.
        val position = listed.indexOfFirst { it.articleHeaderId == 7 }
        list.scrollToPosition(position)
        settle()
        // The first view in that row with a click listener is tapped. The started Intent must open
        // ArticleActivity with article_id 7.
        views(list.findViewHolderForAdapterPosition(position)!!.itemView, View::class.java).first { it.hasOnClickListeners() }.performClick()
        val article = next(notices)
        assertEquals(ArticleActivity::class.java.name, article.component!!.className)
        assertEquals(7, article.getIntExtra("article_id", 0))
        launch()
        // After the notices were seen, a relaunch must leave the stored badge count at 0.
        assertEquals(0, UserPreferenceManager.requireInstance.getInt(UserPreferenceKey.NOTICE_COUNT))
    }

    @Test
    fun anEmailSignUpRegistersTheAddress() {
        launch()
        val activity = open<LoginActivity>(LoginActivity.Companion(null).createIntent(RuntimeEnvironment.getApplication(), false))
        val binding = DataBindingUtil.getBinding<SignUpBinding>(shown(activity, "SignUpFragment").requireView())!!
        // Only the email is filled in; loginButton on the sign-up form must register the address.
        binding.emailInput.setText("new@example.com")
        binding.loginButton.performClick()
        settle()
        // The confirmation is read from the latest dialog's android.R.id.message. The store must
        // then hold a user for the address with a non-zero memberId.
        assertEquals(activity.getString(R.string.message_user_regist), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text)
        assertNotEquals(0, ApiServer.store().userBy("email", "new@example.com")!!.get("memberId").asInt)
    }

    @Test
    fun settingsRowsAreGrayOnlyWhereTheyCanNotBeUsedAndEachListsFirstRowHasItsTopLine() {
        launch()
        val settings = open<SettingActivity>(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java))
        val list = views(settings.window.decorView, RecyclerView::class.java).first()
        // Each position is scrolled to and the main looper idled, so that its holder exists. Rows
        // whose binding is not ItemSettingItemBinding are dropped. Each kept row pairs the
        // visibility of its first child, the top line, with its single TextView; gray means a text
        // color equal to spanishGray.
        val rows = (0 until list.adapter!!.itemCount).mapNotNull { i ->
            list.scrollToPosition(i)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            (DataBindingUtil.getBinding<ViewDataBinding>(row) as? ItemSettingItemBinding)?.let { (row as ViewGroup).getChildAt(0).visibility to views(row, TextView::class.java).single() }
        }
        // An anonymous user can't change member details; every other row can be used.
        assertEquals(listOf(SettingMenuType.UPDATE_MEMBER_INFO.title), rows.filter { it.second.currentTextColor == settings.getColor(R.color.spanishGray) }.map { it.second.text.toString() })
        // The two lists' first rows: notices and the member terms.
        assertEquals(listOf(SettingMenuType.NOTICE.title, SettingMenuType.MEMBER_TERM.title), rows.filter { it.first == View.VISIBLE }.map { it.second.text.toString() })
    }

    @Test
    fun anInquiryIsSentAndHeld() {
        launch()
        // As the settings screen opens it.
        val inquiry = open<InquiryActivity>(Intent(RuntimeEnvironment.getApplication(), InquiryActivity::class.java).putExtra("inquiry_type", InquiryActivity.InquiryType.GENERAL))
        // The form is the first view under the window whose data binding is a
        // ContactFormBindingBase, so the lookup does not depend on where the form sits in the
        // layout.
        val form = views(inquiry.window.decorView, View::class.java).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ContactFormBindingBase }
        form.emailInput.setText("reader@example.com")
        form.lastNameInput.setText("山田")
        form.firstNameInput.setText("花子")
        form.messageInput.setText("記事の感想です")
        // Submitting must store exactly one bugReports record. The message lands in its report
        // field and the names in firstName and lastName.
        form.submitButton.performClick()
        settle()
        val held = ApiServer.store().list("bugReports").single()
        assertEquals(listOf("reader@example.com", "記事の感想です", "花子", "山田"), listOf("email", "report", "firstName", "lastName").map { held.get(it).asString })
    }
}
