/*
 * Wraps a layout whose only view, the root, is a FragmentContainerView, and binds no variables.
 * The dirty flags exist only so that hasPendingBindings reports true between invalidateAll and the
 * next executeBindings, which just clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public class FragmentHostBinding4 extends FragmentContainerBinding6 {
	public FragmentHostBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// One slot, the FragmentContainerView root; no views are looked up by id.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private FragmentHostBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (androidx.fragment.app.FragmentContainerView) bindings[0]);
		this.fragmentContainer.setTag(null);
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

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = null;

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns true for every id even though nothing is stored, so every variable looks
		// accepted to the caller.
		return true;
	}

	@Override
	protected void executeBindings() {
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
