/*
 * Abstract data binding base that exposes a fragment container and a toolbar as public final
 * fields, which its subclasses supply through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ToolbarContainerBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;
    public final Toolbar toolbar;

    protected ToolbarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FragmentContainerView fragmentContainer, Toolbar toolbar) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
