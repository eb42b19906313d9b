package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

/** activity_favorite: the favourite articles as a vertical list, the empty message and the login message. */
public class ActivityFavoriteBinding extends PlainViewBinding {
    @NonNull
    public final RecyclerView favoriteArticlesList;
    @NonNull
    public final TextView emptyMessage;
    @NonNull
    public final TextView loginMessage;

    public ActivityFavoriteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.favoriteArticlesList = root.findViewById(R.id.favoriteArticlesList);
        this.emptyMessage = root.findViewById(R.id.emptyMessage);
        this.loginMessage = root.findViewById(R.id.loginMessage);
        // The screen pages with a LinearEndlessScrollListener, which needs a LinearLayoutManager.
        this.favoriteArticlesList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }
}
