package jp.welvalin.tokyocalendarandroid.view.decoration

import androidx.recyclerview.widget.RecyclerView

/** An item decoration that spaces items along one direction of the list. */
abstract class OrientationItemDecoration(val orientation: Orientation) : RecyclerView.ItemDecoration() {
    enum class Orientation { VERTICAL, HORIZONTAL }
}
