/*
 * Abstract data-binding base for the new-contents screen, with a RecyclerView and a toolbar. An
 * already inflated view is bound through the static bind methods. The three abstract setters let a
 * subclass bind the header, footer and empty-state flags.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import jp.welvalin.tokyocalendarandroid.R;

// fragment_new_contents.xml
public abstract class NewContentsBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * The flags are boxed, so each is null until its setter runs.
     */
    protected Boolean showHeader;
    protected Boolean showFooter;
    protected Boolean showEmpty;

    protected NewContentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    // Binds an already inflated view of this layout with the default binding component.
    public static NewContentsBinding bind(View root) {
        // The configured default component is passed as the component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding.bind with the fragment_new_contents layout id and casts the
     * result to this type.
     */
    public static NewContentsBinding bind(View root, Object component) {
        return (NewContentsBinding)bind(component, root, R.layout.fragment_new_contents);
    }

    public abstract void setShowHeader(Boolean ShowHeader);
    public abstract void setShowFooter(Boolean ShowFooter);
    public abstract void setShowEmpty(Boolean ShowEmpty);

}
