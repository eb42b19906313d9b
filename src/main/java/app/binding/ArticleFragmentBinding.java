/*
 * Abstract data-binding class for the fragment_article layout. It holds final references to the
 * layout's video layout, container frame, article RecyclerView, swipe-refresh layout and toolbar,
 * and keeps one refreshing variable that a concrete subclass applies through setRefreshing.
 * Callers attach it to an already inflated view with bind, which never inflates anything itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.view.ArticleVideoLayout;

public abstract class ArticleFragmentBinding extends ViewDataBinding {

    /**
     * Boxed Boolean, so the stored value can be null as well as true or false.
     */
    protected Boolean refreshing;
    public final ArticleVideoLayout videoLayout;
    public final FrameLayout container;
    public final RecyclerView articleList;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    protected ArticleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ArticleVideoLayout videoLayout
        , FrameLayout container
        , RecyclerView articleList
        , SwipeRefreshLayout refreshLayout
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoLayout = videoLayout;
        this.container = container;
        this.articleList = articleList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setRefreshing(Boolean refreshing);

    /**
     * Unlike several sibling bindings, this overload forwards the default component rather than
     * null.
     */
    public static ArticleFragmentBinding bind(View root) {
        // Binds with the default DataBindingComponent.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static ArticleFragmentBinding bind(View root,
        Object component) {
        // Asks the ViewDataBinding base for the binding registered under R.layout.fragment_article
        // and casts that result to this type.
        return (ArticleFragmentBinding)bind(component, root, R.layout.fragment_article);
    }
}
