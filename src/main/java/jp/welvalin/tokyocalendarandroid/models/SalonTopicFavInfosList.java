package jp.welvalin.tokyocalendarandroid.models;

import gb.b_2;

import java.util.List;

/**
 * Wraps the favorite topic groups. The getter name is singular but returns the whole list.
 */
public final class SalonTopicFavInfosList {
    @b_2("favoriteTopicInfos")
    private final List<SalonTopicFavInfo> salonTopicFavInfos;

    public SalonTopicFavInfosList(List<SalonTopicFavInfo> salonTopicFavInfos) {
        this.salonTopicFavInfos = salonTopicFavInfos;
    }

    public final List<SalonTopicFavInfo> getSalonTopicFavInfo() {
        return salonTopicFavInfos;
    }
}
