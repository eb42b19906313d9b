/*
 * Wraps the list read from the JSON key popularTopicCreators, kept in the order it arrived. The
 * constructor stores it, and the getter returns the same reference.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SalonPopularTopicCreatorRankingList {
    @SerializedName("popularTopicCreators")
    private final List<PopularTopicCreators> popularTopicCreators;

    public SalonPopularTopicCreatorRankingList(List<PopularTopicCreators> popularTopicCreators) {
        this.popularTopicCreators = popularTopicCreators;
    }

    public final List<PopularTopicCreators> getPopularTopicCreators() {
        return this.popularTopicCreators;
    }
}
