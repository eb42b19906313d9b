/*
 * Binds one String, the title, to the moreText view of a ConstraintLayout that also holds a
 * RecyclerView and two plain Views. setTitle stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and writes the title when
 * bit 0x1 or the full-refresh bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

public class ArticleBorderBinding extends ArticlePartArticleListItemBinding {
	public ArticleBorderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a five-slot array. Slot 0 is the root layout and slot 1 the title text
		// view; slots 2 to 4 are the views listed in sViewsWithIds.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private ArticleBorderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[4],
				(android.view.View) bindings[3], (android.view.View) bindings[2], (android.widget.TextView) bindings[1]);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Resets the tag that mapBindings read to place this view in the array.
		this.rootLayout.setTag(null);
		this.moreText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning 0x2 rather than OR-ing it is enough, since a full-refresh pass passes
			// every mask in executeBindings.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	private long mDirtyFlags = -1L;

	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.border_first, 2);
		sViewsWithIds.put(R.id.boarder_second, 3);
		sViewsWithIds.put(R.id.article_recycler_view, 4);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (170 == variableId) {
			setTitle((java.lang.String) variable);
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
		notifyPropertyChanged(170);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String title = this.title;

		// Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the
		// text is set even if setTitle was never called.
		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, title);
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
