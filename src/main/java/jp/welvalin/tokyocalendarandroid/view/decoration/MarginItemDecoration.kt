package jp.welvalin.tokyocalendarandroid.view.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the margin of a dimension resource between the items of a list: above every item but the
 * first in a vertical list, left of every item but the first in a horizontal one.
 */
class MarginItemDecoration(
    context: Context,
    @DimenRes marginRes: Int,
    orientation: Orientation = Orientation.VERTICAL
) : OrientationItemDecoration(orientation) {
    private val margin = context.resources.getDimensionPixelOffset(marginRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) <= 0) return
        when (orientation) {
            Orientation.VERTICAL -> outRect.top = margin
            Orientation.HORIZONTAL -> outRect.left = margin
        }
    }
}
