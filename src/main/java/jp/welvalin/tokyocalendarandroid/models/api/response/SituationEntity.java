/*
 * Immutable holder for one situation entry: text, a premium flag and two newness flags, a
 * thumbnail with its alt text, two color index strings, and the publication date of its latest
 * restaurant article. Gson maps two JSON keys to fields with different names through
 * @SerializedName; every other field uses its own name as the key. The constructor checks the
 * String arguments for null and stores every value. The getters return the values untouched,
 * including the booleans, which use get-prefixed accessors.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SituationEntity {
    private final String id;
    private final String caption;
    private final String leadText;
    private final boolean premiumFlag;
    private final String thumbnailImagePath;
    private final String thumbnailImageAlt;

    /**
     * The JSON key has an "is" prefix that the field name drops. Gson uses the annotated key both
     * when reading and when writing.
     */
    @SerializedName("isNewSituation")
    private final boolean newSituation;
    /**
     * Both color indexes are kept as Strings, not numbers, so nothing here parses them or checks a
     * range. An unknown index reaches callers unchanged.
     */
    private final String bgColorIndex;
    private final String textColorIndex;

    @SerializedName("isNewRestaurantSituationUpdate")
    private final boolean newRestaurantSituationUpdate;
    /**
     * The date stays a raw String, with no parsing or format check here. Any ordering or format
     * rule belongs to the code that reads it.
     */
    private final String latestRestaurantArticlePublishedDate;

    public SituationEntity(
            String id,
            String caption,
            String leadText,
            boolean premiumFlag,
            String thumbnailImagePath,
            String thumbnailImageAlt,
            boolean newSituation,
            String bgColorIndex,
            String textColorIndex,
            boolean newRestaurantSituationUpdate,
            String latestRestaurantArticlePublishedDate
    ) {
        // Only the eight String arguments go through Intrinsics.checkNotNullParameter. The three booleans cannot be null and
        // are stored without checks.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(caption, "caption");
        Intrinsics.checkNotNullParameter(leadText, "leadText");
        Intrinsics.checkNotNullParameter(thumbnailImagePath, "thumbnailImagePath");
        Intrinsics.checkNotNullParameter(thumbnailImageAlt, "thumbnailImageAlt");
        Intrinsics.checkNotNullParameter(bgColorIndex, "bgColorIndex");
        Intrinsics.checkNotNullParameter(textColorIndex, "textColorIndex");
        Intrinsics.checkNotNullParameter(latestRestaurantArticlePublishedDate, "latestRestaurantArticlePublishedDate");
        this.id = id;
        this.caption = caption;
        this.leadText = leadText;
        this.premiumFlag = premiumFlag;
        this.thumbnailImagePath = thumbnailImagePath;
        this.thumbnailImageAlt = thumbnailImageAlt;
        this.newSituation = newSituation;
        this.bgColorIndex = bgColorIndex;
        this.textColorIndex = textColorIndex;
        this.newRestaurantSituationUpdate = newRestaurantSituationUpdate;
        this.latestRestaurantArticlePublishedDate = latestRestaurantArticlePublishedDate;
    }

    public final String getBgColorIndex() {
        return this.bgColorIndex;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLatestRestaurantArticlePublishedDate() {
        return this.latestRestaurantArticlePublishedDate;
    }

    public final String getLeadText() {
        return this.leadText;
    }

    public final boolean getNewRestaurantSituationUpdate() {
        return this.newRestaurantSituationUpdate;
    }

    /**
     * Returns the value read from the "isNewSituation" key. The getter name follows the field, not
     * the JSON key.
     */
    public final boolean getNewSituation() {
        return this.newSituation;
    }

    public final boolean getPremiumFlag() {
        return this.premiumFlag;
    }

    public final String getTextColorIndex() {
        return this.textColorIndex;
    }

    public final String getThumbnailImageAlt() {
        return this.thumbnailImageAlt;
    }

    public final String getThumbnailImagePath() {
        return this.thumbnailImagePath;
    }
}
