/*
 * Turns tab titles into profile tab fragments; the titles decide both how many pages there are and
 * which list each page shows.
 */
package vf

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The tabs of a salon member's profile, one page per title: タイムライン (own profile only),
 * コメント, オーナートピック, 参加オフ会, 主催オフ会. Each page lists the member's (salonId's) items.
 */
class SalonProfilePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private var salonId = 0
    private var isSelf = false
    private var tabTitles: Array<CharSequence> = emptyArray()

    /**
     * Call setSalonId and setIsSelf before setTabTitles: only setTabTitles notifies the pager, and
     * pages already created keep the values they were built with.
     */
    fun setSalonId(salonId: Int) {
        this.salonId = salonId
    }

    fun setIsSelf(isSelf: Boolean) {
        this.isSelf = isSelf
    }

    fun setTabTitles(titles: Array<CharSequence>) {
        tabTitles = titles
        notifyDataSetChanged()
    }

    /**
     * Throws for a position outside the titles set last.
     */
    fun getTabTitle(position: Int): CharSequence = tabTitles[position]

    override fun getItemCount(): Int = tabTitles.size

    override fun createFragment(position: Int): Fragment =
        SalonProfileTabFragment.newInstance(kindOf(tabTitles[position].toString()), salonId, isSelf)

    /**
     * Any title that does not match one of these strings exactly falls to HOSTED_MEETUP.
     */
    private fun kindOf(title: String): SalonProfileTabFragment.Kind = when (title) {
        "タイムライン" -> SalonProfileTabFragment.Kind.TIMELINE
        "コメント" -> SalonProfileTabFragment.Kind.COMMENT
        "オーナートピック" -> SalonProfileTabFragment.Kind.OWNER_TOPIC
        "参加オフ会" -> SalonProfileTabFragment.Kind.JOINED_MEETUP
        else -> SalonProfileTabFragment.Kind.HOSTED_MEETUP
    }
}
