/*
 * Base binding type for the category-contents fragment layout, holding empty, title and loading
 * values for a subclass to apply. Unlike inflate, bind wraps a view already inflated from
 * fragment_category_contents.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class CategoryContentsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * These are boxed Booleans, so they may be null as well as true or false.
     */
    protected Boolean empty;
    protected String title;
    protected Boolean loading;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    protected CategoryContentsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setEmpty(Boolean empty);
    public abstract void setTitle(String title);
    public abstract void setLoading(Boolean loading);
    public static CategoryContentsBinding bind(View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The looked-up default component is discarded, and null is passed instead.
        return bind(view, null);
    }
    public static CategoryContentsBinding bind(View view, Object component) {
        // Casts the base bind result; a view from another layout makes the cast fail.
        return (CategoryContentsBinding)bind(component, view, R.layout.fragment_category_contents);
    }
}
