/*
 * Shows a one-time intro dialog that cannot be cancelled and steps through images in a ViewPager2.
 * Swiping and the tab dots are disabled, so only the buttons change the page. closeButton moves
 * forward one page. On Android 13 and later it stops on the extra second page to request the
 * notification permission and moves on once the request returns. On the last page it records
 * COMPLETE_INTRO_VC and closes. nextButton opens the premium subscription screen, records the same
 * flag and closes. PageChangeListener tells the binding whether the pager has settled on the last
 * page.
 */
package app.home

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.IntroductionDialogBinding
import app.binding2.CoinAmountAdapter
import app.evrara.PremiumSubscriptionFragment
import app.preference.UserPreferenceManager.UserPreferenceKey
import app.preference.UserPreferenceManager
import app.support.AdBannerType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseParam

class IntroDialogFragment : DialogFragment() {
    companion object {
        fun newInstance() = IntroDialogFragment()
    }

    /**
     * There are three pages by default. On Android 13 and later intro_02 is inserted at index 1,
     * giving four pages. The permission page is then index 1 and the last index is 3 instead of 2.
     */
    private val pageImages = mutableListOf(
        R.drawable.intro_01,
        R.drawable.intro_03,
        R.drawable.intro_04,
    ).also {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.add(1, R.drawable.intro_02)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and taps outside the dialog do not close it; only the two button handlers
        // call dismiss.
        isCancelable = false

        val builder = AlertDialog.Builder(requireActivity())
        val binding = IntroductionDialogBinding.inflate(requireActivity().layoutInflater)

        // With swiping off, pages change only through the button handlers below.
        binding.viewPager.isUserInputEnabled = false

        val coinAmountPagerAdapter = CoinAmountAdapter()
        coinAmountPagerAdapter.submitList(pageImages)
        binding.viewPager.adapter = coinAmountPagerAdapter

        binding.viewPager.registerOnPageChangeCallback(
            PageChangeListener(binding, coinAmountPagerAdapter),
        )

        // The callback moves the pager on after the permission request returns.
        val requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) {
            advancePage(binding, isGranted = it)
        }

        binding.closeButton.setOnClickListener {
            onNextClicked(
                binding = binding,
                coinAmountPagerAdapter = coinAmountPagerAdapter,
                fragment = this@IntroDialogFragment,
                permissionLauncher = requestPermissionLauncher,
                view = it,
            )
        }

        binding.nextButton.setOnClickListener {
            onSkipClicked(this, it)
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // Disable each tab's view
        for (i in 0 until binding.tabLayout.tabCount) {
            // The TabLayout's first child is cast to LinearLayout as the strip holding the tab
            // views. Disabling each of its children stops taps on the dots from changing the page.
            val tabLayout = binding.tabLayout.getChildAt(0) as LinearLayout
            tabLayout.getChildAt(i).isEnabled = false
        }

        builder.setView(binding.root)
        return builder.create()
    }

    /**
     * This moves on one page whatever the permission result was, so a denial still continues the
     * intro.
     */
    private fun advancePage(binding: IntroductionDialogBinding, isGranted: Boolean) {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
    }

    private fun onNextClicked(
        binding: IntroductionDialogBinding,
        coinAmountPagerAdapter: CoinAmountAdapter,
        fragment: IntroDialogFragment,
        permissionLauncher: ActivityResultLauncher<String>,
        view: View,
    ) {
        // For example, with four pages the last index is 3. Pressing the button there saves the
        // flag and closes the dialog instead of advancing.
        if (binding.viewPager.currentItem == coinAmountPagerAdapter.itemCount - 1) {
            UserPreferenceManager.getInstance()
                .putBoolean(UserPreferenceKey.COMPLETE_INTRO_VC, true)
            fragment.dismiss()
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (binding.viewPager.currentItem == 1) {
                val status = ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS,
                )

                // The permission is requested only when it is not yet granted. If it is already
                // granted, the pager moves straight on, as it does on every other page and on
                // older OS versions.
                if (status != PackageManager.PERMISSION_GRANTED) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
                }
            } else {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
            }
        } else {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
        }
    }

    private fun onSkipClicked(fragment: IntroDialogFragment, view: View) {
        // The screen is shown on the parent's fragment manager, not this dialog's child manager,
        // so dismissing this dialog afterwards does not remove it.
        PremiumSubscriptionFragment.newInstance(
            contentType = FirebaseParam.ContentType.NONE,
            fromTransition = AdBannerType.INTRO,
        ).show(fragment.parentFragmentManager, null)
        UserPreferenceManager
            .getInstance()
            .putBoolean(UserPreferenceKey.COMPLETE_INTRO_VC, true)
        fragment.dismiss()
    }

    /**
     * Tabs get no text or icon and serve only as page indicators.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) = Unit

    private class PageChangeListener(
        private val binding: IntroductionDialogBinding,
        private val coinAmountPagerAdapter: CoinAmountAdapter,
    ) : ViewPager2.OnPageChangeCallback() {
        /**
         * This stays null until the first page selection; until then, the last-page check below is
         * false.
         */
        private var selectedPage: Int? = null

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // The check runs only when scrolling settles, so the flag reflects the page the pager
            // came to rest on.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                binding.setIntroductionFlag(
                    selectedPage == coinAmountPagerAdapter.itemCount - 1)
            }
        }

        override fun onPageSelected(position: Int) {
            selectedPage = position
        }
    }
}
