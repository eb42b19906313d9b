/*
 * Holds one article preference score that Gson fills from snake_case JSON keys, exposes it through
 * three getters, and gives it value equality over its three fields.
 */
package app.support;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LegacyArticlePreference {

    public final String getArticleCaption() {
        return this.articleCaption;
    }

    public final float getArticlePreferencePoint() {
        return this.articlePreferencePoint;
    }

    public final int getPreferenceId() {
        return this.preferenceId;
    }

    @SerializedName("preference_id")
    private int preferenceId;
    @SerializedName("article_preference_point")
    private float articlePreferencePoint;
    @SerializedName("article_caption")
    private String articleCaption;


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LegacyArticlePreference)) {
            return false;
        } else {
            LegacyArticlePreference other2 = (LegacyArticlePreference) other;
            if (preferenceId != other2.preferenceId) {
                return false;
            } else if (Float.compare(articlePreferencePoint, other2.articlePreferencePoint) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(articleCaption, other2.articleCaption)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same field order as equals; a null caption adds 0.
     */
    public int hashCode() {
        int result = Integer.hashCode(preferenceId);
        result = 31 * result + Float.hashCode(articlePreferencePoint);
        return 31 * result + (articleCaption == null ? 0 : articleCaption.hashCode());
    }

    public String toString() {
        return "LegacyArticlePreference(preferenceId=" + preferenceId + ", articlePreferencePoint=" + articlePreferencePoint + ", articleCaption=" + articleCaption + ")";
    }
}
