package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

/**
 * Base binding that only exposes the fragment container; concrete subclasses pass it in from their
 * bound views.
 */
public abstract class FragmentContainerBinding extends androidx.databinding.ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
