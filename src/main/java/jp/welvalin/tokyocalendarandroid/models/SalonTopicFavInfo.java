/*
 * Groups a salon's favorite topics under the salon id and a list name, as one element of the list
 * read into SalonTopicFavInfosList.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SalonTopicFavInfo {
    private final int salonId;
    private final String salonsTopicsListName;
    /**
     * Gson fills this field from the key "favoriteTopics", so the field's spelling never has to
     * match the JSON.
     */
    @SerializedName("favoriteTopics")
    private final List<SalonTopic> favriteSalonTopics;

    public SalonTopicFavInfo(int salonId, String salonsTopicsListName, List<SalonTopic> favriteSalonTopics) {
        this.salonId = salonId;
        this.salonsTopicsListName = salonsTopicsListName;
        this.favriteSalonTopics = favriteSalonTopics;
    }

    public final List<SalonTopic> getFavriteSalonTopics() {
        return favriteSalonTopics;
    }

    public final int getSalonId() {
        return salonId;
    }

    public final String getSalonsTopicsListName() {
        return salonsTopicsListName;
    }
}
