/*
 * Hosts a ViewPager2 whose pages come from MyListPagerAdapter, with tab labels taken from
 * MyListTab through TabLayoutMediator. onViewCreated wires the pager, adapter and tabs, then keeps
 * the binding for scrollToTop. scrollToTop does nothing until onViewCreated has stored that
 * binding.
 */
package mylist;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.binding.MyListBinding;
import app.home.BaseFragment;

import jp.welvalin.tokyocalendarandroid.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyListFragment extends BaseFragment {
    private MyListBinding binding;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MyListFragment newInstance() {
            return new MyListFragment();
        }
    }

    public MyListFragment() {
        // The layout ID passed here is inflated by the base class; onViewCreated binds to that
        // view.
        super(R.layout.fragment_my_list);
    }

    private static final void configureTab(MyListFragment myListFragment, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(myListFragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // The position indexes the MyListTab entries, the same list the pager adapter counts, so
        // each tab label matches its page.
        tab.setText(myListFragment.getString(((MyListPagerAdapter.MyListTab) MyListPagerAdapter.MyListTab.getEntries().get(position)).getTitleRes()));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        MyListBinding myListBinding = MyListBinding.bind(view);
        myListBinding.viewPager.setAdapter(new MyListPagerAdapter(this));
        // attach() must come after setAdapter, because the mediator builds the tabs from the
        // pager's adapter.
        new TabLayoutMediator(myListBinding.tabLayout, myListBinding.viewPager, (tab, position) -> configureTab(this, tab, position)).attach();
        this.binding = myListBinding;
    }

    public final void scrollToTop() {
        MyListBinding myListBinding = this.binding;
        if (myListBinding != null) {
            // If the pager is on another page, the first call only animates back to page 0; a
            // later call on page 0 scrolls that page's list.
            if (myListBinding.viewPager.getCurrentItem() != 0) {
                myListBinding.viewPager.setCurrentItem(0, true);
                return;
            }
            // FragmentStateAdapter tags the pages it adds as "f" plus the item ID, which equals
            // the position by default. The lookup returns null if the page has not been created
            // yet, and nothing is scrolled.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + myListBinding.viewPager.getCurrentItem());
            PurchasedListFragment purchasedListFragment = fragment instanceof PurchasedListFragment ? (PurchasedListFragment) fragment : null;
            if (purchasedListFragment != null) {
                purchasedListFragment.scrollToTop();
            }
        }
    }
}
