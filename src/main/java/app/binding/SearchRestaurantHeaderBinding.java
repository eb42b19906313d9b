/*
 * Holds the two link views of the restaurant search header, found by id from the root, and lets
 * the option screen attach or detach one listener that both links call into.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.fragments.search.SearchRestaurantSetOptionFragment;

/** layout_search_restaurant_header: the situation archive and inquiry links above the search options. */
public class SearchRestaurantHeaderBinding extends PlainViewBinding {
    @NonNull
    public final TextView situationArchiveButton;
    @NonNull
    public final TextView inquiryButton;

    public SearchRestaurantHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.situationArchiveButton = root.findViewById(R.id.situationArchiveButton);
        this.inquiryButton = root.findViewById(R.id.inquiryButton);
    }

    /** Routes the two links to the option screen's listener; null unhooks them. */
    public void setListener(@Nullable SearchRestaurantSetOptionFragment.OptionListener listener) {
        // Each lambda captures the listener passed in, so a later call replaces both click targets
        // together; passing null clears the click listeners instead of leaving the old ones
        // attached.
        situationArchiveButton.setOnClickListener(listener == null ? null : v -> listener.openSituationArchive());
        inquiryButton.setOnClickListener(listener == null ? null : v -> listener.openInquiry());
    }
}
