/*
 * Base binding type for the home top service-icon item, which exposes only a FrameLayout container
 * and has no bound variables. Its inflate overloads inflate item_home_top_service_icon_sel through
 * the base class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class HomeTopServiceIconSelBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout container;
    protected HomeTopServiceIconSelBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public static HomeTopServiceIconSelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The lookup result is discarded, and null is used as the component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static HomeTopServiceIconSelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts the base result; the cast fails if the layout's binding is another type.
        return (HomeTopServiceIconSelBinding)inflateInternal(inflater, R.layout.item_home_top_service_icon_sel, root, attachToRoot, component);
    }
}
