/*
 * Bottom-sheet fragment that loads recommended situations from RecommendSituationViewModel and
 * shows them in a two-column grid. onCreateView inflates the binding, then wires the sheet's
 * expand and collapse visuals, then the grid's layout and spacing, and last subscribes to the view
 * model. A non-empty result fills the grid through SituationAdapter; an error or an empty list
 * hides the sheet. All taps go through one shared SituationClickHandler: a situation tap logs
 * analytics and opens restaurant search results for that situation, and the header action opens
 * the restaurant search top screen. Every method reads the binding field, so onCreateView must set
 * it first.
 */
package jp.welvalin.tokyocalendarandroid.fragments;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import ad.ApiObserver;

import af.RecommendSituationViewModel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.collections.CollectionsKt;

import java.util.HashMap;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.search.SearchRestaurantResultActivity;
import jp.welvalin.tokyocalendarandroid.activity.search.SearchRestaurantTopActivity;
import jp.welvalin.tokyocalendarandroid.models.RecommendSituation;
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo;
import jp.welvalin.tokyocalendarandroid.models.search.Situation;

import app.support.Logger;
import of.MainNavigation;

import analytics.Analytics;

import qf.ScreenParamsFactory;
import qf.SituationParamsFactory;

import kotlin.jvm.internal.Intrinsics;

import app.binding.FragmentRecommendSituationExpandingBottomSheetBinding;

import zf.SituationAdapter;

public final class RecommendSituationExpandingBottomSheetFragment extends Fragment {
    /**
     * Assigned only in onCreateView. Each read below first checks it with
     * Intrinsics.throwUninitializedPropertyAccessException, which throws if it is still null, so
     * the null assignments after those calls never run.
     */
    private FragmentRecommendSituationExpandingBottomSheetBinding binding;
    /**
     * Obtained from ViewModelProvider(this) in onCreateView and read only by observeSituations.
     */
    private RecommendSituationViewModel viewModel;
    /**
     * Pixel inset used both by the item decoration and by the width subtracted in
     * setupRecyclerView, so the two values must stay in step.
     */
    private final int itemSpacing = 8;

    /**
     * Gives each item the same inset on all four sides. Two neighbouring items therefore end up 2
     * × spacing apart (16 px with itemSpacing 8), while the outer edges get a single spacing.
     */
    public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public SpacingItemDecoration(int i) {
            this.spacing = i;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(rect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            rect.top = spacing;
            rect.left = spacing;
            rect.right = spacing;
            rect.bottom = spacing;
        }
    }

    /**
     * A single instance, situationClickHandler, serves both as the adapter's item listener and as
     * the binding's click handler.
     */
    public final class SituationClickHandler implements SituationAdapter.Listener, FragmentRecommendSituationExpandingBottomSheetBinding.ClickHandler {
        public SituationClickHandler() {
        }

        /**
         * Moving the sheet to collapsed also triggers the callback in setupBottomSheet, which then
         * hides the scrim.
         */
        public final void collapseBottomSheet() {
            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding = binding;

            if (fragmentRecommendSituationExpandingBottomSheetBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentRecommendSituationExpandingBottomSheetBinding = null;
            }

            BottomSheetBehavior behavior = BottomSheetBehavior.from(fragmentRecommendSituationExpandingBottomSheetBinding.bottomSheet);
            // 4 = collapsed
            behavior.setState(4);

        }

        /**
         * Logs GO_TO_RESTAURANT_TOP_TAP with this screen's name, then starts
         * SearchRestaurantTopActivity. No will_show_in_app_purchase_flag extra is passed, so that
         * screen reads false and does not open the purchase screen.
         */
        public final void openRestaurantTop() {
            ScreenParamsFactory screenParamsFactory = ScreenParamsFactory.instance;
            String screenName = getString(R.string.ga_screen_recommend_situation_extend_bottom_sheet);
            Intrinsics.checkNotNullExpressionValue(screenName, "getString(...)");
            HashMap<Analytics.AnalyticsParam, String> params = screenParamsFactory.create(screenName);

            Analytics.AnalyticsTap analyticsTap = Analytics.AnalyticsTap.GO_TO_RESTAURANT_TOP_TAP;

            Context context = getContext();
            // checkNotNull throws if the fragment has no context when the tap arrives.
            Intrinsics.checkNotNull(context);
            Analytics.logTap(analyticsTap, params, context);

            Intent intent = new Intent(getContext(), SearchRestaurantTopActivity.class);
            startActivity(intent);
        }

        /**
         * Logs the tap with the situation's id, wraps that single situation in a recommend-theme
         * search option, and opens the search results.
         */
        @Override
        public void onSituationClick(Situation situation, SearchRestaurantOptionInfo.Tag tag) {
            SituationParamsFactory situationParamsFactory = SituationParamsFactory.instance;
            Intrinsics.checkNotNull(situation);
            HashMap<Analytics.AnalyticsParam, String> params = situationParamsFactory.create(situation.getId());

            Analytics.AnalyticsTap analyticsTap = Analytics.AnalyticsTap.RECOMMEND_SITUATION_TAP;

            Context context = getContext();
            Intrinsics.checkNotNull(context);
            Analytics.logTap(analyticsTap, params, context);

            // A one-element list, so the search is filtered by exactly the tapped situation.
            SearchRestaurantOptionInfo searchRestaurantOptionInfo = SearchRestaurantOptionInfo.ofRecommendThemes(CollectionsKt.listOf(situation));
            openSearchResult(searchRestaurantOptionInfo, situation);
        }
    }

    /**
     * Created along with the fragment, so it already exists when onCreateView hands it to the
     * binding and when bindSituation hands it to the adapter.
     */
    private final SituationClickHandler situationClickHandler = new SituationClickHandler();

    /**
     * An error is logged and hides the sheet. An empty option list also hides it, so a failed or
     * empty load shows no sheet at all rather than an empty one.
     */
    private final void observeSituations() {
        RecommendSituationViewModel recommendSituationViewModel = viewModel;
        Intrinsics.checkNotNull(recommendSituationViewModel);
        // observeOn(mainThread) makes onNext and onError run on the UI thread, which they need
        // because both change views.
        recommendSituationViewModel.getRecommendSituation().observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<RecommendSituation>(){

            @Override
            public void onError(Throwable th) {
                Intrinsics.checkNotNullParameter(th, "e");
                Logger.logException(th);
                RecommendSituationExpandingBottomSheetFragment.this.hideSituationViews();
            }

            @Override
            public void onNext(RecommendSituation recommendSituation) {
                Intrinsics.checkNotNullParameter(recommendSituation, "recommendSituation");
                if (recommendSituation.getSituationOptions().isEmpty()) {
                    RecommendSituationExpandingBottomSheetFragment.this.hideSituationViews();
                } else
                    RecommendSituationExpandingBottomSheetFragment.this.bindSituation(recommendSituation);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
            }
        });
    }

    /**
     * Selects the SEARCH_RESTAURANT destination in main navigation first, then opens
     * SearchRestaurantResultActivity with the option info under "search_option" and the situation
     * under "search_situation".
     */
    private final void openSearchResult(SearchRestaurantOptionInfo searchRestaurantOptionInfo, Situation situation) {
        MainNavigation.select(MainNavigation.Destination.SEARCH_RESTAURANT);
        Intent intent = new Intent(getContext(), SearchRestaurantResultActivity.class);
        intent.putExtra("search_option", searchRestaurantOptionInfo);
        intent.putExtra("search_situation", situation);
        startActivity(intent);
    }

    /**
     * Matches the views to the sheet's current state once, because the callback registered below
     * reacts only to later changes. It then wires slide, state-change and header-tap handling.
     */
    private final void setupBottomSheet() {

        FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding = null;

        FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding2 = binding;

        if (fragmentRecommendSituationExpandingBottomSheetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentRecommendSituationExpandingBottomSheetBinding2 = null;
        }
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // carry a BottomSheetBehavior. The result is final because both the callback and the
        // header click listener capture it.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(fragmentRecommendSituationExpandingBottomSheetBinding2.bottomSheet);

        Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");

        // Bottom sheet states: 2 = settling, 3 = expanded, 4 = collapsed
        int state = behavior.getState();
        // Expanded shows only the expanded header with the scrim over the content, and collapsed
        // is the mirror image. Any other state leaves the views as the layout defines them.
        if (state == 3) {
            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding3 = binding;

            if (fragmentRecommendSituationExpandingBottomSheetBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentRecommendSituationExpandingBottomSheetBinding3 = null;
            }
            fragmentRecommendSituationExpandingBottomSheetBinding3.bottomSheet.setTranslationX(0.0F);
            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding4 = binding;

            if (fragmentRecommendSituationExpandingBottomSheetBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentRecommendSituationExpandingBottomSheetBinding4 = null;
            }

            fragmentRecommendSituationExpandingBottomSheetBinding4.collapsedHeader.setAlpha(0.0F);
            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding5 = binding;

            if (fragmentRecommendSituationExpandingBottomSheetBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentRecommendSituationExpandingBottomSheetBinding5 = null;
            }

            fragmentRecommendSituationExpandingBottomSheetBinding5.expandedHeader.setAlpha(1.0F);
            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding6 = binding;

            if (fragmentRecommendSituationExpandingBottomSheetBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentRecommendSituationExpandingBottomSheetBinding6 = null;
            }
            // 0 is View.VISIBLE. In the collapsed branch, 8 (View.GONE) removes the scrim.
            fragmentRecommendSituationExpandingBottomSheetBinding6.scrim.setVisibility(0);
        }
        else if (state == 4) {
            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding7 = binding;

            if (fragmentRecommendSituationExpandingBottomSheetBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentRecommendSituationExpandingBottomSheetBinding7 = null;
            }
            fragmentRecommendSituationExpandingBottomSheetBinding7.collapsedHeader.setAlpha(1.0F);

            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding8 = binding;

            if (fragmentRecommendSituationExpandingBottomSheetBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentRecommendSituationExpandingBottomSheetBinding8 = null;
            }

            fragmentRecommendSituationExpandingBottomSheetBinding8.expandedHeader.setAlpha(0.0F);
            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding9 = binding;

            if (fragmentRecommendSituationExpandingBottomSheetBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentRecommendSituationExpandingBottomSheetBinding9 = null;
            }

            fragmentRecommendSituationExpandingBottomSheetBinding9.scrim.setVisibility(8);

        }
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            // The slide offset f goes from 0 when collapsed to 1 when expanded, and the two
            // headers cross-fade. For example, f = 0.25 gives the collapsed header alpha 0.75 and
            // the expanded header alpha 0.25.
            @Override
            public void onSlide(View view, float f) {
                Intrinsics.checkNotNullParameter(view, "bottomSheet");

                float f2 = 1.0f - f;
                FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding5 = binding;

                if (fragmentRecommendSituationExpandingBottomSheetBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentRecommendSituationExpandingBottomSheetBinding5 = null;
                }
                fragmentRecommendSituationExpandingBottomSheetBinding5.bottomSheet.setTranslationX(f2);
                FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding6 = binding;

                if (fragmentRecommendSituationExpandingBottomSheetBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentRecommendSituationExpandingBottomSheetBinding6 = null;
                }
                fragmentRecommendSituationExpandingBottomSheetBinding6.collapsedHeader.setAlpha(f2);
                FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding7 = binding;

                if (fragmentRecommendSituationExpandingBottomSheetBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentRecommendSituationExpandingBottomSheetBinding7 = null;
                }
                fragmentRecommendSituationExpandingBottomSheetBinding7.expandedHeader.setAlpha(f);

            }

            // Reads the state from behavior rather than from the argument. Settling (2) shows the
            // scrim in either direction, expanded (3) logs a RECOMMEND_SITUATION event, and
            // reaching collapsed (4) removes the scrim again.
            @Override
            public void onStateChanged(View view, int i) {
                Intrinsics.checkNotNullParameter(view, "bottomSheet");
                int state = behavior.getState();

                if (state == 2) {
                    FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding5 = binding;

                    if (fragmentRecommendSituationExpandingBottomSheetBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentRecommendSituationExpandingBottomSheetBinding5 = null;
                    }
                    fragmentRecommendSituationExpandingBottomSheetBinding5.scrim.setVisibility(0);

                }
                else if (state == 3) {
                    Analytics analytics = Analytics.instance;
                    Analytics.AnalyticsEvent analyticsEvent = Analytics.AnalyticsEvent.RECOMMEND_SITUATION;

                    // The event carries only its type, with no parameters.
                    HashMap<Analytics.AnalyticsParam, String> analyticsParams = new HashMap();

                    Context context = getContext();
                    // Throws if the fragment has lost its context by the time the sheet finishes
                    // expanding.
                    Intrinsics.checkNotNull(context);
                    analytics.logEvent(analyticsEvent, analyticsParams, context);

                }
                else if (state == 4) {
                    FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding6 = binding;

                    if (fragmentRecommendSituationExpandingBottomSheetBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        fragmentRecommendSituationExpandingBottomSheetBinding6 = null;
                    }
                    fragmentRecommendSituationExpandingBottomSheetBinding6.scrim.setVisibility(8);
                }
            }

        });

        FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding5 = binding;

        if (fragmentRecommendSituationExpandingBottomSheetBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        else {
            fragmentRecommendSituationExpandingBottomSheetBinding = fragmentRecommendSituationExpandingBottomSheetBinding5;
        }
        // Tapping the collapsed header expands the sheet
        fragmentRecommendSituationExpandingBottomSheetBinding.collapsedHeader.setOnClickListener(view -> behavior.setState(3));
    }

    /**
     * Removes the sheet, both headers, the grid and the title from layout (8 is View.GONE).
     * Nothing happens when the fragment is detached or has no activity, because the result is
     * delivered asynchronously and can arrive after the fragment has left its host.
     */
    private final void hideSituationViews() {
        if (!isDetached() && getActivity() != null) {

            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding = binding;

            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding2 = null;
            if (fragmentRecommendSituationExpandingBottomSheetBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentRecommendSituationExpandingBottomSheetBinding = null;
            }
            fragmentRecommendSituationExpandingBottomSheetBinding.bottomSheet.setVisibility(8);
            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding3 = binding;

            if (fragmentRecommendSituationExpandingBottomSheetBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentRecommendSituationExpandingBottomSheetBinding3 = null;
            }

            fragmentRecommendSituationExpandingBottomSheetBinding3.expandedHeader.setVisibility(8);
            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding4 = binding;

            if (fragmentRecommendSituationExpandingBottomSheetBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentRecommendSituationExpandingBottomSheetBinding4 = null;
            }

            fragmentRecommendSituationExpandingBottomSheetBinding4.collapsedHeader.setVisibility(8);
            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding5 = binding;

            if (fragmentRecommendSituationExpandingBottomSheetBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentRecommendSituationExpandingBottomSheetBinding5 = null;
            }

            fragmentRecommendSituationExpandingBottomSheetBinding5.recyclerView.setVisibility(8);
            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding6 = binding;

            if (fragmentRecommendSituationExpandingBottomSheetBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            else {
                fragmentRecommendSituationExpandingBottomSheetBinding2 = fragmentRecommendSituationExpandingBottomSheetBinding6;
            }
            fragmentRecommendSituationExpandingBottomSheetBinding2.titleView.setVisibility(8);

        }
    }

    /**
     * Sets the title, shows the title view and divider, then fills the grid with the received
     * options, passing the shared click handler and the RECOMMEND_THEME tag. It uses the same
     * attach guard as hideSituationViews.
     */
    private final void bindSituation(RecommendSituation recommendSituation) {
        if (!isDetached() && getActivity() != null) {

            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding = binding;

            if (fragmentRecommendSituationExpandingBottomSheetBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentRecommendSituationExpandingBottomSheetBinding = null;
            }
            fragmentRecommendSituationExpandingBottomSheetBinding.setTitle(recommendSituation.getSituationOptionTitle());

            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding2 = binding;

            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding3 = null;

            if (fragmentRecommendSituationExpandingBottomSheetBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentRecommendSituationExpandingBottomSheetBinding2 = null;
            }
            fragmentRecommendSituationExpandingBottomSheetBinding2.titleView.setVisibility(0);
            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding4 = binding;

            if (fragmentRecommendSituationExpandingBottomSheetBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentRecommendSituationExpandingBottomSheetBinding4 = null;
            }

            fragmentRecommendSituationExpandingBottomSheetBinding4.divider.setVisibility(0);
            FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding5 = binding;

            if (fragmentRecommendSituationExpandingBottomSheetBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            }
            else {
                fragmentRecommendSituationExpandingBottomSheetBinding3 = fragmentRecommendSituationExpandingBottomSheetBinding5;
            }

            // Each emission installs a new adapter, so the previous list is replaced outright
            // rather than updated.
            fragmentRecommendSituationExpandingBottomSheetBinding3.recyclerView.setAdapter(new SituationAdapter(getContext(), recommendSituation.getSituationOptions(), situationClickHandler, false, SearchRestaurantOptionInfo.Tag.RECOMMEND_THEME));

        }
    }

    /**
     * Builds a two-column grid (span count 2, orientation 1 = VERTICAL, not reversed) whose items
     * are forced to half the RecyclerView's width.
     */
    private final void setupRecyclerView() {

        Context context = getContext();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, 1, false) {

            // Sets the width on every check and always accepts the params. For example, a 1080 px
            // wide list gives 1080 / 2 − 16 = 524 px per item, and adding 8 px of decoration on
            // each side makes each cell exactly 540 px.
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                Intrinsics.checkNotNullParameter(lp, "lp");
                // Each item takes half of the width minus the spacing on both sides
                lp.width = ((getWidth() * 1) / 2) - (itemSpacing * 2);
                return true;
            }
        };
        FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding = binding;

        FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding2 = null;

        if (fragmentRecommendSituationExpandingBottomSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentRecommendSituationExpandingBottomSheetBinding = null;
        }
        // The decoration's offsets fill the room left by the width subtracted in
        // checkLayoutParams.
        fragmentRecommendSituationExpandingBottomSheetBinding.recyclerView.addItemDecoration(new SpacingItemDecoration(this.itemSpacing));
        FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding3 = binding;

        if (fragmentRecommendSituationExpandingBottomSheetBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        else {
            fragmentRecommendSituationExpandingBottomSheetBinding2 = fragmentRecommendSituationExpandingBottomSheetBinding3;
        }
        fragmentRecommendSituationExpandingBottomSheetBinding2.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Clears the container and inflates without attaching, returning the root for the fragment
     * system to add. It sets up the binding and view model first, then the sheet, grid and
     * subscription in that order, because each of those reads the binding.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Throws when no container is given, so this fragment only works when added into a
        // container view.
        Intrinsics.checkNotNull(viewGroup);
        // Empties the container before this layout goes into it.
        viewGroup.removeAllViews();
        FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding = (FragmentRecommendSituationExpandingBottomSheetBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_recommend_situation_expanding_bottom_sheet, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(fragmentRecommendSituationExpandingBottomSheetBinding, "inflate(...)");
        this.binding = fragmentRecommendSituationExpandingBottomSheetBinding;

        viewModel = (RecommendSituationViewModel) new ViewModelProvider(this).get(RecommendSituationViewModel.class);

        FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding2 = binding;

        if (fragmentRecommendSituationExpandingBottomSheetBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentRecommendSituationExpandingBottomSheetBinding2 = null;
        }

        // The same handler object is later given to the adapter in bindSituation.
        fragmentRecommendSituationExpandingBottomSheetBinding2.setClickHandler(situationClickHandler);
        FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding3 = binding;

        if (fragmentRecommendSituationExpandingBottomSheetBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentRecommendSituationExpandingBottomSheetBinding3 = null;
        }

        // Applies the click-handler binding right away instead of on the next frame.
        fragmentRecommendSituationExpandingBottomSheetBinding3.executePendingBindings();
        setupBottomSheet();
        // The layout manager and decoration are in place before observeSituations can attach an
        // adapter.
        setupRecyclerView();
        observeSituations();
        FragmentRecommendSituationExpandingBottomSheetBinding fragmentRecommendSituationExpandingBottomSheetBinding4 = binding;

        if (fragmentRecommendSituationExpandingBottomSheetBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentRecommendSituationExpandingBottomSheetBinding4 = null;
        }

        View root = fragmentRecommendSituationExpandingBottomSheetBinding4.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        return root;
    }
}
