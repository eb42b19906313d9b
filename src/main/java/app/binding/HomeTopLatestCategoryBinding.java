/*
 * Base type for a row whose layout is a single RecyclerView, exposed as recyclerView. The static
 * helpers inflate or bind that layout through the data binding library, which returns the concrete
 * subclass built for it. The shorter forms fill in the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * Base for view_holder_home_top_latest_category: the row's RecyclerView is the layout's root and
 * its only view. No variables are bound.
 */
public abstract class HomeTopLatestCategoryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes the list view it found in the inflated tree, and the base keeps no other
     * view.
     */
    protected HomeTopLatestCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static HomeTopLatestCategoryBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeTopLatestCategoryBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument only fixes the return type, and the object returned is whatever
        // binding the library creates for this layout id.
        return ViewDataBinding.<HomeTopLatestCategoryBinding>inflateInternal(inflater, R.layout.view_holder_home_top_latest_category, root, attachToRoot, component);
    }

    public static HomeTopLatestCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeTopLatestCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of view_holder_home_top_latest_category.
        return (HomeTopLatestCategoryBinding) bind(component, view, R.layout.view_holder_home_top_latest_category);
    }
}
