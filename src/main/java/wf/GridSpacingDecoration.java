package wf;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Even spacing between the cells of a grid with spanCount columns; the spacing is the dimension
 * spacingRes. With includeEdge (the default) the outer edges get the same spacing as the gaps,
 * otherwise only the gaps between cells do.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;
    private final boolean includeEdge;

    public GridSpacingDecoration(Context context, @DimenRes int spacingRes, int spanCount, Boolean includeEdge) {
        this.spacing = context.getResources().getDimensionPixelSize(spacingRes);
        this.spanCount = spanCount;
        this.includeEdge = includeEdge == null || includeEdge;
    }

    // includeEdge falls back to true when bit 8 of the mask is set; marker is never read.
    public GridSpacingDecoration(Context context, @DimenRes int spacingRes, int spanCount, Boolean includeEdge, int mask, DefaultConstructorMarker marker) {
        this(context, spacingRes, spanCount, (mask & 8) != 0 ? Boolean.TRUE : includeEdge);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
