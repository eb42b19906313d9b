package jp.welvalin.tokyocalendarandroid.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import app.movie.LinearEndlessScrollListener

/**
 * Asks for the next page when the list nears its end; the first call asks for page 2.
 */
abstract class PagingScrollListener(layoutManager: LinearLayoutManager) :
    LinearEndlessScrollListener(layoutManager) {

    abstract fun onLoadPage(page: Int)

    override fun onLoadMore(page: Int) = onLoadPage(page)
}
