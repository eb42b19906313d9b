/*
 * Immutable record of a newly registered salon member: an id, a profile image path, a nickname and
 * a self-introduction.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.jvm.internal.Intrinsics;

public final class NewRegisteredSalonMember {
    private final String nickname;
    private final String profileImagePath;
    private final int salonMemberId;
    private final String selfIntroduction;

    /**
     * The three strings are rejected with NullPointerException when null, so their getters never
     * return null. The int id has no range check and is stored as given, including 0 or negative
     * values.
     */
    public NewRegisteredSalonMember(int salonMemberId, String profileImagePath, String nickname, String selfIntroduction) {
        Intrinsics.checkNotNullParameter(profileImagePath, "profileImagePath");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(selfIntroduction, "selfIntroduction");
        this.salonMemberId = salonMemberId;
        this.profileImagePath = profileImagePath;
        this.nickname = nickname;
        this.selfIntroduction = selfIntroduction;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getProfileImagePath() {
        return this.profileImagePath;
    }

    public final int getSalonMemberId() {
        return this.salonMemberId;
    }

    public final String getSelfIntroduction() {
        return this.selfIntroduction;
    }
}
