/*
 * Shows a settings screen whose list is made of four adapters chained in one ConcatAdapter: a
 * heading and menu for settings, then a heading and menu about the service. onViewCreated asks the
 * view model to fetch user info and collects its uiState while the view lives, refilling all four
 * adapters from each state marked isCalled. Each menu row passes its SettingMenuType back to
 * clickMenuItem, which maps it to a system settings screen, an in-app web view, an external link,
 * a dialog or the inquiry screen.
 */
package jp.welvalin.tokyocalendarandroid.fragments.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.home.BaseFragment
import app.binding.SettingFragmentBinding
import app.evrara.FeedbackDialogFragment
import app.settings.SettingMenuAdapter
import app.settings.TitleAdapter
import app.support.AppUtils
import app.support.CartTypes
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.InquiryActivity
import jp.welvalin.tokyocalendarandroid.activity.TermsWebViewActivity
import jp.welvalin.tokyocalendarandroid.activity.WebViewActivity
import jp.welvalin.tokyocalendarandroid.models.SettingMenuType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingFragment : BaseFragment(R.layout.fragment_setting) {
    /**
     * viewModels scopes the view model to this fragment, so it outlives view recreation but not
     * the fragment itself.
     */
    private val viewModel by viewModels<SettingViewModel>()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SettingFragmentBinding.bind(view)
        // Runs on every onViewCreated, so returning to this fragment with a new view triggers
        // another fetch.
        viewModel.fetchUserInfo()

        binding.toolbar.setNavigationOnClickListener {
            // Finishes the whole hosting activity rather than popping this fragment; if the
            // fragment is detached, activity is null and nothing happens.
            activity?.finish()
        }

        val settingTitleAdapter = TitleAdapter()
        // Both menu adapters send taps to the same clickMenuItem, so a menu type behaves the same
        // in whichever section lists it.
        val settingMenuAdapter = SettingMenuAdapter(::clickMenuItem)
        val aboutTitleAdapter = TitleAdapter()
        val aboutMenuAdapter = SettingMenuAdapter(::clickMenuItem)

        // ConcatAdapter shows its children's items in the order they were added, which is what
        // places each heading above its own menu.
        binding.settingList.adapter = ConcatAdapter().apply {
            addAdapter(settingTitleAdapter)
            addAdapter(settingMenuAdapter)
            addAdapter(aboutTitleAdapter)
            addAdapter(aboutMenuAdapter)
        }

        // launchIn on the view lifecycle scope cancels collection when the view is destroyed, so
        // adapters of an old view are never updated.
        viewModel.uiState
            .onEach { state ->
                // Sections are only filled in once the state reports them as ready
                if (!state.isCalled) return@onEach
                // A state with isCalled false submits nothing, so the list keeps whatever was last
                // submitted, which is empty on first display.
                settingTitleAdapter.submitList(listOf(getString(R.string.setting_header_setting)))
                settingMenuAdapter.submitList(state.settingMenus)
                aboutTitleAdapter.submitList(listOf(getString(R.string.setting_header_about_service)))
                aboutMenuAdapter.submitList(state.serviceMenus)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun clickMenuItem(menuType: SettingMenuType) {
        when (menuType) {
            SettingMenuType.NOTICE -> {
                Intent().apply {
                    // FLAG_ACTIVITY_NEW_TASK launches the system notification settings for this
                    // app's package as its own task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                }.also {
                    startActivity(it)
                }
            }
            SettingMenuType.UPDATE_MEMBER_INFO -> {
                // Non-members only see a registration prompt and no page opens; no other branch
                // checks membership.
                if (!CartTypes.isMember()) {
                    AppUtils.showDialogWithMessage(requireActivity(), R.string.message_prompt_register_member)
                    return
                }
                val url = "https://service.example/members/users/0/edit"
                val intent =
                    Intent(requireContext(), WebViewActivity::class.java).apply {
                        // The extra key comes from a string resource, so WebViewActivity has to
                        // read the URL with that same resource.
                        putExtra(getString(R.string.title_web_view_extra), url)
                    }
                startActivity(intent)
            }
            SettingMenuType.EDIT_MAIL_ADDRESS -> {
                val url = "https://service.example/members/users/0/edit?md=email"
                val intent =
                    Intent(requireContext(), WebViewActivity::class.java).apply {
                        putExtra(getString(R.string.title_web_view_extra), url)
                    }
                startActivity(intent)
            }
            SettingMenuType.EDIT_PASSWORD -> {
                val url = "https://service.example/members/users/0/edit?md=pass"
                val intent =
                    Intent(requireContext(), WebViewActivity::class.java).apply {
                        putExtra(getString(R.string.title_web_view_extra), url)
                    }
                startActivity(intent)
            }
            SettingMenuType.LEAVE_MEMBER -> {
                val url = "https://service.example/members/quit/new"
                val intent =
                    Intent(requireContext(), WebViewActivity::class.java).apply {
                        putExtra(getString(R.string.title_web_view_extra), url)
                    }
                startActivity(intent)
            }
            SettingMenuType.MEMBER_TERM -> {
                val url = Uri.parse("https://service.example/terms.web.ja.html")
                // This branch and the other Uri.parse branches hand the link to whatever app
                // handles ACTION_VIEW, leaving the app, unlike the WebViewActivity branches.
                val intent = Intent(Intent.ACTION_VIEW, url)
                startActivity(intent)
            }
            SettingMenuType.PRIVACY_POLICY -> {
                // This branch and ABOUT_PRIVACY_POLICY open the same activity, differing only in
                // the page type passed to createIntent.
                val intent =
                    TermsWebViewActivity.createIntent(
                        requireContext(),
                        TermsWebViewActivity.ViewPageType.ORGANIZATION,
                    )
                startActivity(intent)
            }
            SettingMenuType.ABOUT_PRIVACY_POLICY -> {
                val intent =
                    TermsWebViewActivity.createIntent(
                        requireContext(),
                        TermsWebViewActivity.ViewPageType.SERVICE,
                    )
                startActivity(intent)
            }
            SettingMenuType.NOTICE_POLICY -> {
                val url = Uri.parse("https://service.example/notice_policy.ja.html")
                val intent = Intent(Intent.ACTION_VIEW, url)
                startActivity(intent)
            }
            SettingMenuType.LEGAL_POLICY -> {
                val url = Uri.parse("https://service.example/legal_policy.ja.html")
                val intent = Intent(Intent.ACTION_VIEW, url)
                startActivity(intent)
            }
            SettingMenuType.CORP_INFO -> {
                val url = Uri.parse("https://corp.service.example/company_info")
                val intent = Intent(Intent.ACTION_VIEW, url)
                startActivity(intent)
            }
            SettingMenuType.APP_REVIEW -> {
                // Using childFragmentManager ties the dialog to this fragment's lifecycle; it is
                // shown with an empty tag.
                FeedbackDialogFragment().show(childFragmentManager, "")
            }
            SettingMenuType.INQUIRY -> {
                val intent = Intent(requireContext(), InquiryActivity::class.java)
                // The enum value is stored as a Serializable extra under the key "inquiry_type",
                // which InquiryActivity has to read with that same key.
                intent.putExtra("inquiry_type", InquiryActivity.InquiryType.GENERAL)
                startActivity(intent)
            }
            else -> Unit
        }
    }

    companion object
}
