package jp.welvalin.tokyocalendarandroid;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActivitySituationArchiveBinding;
import app.binding.RestaurantAnnounceBinding;
import app.binding.ActivitySearchRestaurantTopBinding;
import app.binding.ActivitySalonMemberFollowListBinding;
import app.binding.SalonMeetupDetailBinding;
import app.binding.ActivitySalonBinding;
import app.binding.SearchAreaBinding;

/**
 * The bindings of the salon-area layouts that the app's DataBinderMapperImpl does not list (salon top,
 * meetup detail and follow list, restaurant search top, area picker, situation archive, restaurant notices).
 * The merged mapper asks this one after the app's; an unknown layout gives null, so the next mapper
 * is asked.
 */
public class SalonAreaDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_search_area) {
            return new SearchAreaBinding(component, view);
        }
        if (layoutId == R.layout.activity_situation_archive) {
            return new ActivitySituationArchiveBinding(component, view);
        }
        if (layoutId == R.layout.activity_salon) {
            return new ActivitySalonBinding(component, view);
        }
        if (layoutId == R.layout.activity_salon_meetup_detail) {
            return new SalonMeetupDetailBinding(component, view);
        }
        if (layoutId == R.layout.activity_salon_member_follow_list) {
            return new ActivitySalonMemberFollowListBinding(component, view);
        }
        if (layoutId == R.layout.activity_search_restaurant_top) {
            return new ActivitySearchRestaurantTopBinding(component, view);
        }
        if (layoutId == R.layout.activity_restaurant_announce) {
            return new RestaurantAnnounceBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has a <merge> root, so each binds a single view.
        return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // These layouts are not included by others, so no tag is looked up here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
