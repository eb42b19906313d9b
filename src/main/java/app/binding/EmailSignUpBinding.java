/*
 * Binds the email sign-up screen layout: the constructor resolves thirteen views from the inflated
 * root, hands twelve of them to the parent binding and keeps the root layout itself. The only
 * bound value is the loading flag, which toggles the visibility of the progress container.
 * setLoading sets a bit in mDirtyFlags and requests a rebind, and executeBindings later reads and
 * clears those bits under the object lock, then updates the view only when a relevant bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import app.binding2.BindingAdapters;

public class EmailSignUpBinding extends SignUpBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps layout ids to slots in the bindings array. Slots 0 and 1 are not listed here; the
	 * constructor reads them as the root layout and the progress container.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.toolBar, 2);
		sViewsWithIds.put(R.id.sign_up_form, 3);
		sViewsWithIds.put(R.id.email_sign_up_form, 4);
		sViewsWithIds.put(R.id.agree_to_terms_text, 5);
		sViewsWithIds.put(R.id.email_text_input_layout, 6);
		sViewsWithIds.put(R.id.email, 7);
		sViewsWithIds.put(R.id.email_sign_up_button, 8);
		sViewsWithIds.put(R.id.google_sign_up_button, 9);
		sViewsWithIds.put(R.id.line_sign_up_button, 10);
		sViewsWithIds.put(R.id.facebook_sign_up_button, 11);
		sViewsWithIds.put(R.id.apple_sign_up_button, 12);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	/**
	 * Bit 0x1 means loading changed and bit 0x2 means rebind everything. The initial -1 sets every
	 * bit until the constructor's invalidateAll narrows it to 0x2.
	 */
	private long mDirtyFlags = -1L;

	public EmailSignUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 13 is the size of the bindings array, one slot for each view index from 0 to 12 used
		// by the private constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private EmailSignUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 0, (android.widget.TextView) bindings[5]
				, (com.google.android.material.button.MaterialButton) bindings[12]
				, (com.google.android.material.textfield.TextInputEditText) bindings[7]
				, (com.google.android.material.button.MaterialButton) bindings[8]
				, (android.widget.LinearLayout) bindings[4]
				, (com.google.android.material.textfield.TextInputLayout) bindings[6]
				, (com.facebook.login.widget.LoginButton) bindings[11]
				, (com.google.android.material.button.MaterialButton) bindings[9]
				, (com.google.android.material.button.MaterialButton) bindings[10]
				, (android.widget.FrameLayout) bindings[1]
				, (android.widget.ScrollView) bindings[3]
				, (androidx.appcompat.widget.Toolbar) bindings[2]
		);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the tags that were used to find these views during mapping, so the views no
		// longer carry them.
		this.rootLayout.setTag(null);
		this.progressContainer.setTag(null);
		setRootTag(root);
		// Marks the whole layout dirty so the first executeBindings applies progress visibility
		// even if setLoading is never called.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// This assigns rather than ORs. A pending 0x1 is dropped, but 0x2 alone still passes
			// the 0x3 mask in executeBindings, so no update is lost.
			mDirtyFlags = 0x2L;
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
		// Any other id returns false and changes nothing. A null value here fails when it is
		// unboxed into setLoading's boolean parameter.
		if (149 == variableId) {
			setLoading((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setLoading(boolean loading) {
		this.loading = loading;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies property observers first, then schedules executeBindings through requestRebind.
		notifyPropertyChanged(149);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing under the same lock means a setter that runs during binding
			// sets a fresh bit and causes another pass, instead of being wiped out.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean loading = this.loading;

		// Mask 0x3 is the loading bit or the full-rebind bit. For example, after invalidateAll the
		// flags are 0x2, and 0x2 & 0x3 = 2, so visibility is applied.
		if ((dirtyFlags & 0x3L) != 0) {
			BindingAdapters.setVisibleIf(this.progressContainer, loading);
		}
	}
}
