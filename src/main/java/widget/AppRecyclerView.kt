package widget

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * A list placed inside a screen that scrolls as a whole: it does not scroll on its own, so the
 * page's ScrollView moves it with the rest of the content.
 */
class AppRecyclerView(context: Context) : RecyclerView(context) {
    init {
        isNestedScrollingEnabled = false
    }
}
