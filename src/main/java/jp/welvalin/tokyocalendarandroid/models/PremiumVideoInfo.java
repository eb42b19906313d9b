/*
 * Describes one related video or link shown with a premium article: its own caption, description,
 * thumbnail, url and display timing, plus OGP values supplied later. setIsOgpNecessary marks the
 * item when any own text or image field is empty, and setOgpInfos stores OGP values. The
 * getMovieRelatedInfo getters then return each own value, or the matching OGP value when the own
 * value is empty and an OGP value is present. ifExistOgp and isOgp hold whatever their setters
 * receive, and setIsCustomUrl classifies a given url by its prefix.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumVideoInfo {
    private final String articleId;
    private final String dispTiming;
    private final int id;
    private boolean ifExistOgp;
    private boolean isCustomUrl;
    private boolean isOgp;
    private boolean isOgpNecessary;
    private final String movieCaption;
    private final String movieDescription;
    /**
     * OGP fields stay null until setOgpInfos runs. While they are null, the related-info getters
     * return the own value even if it is empty.
     */
    private String ogpDescription;
    private String ogpDomain;
    private String ogpImage;
    private String ogpTitle;
    private final String thumbnailImagePath;
    private final String url;

    /**
     * All strings are rejected when null, which lets setIsOgpNecessary and the fallback getters
     * use them without null checks. The OGP fields and the flags start as null or false.
     */
    public PremiumVideoInfo(int id, String articleId, String movieCaption, String movieDescription, String thumbnailImagePath, String url, String dispTiming) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(movieCaption, "movieCaption");
        Intrinsics.checkNotNullParameter(movieDescription, "movieDescription");
        Intrinsics.checkNotNullParameter(thumbnailImagePath, "thumbnailImagePath");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(dispTiming, "dispTiming");
        this.id = id;
        this.articleId = articleId;
        this.movieCaption = movieCaption;
        this.movieDescription = movieDescription;
        this.thumbnailImagePath = thumbnailImagePath;
        this.url = url;
        this.dispTiming = dispTiming;
    }

    public final String getDispTiming() {
        return this.dispTiming;
    }

    // Drops a zero hour part, e.g. "00:12:34" becomes "12:34".
    public final String getFormattedDispTiming() {
        // Expects "HH:MM:SS". With a "00" hour, a value under 8 characters throws
        // StringIndexOutOfBoundsException.
        if (this.dispTiming.startsWith("00")) {
            // Skips the "00:" prefix and keeps the five characters of minutes and seconds. A value
            // not starting with "00", e.g. "01:02:03", is returned unchanged.
            String minutesAndSeconds = this.dispTiming.substring(3, 8);
            Intrinsics.checkNotNullExpressionValue(minutesAndSeconds, "substring(...)");
            return minutesAndSeconds;
        }
        return this.dispTiming;
    }

    public final boolean getIfExistOgp() {
        return this.ifExistOgp;
    }

    public final boolean getIsCustomUrl() {
        return this.isCustomUrl;
    }

    public final boolean getIsOgp() {
        return this.isOgp;
    }

    public final boolean getIsOgpNecessary() {
        return this.isOgpNecessary;
    }

    // Falls back to the OGP title when no caption is set.
    public final String getMovieRelatedInfoCaption() {
        String caption;
        // Only an exactly empty caption triggers the fallback. For example, caption "" with OGP
        // title "T" gives "T", and caption "" before setOgpInfos gives "". A caption of spaces is
        // returned as it is.
        if (Intrinsics.areEqual(this.movieCaption, "")) {
            String ogpTitle = this.ogpTitle;
            if (ogpTitle == null) {
                caption = this.movieCaption;
                return caption;
            } else if (ogpTitle == null) {
                return "";
            } else {
                return ogpTitle;
            }
        } else {
            caption = this.movieCaption;
            return caption;
        }
    }

    // Falls back to the OGP description when no description is set.
    public final String getMovieRelatedInfoDescription() {
        String description;
        // Same rule as the caption: an empty description with a non-null OGP description returns
        // the OGP one, otherwise the own text.
        if (Intrinsics.areEqual(this.movieDescription, "")) {
            String ogpDescription = this.ogpDescription;
            if (ogpDescription == null) {
                description = this.movieDescription;
                return description;
            } else if (ogpDescription == null) {
                return "";
            } else {
                return ogpDescription;
            }
        } else {
            description = this.movieDescription;
            return description;
        }
    }

    // Falls back to the OGP image when no thumbnail is set.
    public final String getMovieRelatedInfoThumbnailImage() {
        String thumbnail;
        // Same rule again with the OGP image, e.g. thumbnail "" and OGP image "i.png" give
        // "i.png".
        if (Intrinsics.areEqual(this.thumbnailImagePath, "")) {
            String ogpImage = this.ogpImage;
            if (ogpImage == null) {
                thumbnail = this.thumbnailImagePath;
                return thumbnail;
            } else if (ogpImage == null) {
                return "";
            } else {
                return ogpImage;
            }
        } else {
            thumbnail = this.thumbnailImagePath;
            return thumbnail;
        }
    }

    public final String getMovieRelatedInfoUrl() {
        return this.url;
    }

    public final String getOgpDomain() {
        return this.ogpDomain;
    }

    public final void setIfExistOgp(boolean ifExistOgp) {
        this.ifExistOgp = ifExistOgp;
    }

    // Marks URLs that lead to an in-app article, salon or store page.
    public final void setIsCustomUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        boolean isCustom = true;
        // Prefix checks are case-sensitive. Only the article path is also accepted over https, so
        // an https salon or store address gives false.
        if (!StringsKt.startsWith(url, "sampleapp://media.example/article/", false)) {
            if (!StringsKt.startsWith(url, "https://media.example/article/", false)) {
                if (!StringsKt.startsWith(url, "sampleapp://media.example/salon/", false)) {
                    if (!StringsKt.startsWith(url, "sampleapp://media.example/store/", false)) {
                        isCustom = false;
                    }
                }
            }
        }
        this.isCustomUrl = isCustom;
    }

    public final void setIsOgp(boolean isOgp) {
        this.isOgp = isOgp;
    }

    // OGP data is needed as soon as one of the own fields is empty.
    public final void setIsOgpNecessary() {
        // Any empty field makes OGP necessary, e.g. thumbnail "a.jpg", caption "" and description
        // "d" give true. The flag stays false until this is called.
        if (this.thumbnailImagePath.length() != 0 && this.movieCaption.length() != 0
                && this.movieDescription.length() != 0) {
            this.isOgpNecessary = false;
        } else {
            this.isOgpNecessary = true;
        }
    }

    public final void setOgpInfos(String ogpImage, String ogpTitle, String ogpDescription, String ogpDomain) {
        // Nulls are stored as given and make the getters keep the own values.
        this.ogpImage = ogpImage;
        this.ogpTitle = ogpTitle;
        this.ogpDescription = ogpDescription;
        this.ogpDomain = ogpDomain;
    }
}
