/*
 * Runs the app's main tabbed screen, in which a bottom navigation bar picks the page shown in a
 * pager that cannot be swiped. onCreate must run in order: splash, billing observer, device-token
 * fetch or purchase watching, the intro dialog, collecting view-model effects, wiring the pager
 * and navigation, selecting the home tab, and finally routing the launching intent. handleIntent
 * sends each incoming intent, whether at launch or through onNewIntent, to an article, a tab, an
 * external link or a store-review prompt. Effects from PushSettingsViewModel are written into
 * Preferences, and purchase updates cause user info to be requested again.
 */
package jp.welvalin.tokyocalendarandroid.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import billing.BillingSubscriptions
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.messaging.FirebaseMessaging
import app.binding.MainTabsBinding
import app.home.HomeFragment
import app.home.IntroDialogFragment
import app.home.PremiumHostFragment
import app.home.SearchFragment
import android.net.Uri
import com.facebook.bolts.AppLinks
import jp.welvalin.tokyocalendarandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mylist.MyListFragment
import app.preference.ConfigPreferenceManager
import app.preference.ConfigPreferenceManager.ConfigPreferenceKey
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import ranking.RankingFragment
import app.support.AppUtils
import app.support.CustomLink
import app.support.Logger
import support.PurchaseTracker
import app.support.StoreReviewHelper
import app.binding2.MainPagerAdapter
import app.binding2.MainTab
import app.settings.Preferences

class HomeActivity : BaseActivity() {

    companion object

    private val viewModel: PushSettingsViewModel by viewModels()

    /**
     * The first access inflates the layout and sets it as the content view, so it must come after
     * super.onCreate. In onCreate that first access is when the pager adapter is set.
     */
    private val binding: MainTabsBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_home)
    }

    /**
     * Pages are created by the adapter from this activity's fragment manager and lifecycle. Tab
     * fragments are later looked up in supportFragmentManager.fragments by their type.
     */
    private val pagerAdapter by lazy { MainPagerAdapter(supportFragmentManager, lifecycle) }

    /**
     * This helper is registered as a lifecycle observer in onCreate and supplies the purchase flow
     * that observeProducts collects.
     */
    private val navHelper by lazy { BillingSubscriptions(this) }

    /**
     * The bottom navigation's item-selected listener reacts to this change and moves the pager
     * through onNavigationItemSelected. Calling this is therefore the way to switch tabs in code.
     */
    private fun setSelectedTab(tab: MainTab) {
        binding.bottomNavigation.selectedItemId = tab.navigationItemId
    }

    private fun setPage(tab: MainTab) {
        // The tab's code is used as the page index, and passing false jumps straight to the page
        // without a smooth scroll.
        binding.pager.setCurrentItem(tab.code, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(navHelper)

        // デザイン設定の取得日を削除する
        ConfigPreferenceManager.getInstance().remove(ConfigPreferenceKey.DESIGN_CONFIG_CHECKED_DATE_STRING)

        // デバイストークン未保存なら取得してから購入状態を監視する
        if (TextUtils.isEmpty(UserPreferenceManager.getInstance().getString(UserPreferenceKey.DEVICE_TOKEN))) {
            // The token is fetched asynchronously. observeProducts is then started from
            // onTokenResult, so purchases are watched only after this task finishes, whether it
            // succeeds or fails.
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { this.onTokenResult(it) }
        } else {
            observeProducts()
        }

        // イントロ未完了ならイントロダクションを表示
        if (!UserPreferenceManager.getInstance().getBoolean(UserPreferenceKey.COMPLETE_INTRO_VC)) {
            // The intro dialog is shown again on each launch until the COMPLETE_INTRO_VC flag
            // becomes true.
            IntroDialogFragment.newInstance().show(supportFragmentManager, "introduction")
        }

        // Effects are collected in lifecycleScope until the activity is destroyed, and each one is
        // passed to handleEvent.
        viewModel.effects.onEach(::handleEvent).launchIn(lifecycleScope)

        // 各タブで別々にレイアウトを表示する
        binding.pager.setAdapter(pagerAdapter)
        // スワイプによるページ移動は無効化
        binding.pager.setUserInputEnabled(false)

        // BottomNavigation
        binding.bottomNavigation.setOnItemSelectedListener { onNavigationItemSelected(it) }

        // ADJUST_PAN pans the window when the keyboard opens, instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // デフォルトで「ホーム」タブへ切り替え
        setSelectedTab(MainTab.HOME)

        // A link that starts the app arrives here rather than in onNewIntent.
        handleIntent(intent)
    }

    /**
     * A new intent for an activity that is already running arrives here. It is handled directly
     * and is not read from the activity's intent property.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Routes an intent by precedence: a numeric article extra, then an app-link target_url, then
     * category_id, then the premium flag, then the data URI, and otherwise a possible store-review
     * prompt. For example, article "123" with page "2" opens ArticleActivity with article_id 123
     * and article_page 2. A non-numeric article such as "abc" skips that branch.
     */
    private fun handleIntent(intent: Intent) {

        // カテゴリーIDが指定された場合はホームタブでそのカテゴリーを表示する
        val categoryId = intent.getStringExtra("category_id")

        val articleId = intent.getStringExtra("article")
        val targetUrl = AppLinks.getAppLinkData(intent)?.getString("target_url")?.let(Uri::parse)
        if (articleId != null || targetUrl != null || categoryId != null) {
            val bundle = bundleOf(
                "articleId" to articleId,
                "targetUrl" to targetUrl,
                "categoryId" to categoryId
            )
            // When any of the three values is present, the event is logged with all three,
            // including those that are null.
            with(Firebase.analytics) {
                logEvent("handelIntent", bundle)
            }
        }

        if (articleId != null && AppUtils.isNumeric(articleId)) {
            val i = Intent(application, ArticleActivity::class.java)
            i.putExtra("article_id", articleId.toInt())
            val strArticlePageNum = intent.getStringExtra("page")
            if (strArticlePageNum != null && AppUtils.isNumeric(strArticlePageNum)) {
                i.putExtra("article_page", strArticlePageNum.toInt())
            }
            startActivity(i)
            return
        }

        // Only the first branch that matches runs. A target_url therefore wins over category_id
        // even if no article id can be read from the URL.
        if (targetUrl != null) {
            targetUrl?.let {
                val itemId = AppUtils.extractArticleId(it.toString())
                // If no numeric article id can be extracted from the URL, nothing is opened.
                if (itemId?.toIntOrNull() != null) {
                    val intent1 = Intent(applicationContext, ArticleActivity::class.java)
                    intent1.putExtra("article_id", itemId.toInt())
                    startActivity(intent1)
                }
            }
        } else if (categoryId != null) {
            // The category opens only if a HomeFragment is already attached and the id parses as
            // an Int. Otherwise only the tab switch happens. Empty strings are passed for the two
            // remaining arguments.
            showHomeTab()
            val fragment = supportFragmentManager.fragments.firstOrNull { it is HomeFragment } as HomeFragment?
            categoryId.toIntOrNull()?.let { fragment?.showCategoryPage(it, "", "") }
        } else if (intent.getBooleanExtra("NAVIGATE_TO_PREMIUM_TAB_FLAG", false)) {
            showPremiumTab()
        } else {
            // A link parsed as PREMIUM_TOP switches to the premium tab. Any other type, or a null
            // result, sends the full URI string to openUrl.
            val scheme = intent.data
            if (scheme != null) {
                val lnk = CustomLink.companion.create(this, scheme.toString())
                val inTypTrg = lnk.parseUrl(scheme.toString())
                if (inTypTrg != null) {
                    when (inTypTrg) {
                        CustomLink.LinkType.PREMIUM_TOP -> {
                            showPremiumTab()
                        }
                        else -> {
                            openUrl(intent.data.toString())
                        }
                    }
                } else {
                    openUrl(intent.data.toString())
                }
            } else if (StoreReviewHelper.shouldRequestReview(this)) {
                // A review is requested only when no link or extra was handled and the helper
                // reports that one is due.
                StoreReviewHelper.requestReview(this)
            }
        }
    }
    /**
     * An empty URL is ignored. A link opens unless its type is ERROR or it is an UNKNOWN
     * app-scheme link. A link that is refused shows the error dialog only when it uses the intent
     * scheme, and is otherwise dropped with no feedback.
     */
    private fun openUrl(url: String) {
        if (url.isNotEmpty()) {
            val custLnk = CustomLink.companion.create(this, url)

            if (custLnk.linkType != CustomLink.LinkType.ERROR &&
                    !(
                    custLnk.linkType == CustomLink.LinkType.UNKNOWN &&
                    custLnk.isAppScheme())
            ) {
                startActivity(custLnk.createIntent())
            } else {
                // 開けないリンクの場合はエラーダイアログを表示する
                if (custLnk.isIntentScheme()) {
                    AppUtils.showDialogWithMessage(this, R.string.error_url_missing)
                }
            }
        }
    }

    /**
     * Reading task.result throws when the token task failed. The exception is logged, and finally
     * still starts purchase watching.
     */
    private fun onTokenResult(task: Task<String>) {
        try {
            val token = task.result
            viewModel.sendDeviceToken(token, AppUtils.areNotificationsEnabled(this))
        } catch (e: java.lang.Exception) {
            Logger.logException(e)
        } finally {
            observeProducts()
        }
    }

    /**
     * Each emitted pair is recorded by PurchaseTracker and triggers a fresh user-info request.
     * Collection is tied to lifecycleScope.
     */
    private fun observeProducts() {
        navHelper.purchaseProduct("jp.welvalin.android.product1")
            .onEach { (first, second) ->
                PurchaseTracker.track(first, second)
                viewModel.requestUserInfo()
            }
            .launchIn(lifecycleScope)
    }

    /**
     * SendUserInfoToAnalytics clears every stored preference before writing the premium flag as
     * "true" or "false", so the earlier PUSH_TARGET_DEVICE_ID is removed too. All other effects
     * are ignored.
     */
    private fun handleEvent(event: PushSettingsViewModel.Effect) {
        when (event) {
            is PushSettingsViewModel.Effect.SendUserProperty -> {
                Preferences.put(Preferences.Key.PUSH_TARGET_DEVICE_ID, event.pushTargetDeviceId)
            }
            PushSettingsViewModel.Effect.SendUserInfoToAnalytics -> {
                Preferences.clear()
                Preferences.put(Preferences.Key.PREMIUM_FLAG, UserPreferenceManager.getInstance().getBoolean(UserPreferenceKey.IS_PREMIUM_MEMBER).toString())
            }
            else -> {
            }
        }
    }

    private fun showHomeTab() {
        setSelectedTab(MainTab.HOME)
    }
    /**
     * Unlike showHomeTab, this is public, so other classes holding this activity can open the
     * premium tab.
     */
    fun showPremiumTab() {
        setSelectedTab(MainTab.PREMIUM)
    }

    /**
     * isChecked is true when the tapped item is already the current one. A repeat tap asks that
     * tab's fragment to reset or scroll, if it is attached, while a first tap moves the pager.
     * Returning true lets the item become selected, and an unknown id returns false so the
     * selection does not change.
     */
    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_home -> {
                if (item.isChecked) {
                    // 選択中のタブが再度押された場合
                    val fragment = supportFragmentManager.fragments.firstOrNull { s -> s is HomeFragment } as HomeFragment?
                    fragment?.resetToHome()
                } else {
                    setPage(MainTab.HOME)
                }
            }
            R.id.navigation_ranking -> {
                // The ranking tab moves the pager before the check, so on a repeat tap the page is
                // set again as well as the fragment being reset.
                setPage(MainTab.RANKING)
                if (item.isChecked) {
                    val fragment = supportFragmentManager.fragments.firstOrNull { s -> s is RankingFragment } as RankingFragment?
                    fragment?.resetToFirstTab()
                } else {
                    setPage(MainTab.RANKING)
                }
            }
            R.id.navigation_search -> {
                if (item.isChecked) {
                    // 選択中のタブが再度押された場合
                    val fragment = supportFragmentManager.fragments.firstOrNull { s -> s is SearchFragment } as SearchFragment?
                    fragment?.goBackInSearch()
                } else {
                    setPage(MainTab.SEARCH)
                }
            }
            R.id.navigation_my_list -> {
                if (item.isChecked) {
                    // 選択中のタブが再度押された場合
                    val fragment = supportFragmentManager.fragments.firstOrNull { s -> s is MyListFragment } as MyListFragment?
                    fragment?.scrollToTop()
                } else {
                    setPage(MainTab.MY_LIST)
                }
            }
            R.id.navigation_store -> {
                if (item.isChecked) {
                    // 選択中のタブが再度押された場合
                    val fragment = supportFragmentManager.fragments.firstOrNull { s -> s is PremiumHostFragment } as PremiumHostFragment?
                    fragment?.notifyPremiumTop()
                } else {
                    setPage(MainTab.PREMIUM)
                }
            }
            else -> {
                Logger.error("unknown menu resource id.")
                return false
            }
        }
        return true
    }
}
