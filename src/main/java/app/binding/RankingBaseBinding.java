/*
 * Gives typed access to the tab layout, view pager, button, text view and toolbar of the
 * fragment_ranking layout, and takes a nullable Boolean loading flag. Unlike the inflate-based
 * bindings, its static bind methods wrap a view that has already been inflated.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class RankingBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextView textView;
    @NonNull
    public final Toolbar toolbar;

    protected RankingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ViewPager2 viewPager
        , MaterialButton button
        , TextView textView
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.button = button;
        this.textView = textView;
        this.toolbar = toolbar;
    }
    public abstract void setLoading(@Nullable Boolean loading);


    @NonNull
    public static RankingBaseBinding bind(@NonNull View view) {
        // the default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static RankingBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Asks the library to bind the given view as layout fragment_ranking. The view must come
        // from that layout, and the cast requires the resulting binding to be a
        // RankingBaseBinding.
        return (RankingBaseBinding)bind(bindingComponent, view, R.layout.fragment_ranking);
    }

    @Nullable
    protected Boolean loading;
}
