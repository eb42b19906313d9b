/*
 * Finds the comment screen's toolbar, list and post button under the root, and gives the list a
 * layout manager at construction.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

/** activity_salon_comment_list: a salon meetup's comment thread with its post button. */
public class SalonCommentListBinding extends PlainViewBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final Button postButton;

    public SalonCommentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.commentList = root.findViewById(R.id.commentList);
        this.postButton = root.findViewById(R.id.postButton);
        // A RecyclerView lays out no rows without a layout manager. LinearLayoutManager(context)
        // stacks the rows vertically, so the screen only needs to attach an adapter.
        this.commentList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }
}
