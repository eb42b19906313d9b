package app.flow;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.activity.h_2;

import com.google.android.material.textfield.TextInputLayout;

import app.cardinput2.DialogLifecycleObserver;
import ng.r_2;
import collections.o_2;

public abstract class ViewExtensionsKt {
	/**
	 * Only onTextChanged reaches the listener. With a null listener the watcher does nothing.
	 */
	public static final void addTextChangeListener(TextView $this$addTextChangeListener, final r_2 listener) {
		o_2.f($this$addTextChangeListener, "<this>");
		$this$addTextChangeListener.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				o_2.f(s, "s");
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				o_2.f(s, "s");
				r_2 textChangeListener = listener;
				if (textChangeListener != null) {
					textChangeListener.i(s, start, before, count);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				o_2.f(s, "s");
			}
		});
	}

	public static final void setErrorText(TextInputLayout $this$setErrorText, CharSequence errorText) {
		o_2.f($this$setErrorText, "<this>");
		// The error area is enabled only for non-empty text, so passing null or "" both hides it.
		$this$setErrorText.setErrorEnabled(!(errorText == null || errorText.length() == 0));
		$this$setErrorText.setError(errorText);
	}

	/**
	 * Showing goes through a DialogLifecycleObserver tied to the given activity instead of calling
	 * show directly.
	 */
	public static final void showInActivity(Dialog $this$showInActivity, h_2 activity) {
		o_2.f($this$showInActivity, "<this>");
		o_2.f(activity, "activity");
		new DialogLifecycleObserver($this$showInActivity).showAndObserve(activity);
	}
}
