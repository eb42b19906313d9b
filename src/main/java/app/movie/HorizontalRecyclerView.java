/*
 * A RecyclerView created from code only. Its horizontal-scroll check reports true in either
 * direction, whatever the content or scroll position.
 */
package app.movie;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class HorizontalRecyclerView extends RecyclerView {
    public HorizontalRecyclerView(final Context context) {
        super(context);
        Objects.requireNonNull(context);
    }

    @Override
    public boolean canScrollHorizontally(final int direction) {
        // The superclass answer is computed but ignored.
        super.canScrollHorizontally(direction);
        // always reports that horizontal scrolling is possible
        return true;
    }
}
