/*
 * Declares an abstract data-binding base for the home top slider. It exposes the inflated
 * TabLayout and ViewPager2, inflates view_holder_home_top_slider through two overloads, and leaves
 * the slider-visibility variable to a subclass setter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class HomeTopSliderBinding extends ViewDataBinding {

    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    protected Boolean mSliderVisible;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    protected HomeTopSliderBinding(Object obj, View view, int i, TabLayout tabLayout2, ViewPager2 viewPager2) {
        super(obj, view, i);
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }

    /**
     * Passes a null component on; the default component fetched first is discarded.
     */
    public static HomeTopSliderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static HomeTopSliderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (HomeTopSliderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_holder_home_top_slider, viewGroup, z, obj);
    }

    public abstract void setSliderVisible(Boolean bool);
}
