/*
 * Base binding for a dialog layout with a title, a description and negative, neutral and positive
 * buttons. All five are public final fields set once by the constructor. It declares no bindable
 * variables and no inflate helpers.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  public final TextView description;

  public final MaterialButton negativeButton;

  public final MaterialButton neutralButton;

  public final MaterialButton positiveButton;

  public final TextView title;

  protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, MaterialButton negativeButton, MaterialButton neutralButton,
      MaterialButton positiveButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }
}
