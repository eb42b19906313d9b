/*
 * Writes a restaurant name string into the TextView of a LinearLayout that also holds a
 * RecyclerView. setRestaurantName, called directly or through setVariable with id 170, sets dirty
 * bit 0x1, notifies observers and requests a rebind. executeBindings takes and clears the flags
 * under the lock and sets the text when bit 0x1 or the full-refresh bit 0x2 is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

public class RestaurantInfoBinding extends RestaurantInfoItemBinding {
	public RestaurantInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Three slots: the container at 0, the text view at 1, and the RecyclerView at 2 from
		// sViewsWithIds.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private RestaurantInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2]);
		this.infoContainer = (android.widget.LinearLayout) bindings[0];
		this.infoContainer.setTag(null);
		this.infoTextView = (android.widget.TextView) bindings[1];
		this.infoTextView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The full-refresh bit makes the first pass write the name even if it was never set.
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	private long mDirtyFlags = -1L;

	private final android.widget.LinearLayout infoContainer;

	private final android.widget.TextView infoTextView;

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.restaurant_info_recycler_view, 2);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (170 == variableId) {
			setRestaurantName((java.lang.String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setRestaurantName(String RestaurantName) {
		this.restaurantName = RestaurantName;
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
		java.lang.String restaurantName = this.restaurantName;

		// Example: setRestaurantName followed by a pass gives flags 0x1, and 0x1 & 0x3 = 0x1, so
		// the text is written. A second pass with no setter call sees 0 and leaves the view alone.
		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTextView, restaurantName);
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
