/*
 * Shows ranking tabs in a ViewPager2 linked to a TabLayout, driven by the state flow of
 * RankingViewModel2. onViewCreated binds the view, collects state on the view lifecycle scope and
 * rebuilds the adapter and tab mediator whenever a non-empty tab list arrives, then asks for a
 * refresh. onDestroyView detaches the mediator and clears the binding, so resetToFirstTab does
 * nothing once the view is gone.
 */
package ranking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.RankingBaseBinding
import app.home.BaseFragment
import app.support.adjustTabMode
import com.google.android.material.tabs.TabLayoutMediator
import jp.welvalin.tokyocalendarandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

class RankingFragment : BaseFragment(R.layout.fragment_ranking) {
  companion object {
    fun newInstance(): RankingFragment {
      return RankingFragment()
    }
  }

  private var binding: RankingBaseBinding? = null
  private var tabMediator: TabLayoutMediator? = null
  private val viewModel: RankingViewModel2 by viewModels()
  private fun onRefreshClick(@Suppress("UNUSED_PARAMETER") v: View) {
    viewModel.refresh()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val b = RankingBaseBinding.bind(view)
    b.tabLayout.adjustTabMode()
    b.button.setOnClickListener(::onRefreshClick)
    viewModel.state.mapLatest { state ->
      b.setLoading(state.isError)
      if (state.tabs.isNotEmpty()) {
        b.viewPager.adapter = RankingTabAdapter(this, state.tabs)
        // Detach the previous mediator before attaching a new one to the same TabLayout and pager.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(b.tabLayout, b.viewPager) { tab, i ->
          tab.text = state.tabs[i].title
        }.also { it.attach() }
        // Keeps every tab page alive off screen; with 3 tabs the limit is 3.
        b.viewPager.offscreenPageLimit = state.tabs.size
      }
    }.launchIn(viewLifecycleOwner.lifecycleScope)
    binding = b

    viewModel.refresh()
  }

  override fun onDestroyView() {
    tabMediator?.detach()
    tabMediator = null
    binding = null
    super.onDestroyView()
  }

  fun resetToFirstTab() {
    // Binding is null after onDestroyView, so this returns early then.
    val b = binding ?: return
    b.viewPager.setCurrentItem(0, false)

    // Scroll the first tab's page back to the top
    (childFragmentManager.findFragmentByTag("f0") as? RankingTabFragment)?.scrollToTop()
  }
}
