/*
 * Base binding type for a search input item, exposing a Material TextInputLayout and its
 * TextInputEditText as final fields, with no bound variables. Its inflate overloads inflate
 * item_search_input_layout through the base class and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class SearchInputLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    protected SearchInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText input, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.inputLayout = inputLayout;
    }
    public static SearchInputLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The default component is fetched and dropped; null is passed on.
        return inflate(inflater, root, attachToRoot, null);
    }
    public static SearchInputLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts the base result; the cast throws if the layout's binding is another type.
        return (SearchInputLayoutBinding)inflateInternal(inflater, R.layout.item_search_input_layout, root, attachToRoot, component);
    }
}
