/*
 * Looks up the views of activity_search_restaurant_result by id and keeps one flag, isSituation,
 * whose setter shows or hides the bottom sheet container. The list, empty view, progress view and
 * refresh layout are exposed as fields for the screen to drive.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * activity_search_restaurant_result: the restaurant search results. isSituation hides the
 * recommended-situation sheet, which is offered only when the list is not a situation already.
 */
public class ActivitySearchRestaurantResultBinding extends PlainViewBinding {
    @NonNull public final FrameLayout headerView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView emptyView;
    @NonNull public final FrameLayout progressView;
    @NonNull public final FrameLayout bottomSheetContainer;

    /**
     * Is false until setIsSituation runs; the constructor does not touch the sheet's visibility,
     * so the sheet starts as the layout defines it.
     */
    private boolean isSituation;

    public ActivitySearchRestaurantResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.headerView = root.findViewById(R.id.headerView);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.emptyView = root.findViewById(R.id.emptyView);
        this.progressView = root.findViewById(R.id.progressView);
        this.bottomSheetContainer = root.findViewById(R.id.bottomSheetContainer);
    }

    public void setIsSituation(boolean isSituation) {
        this.isSituation = isSituation;
        // true gives GONE for the sheet, and false gives VISIBLE.
        bottomSheetContainer.setVisibility(isSituation ? View.GONE : View.VISIBLE);
    }

    public boolean getIsSituation() {
        // Returns the last value set, not the view's visibility.
        return isSituation;
    }
}
