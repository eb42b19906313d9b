package ranking

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.welvalin.tokyocalendarandroid.models.api.response.RankingTab

/**
 * One RankingTabFragment page per ranking tab, in the order the server lists the tabs.
 */
class RankingTabAdapter(
    fragment: Fragment,
    private val tabs: List<RankingTab>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        return RankingTabFragment.newInstance(tab.title, tab.rankingType, tab.categoryId, position)
    }
}
