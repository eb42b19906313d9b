/*
 * Abstract data-binding base for a layout whose only exposed view is a FragmentContainerView,
 * which the constructor stores once.
 */
package app.binding;

import android.view.View;

public abstract class FragmentContainerBinding7 extends androidx.databinding.ViewDataBinding {

    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    protected FragmentContainerBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
