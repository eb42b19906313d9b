/*
 * Looks up the toolbar of activity_search_restaurant_top by id; it is the only view this binding
 * exposes.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import jp.welvalin.tokyocalendarandroid.R;

/** activity_search_restaurant_top: the toolbar over the search option fragment. */
public class ActivitySearchRestaurantTopBinding extends PlainViewBinding {
    @NonNull
    public final Toolbar toolBar;

    public ActivitySearchRestaurantTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The toolbar is found once here and never changes afterwards.
        this.toolBar = root.findViewById(R.id.toolBar);
    }
}
