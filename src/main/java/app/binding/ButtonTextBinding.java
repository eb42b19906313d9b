/*
 * Holds a TextView and a MaterialButton from one data-bound layout as public final fields, so
 * callers reach both views directly; a concrete subclass locates the views and hands them to the
 * constructor, after which the references never change.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView textView;
    @NonNull
    public final MaterialButton materialButton;

    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        , MaterialButton materialButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.materialButton = materialButton;
    }
}
