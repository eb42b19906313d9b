package listeners

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells when a list is scrolled far enough down to hide floating views (onHide) and far enough up
 * to show them again (onShow). Scrolls are summed until they pass the threshold in one direction;
 * a change of direction starts the sum again. Each is called once per change of state.
 */
abstract class HidingScrollListener(private val threshold: Int = 20) : RecyclerView.OnScrollListener() {

    private var scrolledDistance = 0
    private var viewsVisible = true

    abstract fun onHide()

    abstract fun onShow()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if ((dy > 0) != (scrolledDistance > 0)) scrolledDistance = 0
        scrolledDistance += dy
        if (viewsVisible && scrolledDistance > threshold) {
            onHide()
            viewsVisible = false
            scrolledDistance = 0
        } else if (!viewsVisible && scrolledDistance < -threshold) {
            onShow()
            viewsVisible = true
            scrolledDistance = 0
        }
    }
}
