/*
 * Abstract binding for the item_home_top_service_icon_date layout, exposing only its FrameLayout
 * container and declaring no variables. Both inflate overloads end in inflateInternal with that
 * layout id, and the result is cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class HomeTopServiceIconDateItemBinding extends ViewDataBinding {

    public final FrameLayout container;
    protected HomeTopServiceIconDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public static HomeTopServiceIconDateItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards a null component to the four-argument form.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static HomeTopServiceIconDateItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because inflateInternal returns the binding built for this layout id.
        return (HomeTopServiceIconDateItemBinding)inflateInternal(inflater, R.layout.item_home_top_service_icon_date, root, attachToRoot, component);
    }
}
