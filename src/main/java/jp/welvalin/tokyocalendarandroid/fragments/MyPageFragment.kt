/*
 * Shows the user's page as one scrolling list made of four adapters stacked in a fixed order:
 * login status, coin balances, premium banner and a menu group. User info is requested from the
 * view model on every resume, on pull-to-refresh and from the premium dialog's callback. Each
 * state emission, once the request has been called, resubmits a one-item list to each adapter.
 * Taps on rows either launch an activity or show a dialog.
 */
package jp.welvalin.tokyocalendarandroid.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.article.HomeViewModel
import app.binding.FragmentMyPageBinding
import app.evrara.LoginPromptDialogFragment
import app.evrara.PremiumSubscriptionFragment as PremiumSubscriptionDialogFragment
import app.home.BaseFragment
import app.support.AdBannerType as PremiumEntryPoint
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.CoinHistoryActivity
import jp.welvalin.tokyocalendarandroid.activity.EvraRaActivity
import jp.welvalin.tokyocalendarandroid.activity.NoticeActivity
import jp.welvalin.tokyocalendarandroid.activity.SettingActivity
import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity
import jp.welvalin.tokyocalendarandroid.activity.WebViewActivity
import jp.welvalin.tokyocalendarandroid.models.MyPageMenu
import jp.welvalin.tokyocalendarandroid.models.MyPageMenuType
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseParam
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen
import mypage.adapter.BannerAdapter
import mypage.adapter.CoinHistoryAdapter
import mypage.adapter.LoginAdapter
import mypage.adapter.MenuGroupAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyPageFragment : BaseFragment(R.layout.fragment_my_page) {

    /**
     * Fragment-scoped view model; the same instance feeds the state collector and receives every
     * refresh request below.
     */
    private val viewModel by viewModels<HomeViewModel>()

    override fun onResume() {
        super.onResume()
        // Runs on each return to the foreground, so coin counts or notices changed in a launched
        // activity are fetched again.
        viewModel.requestUserInfo()
    }

    override fun onStart() {
        super.onStart()
        logScreen(FirebaseAnalyticsScreen(Screen.MyPage))
    }

    private fun clickLoginAndSignIn() {
        // Shown with the child fragment manager, so the dialog belongs to this fragment rather
        // than to its parent.
        LoginPromptDialogFragment().show(childFragmentManager, null)
    }

    private fun clickEvraRa() {
        startActivity(Intent(requireContext(), EvraRaActivity::class.java))
    }

    private fun clickCoinHistory() {
        startActivity(Intent(requireContext(), CoinHistoryActivity::class.java))
    }

    private fun openPremiumSubscription() {
        val dialog = PremiumSubscriptionDialogFragment.newInstance(
            FirebaseParam.ContentType.NONE,
            PremiumEntryPoint.MY_PAGE_NEW_BANNER,
        )
        val manager = parentFragmentManager
        // Uses the parent's fragment manager; the lambda passed here requests user info again, so
        // premium status and banner data can be refreshed.
        dialog.show(manager) { viewModel.requestUserInfo() }
    }

    private fun clickOtherMenu(type: MyPageMenuType) {
        // Menu types with no branch here fall into the empty else, so tapping them does nothing.
        when (type) {
            MyPageMenuType.NOTICE -> {
                startActivity(Intent(requireContext(), NoticeActivity::class.java))
            }

            MyPageMenuType.SHOPPING -> {
                startActivity(Intent(requireContext(), StoreRenewalActivity::class.java))
            }

            MyPageMenuType.PRIVACY_SETTING -> {
                startActivity(Intent(requireContext(), SettingActivity::class.java))
            }

            MyPageMenuType.HELP -> {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                // The extra key comes from a string resource, so WebViewActivity must read the
                // same resource key to find the page address.
                intent.putExtra(getString(R.string.title_web_view_extra), "https://help-center.example/help")
                startActivity(intent)
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMyPageBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener {
            // Closes the whole hosting activity instead of popping a fragment back stack.
            activity?.finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh only re-requests data; the refreshing indicator is then driven from
            // state.
            viewModel.requestUserInfo()
        }
        val loginAdapter = LoginAdapter { clickLoginAndSignIn() }
        val coinHistoryAdapter = CoinHistoryAdapter(
            { clickCoinHistory() },
            { clickEvraRa() },
        )
        val bannerAdapter = BannerAdapter { openPremiumSubscription() }
        // The adapter hands back an untyped value; anything other than a MyPageMenuType would
        // throw ClassCastException at this cast.
        val menuGroupAdapter = MenuGroupAdapter { it: Any? -> clickOtherMenu(it as MyPageMenuType) }
        // Adapters appear in the list in the order they are added here.
        binding.listView.adapter = ConcatAdapter().apply {
            addAdapter(loginAdapter)
            addAdapter(coinHistoryAdapter)
            addAdapter(bannerAdapter)
            addAdapter(menuGroupAdapter)
        }
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and never touches a stale binding.
        viewModel.state.onEach { state ->
            binding.setLoggedIn(state.isLoading)
            binding.setRefreshing(state.isError)
            // Until the first request has been called, nothing is submitted, so the list stays
            // empty.
            if (state.isCalled) {
                // Each adapter gets exactly one item, so it renders a single row or section.
                loginAdapter.submitList(
                    listOf(
                        LoginAdapter.LoginStatus(
                            state.isLogin,
                            state.userName,
                        )
                    )
                )
                // The third CoinItem argument is always true on this page.
                coinHistoryAdapter.submitList(
                    listOf(
                        CoinHistoryAdapter.CoinItem(
                            state.paidCoin,
                            state.freeCoin,
                            true,
                        )
                    )
                )
                bannerAdapter.submitList(
                    listOf(
                        BannerAdapter.BannerItem(
                            state.isPremiumMember,
                            state.bannerUrl,
                            state.subscriptionExpiredAt,
                        )
                    )
                )
                // Builds one entry per enum value in declaration order; only NOTICE carries the
                // notice count as its badge.
                val menuGroup = MyPageMenuType.entries.map { menu ->
                    if (menu == MyPageMenuType.NOTICE) {
                        MyPageMenu(
                            type = menu,
                            icon = ContextCompat.getDrawable(requireContext(), menu.iconRes),
                            noticeBadge = state.noticeCount,
                        )
                    } else {
                        MyPageMenu(
                            type = menu,
                            icon = ContextCompat.getDrawable(requireContext(), menu.iconRes),
                        )
                    }
                }
                // The notice count is passed again at group level, in addition to the NOTICE
                // entry's badge.
                menuGroupAdapter.submitList(
                    listOf(
                        MenuGroupAdapter.MenuGroup(
                            menuGroup,
                            state.noticeCount,
                        )
                    )
                )
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object
}
