/*
 * Immutable record pairing a salon member, given by id, profile image path and nickname, with a
 * popular topic name.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.jvm.internal.Intrinsics;

public final class PopularTopicCreators {
    private final String nickname;
    private final String popularTopicName;
    private final String profileImagePath;
    private final int salonMemberId;

    /**
     * A null profile path, nickname or topic name throws NullPointerException, so those getters
     * never return null. The member id is not checked and is stored as given.
     */
    public PopularTopicCreators(int salonMemberId, String profileImagePath, String nickname, String popularTopicName) {
        Intrinsics.checkNotNullParameter(profileImagePath, "profileImagePath");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(popularTopicName, "popularTopicName");
        this.salonMemberId = salonMemberId;
        this.profileImagePath = profileImagePath;
        this.nickname = nickname;
        this.popularTopicName = popularTopicName;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getPopularTopicName() {
        return this.popularTopicName;
    }

    public final String getProfileImagePath() {
        return this.profileImagePath;
    }

    public final int getSalonMemberId() {
        return this.salonMemberId;
    }
}
