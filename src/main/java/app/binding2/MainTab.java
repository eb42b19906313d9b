/*
 * Lists the five main tabs, each with a page code and a navigation item id. The codes 0 to 4
 * follow declaration order and act as ViewPager2 positions, and MainTabLookup finds a tab from its
 * code.
 */
package app.binding2;

import jp.welvalin.tokyocalendarandroid.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MainTab {

    HOME(0, R.id.navigation_home),

    RANKING(1, R.id.navigation_ranking),

    SEARCH(2, R.id.navigation_search),

    PREMIUM(3, R.id.navigation_store),

    MY_LIST(4, R.id.navigation_my_list);

    private final int code;

    private final int navigationItemId;

    /**
     * Built once from values(), so getEntries returns the same cached list on every call.
     */
    private static final EnumEntries<MainTab> VALUES = EnumEntriesKt.enumEntries(MainTab.values());

    public static final app.binding2.MainTab.MainTabLookup LOOKUP = new MainTabLookup();

    MainTab(final int code, final int navigationItemId) {
        this.code = code;
        this.navigationItemId = navigationItemId;
    }

    public final int getNavigationItemId() {
        return navigationItemId;
    }

    public final int getCode() {
        return code;
    }

    public static EnumEntries<MainTab> getEntries() {
        return VALUES;
    }

    public static final class MainTabLookup {

        private MainTabLookup() {
        }

        /**
         * Returns the tab with the given code, or {@link #HOME} if there is none.
         */
        public app.binding2.MainTab fromCode(final int code) {
            // A linear scan in declaration order. For example, fromCode(3) returns PREMIUM, while
            // fromCode(7) or fromCode(-1) falls through to HOME.
            for (MainTab tab : MainTab.getEntries()) {
                if (tab.getCode() == code) {
                    return tab;
                }
            }
            return MainTab.HOME;
        }
    }
}
