/*
 * Requests more pages as a grid list nears its end. On each scroll it compares the adapter's item
 * count with the count seen at the last load. A rise in that count ends the pending load, and a
 * drop resets paging to page one. Once no load is pending and few enough items remain past the
 * last visible one, it raises the page number and calls onLoadMore, which subclasses supply. The
 * loading flag blocks repeat calls until the count grows.
 */
package app.movie;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GridEndlessScrollListener extends RecyclerView.OnScrollListener
{
    private int visibleThreshold;
    private int currentPage;
    private int previousTotalItemCount;
    private boolean loading;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    private GridLayoutManager gridLayoutManager;
    
    public GridEndlessScrollListener(final GridLayoutManager gridLayoutManager, final int visibleThreshold) {
        this.currentPage = 1;
        // Starting in the loading state makes the first rise in count from 0 count as the first
        // page arriving, not as a reason to load.
        this.loading = true;
        this.gridLayoutManager = gridLayoutManager;
        this.visibleThreshold = visibleThreshold;
    }
    
    public abstract void onLoadMore(final int page);
    
    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.visibleItemCount = recyclerView.getChildCount();
        this.totalItemCount = this.gridLayoutManager.getItemCount();
        // Despite its name, this holds the position just after the last visible item. For example,
        // last visible 17 gives 18; with 20 items and threshold 2, 20 - 18 = 2 is within the
        // threshold and triggers a load.
        this.firstVisibleItem = this.gridLayoutManager.findLastVisibleItemPosition() + 1;
        if (this.totalItemCount < this.previousTotalItemCount) {
            this.previousTotalItemCount = this.totalItemCount;
            this.currentPage = 1;
            this.loading = false;
        }
        if (this.loading && this.totalItemCount > this.previousTotalItemCount) {
            this.loading = false;
            this.previousTotalItemCount = this.totalItemCount;
        }
        // A zero-delta callback updates the bookkeeping above but never starts a load.
        if (dx == 0 && dy == 0) {
            return;
        }
        if (!this.loading && this.totalItemCount - this.firstVisibleItem <= this.visibleThreshold) {
            ++this.currentPage;
            this.onLoadMore(this.currentPage);
            this.loading = true;
        }
    }
}
