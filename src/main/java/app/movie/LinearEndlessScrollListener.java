/*
 * Requests more pages in a linear list. Each scroll records the item count and the first visible
 * position. A rise in count ends the pending load, and a drop resets paging to page one. Once the
 * unseen items below the window fall within the threshold, it calls onLoadMore with the next page,
 * which subclasses supply. The threshold defaults to seven.
 */
package app.movie;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LinearEndlessScrollListener extends RecyclerView.OnScrollListener
{
    private LinearLayoutManager layoutManager;
    private boolean loading;
    private int currentPage;
    private int previousTotalItemCount;
    private int visibleThreshold;
    private int firstVisibleItem;
    private int visibleItemCount;
    private int totalItemCount;
    
    public LinearEndlessScrollListener(final LinearLayoutManager layoutManager) {
        this.loading = true;
        this.currentPage = 1;
        // This is the default threshold; the two-argument constructor overwrites it after chaining
        // here.
        this.visibleThreshold = 7;
        this.layoutManager = layoutManager;
    }
    
    public abstract void onLoadMore(final int page);
    
    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.visibleItemCount = recyclerView.getChildCount();
        this.totalItemCount = this.layoutManager.getItemCount();
        this.firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();
        if (this.totalItemCount < this.previousTotalItemCount) {
            this.previousTotalItemCount = this.totalItemCount;
            this.currentPage = 1;
            this.loading = false;
        }
        if (this.loading && this.totalItemCount > this.previousTotalItemCount) {
            this.loading = false;
            this.previousTotalItemCount = this.totalItemCount;
        }
        // Items below the window are total minus visible minus first. For example, 50 items, 10
        // visible and first 35 give 40 <= 42, so page 2 is requested. Unlike the grid listener,
        // this check also runs on zero-delta callbacks.
        if (!this.loading && this.totalItemCount - this.visibleItemCount <= this.firstVisibleItem + this.visibleThreshold) {
            ++this.currentPage;
            this.onLoadMore(this.currentPage);
            this.loading = true;
        }
    }

    /** As above, asking for the next page once at most visibleThreshold items are left below. */
    public LinearEndlessScrollListener(final LinearLayoutManager layoutManager, final int visibleThreshold) {
        this(layoutManager);
        this.visibleThreshold = visibleThreshold;
    }
}
