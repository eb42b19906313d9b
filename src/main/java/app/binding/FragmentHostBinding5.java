/*
 * Binds a layout whose single view, the root, is a FragmentContainerView. There are no variables
 * to bind, so a binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentHostBinding5 extends FragmentContainerBinding7 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	private long mDirtyFlags = -1L;

	public FragmentHostBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// One slot with no id table, so bindings[0] is the root view, which the private
		// constructor casts to FragmentContainerView.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private FragmentHostBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 0, (FragmentContainerView) bindings[0]);
		this.fragmentContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x1 is the only flag. hasPendingBindings reports true until executeBindings
			// clears it.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns true for every id and stores nothing, so setting any variable on this binding
		// has no effect on the views.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		// No views need updating. Clearing the flag is all that makes hasPendingBindings report
		// false afterwards.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
