/*
 * Abstract binding that only exposes a layout's FragmentContainerView; it declares no variables
 * and no bind or inflate helpers.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding6 extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;
    protected FragmentContainerBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
