package jp.welvalin.tokyocalendarandroid;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivitySearchRestaurantResultBinding;
import app.binding.FragmentSearchRestaurantSetOptionBinding;

/**
 * The bindings of the restaurant search layouts that the app's DataBinderMapperImpl does not list
 * (search options, search results). An unknown layout gives null, so the next mapper is asked.
 */
public class RestaurantSearchDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_search_restaurant_set_option) {
            return new FragmentSearchRestaurantSetOptionBinding(component, view);
        }
        if (layoutId == R.layout.activity_search_restaurant_result) {
            return new ActivitySearchRestaurantResultBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither layout has a <merge> root, so each binds a single view.
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
