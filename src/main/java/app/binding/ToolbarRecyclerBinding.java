/*
 * Wraps a ConstraintLayout that holds a toolbar and a RecyclerView, and binds no variables. Its
 * dirty flags only let hasPendingBindings report true from invalidateAll until the next
 * executeBindings clears them, so no pass touches the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

public class ToolbarRecyclerBinding extends SettingFragmentBinding {
	public ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Three slots: the root at 0, then the toolbar at 1 and the RecyclerView at 2, both found
		// by the ids in sViewsWithIds.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2],
				(androidx.appcompat.widget.Toolbar) bindings[1]);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	private long mDirtyFlags = -1L;

	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolBar, 1);
		sViewsWithIds.put(R.id.recycler_view, 2);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns true for any id although nothing is stored, so a caller cannot tell an unknown
		// variable from an accepted one.
		return true;
	}

	@Override
	protected void executeBindings() {
		// The only work of a pass is resetting the flags; no view is written.
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}
}
