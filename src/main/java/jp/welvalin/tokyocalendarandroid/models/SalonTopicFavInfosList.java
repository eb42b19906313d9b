/*
 * Wraps the list of favorite-topic groups that Gson reads from the key "favoriteTopicInfos".
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SalonTopicFavInfosList {
    /**
     * Mapped from "favoriteTopicInfos". The getter below uses the singular name but still returns
     * the whole list.
     */
    @SerializedName("favoriteTopicInfos")
    private final List<SalonTopicFavInfo> salonTopicFavInfos;

    public SalonTopicFavInfosList(List<SalonTopicFavInfo> salonTopicFavInfos) {
        this.salonTopicFavInfos = salonTopicFavInfos;
    }

    public final List<SalonTopicFavInfo> getSalonTopicFavInfo() {
        return salonTopicFavInfos;
    }
}
