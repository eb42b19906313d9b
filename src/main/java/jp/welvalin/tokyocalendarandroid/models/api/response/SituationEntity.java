package jp.welvalin.tokyocalendarandroid.models.api.response;

import gb.b_2;

import tg.n_2;

/**
 * Immutable holder for one situation entry. Its three booleans and eight Strings are fixed in the
 * constructor.
 */
public final class SituationEntity {
    private final String id;
    private final String caption;
    private final String leadText;
    private final boolean premiumFlag;
    private final String thumbnailImagePath;
    private final String thumbnailImageAlt;

    /**
     * The annotation string differs from the field name. The getter follows the field, so it is
     * getNewSituation, not an is-style name.
     */
    @b_2("isNewSituation")
    private final boolean newSituation;
    /**
     * Both color indexes are kept as Strings. No numeric parsing or range check happens in this
     * class.
     */
    private final String bgColorIndex;
    private final String textColorIndex;

    /**
     * Same pattern as newSituation: the annotation string carries the "is" prefix, while the field
     * and the getter do not.
     */
    @b_2("isNewRestaurantSituationUpdate")
    private final boolean newRestaurantSituationUpdate;
    /**
     * Stored as the raw String it was given. Nothing here parses it as a date, so any format
     * passes through unchanged.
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
        // Only the eight String arguments go through n_2.f. The three booleans cannot be null and
        // are stored without checks.
        n_2.f(id, "id");
        n_2.f(caption, "caption");
        n_2.f(leadText, "leadText");
        n_2.f(thumbnailImagePath, "thumbnailImagePath");
        n_2.f(thumbnailImageAlt, "thumbnailImageAlt");
        n_2.f(bgColorIndex, "bgColorIndex");
        n_2.f(textColorIndex, "textColorIndex");
        n_2.f(latestRestaurantArticlePublishedDate, "latestRestaurantArticlePublishedDate");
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
