/*
 * Wraps the list found under the JSON key newRegisteredSalonMembers. The constructor stores the
 * list, and the getter returns that same reference with no copying or null check.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SalonNewRegisteredSalonMembersList {
    @SerializedName("newRegisteredSalonMembers")
    private final List<NewRegisteredSalonMember> newRegisteredSalonMembers;

    public SalonNewRegisteredSalonMembersList(List<NewRegisteredSalonMember> newRegisteredSalonMembers) {
        this.newRegisteredSalonMembers = newRegisteredSalonMembers;
    }

    public final List<NewRegisteredSalonMember> getNewRegisteredSalonMembers() {
        return this.newRegisteredSalonMembers;
    }
}
