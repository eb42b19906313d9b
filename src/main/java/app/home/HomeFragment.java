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
        public void handleOnBackPressed() {
            // While the back stack is not empty the press pops it here; only when it is empty is it
            // passed on to the activity
            if (HomeFragment.this.getChildFragmentManager().getBackStackEntryCount() > 0) {
                HomeFragment.this.getChildFragmentManager().popBackStack();
            } else {
                this.setEnabled(false);
                HomeFragment.this.requireActivity().onBackPressed();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        dispatcher.addCallback(this, this.backPressedCallback);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment must not take back presses, so the callback is on only while shown
        this.backPressedCallback.setEnabled(!hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentManager manager = this.getChildFragmentManager();
        if (manager.findFragmentById(R.id.fragment_container_view) != null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // Unlike showTopFragment and showCategoryPage, this replacement has no addToBackStack((String)null)
        // call
        transaction.replace(R.id.fragment_container_view, HomeTopFragment.Companion.newInstance());
        transaction.commit();
    }

    public final void showTopFragment() {
        // The title comes from R.string.title_top through getString
        this.getChildFragmentManager().beginTransaction().replace(R.id.fragment_container_view, NewContentsFragment.Companion.newInstance(getString(R.string.title_top))).addToBackStack((String)null).commit();
    }

    public final void showCategoryPage(int categoryId, String categoryName, String chargeCode) {
        this.getChildFragmentManager().beginTransaction().replace(R.id.fragment_container_view, CategoryContentsFragment.Companion.newInstance(categoryId, categoryName, chargeCode)).addToBackStack((String)null).commit();
    }

    public final void resetToHome() {
        Fragment current = this.getChildFragmentManager().findFragmentById(R.id.fragment_container_view);
        // Any other fragment, or an empty container, leaves everything as it is
        if (current instanceof HomeTopFragment) {
            ((HomeTopFragment)current).scrollToTop();
        } else if (current instanceof NewContentsFragment || current instanceof CategoryContentsFragment) {
            // After popBackStackImmediate() the container may hold a different fragment, so it is looked up again
            // rather than reusing current
            this.getChildFragmentManager().popBackStackImmediate();
            Fragment top = this.getChildFragmentManager().findFragmentById(R.id.fragment_container_view);
            HomeTopFragment homeTop;
            if (top instanceof HomeTopFragment) {
                homeTop = (HomeTopFragment)top;
            } else {
                homeTop = null;
            }

            // Reset is skipped when the container does not then hold a HomeTopFragment, including
            // when it is empty
            if (homeTop != null) {
                homeTop.scrollToTop();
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
