/*
 * Abstract binding exposing a layout's FragmentContainerView and Toolbar; it declares no variables
 * and no bind or inflate helpers.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerToolbarBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;
    public final Toolbar toolbar;
    protected FragmentContainerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fragmentContainer
        , Toolbar toolbar
    ) {
        // The view fields are final and assigned only here, after super has run.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
