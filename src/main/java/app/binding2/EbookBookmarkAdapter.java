/*
 * Shows ebook bookmarks in a RecyclerView without DiffUtil, so every change is announced by hand.
 * addBookmarks appends and notifies just the inserted range, while setBookmarks replaces the list
 * and redraws everything. Each row's layout receives the bookmark and a BookmarkForwarder through
 * generic data binding variables. The forwarder passes a selected bookmark on to the listener
 * given to the constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.EbookBookmark;

public final class EbookBookmarkAdapter extends RecyclerView.Adapter<app.binding2.EbookBookmarkAdapter.BookmarkViewHolder> {

    private final app.binding2.EbookBookmarkAdapter.BookmarkListener listener;

    /**
     * Starts as a synchronized list, but setBookmarks swaps in the caller's list as is, and later
     * addBookmarks calls add to that list.
     */
    private java.util.List<EbookBookmark> bookmarks = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    public EbookBookmarkAdapter(final app.binding2.EbookBookmarkAdapter.BookmarkListener listener) {
        this.listener = listener;
    }

    public interface BookmarkListener {
        void onBookmarkSelected(EbookBookmark bookmark);
    }

    public void addBookmarks(final java.util.List<EbookBookmark> bookmarks) {
        // The start position is read before addAll, so it is the index of the first new row. For
        // example, 3 existing bookmarks plus 2 new ones notify the range starting at 3 with count
        // 2.
        int positionStart = this.bookmarks.size();
        this.bookmarks.addAll(bookmarks);
        this.notifyItemRangeInserted(positionStart, bookmarks.size());
    }

    @Override
    public void onBindViewHolder(app.binding2.EbookBookmarkAdapter.BookmarkViewHolder holder, final int position) {
        // 43 and 59 are the layout's data binding variable ids for the bookmark and its listener.
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(43, this.bookmarks.get(position));
        binding = holder.getBinding();
        // A new forwarder is created on every bind. No executePendingBindings call follows, so the
        // values take effect when data binding next runs.
        binding.setVariable(59, new BookmarkForwarder());
    }

    @Override
    public app.binding2.EbookBookmarkAdapter.BookmarkViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_ebook_bookmark,
                parent,
                false
        );
        return new app.binding2.EbookBookmarkAdapter.BookmarkViewHolder(v);
    }

    public void setBookmarks(final java.util.List<EbookBookmark> bookmarks) {
        this.bookmarks = bookmarks;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.bookmarks.size();
    }

    public final class BookmarkViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        public BookmarkViewHolder(final View itemView) {
            super(itemView);
            // Binds the already inflated item view, which must come from a data binding layout for
            // the variables set in onBindViewHolder to apply.
            binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public final class BookmarkForwarder {

        public void dispatchBookmark(EbookBookmark bookmark) {
            app.binding2.EbookBookmarkAdapter.BookmarkListener handler = listener;
            // With a null listener, taps are dropped.
            if (handler != null) {
                handler.onBookmarkSelected(bookmark);
            }
        }
    }
}
