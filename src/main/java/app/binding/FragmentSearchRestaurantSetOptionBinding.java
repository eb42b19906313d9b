/*
 * Holds the restaurant search option screen's views, each looked up by id once in the constructor,
 * and writes four values straight into them. The listener wires seven tap targets, the area and
 * the option info fill the area and genre texts and toggle their clear buttons, and the banner
 * path loads or clears the banner image through Picasso. No binding pass is involved: each setter
 * changes the views at once and keeps its value for the matching getter. The search header gets
 * its own nested binding built over its subtree.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.squareup.picasso.Picasso;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.fragments.search.SearchRestaurantSetOptionFragment;
import jp.welvalin.tokyocalendarandroid.models.search.AreaOrPlace;
import jp.welvalin.tokyocalendarandroid.models.search.SearchRestaurantOptionInfo;

/**
 * fragment_search_restaurant_set_option: the restaurant search options. The variables (listener,
 * chosen area, chosen options, banner image) are applied to the views as soon as they are set.
 */
public class FragmentSearchRestaurantSetOptionBinding extends PlainViewBinding {
    /**
     * Final references into the inflated tree, set once in the constructor; code outside reaches
     * the lists, the pager and the sections through them.
     */
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final SearchRestaurantHeaderBinding searchHeader;
    @NonNull public final TextView areaText;
    @NonNull public final TextView areaClearButton;
    @NonNull public final TextView genreText;
    @NonNull public final TextView genreClearButton;
    @NonNull public final EditText keywordEditText;
    @NonNull public final EditText shopNameEditText;
    @NonNull public final TextView moreOptionsToggle;
    @NonNull public final LinearLayout moreOptionsLayout;
    @NonNull public final LinearLayout openingHourLayout;
    @NonNull public final RecyclerView openingHourRecyclerView;
    @NonNull public final LinearLayout seatPreferenceLayout;
    @NonNull public final RecyclerView seatPreferenceRecyclerView;
    @NonNull public final LinearLayout characterLayout;
    @NonNull public final RecyclerView characterRecyclerView;
    @NonNull public final Button searchButton;
    @NonNull public final FrameLayout bannerLayout;
    @NonNull public final ImageView bannerImage;
    @NonNull public final LinearLayout pickupLayout;
    @NonNull public final TextView pickupTitle;
    @NonNull public final RecyclerView pickupRecyclerView;
    @NonNull public final LinearLayout magazineLayout;
    @NonNull public final TextView magazineTitle;
    @NonNull public final ViewPager2 magazineViewPager;
    @NonNull public final LinearLayout recommendThemeLayout;
    @NonNull public final RecyclerView recommendThemeRecyclerView;
    @NonNull public final LinearLayout articlesLayout;
    @NonNull public final RecyclerView articlesRecyclerView;
    @NonNull public final View loadingCover;
    @NonNull public final FrameLayout progressLayout;

    /**
     * The last values given to the setters, kept for the getters; each stays null until its setter
     * runs.
     */
    @Nullable private SearchRestaurantSetOptionFragment.OptionListener listener;
    @Nullable private AreaOrPlace areaOrPlace;
    @Nullable private SearchRestaurantOptionInfo optionInfo;
    @Nullable private String bannerImagePath;

    /**
     * The layout must contain every id looked up here, because findViewById returns null for a
     * missing id and these fields are marked non-null.
     */
    public FragmentSearchRestaurantSetOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        // The header is wrapped in its own binding over the view with id searchHeader, so its
        // children are reached through searchHeader rather than through fields here.
        this.searchHeader = new SearchRestaurantHeaderBinding(bindingComponent, root.findViewById(R.id.searchHeader));
        this.areaText = root.findViewById(R.id.areaText);
        this.areaClearButton = root.findViewById(R.id.areaClearButton);
        this.genreText = root.findViewById(R.id.genreText);
        this.genreClearButton = root.findViewById(R.id.genreClearButton);
        this.keywordEditText = root.findViewById(R.id.keywordEditText);
        this.shopNameEditText = root.findViewById(R.id.shopNameEditText);
        this.moreOptionsToggle = root.findViewById(R.id.moreOptionsToggle);
        this.moreOptionsLayout = root.findViewById(R.id.moreOptionsLayout);
        this.openingHourLayout = root.findViewById(R.id.openingHourLayout);
        this.openingHourRecyclerView = root.findViewById(R.id.openingHourRecyclerView);
        this.seatPreferenceLayout = root.findViewById(R.id.seatPreferenceLayout);
        this.seatPreferenceRecyclerView = root.findViewById(R.id.seatPreferenceRecyclerView);
        this.characterLayout = root.findViewById(R.id.characterLayout);
        this.characterRecyclerView = root.findViewById(R.id.characterRecyclerView);
        this.searchButton = root.findViewById(R.id.searchButton);
        this.bannerLayout = root.findViewById(R.id.bannerLayout);
        this.bannerImage = root.findViewById(R.id.bannerImage);
        this.pickupLayout = root.findViewById(R.id.pickupLayout);
        this.pickupTitle = root.findViewById(R.id.pickupTitle);
        this.pickupRecyclerView = root.findViewById(R.id.pickupRecyclerView);
        this.magazineLayout = root.findViewById(R.id.magazineLayout);
        this.magazineTitle = root.findViewById(R.id.magazineTitle);
        this.magazineViewPager = root.findViewById(R.id.magazineViewPager);
        this.recommendThemeLayout = root.findViewById(R.id.recommendThemeLayout);
        this.recommendThemeRecyclerView = root.findViewById(R.id.recommendThemeRecyclerView);
        this.articlesLayout = root.findViewById(R.id.articlesLayout);
        this.articlesRecyclerView = root.findViewById(R.id.articlesRecyclerView);
        this.loadingCover = root.findViewById(R.id.loadingCover);
        this.progressLayout = root.findViewById(R.id.progressLayout);
    }

    /** Hooks the screen's taps (area, genre, more options, search, banner) to the listener. */
    public void setListener(@Nullable SearchRestaurantSetOptionFragment.OptionListener listener) {
        this.listener = listener;
        // Each lambda captures the listener argument, not the field, so a new listener takes
        // effect only by calling setListener again. A null argument removes all seven click
        // listeners.
        areaText.setOnClickListener(listener == null ? null : v -> listener.openAreaSearch());
        areaClearButton.setOnClickListener(listener == null ? null : v -> listener.clearArea());
        genreText.setOnClickListener(listener == null ? null : v -> listener.openGenreDialog());
        genreClearButton.setOnClickListener(listener == null ? null : v -> listener.clearGenreOptions());
        moreOptionsToggle.setOnClickListener(listener == null ? null : v -> listener.toggleMoreOptions());
        // With no listener set, taps on the search button do nothing through this class.
        searchButton.setOnClickListener(listener == null ? null : v -> listener.submitSearch());
        bannerImage.setOnClickListener(listener == null ? null : v -> listener.openBannerUrl());
    }

    @Nullable
    public SearchRestaurantSetOptionFragment.OptionListener getListener() {
        // Returns the stored listener without reading the views.
        return listener;
    }

    /** Shows the chosen area's name; the clear button shows only while an area is chosen. */
    public void setAreaOrPlace(@Nullable AreaOrPlace areaOrPlace) {
        this.areaOrPlace = areaOrPlace;
        // A null area gives an empty name. An area named Shibuya shows that text with the clear
        // button VISIBLE. A null area, or a null or empty name, hides the button with GONE, since
        // TextUtils.isEmpty is true for both null and empty.
        String name = areaOrPlace == null ? "" : areaOrPlace.getName();
        areaText.setText(name);
        areaClearButton.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
    }

    @Nullable
    public AreaOrPlace getAreaOrPlace() {
        return areaOrPlace;
    }

    /** Shows the chosen genres; the clear button shows only while a genre is chosen. */
    public void setOptionInfo(@Nullable SearchRestaurantOptionInfo optionInfo) {
        this.optionInfo = optionInfo;
        // Same rule as the area: a null optionInfo or an empty genre text hides genreClearButton,
        // and any non-empty text shows it.
        String genres = optionInfo == null ? "" : optionInfo.getGenreText();
        genreText.setText(genres);
        genreClearButton.setVisibility(TextUtils.isEmpty(genres) ? View.GONE : View.VISIBLE);
    }

    @Nullable
    public SearchRestaurantOptionInfo getOptionInfo() {
        return optionInfo;
    }

    /** Loads the banner image; an empty path clears it. */
    public void setBannerImagePath(@Nullable String bannerImagePath) {
        this.bannerImagePath = bannerImagePath;
        // TextUtils.isEmpty covers both null and an empty string, so either one clears the image.
        if (TextUtils.isEmpty(bannerImagePath)) {
            bannerImage.setImageDrawable(null);
        } else {
            // Picasso loads the path in the background and puts the result into bannerImage when
            // the load is done; this method returns before that.
            Picasso.get().load(bannerImagePath).into(bannerImage);
        }
    }

    @Nullable
    public String getBannerImagePath() {
        return bannerImagePath;
    }
}
