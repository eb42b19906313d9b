package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

/** activity_search_area: the search field, the predefined areas list and the location spinner. */
public class SearchAreaBinding extends PlainViewBinding {
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final EditText search;
    /** The section with the list; hidden while a search word is typed. */
    @NonNull
    public final View areasAndPlaces;
    @NonNull
    public final RecyclerView allBoroughs;
    @NonNull
    public final View loading;

    public SearchAreaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.toolBar = root.findViewById(R.id.toolBar);
        this.search = root.findViewById(R.id.search);
        this.areasAndPlaces = root.findViewById(R.id.areasAndPlaces);
        this.allBoroughs = root.findViewById(R.id.allBoroughs);
        this.loading = root.findViewById(R.id.loading);
    }
}
