package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * fragment_recommend_situation_expanding_bottom_sheet: the recommended situations in a bottom sheet
 * over a scrim, with a collapsed header (tap to expand) and an expanded header (close, go to the
 * restaurant search top). The click handler serves the expanded header's buttons.
 */
public class FragmentRecommendSituationExpandingBottomSheetBinding extends PlainViewBinding {
    /** What the sheet's header buttons ask of the fragment. */
    public interface ClickHandler {
        void collapseBottomSheet();

        void openRestaurantTop();
    }

    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final View collapsedHeader;
    @NonNull
    public final View expandedHeader;
    @NonNull
    public final View scrim;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    @NonNull
    private final View closeButton;
    @NonNull
    private final View restaurantTopButton;
    @Nullable
    private ClickHandler clickHandler;

    public FragmentRecommendSituationExpandingBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.bottomSheet = root.findViewById(R.id.bottomSheet);
        this.collapsedHeader = root.findViewById(R.id.collapsedHeader);
        this.expandedHeader = root.findViewById(R.id.expandedHeader);
        this.scrim = root.findViewById(R.id.scrim);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.titleView = root.findViewById(R.id.titleView);
        this.divider = root.findViewById(R.id.divider);
        this.closeButton = root.findViewById(R.id.situationSheetClose);
        this.restaurantTopButton = root.findViewById(R.id.situationSheetRestaurantTop);
        closeButton.setOnClickListener(v -> {
            if (clickHandler != null) {
                clickHandler.collapseBottomSheet();
            }
        });
        // A tap on the scrim collapses the sheet as the close button does.
        scrim.setOnClickListener(v -> {
            if (clickHandler != null) {
                clickHandler.collapseBottomSheet();
            }
        });
        restaurantTopButton.setOnClickListener(v -> {
            if (clickHandler != null) {
                clickHandler.openRestaurantTop();
            }
        });
    }

    public void setTitle(@Nullable String title) {
        titleView.setText(title);
    }

    public void setClickHandler(@Nullable ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }
}
