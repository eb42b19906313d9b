/*
 * Binds a product-list screen: a header image, title, subtitle and caption texts, a tag
 * container's visibility, and two click targets that forward to one handler. Five setters each
 * store a value in a superclass field, set one dirty bit, notify observers and request a rebind.
 * executeBindings takes and clears the flags under the lock, works out the visibility and the two
 * product strings, then writes only the views whose mask meets a dirty bit. The click listeners
 * are created once in the constructor and attached only on a full refresh, while the handler they
 * call is read at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

public class StoreRenewalProductListBinding2 extends StoreRenewalProductListBinding implements app.callback.ClickDispatcher.ClickCallback {
	public StoreRenewalProductListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Fifteen slots: tagged views at 0 to 7 and the views listed in sViewsWithIds at 8 to 14.
		// Slots 6 and 7 are kept in this class and the rest go to the superclass.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	private StoreRenewalProductListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[1],
				(android.widget.FrameLayout) bindings[10], (android.widget.TextView) bindings[2],
				(androidx.recyclerview.widget.RecyclerView) bindings[14], (android.widget.TextView) bindings[4],
				(android.widget.ProgressBar) bindings[13], (android.widget.RelativeLayout) bindings[0],
				(jp.welvalin.tokyocalendarandroid.view.ZoomTopImageScrollView) bindings[11],
				(android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[3],
				(androidx.appcompat.widget.Toolbar) bindings[8], (android.widget.TextView) bindings[9],
				(android.widget.RelativeLayout) bindings[12]);
		this.backButton.setTag(null);
		this.emptyText.setTag(null);
		this.tagContainer = (android.widget.LinearLayout) bindings[6];
		this.tagContainer.setTag(null);
		this.captionView = (android.widget.TextView) bindings[7];
		this.captionView.setTag(null);
		this.titleText.setTag(null);
		this.headerLayout.setTag(null);
		this.subtitleText.setTag(null);
		this.headerImage.setTag(null);
		setRootTag(root);
		// listeners
		mCallback1 = new app.callback.ClickDispatcher(this, 1);
		mCallback2 = new app.callback.ClickDispatcher(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x20 is the full-refresh bit and the only one that attaches the click listeners.
			mDirtyFlags = 32L;
		}
		requestRebind();
	}

	private long mDirtyFlags = -1L;

	private final android.widget.LinearLayout tagContainer;

	private final android.widget.TextView captionView;

	private final android.view.View.OnClickListener mCallback1;

	private final android.view.View.OnClickListener mCallback2;

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolBar, 8);
		sViewsWithIds.put(R.id.toolbar_title, 9);
		sViewsWithIds.put(R.id.cartArea, 10);
		sViewsWithIds.put(com.facebook.stetho.R.id.scrollView, 11);
		sViewsWithIds.put(R.id.topArea, 12);
		sViewsWithIds.put(R.id.progressBar, 13);
		sViewsWithIds.put(R.id.productListRecyclerView, 14);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// setTitle stores into tagLabel and setTagLabel stores into label, so id 116 ends up in
		// the caption and id 166 in the header image.
		if (166 == variableId) {
			setTagLabel((java.lang.String) variable);
		} else if (91 == variableId) {
			setShowEmpty((java.lang.Boolean) variable);
		} else if (165 == variableId) {
			setProductTagProducts((jp.welvalin.tokyocalendarandroid.models.ProductTagProductsList) variable);
		} else if (60 == variableId) {
			setProductTag(
					(jp.welvalin.tokyocalendarandroid.activity.StoreRenewalProductListActivity.ProductListClickHandler) variable);
		} else if (116 == variableId) {
			setTitle((java.lang.String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setProductTag(
			jp.welvalin.tokyocalendarandroid.activity.StoreRenewalProductListActivity.ProductListClickHandler ProductTag) {
		this.productTag = ProductTag;
		synchronized (this) {
			// No block in executeBindings tests bit 0x8. onClick reads productTag at the moment of
			// the click, so a new handler takes effect without any view update.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(60);
		super.requestRebind();
	}

	@Override
	public void setShowEmpty(boolean ShowEmpty) {
		this.empty = ShowEmpty;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(91);
		super.requestRebind();
	}

	@Override
	public final void onClick(int sourceId, android.view.View view) {
		// Both sources call the same handler; a click before setProductTag, or after it is set to
		// null, does nothing.
		switch (sourceId) {
		case 1: {
			jp.welvalin.tokyocalendarandroid.activity.StoreRenewalProductListActivity.ProductListClickHandler clickHandler = productTag;
			if (clickHandler != null) {
				clickHandler.onClick();
			}
			break;
		}
		case 2: {
			jp.welvalin.tokyocalendarandroid.activity.StoreRenewalProductListActivity.ProductListClickHandler clickHandler = productTag;
			if (clickHandler != null) {
				clickHandler.onClick();
			}
			break;
		}
		}
	}

	@Override
	public void setTitle(String Title) {
		this.tagLabel = Title;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(116);
		super.requestRebind();
	}

	@Override
	public void setProductTagProducts(
			jp.welvalin.tokyocalendarandroid.models.ProductTagProductsList ProductTagProducts) {
		this.productTagProducts = ProductTagProducts;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(165);
		super.requestRebind();
	}

	@Override
	public void setTagLabel(String TagLabel) {
		this.label = TagLabel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(166);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String label = this.label;
		boolean empty = this.empty;
		jp.welvalin.tokyocalendarandroid.models.ProductTagProductsList productTagProducts = this.productTagProducts;
		java.lang.String tagLabel = this.tagLabel;

		// dirty bits: 0x1 label, 0x2 empty, 0x4 products, 0x8 click handler, 0x10 title, 0x20 full rebind
		int tagContainerVisibility = View.VISIBLE;
		// The visibility is worked out only when the empty flag changed or on a full refresh, and
		// the write below uses the same mask, so the default VISIBLE is never applied on its own.
		// Example: setShowEmpty(false) sets bit 0x2 and the container becomes GONE;
		// setShowEmpty(true) sets it to VISIBLE.
		if ((0x22L & dirtyFlags) != 0) {
			dirtyFlags |= empty ? 0x80L : 0x40L;
			if (!empty) {
				tagContainerVisibility = View.GONE;
			}
		}
		java.lang.String productTagProductsProductTagName = null;
		java.lang.String productTagProductsTagDescriptionNew = null;
		// Both strings stay null when the product list is null, so setting a null list clears the
		// title and subtitle texts.
		if ((0x24L & dirtyFlags) != 0 && productTagProducts != null) {
			productTagProductsProductTagName = productTagProducts.getProductTagName();
			productTagProductsTagDescriptionNew = productTagProducts.getTagDescriptionNew();
		}

		// The listeners never change, so attaching them on a full refresh is enough; the
		// constructor's invalidateAll makes sure the first pass does it.
		if ((0x20L & dirtyFlags) != 0) {
			this.backButton.setOnClickListener(mCallback1);
			this.emptyText.setOnClickListener(mCallback2);
		}
		if ((0x22L & dirtyFlags) != 0) {
			this.tagContainer.setVisibility(tagContainerVisibility);
		}
		// 0x30: the value given to setTitle, stored as tagLabel, goes to captionView.
		if ((0x30L & dirtyFlags) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, tagLabel);
		}
		if ((0x24L & dirtyFlags) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productTagProductsProductTagName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, productTagProductsTagDescriptionNew);
		}
		// 0x21: the value given to setTagLabel, stored as label, is passed to setImage480x384 for
		// the header image.
		if ((0x21L & dirtyFlags) != 0) {
			app.binding2.BindingAdapters.setImage480x384(this.headerImage, label);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Stays true while any setter's bit or the full-refresh bit is waiting for the next
			// executeBindings.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

}
