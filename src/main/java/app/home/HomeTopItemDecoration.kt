/*
 * Adds equal top and bottom spacing around the home top list's large article and movie ad rows,
 * leaving all other rows without offsets.
 */
package app.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapters.HomeTopAdapter

class HomeTopItemDecoration(private val scrollToMargin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val holder = parent.getChildViewHolder(view)
        // The check is by holder type, so spacing follows the row kind rather than its position in
        // the joined list.
        if (holder is HomeTopAdapter.ArticleLargeViewHolder || holder is HomeTopAdapter.MovieAdViewHolder) {
            outRect.top = scrollToMargin
            outRect.bottom = scrollToMargin
        }
    }
}
