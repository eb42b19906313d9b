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
 * Base binding for view_holder_home_top_latest_category: the list of latest-category rows.
 */
public abstract class HomeTopLatestCategoryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected HomeTopLatestCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static HomeTopLatestCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeTopLatestCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeTopLatestCategoryBinding) inflateInternal(inflater, R.layout.view_holder_home_top_latest_category, root, attachToRoot, component);
    }

    @NonNull
    public static HomeTopLatestCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeTopLatestCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeTopLatestCategoryBinding) bind(component, view, R.layout.view_holder_home_top_latest_category);
    }
}
