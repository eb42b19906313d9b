/*
 * Pairs a salon id and a list name with that salon's topics. It has the same shape as
 * SalonTopicFavInfo, but none of its fields carry annotations.
 */
package jp.welvalin.tokyocalendarandroid.models;

import java.util.List;

public final class SalonsTopicsInfo {
    private final int salonId;
    private final String salonsTopicsListName;
    private final List<SalonTopic> salonsTopicsList;

    public SalonsTopicsInfo(int salonId, String salonsTopicsListName, List<SalonTopic> salonsTopicsList) {
        this.salonId = salonId;
        this.salonsTopicsListName = salonsTopicsListName;
        this.salonsTopicsList = salonsTopicsList;
    }

    public final int getSalonId() {
        return salonId;
    }

    public final List<SalonTopic> getSalonsTopicsList() {
        return salonsTopicsList;
    }

    public final String getSalonsTopicsListName() {
        return salonsTopicsListName;
    }
}
