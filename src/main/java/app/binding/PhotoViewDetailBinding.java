/*
 * Binds an image viewer layout made of a title text, a subtitle text and a PhotoView, all passed
 * to the parent and found by tag, since there is no id table. Three string fields drive it: one is
 * loaded into the photo view and two are shown as text. Each setter writes one field, sets a dirty
 * bit and requests a rebind. executeBindings reads all three fields but reapplies only the views
 * whose bits are set, and bit 0x8 means all of them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PhotoViewDetailBinding extends ImageViewerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	/**
	 * Bit 0x1 covers imagePath, 0x2 covers the imageUrl field, 0x4 covers the title field and 0x8
	 * means rebind everything.
	 */
	private long mDirtyFlags = -1L;

	public PhotoViewDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots, filled by the tags: root at 0, title text at 1, photo view at 2 and subtitle
		// text at 3.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private PhotoViewDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (android.widget.TextView) bindings[1]
				, (android.widget.TextView) bindings[3]
				, (com.github.chrisbanes.photoview.PhotoView) bindings[2]
		);
		this.root.setTag(null);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);

		this.photoView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		// Any id other than these three returns false and leaves every field and flag untouched.
		if (176 == variableId) {
			setImagePath((String) variable);
		}
		else if (38 == variableId) {
			setTitle((String) variable);
		}
		else if (120 == variableId) {
			setImageUrl((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setTitle(@Nullable String imageUrl) {
		// Stores the value into the imageUrl field under bit 0x2. executeBindings shows that field
		// in subtitleView through mask 0xa.
		this.imageUrl = imageUrl;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
	}
	@Override
	public void setImageUrl(@Nullable String title) {
		// Stores the value into the title field under bit 0x4. executeBindings shows that field in
		// titleView through mask 0xc.
		this.title = title;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(120);
		super.requestRebind();
	}
	@Override
	public void setImagePath(@Nullable String imagePath) {
		// Stores the path under bit 0x1. executeBindings loads it into photoView through mask 0x9.
		this.imagePath = imagePath;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(176);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String imagePath = this.imagePath;
		java.lang.String imageUrlImageUrl1 = this.imageUrl;
		java.lang.String titleTitle2 = this.title;

		// For example, after only setTitle the flags are 0x2. Then 0x2 & 0xc is 0 and 0x2 & 0xa is
		// 2, so only subtitleView is updated.
		if ((dirtyFlags & 0xcL) != 0) {
			TextViewBindingAdapter.setText(this.titleView, titleTitle2);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			TextViewBindingAdapter.setText(this.subtitleView, imageUrlImageUrl1);
		}
		if ((dirtyFlags & 0x9L) != 0) {
			BindingAdapters.setImageOrDrawable(this.photoView, imagePath, null);
		}
	}
}
