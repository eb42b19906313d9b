/*
 * Holds one product tag's page content: the tag name, a top image path, a description, two color
 * code strings for the description's background and font, and the products under that tag. All six
 * constructor arguments must be non-null, and they are only read back through getters.
 */
package jp.welvalin.tokyocalendarandroid.models;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductTagProductsList {

    private final String productTagName;

    private final String tagTopImagePathNew;

    private final String tagDescriptionNew;

    /**
     * Color codes are kept as raw strings with no parsing or format check here, so a malformed
     * value passes until some consumer parses it.
     */
    private final String tagDescriptionBackgroundColorCode;

    private final String tagDescriptionFontColorCode;

    private final List<Product> products;

    /**
     * Every parameter, including the products list, is null-checked before any field is assigned,
     * so a failed check leaves no partly built object; an empty list is accepted.
     */
    public ProductTagProductsList(String productTagName, String tagTopImagePathNew, String tagDescriptionNew, String tagDescriptionBackgroundColorCode, String tagDescriptionFontColorCode, List<Product> products) {
        Intrinsics.checkNotNullParameter(productTagName, "productTagName");
        Intrinsics.checkNotNullParameter(tagTopImagePathNew, "tagTopImagePathNew");
        Intrinsics.checkNotNullParameter(tagDescriptionNew, "tagDescriptionNew");
        Intrinsics.checkNotNullParameter(tagDescriptionBackgroundColorCode, "tagDescriptionBackgroundColorCode");
        Intrinsics.checkNotNullParameter(tagDescriptionFontColorCode, "tagDescriptionFontColorCode");
        Intrinsics.checkNotNullParameter(products, "products");
        this.productTagName = productTagName;
        this.tagTopImagePathNew = tagTopImagePathNew;
        this.tagDescriptionNew = tagDescriptionNew;
        this.tagDescriptionBackgroundColorCode = tagDescriptionBackgroundColorCode;
        this.tagDescriptionFontColorCode = tagDescriptionFontColorCode;
        this.products = products;
    }

    public final String getProductTagName() {
        return this.productTagName;
    }

    public final List<Product> getProducts() {
        return this.products;
    }

    public final String getTagDescriptionBackgroundColorCode() {
        return this.tagDescriptionBackgroundColorCode;
    }

    public final String getTagDescriptionFontColorCode() {
        return this.tagDescriptionFontColorCode;
    }

    public final String getTagDescriptionNew() {
        return this.tagDescriptionNew;
    }

    public final String getTagTopImagePathNew() {
        return this.tagTopImagePathNew;
    }
}
