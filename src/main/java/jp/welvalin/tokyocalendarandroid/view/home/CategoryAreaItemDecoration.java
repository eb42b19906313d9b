/*
 * Gives the cards of a nested horizontal list their left and right spacing, using one margin for
 * the ends of the list and another between cards.
 */
package jp.welvalin.tokyocalendarandroid.view.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryAreaItemDecoration extends RecyclerView.ItemDecoration {
    final int edgeMargin;
    final int itemMargin;

    CategoryAreaItemDecoration(int edgeMargin, int itemMargin) {
        super();
        this.edgeMargin = edgeMargin;
        this.itemMargin = itemMargin;
    }

    // The first and last items get the edge margin on their outer side.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            int lastPosition = adapter.getItemCount() - 1;
            // Checked first, so a single-item list, where position 0 equals lastPosition 0, gets
            // the edge margin on the left and the item margin on the right. Example with edge 48
            // and item 12: three cards get 48/12, 12/12 and 12/48, leaving 24 between neighbours.
            if (position == 0) {
                outRect.left = this.edgeMargin;
                outRect.right = this.itemMargin;
            } else if (position == lastPosition) {
                outRect.left = this.itemMargin;
                outRect.right = this.edgeMargin;
            } else {
                outRect.left = this.itemMargin;
                outRect.right = this.itemMargin;
            }

        }
    }
}
