/*
 * Drives a list screen's title and subtitle text views and its SwipeRefreshLayout from a title
 * string and three booleans. Each setter stores into a superclass field, sets its own dirty bit
 * (0x1 to 0x8), notifies observers under its variable id and requests a rebind; 0x10 means a full
 * refresh. executeBindings updates only the views whose mask meets a dirty bit. The pairing of
 * setters to fields is fixed by the code: setLoading fills empty, setEmpty fills hasNext and
 * setRefreshing fills loading.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

public class ArticleCommentBinding extends MyListChildFragmentBinding {
	public ArticleCommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Four slots: the SwipeRefreshLayout root at 0, the two text views at 1 and 2, and the
		// RecyclerView at 3 from sViewsWithIds.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ArticleCommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[3],
				(androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]);
		this.titleView = (android.widget.TextView) bindings[1];
		this.titleView.setTag(null);
		this.subtitleView = (android.widget.TextView) bindings[2];
		this.subtitleView.setTag(null);
		this.refreshLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 16L;
		}
		requestRebind();
	}

	private long mDirtyFlags = -1L;

	private final android.widget.TextView titleView;

	private final android.widget.TextView subtitleView;

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recycler_view, 3);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The boolean variables arrive as Boolean objects and are unboxed when handed to the
		// boolean setters.
		boolean variableSet = true;
		if (45 == variableId) {
			setTitle((java.lang.String) variable);
		} else if (73 == variableId) {
			setLoading((java.lang.Boolean) variable);
		} else if (75 == variableId) {
			setEmpty((java.lang.Boolean) variable);
		} else if (87 == variableId) {
			setRefreshing((java.lang.Boolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setTitle(String Title) {
		this.title = Title;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(45);
		super.requestRebind();
	}

	@Override
	public void setLoading(boolean Loading) {
		this.empty = Loading;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(73);
		super.requestRebind();
	}

	@Override
	public void setEmpty(boolean Empty) {
		this.hasNext = Empty;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(75);
		super.requestRebind();
	}

	@Override
	public void setRefreshing(boolean Refreshing) {
		this.loading = Refreshing;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(87);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// A setter that runs during this pass sets its bit again after the clear, which triggers
		// another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String title = this.title;
		boolean empty = this.empty;
		boolean hasNext = this.hasNext;
		boolean loading = this.loading;

		// 0x12: the value from setLoading, stored as empty, or a full refresh decides titleView's
		// visibility.
		if ((dirtyFlags & 0x12L) != 0) {
			app.binding2.BindingAdapters.setVisibleIf(this.titleView, empty);
		}
		if ((dirtyFlags & 0x14L) != 0) {
			app.binding2.BindingAdapters.setVisibleIf(this.subtitleView, hasNext);
		}
		// Example: setRefreshing(true) sets only 0x8, and 0x8 & 0x18 is non-zero, so the refresh
		// layout is updated while the other three blocks are skipped.
		if ((dirtyFlags & 0x18L) != 0) {
			this.refreshLayout.setRefreshing(loading);
		}
		// titleView is touched by two blocks, visibility from bit 0x2 and text from bit 0x1, so
		// one setter alone leaves the other property as it was.
		if ((dirtyFlags & 0x11L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from any setter or invalidateAll until the next executeBindings clears the
			// flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

}
