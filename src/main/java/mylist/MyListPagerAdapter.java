package mylist;

import androidx.fragment.app.Fragment;

import jp.welvalin.tokyocalendarandroid.R;

import kotlin.jvm.internal.Intrinsics;

public final class MyListPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    /**
     * Entry order sets both page and tab order, and getItemCount counts the entries. createFragment maps ordinal 0 to
     * PurchasedListFragment, 1 to MyListChildFragment2 (history) and 2 to MyListChildFragment.
     */
    public enum MyListTab {
        PURCHASED(R.string.my_list_tab_purchased),
        HISTORY(R.string.my_list_tab_history),
        FAVORITE(R.string.my_list_tab_favorite);

        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
        private final int titleRes;

        MyListTab(int titleRes) {
            this.titleRes = titleRes;
        }

        public static kotlin.enums.EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }
    }

    public MyListPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragmentManager");
    }

    @Override
    public int getItemCount() {
        return MyListTab.getEntries().size();
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragmentNewInstance;
        // Adding an entry raises getItemCount without adding a branch here, and createFragment then throws for that
        // entry's ordinal.
        int iOrdinal = ((MyListTab) MyListTab.getEntries().get(position)).ordinal();
        if (iOrdinal == 0) {
            fragmentNewInstance = PurchasedListFragment.Companion.create();
        } else if (iOrdinal == 1) {
            fragmentNewInstance = MyListChildFragment2.Companion.create();
        } else {
            if (iOrdinal != 2) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            fragmentNewInstance = MyListChildFragment.Companion.newInstance();
        }
        return fragmentNewInstance;
    }
}
