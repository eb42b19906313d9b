/*
 * Immutable value for one product tag: a numeric id, a full name, an abbreviated name, a thumbnail
 * image path and a new-arrivals flag. The constructor sets every field once, and there are no
 * setters, so the values never change afterwards.
 */
package jp.welvalin.tokyocalendarandroid.models;

public final class StoreProductTag {
    private final int productTagId;
    private final String productTagName;
    private final String abbreviatedTagName;
    private final String tagThumbnailImagePath;
    /**
     * Stored exactly as passed to the constructor; there is no default.
     */
    private final boolean newArrivalsFlag;

    public StoreProductTag(int productTagId, String productTagName, String abbreviatedTagName, String tagThumbnailImagePath, boolean newArrivalsFlag) {
        this.productTagId = productTagId;
        this.productTagName = productTagName;
        this.abbreviatedTagName = abbreviatedTagName;
        this.tagThumbnailImagePath = tagThumbnailImagePath;
        this.newArrivalsFlag = newArrivalsFlag;
    }

    public final String getAbbreviatedTagName() {
        return this.abbreviatedTagName;
    }

    public final int getProductTagId() {
        return this.productTagId;
    }

    public final String getProductTagName() {
        return this.productTagName;
    }

    public final String getTagThumbnailImagePath() {
        return this.tagThumbnailImagePath;
    }

    public final boolean isNewArrivalsFlag() {
        return this.newArrivalsFlag;
    }
}
