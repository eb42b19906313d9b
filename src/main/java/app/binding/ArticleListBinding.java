/*
 * Binds one Boolean, refreshing, to the visibility of a SwipeRefreshLayout inside a LinearLayout
 * that also holds a toolbar, an error FrameLayout, a video layout and a RecyclerView.
 * setRefreshing, called directly or through setVariable with id 75, sets dirty bit 0x1 and
 * requests a rebind. executeBindings applies the value when that bit or the full-refresh bit 0x2
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

public class ArticleListBinding extends ArticleFragmentBinding {
	public ArticleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Six slots: the LinearLayout at 0 and the refresh layout at 1. Slots 2 to 5 hold the
		// toolbar, error view, video layout and RecyclerView, found by the ids in sViewsWithIds.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private ArticleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (jp.welvalin.tokyocalendarandroid.view.ArticleVideoLayout) bindings[4],
				(android.widget.FrameLayout) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[5],
				(androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1],
				(androidx.appcompat.widget.Toolbar) bindings[2]);
		this.contentLayout = (android.widget.LinearLayout) bindings[0];
		this.contentLayout.setTag(null);
		this.refreshLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 is the full-refresh bit, so the first pass after construction applies refreshing
			// even if setRefreshing was never called.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	private long mDirtyFlags = -1L;

	private final android.widget.LinearLayout contentLayout;

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolBar, 2);
		sViewsWithIds.put(R.id.error_view, 3);
		sViewsWithIds.put(R.id.article_video_layout, 4);
		sViewsWithIds.put(R.id.recycler_view, 5);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Any other id returns false, telling the caller this layout holds no such variable.
		if (75 == variableId) {
			setRefreshing((java.lang.Boolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setRefreshing(Boolean Refreshing) {
		this.refreshing = Refreshing;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(75);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.Boolean refreshing = this.refreshing;

		// The value stays a Boolean object here and is passed to setVisibleIf without unboxing.
		if ((dirtyFlags & 0x3L) != 0) {
			app.binding2.BindingAdapters.setVisibleIf(this.refreshLayout, refreshing);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

}
