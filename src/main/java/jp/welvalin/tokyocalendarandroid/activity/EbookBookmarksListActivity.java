/*
 * Shows the user's e-book bookmarks in a three-column grid with pull-to-refresh and endless
 * scrolling. onCreate builds the views and the adapter, then loads page 1. The scroll listener
 * requests later page numbers, and a refresh reloads page 1. Page 1 results replace the adapter's
 * list, while later pages are appended. An empty or missing first page hides the list and shows
 * another container. Every request's subscription goes into one CompositeDisposable that onDestroy
 * disposes. Tapping a bookmark opens the e-book viewer at the bookmarked page.
 */
package jp.welvalin.tokyocalendarandroid.activity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;

import app.support.Logger;

import analytics.Analytics;

import app.article.HistoryViewModel;

import java.util.HashMap;
import java.util.List;

import app.binding.ToolbarListBinding;

import app.movie.GridEndlessScrollListener;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.EbookBookmark;
import jp.welvalin.tokyocalendarandroid.models.EbookBookmarkInfo;

import app.binding2.EbookBookmarkAdapter;


import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import wf.GridSpacingDecoration;

public final class EbookBookmarksListActivity extends BaseActivity implements EbookBookmarkAdapter.BookmarkListener {
    /**
     * Created in setUpViews; loadBookmarks must not run before it, because the result handler
     * calls the adapter directly.
     */
    private EbookBookmarkAdapter bookmarkAdapter;
    /**
     * The content view is set on the first getBinding() call, which happens in setUpViews.
     */
    private final Lazy bindingLazy;
    /**
     * Lazy HistoryViewModel from this activity's store, default factory and default creation
     * extras; its fetchHistory supplies the bookmark pages.
     */
    private final Lazy viewModelLazy;
    /**
     * Column count shared by the layout manager, the spacing decoration and the endless scroll
     * listener so they agree on rows.
     */
    private final int spanCount;
    /**
     * Collects every request subscription, including repeated page-1 loads from refresh, so
     * onDestroy can cancel all of them at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EbookBookmarksListActivity() {
        super();
        final class BindingInitializer extends Lambda implements Function0 {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final ToolbarListBinding invoke() {
                return (ToolbarListBinding) DataBindingUtil.setContentView(EbookBookmarksListActivity.this, R.layout.activity_ebook_bookmarks_list);
            }
        }
        this.bindingLazy = LazyKt.lazy(new BindingInitializer());
        ViewModelFactorySupplier2 factoryProducer = new ViewModelFactorySupplier2(this);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HistoryViewModel.class), new ViewModelStoreSupplier2(this), factoryProducer, new CreationExtrasSupplier2(null, this));
        this.spanCount = 3;
    }

    public static final void loadBookmarksOf(EbookBookmarksListActivity ebookBookmarksListActivity, int pageNo) {
        ebookBookmarksListActivity.loadBookmarks(pageNo);
    }

    public static final EbookBookmarkAdapter getBookmarkAdapterOf(EbookBookmarksListActivity ebookBookmarksListActivity) {
        return ebookBookmarksListActivity.bookmarkAdapter;
    }

    public static final ToolbarListBinding getBindingOf(EbookBookmarksListActivity ebookBookmarksListActivity) {
        return ebookBookmarksListActivity.getBinding();
    }

    private final void loadBookmarks(final int pageNo) {
        // Results are observed on the main thread because the handler updates the adapter and
        // views.
        getViewModel().fetchHistory(pageNo).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
            @Override
            public void onSuccess(Object o) {
                onLoaded((EbookBookmarkInfo) o);
            }

            public void onLoaded(EbookBookmarkInfo ebookBookmarkInfo) {
                Logger.debug("get EbookBookmarkInfo" + ebookBookmarkInfo);
                List<EbookBookmark> bookmarkList = ebookBookmarkInfo.getBookmarkList();
                if (!(bookmarkList == null || bookmarkList.isEmpty())) {
                    // Page 1 comes from the first load or a pull-to-refresh, so it replaces the
                    // list; for example, page 3 from scrolling is appended after pages 1 and 2.
                    if (pageNo == 1) {
                        EbookBookmarkAdapter adapter = EbookBookmarksListActivity.getBookmarkAdapterOf(EbookBookmarksListActivity.this);
                        List<EbookBookmark> bookmarkList2 = ebookBookmarkInfo.getBookmarkList();
                        if (bookmarkList2 == null) {
                            bookmarkList2 = CollectionsKt.emptyList();
                        }
                        adapter.setBookmarks(bookmarkList2);
                    } else {
                        EbookBookmarkAdapter adapter2 = EbookBookmarksListActivity.getBookmarkAdapterOf(EbookBookmarksListActivity.this);
                        List<EbookBookmark> bookmarkList3 = ebookBookmarkInfo.getBookmarkList();
                        if (bookmarkList3 == null) {
                            bookmarkList3 = CollectionsKt.emptyList();
                        }
                        adapter2.addBookmarks(bookmarkList3);
                    }
                    // Stops the refresh spinner once new data is in. Both branches return, so the
                    // code below runs only for an empty or null list.
                    if (EbookBookmarksListActivity.getBindingOf(EbookBookmarksListActivity.this).refreshLayout.isRefreshing()) {
                        EbookBookmarksListActivity.getBindingOf(EbookBookmarksListActivity.this).refreshLayout.setRefreshing(false);
                        return;
                    }
                    return;
                }
                // Only an empty first page changes the views: refreshLayout becomes GONE (8) and
                // container VISIBLE (0). An empty later page leaves the list unchanged.
                if (pageNo == 1) {
                    EbookBookmarksListActivity.getBindingOf(EbookBookmarksListActivity.this).refreshLayout.setVisibility(8);
                    EbookBookmarksListActivity.getBindingOf(EbookBookmarksListActivity.this).container.setVisibility(0);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onError(Throwable e) {
                Logger.logException(e);
                // On error only the refresh spinner is stopped; the grid keeps whatever it already
                // showed.
                if (EbookBookmarksListActivity.getBindingOf(EbookBookmarksListActivity.this).refreshLayout.isRefreshing()) {
                    EbookBookmarksListActivity.getBindingOf(EbookBookmarksListActivity.this).refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private final ToolbarListBinding getBinding() {
        Object value = this.bindingLazy.getValue();
        return (ToolbarListBinding) value;
    }

    private final GridEndlessScrollListener createScrollListener() {
        // Reads the layout manager set in setUpViews, so it must be called after that. The
        // listener's onLoadMore passes its page number on to loadBookmarks.
        GridLayoutManager layoutManager = (GridLayoutManager) getBinding().recyclerView.getLayoutManager();
        int spanCount = this.spanCount;
        return new GridEndlessScrollListener(layoutManager, spanCount) {
            @Override
            public void onLoadMore(int pageNo) {
                EbookBookmarksListActivity.loadBookmarksOf(EbookBookmarksListActivity.this, pageNo);
            }
        };
    }

    private final HistoryViewModel getViewModel() {
        return (HistoryViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Refresh handler; reloading page 1 takes the replace path in the result handler.
     */
    private static final void reloadFirstPage(EbookBookmarksListActivity activity) {
        activity.loadBookmarks(1);
    }

    private final void setUpViews() {
        EbookBookmarksListActivity activity = this;
        getBinding().toolbar.setNavigationOnClickListener(view -> onBackClick(activity, view));
        getBinding().recyclerView.addItemDecoration(new GridSpacingDecoration(this, R.dimen.recycle_view_margin_medium, this.spanCount, null, 8, null));
        getBinding().recyclerView.setHasFixedSize(true);
        // Orientation 1 is vertical and not reversed: three columns, filled row by row, scrolling
        // down.
        GridLayoutManager layoutManager = new GridLayoutManager(this, this.spanCount, 1, false);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        this.bookmarkAdapter = new EbookBookmarkAdapter(this);
        getBinding().recyclerView.setAdapter(this.bookmarkAdapter);
        // Added last, once the layout manager and the adapter it loads into both exist.
        getBinding().recyclerView.addOnScrollListener(createScrollListener());
    }

    private static final void onBackClick(EbookBookmarksListActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and adapter must exist before the first load, because its handler uses them.
        setUpViews();
        loadBookmarks(1);
        EbookBookmarksListActivity activity = this;
        // Pull-to-refresh reloads from page 1, which replaces the grid's contents.
        getBinding().refreshLayout.setOnRefreshListener(() -> reloadFirstPage(activity));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Analytics.logScreen(Analytics.Screen.EBOOK_BOOKMARKS_LIST, new HashMap<>(), this);
    }

    @Override
    protected void onDestroy() {
        // Cancels all outstanding requests so a late result cannot touch the views of a destroyed
        // activity.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onBookmarkSelected(EbookBookmark bookmark) {
        // Null selections are ignored.
        if (bookmark == null) {
            return;
        }
        // Opens the viewer with the bookmark's e-book id and page number as extras.
        Intent intent = new Intent(getApplication(), EbookViewerActivity.class);
        intent.putExtra("ebook_id", bookmark.getEbookInfo().getEbookId());
        intent.putExtra("ebook_page_no", bookmark.getEbookPageNo());
        startActivity(intent);
    }
}
