/*
 * Sets horizontal offsets for story cards: the edge margin before the first card and after the
 * last, and the inner margin on every other side.
 */
package jp.welvalin.tokyocalendarandroid.view.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class StorySpacingDecoration extends RecyclerView.ItemDecoration {

    private final int edgeMargin;
    private final int innerMargin;

    StorySpacingDecoration(int edgeMargin, int innerMargin) {
        this.edgeMargin = edgeMargin;
        this.innerMargin = innerMargin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view not yet bound gives NO_POSITION (-1). It falls to the middle case unless the
        // adapter is empty, in which case the last index is also -1 and it takes the last-item
        // branch.
        int itemPosition = parent.getChildAdapterPosition(view);
        var adapter = parent.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount() - 1;

            if (itemPosition == 0) {
                outRect.left = edgeMargin;
                outRect.right = innerMargin;
            } else if (itemPosition == itemCount) {
                outRect.left = innerMargin;
                outRect.right = edgeMargin;
            } else {
                outRect.left = innerMargin;
                outRect.right = innerMargin;
            }
        }
    }
}
