/*
 * Abstract data binding base for the setting header row: it keeps the header title in a protected
 * field that a subclass fills through setHeaderTitle, and offers static inflate and bind factories
 * that resolve item_setting_header to its concrete binding. The factory overloads without a
 * component fall back to the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * Base for item_setting_header: one header title, shown by the concrete subclass.
 */
public abstract class SettingHeaderBinding extends ViewDataBinding {

    /**
     * Read by getHeaderTitle; only the subclass's setter writes it, so it stays null until a title
     * is set.
     */
    @Nullable
    protected String mHeaderTitle;

    protected SettingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHeaderTitle(@Nullable String headerTitle);

    @Nullable
    public String getHeaderTitle() {
        return mHeaderTitle;
    }

    @NonNull
    public static SettingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns whatever binding class data binding maps to
        // item_setting_header, typed as this base.
        return ViewDataBinding.<SettingHeaderBinding>inflateInternal(inflater, R.layout.item_setting_header, root, attachToRoot, component);
    }

    public static SettingHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingHeaderBinding) bind(component, view, R.layout.item_setting_header);
    }
}
