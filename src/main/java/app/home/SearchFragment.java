/*
 * Hosts the search screens in a child container, putting a fresh SearchInputFragment there each
 * time the view is created. A back callback that is active only while this fragment is shown pops
 * the child back stack. From a result screen it unwinds through the entry named searchTop, and it
 * finishes the activity once the stack is empty. goBackInSearch does the same unwinding on demand
 * and scrolls the input screen it lands on to the top. A SearchTop screen view is logged on each
 * resume.
 */
package app.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsScreen;
import jp.welvalin.tokyocalendarandroid.models.firebase.analytics.Screen;

import app.articlesearch.SearchInputFragment;
import app.articlesearch.SearchResultFragment;

public final class SearchFragment extends BaseFragment {
    public static final Factory Companion = new Factory();

    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (SearchFragment.this.getChildFragmentManager().getBackStackEntryCount() > 0) {
                Fragment current = SearchFragment.this.getChildFragmentManager().findFragmentById(R.id.fragment_container_view);
                // From a SearchResultFragment the press goes to the "searchTop" entry via popBackStack(name)
                // rather than popBackStack(); the tag must match the one in goBackInSearch
                if (current instanceof SearchResultFragment) {
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the searchTop entry itself is popped
                    // too. With entries [searchTop, result], both go and the container shows what
                    // it held before searchTop.
                    SearchFragment.this.getChildFragmentManager().popBackStack("searchTop", 1);
                } else {
                    SearchFragment.this.getChildFragmentManager().popBackStack();
                }
            } else {
                // Disabled first so the dispatcher stops sending presses here, then the host
                // activity is closed outright instead of the press being passed on.
                this.setEnabled(false);
                Activity activity = SearchFragment.this.getActivity();
                // Nothing is finished when getActivity() is null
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If getActivity() or its dispatcher is null, no back callback is registered here
        ComponentActivity activity = this.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Registered with this fragment as lifecycle owner, so the dispatcher removes the
                // callback when the fragment is destroyed.
                dispatcher.addCallback(this, this.backPressedCallback);
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again also re-enables a callback that disabled itself on an empty
        // stack.
        this.backPressedCallback.setEnabled(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A SearchTop screen event is logged on every onResume call
        logScreen(new FirebaseAnalyticsScreen(Screen.SearchTop.INSTANCE));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentManager manager = this.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Runs on every onViewCreated without checking the container, so a recreated view always
        // gets a new input screen with a null first argument. The commit is not added to the back
        // stack.
        transaction.replace(R.id.fragment_container_view, SearchInputFragment.Companion.newInstance((String)null, false));
        transaction.commit();
    }

    /**
     * An input screen whose back control is hidden is only scrolled to the top. Otherwise the
     * stack is unwound inclusively through searchTop, and the input screen found afterwards is
     * scrolled up.
     */
    public final void goBackInSearch() {
        Fragment current = this.getChildFragmentManager().findFragmentById(R.id.fragment_container_view);
        SearchInputFragment currentInput;
        if (current instanceof SearchInputFragment) {
            currentInput = (SearchInputFragment)current;
            if (currentInput.isBackHidden()) {
                currentInput.scrollToTop();
            } else {
                // This pop is immediate so the container's new content can be read on the next
                // line.
                this.getChildFragmentManager().popBackStackImmediate("searchTop", 1);
                // popBackStackImmediate may change what the container holds, so it is looked up again; reset is
                // skipped if it is not a SearchInputFragment
                current = this.getChildFragmentManager().findFragmentById(R.id.fragment_container_view);
                currentInput = current instanceof SearchInputFragment ? (SearchInputFragment)current : null;
                if (currentInput != null) {
                    currentInput.scrollToTop();
                }
            }
        } else if (current instanceof SearchResultFragment) {
            // A result screen is unwound the same way. Any other fragment type in the container
            // leaves this method doing nothing.
            this.getChildFragmentManager().popBackStackImmediate("searchTop", 1);
            current = this.getChildFragmentManager().findFragmentById(R.id.fragment_container_view);
            currentInput = current instanceof SearchInputFragment ? (SearchInputFragment)current : null;
            if (currentInput != null) {
                currentInput.scrollToTop();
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
