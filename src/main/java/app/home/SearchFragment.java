package app.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.h_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen;
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen;

import app.articlesearch.SearchInputFragment;
import app.articlesearch.SearchResultFragment;

/**
 * Like HomeFragment, but with nothing left on its stack it finishes the activity instead of
 * forwarding the press
 */
public final class SearchFragment extends BaseFragment {
    public static final Factory Companion = new Factory();

    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void d() {
            if (SearchFragment.this.t().u0() > 0) {
                Fragment current = SearchFragment.this.t().m0(R.id.fragment_container_view);
                // From a SearchResultFragment the press goes to the "searchTop" entry via j1
                // rather than h1(); the tag must match the one in goBackInSearch
                if (current instanceof SearchResultFragment) {
                    SearchFragment.this.t().j1("searchTop", 1);
                } else {
                    SearchFragment.this.t().h1();
                }
            } else {
                this.j(false);
                Activity activity = SearchFragment.this.o();
                // Nothing is finished when o() is null
                if (activity != null) {
                    activity.finish();
                }
            }

        }
    };

    public SearchFragment() {
        super(R.layout.fragment_search);
    }

    @Override
    public void A0(Bundle savedInstanceState) {
        super.A0(savedInstanceState);
        // If o() or its b() is null, no back callback is registered here
        h_2 activity = this.o();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.b();
            if (dispatcher != null) {
                dispatcher.i(this, this.backPressedCallback);
            }
        }

    }

    @Override
    public void O1(boolean hidden) {
        super.O1(hidden);
        this.backPressedCallback.j(hidden);
    }

    @Override
    public void V0() {
        super.V0();
        // A SearchTop screen event is logged on every V0 call
        logScreen(new FirebaseAnalyticsScreen(Screen.SearchTop.INSTANCE));
    }

    @Override
    public void Z0(View view, Bundle savedInstanceState) {
        FragmentManager manager = this.t();
        FragmentTransaction transaction = manager.r();
        // Always starts from a fresh SearchInputFragment with a null first argument
        transaction.o(R.id.fragment_container_view, SearchInputFragment.Factory.newInstance$default(SearchInputFragment.Companion, (String)null, false, 2, (Object)null));
        transaction.g();
    }

    public final void goBackInSearch() {
        Fragment current = this.t().m0(R.id.fragment_container_view);
        SearchInputFragment currentInput;
        // Any other fragment, or an empty container, is left untouched
        if (current instanceof SearchInputFragment) {
            currentInput = (SearchInputFragment)current;
            // An input already at its top is reset in place; otherwise the stack is taken back to
            // "searchTop" first
            if (currentInput.isAtTop()) {
                currentInput.reset();
            } else {
                this.t().m1("searchTop", 1);
                // m1 may change what the container holds, so it is looked up again; reset is
                // skipped if it is not a SearchInputFragment
                current = this.t().m0(R.id.fragment_container_view);
                currentInput = current instanceof SearchInputFragment ? (SearchInputFragment)current : null;
                if (currentInput != null) {
                    currentInput.reset();
                }
            }
        } else if (current instanceof SearchResultFragment) {
            // Results always go back to the "searchTop" entry, then the input found there is reset
            this.t().m1("searchTop", 1);
            current = this.t().m0(R.id.fragment_container_view);
            currentInput = current instanceof SearchInputFragment ? (SearchInputFragment)current : null;
            if (currentInput != null) {
                currentInput.reset();
            }
        }

    }

    public static final class Factory {
        private Factory() {
        }

        public final SearchFragment newInstance() {
            return new SearchFragment();
        }
    }
}
