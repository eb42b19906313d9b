/*
 * Binds the new-contents screen: the parent receives the recycler view and the toolbar, while this
 * class keeps the content layout, a progress bar and two text views found by tag. Three nullable
 * Boolean fields control the visibility of the progress bar, the title text and the subtitle text.
 * Each setter writes one field, sets its own dirty bit and requests a rebind. executeBindings then
 * snapshots the bits and refreshes only the views whose field changed, and bit 0x8 forces all
 * three.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import app.binding2.BindingAdapters;

public class NewContentsBinding2 extends NewContentsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Only the toolbar and the recycler view are found by id, in slots 4 and 5. Slots 0 to 3
		// are filled from the tagged views read in the constructor.
		sViewsWithIds.put(R.id.toolBar, 4);
		sViewsWithIds.put(R.id.new_contents_recyclerview, 5);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
	@NonNull
	private final ProgressBar progressBar;
	@NonNull
	private final TextView titleText;
	@NonNull
	private final TextView subtitleText;
	/**
	 * Bit 0x1 covers the showFooter field, 0x2 covers showEmpty, 0x4 covers showHeader and 0x8
	 * means rebind everything.
	 */
	private long mDirtyFlags = -1L;

	public NewContentsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots, indices 0 to 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private NewContentsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[5]
				, (androidx.appcompat.widget.Toolbar) bindings[4]
		);
		this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.contentLayout.setTag(null);
		this.progressBar = (ProgressBar) bindings[1];
		this.progressBar.setTag(null);
		this.titleText = (TextView) bindings[2];
		this.titleText.setTag(null);
		this.subtitleText = (TextView) bindings[3];
		this.subtitleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x8 appears in every mask in executeBindings, so each of the three views is
			// refreshed.
			mDirtyFlags = 0x8L;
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
		boolean variableSet = true;
		// Each of the three ids goes to one setter. A null value is accepted, because the setters
		// take Boolean, while a value of another type throws ClassCastException.
		if (73 == variableId) {
			setShowHeader((Boolean) variable);
		}
		else if (75 == variableId) {
			setShowFooter((Boolean) variable);
		}
		else if (87 == variableId) {
			setShowEmpty((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setShowHeader(@Nullable Boolean showFooter) {
		// Stores the value into the showFooter field under bit 0x1. executeBindings applies that
		// field to titleText.
		this.showFooter = showFooter;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(73);
		super.requestRebind();
	}
	@Override
	public void setShowFooter(@Nullable Boolean showEmpty) {
		// Stores the value into the showEmpty field under bit 0x2. executeBindings applies that
		// field to subtitleText.
		this.showEmpty = showEmpty;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(75);
		super.requestRebind();
	}
	@Override
	public void setShowEmpty(@Nullable Boolean showHeader) {
		// Stores the value into the showHeader field under bit 0x4. executeBindings applies that
		// field to progressBar.
		this.showHeader = showHeader;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(87);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.Boolean showFooter = this.showFooter;
		java.lang.Boolean showEmpty = this.showEmpty;
		java.lang.Boolean showHeader = this.showHeader;

		// For example, if only setShowEmpty ran, the flags are 0x4. Then 0x4 & 0xc is nonzero,
		// while 0x4 & 0x9 and 0x4 & 0xa are both zero, so only the progress bar is updated.
		if ((dirtyFlags & 0xcL) != 0) {
			BindingAdapters.setVisibleIf(this.progressBar, showHeader);
		}
		if ((dirtyFlags & 0x9L) != 0) {
			BindingAdapters.setVisibleIf(this.titleText, showFooter);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			BindingAdapters.setVisibleIf(this.subtitleText, showEmpty);
		}
	}
}
