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
import app.binding.ActivitySalonDetailBinding;
import app.binding.SearchAreaBinding;
import app.binding.ActivityFavoriteBinding;
import app.binding.SalonCommentListBinding;
import app.binding.SalonCommentPostBinding;
import app.binding.SalonTopicCommentBinding;
import app.binding.FragmentRecommendSituationExpandingBottomSheetBinding;
import app.binding.ActivitySalonProfileBinding;

/**
 * The bindings of the salon-area layouts that the app's DataBinderMapperImpl does not list (salon top,
 * salon detail, meetup detail and follow list, restaurant search top, area picker, situation archive, restaurant notices,
 * favourites, salon topic/meetup comments and comment post, salon profile, recommended-situation sheet).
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
        if (layoutId == R.layout.activity_salon_detail) {
            return new ActivitySalonDetailBinding(component, view);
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
        if (layoutId == R.layout.activity_favorite) {
            return new ActivityFavoriteBinding(component, view);
        }
        if (layoutId == R.layout.activity_salon_comment_list) {
            return new SalonCommentListBinding(component, view);
        }
        if (layoutId == R.layout.activity_salon_comment_post) {
            return new SalonCommentPostBinding(component, view);
        }
        if (layoutId == R.layout.activity_salon_topic_comment) {
            return new SalonTopicCommentBinding(component, view);
        }
        if (layoutId == R.layout.fragment_recommend_situation_expanding_bottom_sheet) {
            return new FragmentRecommendSituationExpandingBottomSheetBinding(component, view);
        }
        if (layoutId == R.layout.activity_salon_profile) {
            return new ActivitySalonProfileBinding(component, view);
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
