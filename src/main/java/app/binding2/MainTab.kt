package app.binding2

import androidx.annotation.IdRes
import jp.welvalin.tokyocalendarandroid.R

/**
 * The five tabs of HomeActivity. code is the ViewPager2 page (MainPagerAdapter), so codes run from
 * 0 in page order; menuId is the tab's item in the bottom navigation menu.
 */
enum class MainTab(val code: Int, @IdRes val menuId: Int) {
    HOME(0, R.id.navigation_home),
    RANKING(1, R.id.navigation_ranking),
    SEARCH(2, R.id.navigation_search),
    PREMIUM(3, R.id.navigation_store),
    MY_LIST(4, R.id.navigation_my_list);

    object LOOKUP {
        /** The tab shown on the given page; throws for a page outside 0 until the tab count. */
        @JvmStatic
        fun fromCode(code: Int): MainTab =
            entries.firstOrNull { it.code == code } ?: throw IllegalArgumentException("no tab for page $code")

        /** The tab of a bottom navigation item, or null for an id that is no tab. */
        @JvmStatic
        fun fromMenuId(@IdRes menuId: Int): MainTab? = entries.firstOrNull { it.menuId == menuId }
    }
}
