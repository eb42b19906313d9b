/*
 * Looks up the toolbar, the recycler view and the empty view of activity_situation_archive by id
 * and exposes them; setting the adapter and switching the empty view are left to the screen.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

/** activity_situation_archive: the list of all recommended situations and its empty message. */
public class ActivitySituationArchiveBinding extends PlainViewBinding {
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View emptyView;

    public ActivitySituationArchiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.toolBar = root.findViewById(R.id.toolBar);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        // emptyView is typed as View, so any view type with that id fits.
        this.emptyView = root.findViewById(R.id.emptyView);
    }
}
