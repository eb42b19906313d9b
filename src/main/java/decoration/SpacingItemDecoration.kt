package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing for a grid of spanCount columns: the same gap at both outer edges and between the
 * columns, and above every row. An item spanning the whole row gets only the outer gaps.
 */
class SpacingItemDecoration(
    context: Context,
    @DimenRes spacingRes: Int,
    private val spanCount: Int,
) : RecyclerView.ItemDecoration() {

    private val spacing: Int = context.resources.getDimensionPixelSize(spacingRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == Orientation.HORIZONTAL) {
            outRect.left = if (parent.getChildAdapterPosition(view) > 0) spacing else 0
            return
        }
        val params = view.layoutParams as? GridLayoutManager.LayoutParams
        val spanIndex = params?.spanIndex ?: 0
        val spanSize = params?.spanSize ?: 1
        if (spanSize >= spanCount) {
            outRect.set(spacing, spacing, spacing, 0)
            return
        }
        // Column c of n gets left = s - c*s/n and right = (c+1)*s/n, so every gap is s wide.
        outRect.left = spacing - spanIndex * spacing / spanCount
        outRect.right = (spanIndex + 1) * spacing / spanCount
        outRect.top = spacing
    }

    enum class Orientation { VERTICAL, HORIZONTAL }

    private var orientation = Orientation.VERTICAL

    /** For a sideways list (HORIZONTAL): the gap goes left of every item but the first, none above. */
    constructor(context: Context, @DimenRes spacingRes: Int, spanCount: Int, orientation: Orientation) :
        this(context, spacingRes, spanCount) {
        this.orientation = orientation
    }
}
