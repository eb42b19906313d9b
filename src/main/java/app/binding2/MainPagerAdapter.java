/*
 * Maps each ViewPager2 page position to a MainTab and creates a new fragment for it. The page
 * count equals the number of MainTab entries, and positions are looked up by each tab's code.
 * Fragment state is kept and restored by FragmentStateAdapter, not by this class.
 */
package app.binding2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.HomeFragment;
import app.home.PremiumHostFragment;
import app.home.SearchFragment;

import kotlin.NoWhenBranchMatchedException;

import mylist.MyListFragment;
import ranking.RankingFragment;

/**
 * Supplies the fragment shown for each main tab.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(final FragmentManager fragmentManager, final Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(final int position) {
        // fromCode never returns null and falls back to HOME, so an unmatched position shows the
        // home page.
        MainTab tab = MainTab.LOOKUP.fromCode(position);
        switch (tab) {
            case HOME:
                HomeFragment homeFragment = HomeFragment.Companion.newInstance();
                return homeFragment;
            case RANKING:
                RankingFragment rankingFragment = ranking.RankingFragment.Companion.newInstance();
                return rankingFragment;
            case SEARCH:
                SearchFragment searchFragment = SearchFragment.Companion.newInstance();
                return searchFragment;
            case PREMIUM:
                PremiumHostFragment premiumFragment = app.home.PremiumHostFragment.COMPANION.newInstance();
                return premiumFragment;
            case MY_LIST:
                MyListFragment myListFragment = mylist.MyListFragment.Companion.newInstance();
                return myListFragment;
            // All five MainTab constants have a case, so this branch is reached only if a constant
            // without one is added.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getItemCount() {
        // A new tab must also get a code equal to its page index; otherwise fromCode returns HOME
        // for that page.
        return MainTab.getEntries().size();
    }
}
