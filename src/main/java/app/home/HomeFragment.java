package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * Swaps HomeTopFragment, NewContentsFragment and CategoryContentsFragment in and out of
 * R.id.fragment_container_view
 */
public final class HomeFragment extends BaseFragment {
    public static final Factory Companion = new Factory();

    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void d() {
            // While u0() is above zero the press is handled here by h1(); only at zero is it
            // passed on to C1()
            if (HomeFragment.this.t().u0() > 0) {
                HomeFragment.this.t().h1();
            } else {
                this.j(false);
                HomeFragment.this.C1().onBackPressed();
            }
        }
    };

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    // chargeCode falls back to an empty string when bit 4 of the mask is set
    public static void showCategoryPage$default(HomeFragment fragment, int categoryId, String categoryName, String chargeCode, int mask, Object unused) {
        // Only bit 4 is read; categoryId and categoryName always pass through, and the last
        // parameter is never used
        if ((mask & 4) != 0) {
            chargeCode = "";
        }

        fragment.showCategoryPage(categoryId, categoryName, chargeCode);
    }

    @Override
    public void A0(Bundle savedInstanceState) {
        super.A0(savedInstanceState);
        OnBackPressedDispatcher dispatcher = this.C1().b();
        dispatcher.i(this, this.backPressedCallback);
    }

    @Override
    public void O1(boolean hidden) {
        super.O1(hidden);
        // Each O1 call passes the latest hidden value to the callback's j
        this.backPressedCallback.j(hidden);
    }

    @Override
    public void Z0(View view, Bundle savedInstanceState) {
        FragmentManager manager = this.t();
        FragmentTransaction transaction = manager.r();
        // Unlike showTopFragment and showCategoryPage, this replacement has no f((String)null)
        // call
        transaction.o(R.id.fragment_container_view, HomeTopFragment.Companion.newInstance());
        transaction.g();
    }

    public final void showTopFragment() {
        // The title comes from R.string.title_top through a0
        this.t().r().o(R.id.fragment_container_view, NewContentsFragment.Companion.newInstance(a0(R.string.title_top))).f((String)null).g();
    }

    public final void showCategoryPage(int categoryId, String categoryName, String chargeCode) {
        this.t().r().o(R.id.fragment_container_view, CategoryContentsFragment.Companion.newInstance(categoryId, categoryName, chargeCode)).f((String)null).g();
    }

    public final void resetToHome() {
        Fragment current = this.t().m0(R.id.fragment_container_view);
        // Any other fragment, or an empty container, leaves everything as it is
        if (current instanceof HomeTopFragment) {
            ((HomeTopFragment)current).reset();
        } else if (current instanceof NewContentsFragment || current instanceof CategoryContentsFragment) {
            // After k1() the container may hold a different fragment, so it is looked up again
            // rather than reusing current
            this.t().k1();
            Fragment top = this.t().m0(R.id.fragment_container_view);
            HomeTopFragment homeTop;
            if (top instanceof HomeTopFragment) {
                homeTop = (HomeTopFragment)top;
            } else {
                homeTop = null;
            }

            // Reset is skipped when the container does not then hold a HomeTopFragment, including
            // when it is empty
            if (homeTop != null) {
                homeTop.reset();
            }
        }

    }

    public static final class Factory {
        private Factory() {
        }

        public final HomeFragment newInstance() {
            return new HomeFragment();
        }
    }
}
