/*
 * Abstract data-binding base for a home-top service icon item whose single exposed view is a
 * FrameLayout container. Bindings are created by the static inflate methods, which inflate
 * item_home_top_service_icon_grc.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import jp.welvalin.tokyocalendarandroid.R;

// item_home_top_service_icon_grc.xml
public abstract class ServiceIconBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout container;

    protected ServiceIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    // Inflates and binds this layout without a binding component.
    public static ServiceIconBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Does the inflation and the cast. As with LayoutInflater, attachToRoot true adds the view to
     * root, while false uses root only for layout parameters.
     */
    public static ServiceIconBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot, Object component) {
        return (ServiceIconBinding)inflateInternal(
            inflater, R.layout.item_home_top_service_icon_grc
            , root, attachToRoot, component);
    }
}
