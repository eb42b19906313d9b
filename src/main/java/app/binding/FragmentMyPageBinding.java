/*
 * Declares the binding for the my-page screen: a list, a swipe-refresh wrapper and a toolbar, plus
 * refreshing and logged-in flags that subclasses set. All three static helpers end in the same
 * bind call, with a null component, against fragment_my_page.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class FragmentMyPageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Both flags default to false until a subclass setter stores them.
     */
    protected boolean isRefreshing;
    protected boolean isLoggedIn;

    protected FragmentMyPageBinding(Object obj, View view, int i, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        super(obj, view, i);
        this.listView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentMyPageBinding inflate(@NonNull View view) {
        // Binds an existing view rather than inflating one. The default component is fetched and
        // its value is not used.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static FragmentMyPageBinding bind(@NonNull View v, @Nullable Object dataBindingComponent) {
        // The cast holds only for a view inflated from fragment_my_page.
        return (FragmentMyPageBinding) bind(dataBindingComponent, v, R.layout.fragment_my_page);
    }

    public abstract void setRefreshing(boolean z);

    public abstract void setLoggedIn(boolean z);

    @NonNull
    public static FragmentMyPageBinding bind(@NonNull View v) {
        // A shortcut for bind(v, null), the same path inflate takes.
        return bind(v, null);
    }
}
