/*
 * Base binding type for a layout with a ViewPager2 and a bottom navigation view, both exposed as
 * final fields; it holds no variables and offers no inflate or bind helpers.
 */
package app.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainTabsBinding extends androidx.databinding.ViewDataBinding {
    public final ViewPager2 pager;
    public final BottomNavigationView bottomNavigation;
    protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 pager, BottomNavigationView bottomNavigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.bottomNavigation = bottomNavigation;
    }
}
