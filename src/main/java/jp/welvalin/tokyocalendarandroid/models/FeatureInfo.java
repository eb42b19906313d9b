/*
 * Holds one product feature as immutable data: ids, title, tag name, two image paths, a detail
 * text, a transition flag and the featured products. Two methods derive values: a tag name with
 * CRLF pairs removed, and a flag computed from whether title or detail has text. The product list
 * is kept as the reference passed to the constructor.
 */
package jp.welvalin.tokyocalendarandroid.models;

import java.util.List;

import kotlin.text.StringsKt;

public final class FeatureInfo {

    private final int featureProductTagId;

    public final int getFeatureProductTagId() {
        return this.featureProductTagId;
    }

    private final String featureTitle;

    public final String getFeatureTitle() {
        return this.featureTitle;
    }

    private final String productTagName;

    /**
     * Removes only the two-character sequence "\r\n", matched case-sensitively since the last
     * argument is false. "A\r\nB" becomes "AB", but a lone "\n" or "\r" stays. productTagName has
     * no plain getter, so this stripped form is the only way to read it.
     */
    public final String getProductTagNameLineFeedDeleted() {
        return StringsKt.replace(productTagName, "\r\n", "", false);
    }

    private final String featureImagePath;

    public final String getFeatureImagePath() {
        return this.featureImagePath;
    }

    private final String featureImagePathNew;

    public final String getFeatureImagePathNew() {
        return this.featureImagePathNew;
    }

    private final String featureDetail;

    public final String getFeatureDetail() {
        return this.featureDetail;
    }

    private final boolean isProductsListTransition;

    public final boolean isProductionListTransition() {
        return this.isProductsListTransition;
    }

    private final List<Product> featureProducts;

    public final List<Product> getFeatureProducts() {
        return this.featureProducts;
    }

    public FeatureInfo(int featureProductTagId,
                       String featureTitle,
                       String productTagName,
                       String featureImagePath,
                       String featureImagePathNew,
                       String featureDetail,
                       boolean isProductionListTransition,
                       List<Product> featureProducts) {
        this.featureProductTagId = featureProductTagId;
        this.featureTitle = featureTitle;
        this.productTagName = productTagName;
        this.featureImagePath = featureImagePath;
        this.featureImagePathNew = featureImagePathNew;
        this.featureDetail = featureDetail;
        this.isProductsListTransition = isProductionListTransition;
        this.featureProducts = featureProducts;
    }

    /**
     * True when either text is non-empty: title "" with detail "x" gives true, and both "" gives
     * false. A null title or detail throws NullPointerException.
     */
    public final boolean noTopImageBackground() {
        return getFeatureTitle().length() != 0 || getFeatureDetail().length() != 0;
    }
}
