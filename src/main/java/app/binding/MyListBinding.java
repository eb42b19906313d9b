/*
 * Binds an already inflated my-list fragment view, exposing its tab layout, view pager,
 * empty-state text and toolbar. Unlike the inflate-based bindings, it attaches to an existing view
 * through bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class MyListBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final Toolbar toolbar;

    protected MyListBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager, TextView emptyText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }


    /**
     * Passes the default binding component to the two-argument overload.
     */
    @NonNull
    public static MyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Nullable
    public static MyListBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_my_list);
    }
}
