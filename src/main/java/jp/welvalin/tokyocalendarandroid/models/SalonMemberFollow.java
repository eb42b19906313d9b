/*
 * Holds the profiles listed under the JSON key follows as SalonProfile objects. The list is stored
 * once, and its getter returns the same reference.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SalonMemberFollow {
    @SerializedName("follows")
    private final List<SalonProfile> salonProfiles;

    public SalonMemberFollow(List<SalonProfile> salonProfiles) {
        this.salonProfiles = salonProfiles;
    }

    public final List<SalonProfile> getSalonProfiles() {
        return this.salonProfiles;
    }
}
