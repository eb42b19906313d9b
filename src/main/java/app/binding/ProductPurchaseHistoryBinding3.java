/*
 * Binds the product purchase history screen: the parent gets the toolbar, and this class keeps the
 * root layout, a count text and a linear layout that holds history entries. Two variables feed it,
 * a click handler and a purchase info object. The count text depends only on the purchase info,
 * while the history list is bound from the info's contents list together with the handler. Setters
 * set bits and request a rebind, and executeBindings calls the info's getters only for the views
 * that need refreshing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.ProductPurchaseHistoryActivity;
import jp.welvalin.tokyocalendarandroid.models.ProductPurchaseInfo;
import app.binding2.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductPurchaseHistoryBinding3 extends ProductPurchaseHistoryBinding2 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolBar, 3);
	}
	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final TextView countText;
	@NonNull
	private final LinearLayout historyList;
	/**
	 * Bit 0x1 covers the handler, 0x2 covers the purchase info and 0x4 means rebind everything.
	 */
	private long mDirtyFlags = -1L;

	public ProductPurchaseHistoryBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots: the toolbar is found by id in slot 3, and the root, the count text and the
		// list are found by tag in slots 0 to 2.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ProductPurchaseHistoryBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 0, (Toolbar) bindings[3]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.countText = (TextView) bindings[1];
		this.countText.setTag(null);
		this.historyList = (LinearLayout) bindings[2];
		this.historyList.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x4L;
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
		// Either variable may be null. A value of the wrong type throws ClassCastException.
		if (60 == variableId) {
			setHandler((ProductPurchaseHistoryActivity.ProductHistoryClickHandler) variable);
		}
		else if (136 == variableId) {
			setPurchaseInfo((ProductPurchaseInfo) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setHandler(@Nullable ProductPurchaseHistoryActivity.ProductHistoryClickHandler Handler) {
		// The handler affects only the history list, because only mask 0x7 includes bit 0x1.
		this.mHandler = Handler;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(60);
		super.requestRebind();
	}
	@Override
	public void setPurchaseInfo(@Nullable ProductPurchaseInfo PurchaseInfo) {
		// The purchase info feeds both views, so bit 0x2 is included in both masks.
		this.mPurchaseInfo = PurchaseInfo;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(136);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ProductPurchaseHistoryActivity.ProductHistoryClickHandler Handler = mHandler;
		ProductPurchaseInfo PurchaseInfo = mPurchaseInfo;

		// Both values start as null, so a null PurchaseInfo passes null text and a null list to
		// the adapters instead of skipping them.
		String javaLangStringPurchaseInfoPurchaseHistoryCountText0 = null;
		List purchaseInfoContentsPurchaseInfos = null;

		// Mask 0x7 matches any of the three bits. For example, setHandler alone gives 0x1: the
		// list is rebound, and the count text is left alone because 0x1 & 0x6 = 0.
		if ((dirtyFlags & 0x7L) != 0) {
			if (PurchaseInfo != null) {
				// read purchaseInfo.contentsPurchaseInfos
				purchaseInfoContentsPurchaseInfos = PurchaseInfo.getContentsPurchaseInfos();
			}
		}
		// Mask 0x6 matches a purchase info change or a full rebind.
		if ((dirtyFlags & 0x6L) != 0) {
			if (PurchaseInfo != null) {
				// read purchaseInfo.purchaseHistoryCountText
				javaLangStringPurchaseInfoPurchaseHistoryCountText0 = PurchaseInfo.getPurchaseHistoryCountText();
			}
		}
		if ((dirtyFlags & 0x6L) != 0) {
			TextViewBindingAdapter.setText(this.countText, javaLangStringPurchaseInfoPurchaseHistoryCountText0);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// The list and the handler are always passed together, so a change to either one
			// re-sends both.
			BindingAdapters.bindPurchaseHistory(this.historyList, purchaseInfoContentsPurchaseInfos, Handler);
		}
	}
}
