package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts a gap of the given dimension between the items of a list, along its orientation. With
 * spanCount > 1 the gap goes between the rows (or columns) of spanCount items each.
 */
class SpaceItemDecoration(
    context: Context,
    @DimenRes spaceRes: Int,
    private val spanCount: Int,
    private val orientation: Orientation,
) : RecyclerView.ItemDecoration() {

    enum class Orientation {
        HORIZONTAL,
        VERTICAL,
    }

    private val space: Int = context.resources.getDimensionPixelSize(spaceRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val span = if (spanCount > 0) spanCount else 1
        // The first row (or column) gets no gap before it.
        if (position < span) return
        when (orientation) {
            Orientation.HORIZONTAL -> outRect.left = space
            Orientation.VERTICAL -> outRect.top = space
        }
    }
}
