package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

/** activity_salon_member_follow_list: the follows or followers of a salon member, as a vertical list. */
public class ActivitySalonMemberFollowListBinding extends PlainViewBinding {
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final RecyclerView followList;

    public ActivitySalonMemberFollowListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.toolBar = root.findViewById(R.id.toolBar);
        this.followList = root.findViewById(R.id.followList);
        // The screen pages with a LinearEndlessScrollListener, which needs a LinearLayoutManager.
        this.followList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }
}
