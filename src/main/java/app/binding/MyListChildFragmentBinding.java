/*
 * Abstract binding for the fragment_my_list_child layout, exposing its RecyclerView and
 * SwipeRefreshLayout. Title, loading, empty and refreshing sit in protected fields that the
 * abstract setters are left to fill, and the getters read them back. It attaches to an already
 * inflated view through bind rather than inflating one.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class MyListChildFragmentBinding extends ViewDataBinding {

    /**
     * Primitive booleans, so each flag reads false until assigned and can never be null.
     */
    protected boolean loading;
    protected boolean empty;
    protected String title;
    protected boolean refreshing;
    protected boolean hasNext;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    protected MyListChildFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
        , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setTitle(String title);

    public abstract void setLoading(boolean loading);

    public abstract void setEmpty(boolean empty);

    public abstract void setRefreshing(boolean refreshing);

    public static MyListChildFragmentBinding bind(View root) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component to the two-argument bind.
        return bind(root, null);
    }

    public static MyListChildFragmentBinding bind(View root,
        Object component) {
        // Builds the binding over the existing view tree for R.layout.fragment_my_list_child; no
        // new view is inflated.
        return (MyListChildFragmentBinding)bind(component, root, R.layout.fragment_my_list_child);
    }

    /** The bound variables' getters, as the generated binding has them (Kotlin reads them as properties). */
    public String getTitle() {
        return title;
    }

    public boolean getLoading() {
        return loading;
    }

    public boolean getEmpty() {
        return empty;
    }

    /**
     * Returns the stored flag only, not the SwipeRefreshLayout's own refreshing state.
     */
    public boolean getRefreshing() {
        return refreshing;
    }
}
