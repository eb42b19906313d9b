/*
 * View helpers. addTextChangeListener passes each onTextChanged call of a TextView to a
 * four-argument function. setErrorText turns a TextInputLayout's error display on or off depending
 * on whether the text is non-empty, then sets that text. showInActivity hands a Dialog to a new
 * DialogLifecycleObserver, which shows it against the given activity.
 */
package app.flow;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.google.android.material.textfield.TextInputLayout;

import app.cardinput2.DialogLifecycleObserver;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewExtensionsKt {
	public static final void addTextChangeListener(TextView $this$addTextChangeListener, final Function4 listener) {
		Intrinsics.checkNotNullParameter($this$addTextChangeListener, "<this>");
		// Each call adds another watcher and earlier ones stay attached, so calling this twice
		// runs the listener twice per change.
		$this$addTextChangeListener.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				Intrinsics.checkNotNullParameter(s, "s");
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				Intrinsics.checkNotNullParameter(s, "s");
				Function4 textChangeListener = listener;
				// The listener is not null-checked on entry; when it is null, the watcher is still
				// added but does nothing.
				if (textChangeListener != null) {
					// Passes the current text, the start index, the count of characters replaced
					// and the count inserted, the last three boxed as integers.
					textChangeListener.invoke(s, start, before, count);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				Intrinsics.checkNotNullParameter(s, "s");
			}
		});
	}

	public static final void setErrorText(TextInputLayout $this$setErrorText, CharSequence errorText) {
		Intrinsics.checkNotNullParameter($this$setErrorText, "<this>");
		// Example: null or "" disables the error display, while "Required" enables it before the
		// text is set.
		$this$setErrorText.setErrorEnabled(!(errorText == null || errorText.length() == 0));
		$this$setErrorText.setError(errorText);
	}

	public static final void showInActivity(Dialog $this$showInActivity, ComponentActivity activity) {
		Intrinsics.checkNotNullParameter($this$showInActivity, "<this>");
		Intrinsics.checkNotNullParameter(activity, "activity");
		// A new observer is created for each call, and this method keeps no reference to it.
		new DialogLifecycleObserver($this$showInActivity).showAndObserve(activity);
	}
}
