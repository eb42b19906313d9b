/*
 * Describes one purchasable variant of a product with an id, a name, an owning product id, a sale
 * status code, a sale name, remarks, a sort order and notes. getNotesText and isSales derive
 * display text and an on-sale flag from saleCode, and the rest are plain getters.
 */
package jp.welvalin.tokyocalendarandroid.models;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSku {

    private final int id;

    private final String skuName;

    private final int productId;

    private final int saleCode;

    private final String saleName;

    private final String remarks;

    private final int sortOrder;

    private final String notes;

    public ProductSku(int id, String skuName, int productId, int saleCode, String saleName, String remarks, int sortOrder, String notes) {
        Intrinsics.checkNotNullParameter(skuName, "skuName");
        Intrinsics.checkNotNullParameter(saleName, "saleName");
        Intrinsics.checkNotNullParameter(remarks, "remarks");
        Intrinsics.checkNotNullParameter(notes, "notes");
        this.id = id;
        this.skuName = skuName;
        this.productId = productId;
        this.saleCode = saleCode;
        this.saleName = saleName;
        this.remarks = remarks;
        this.sortOrder = sortOrder;
        this.notes = notes;
    }

    public final int getId() {
        return this.id;
    }

    public final String getNotes() {
        return this.notes;
    }

    /**
     * Builds text only for saleCode 30: saleName, a full-width slash, then remarks, or notes when
     * remarks is empty. Any other code yields an empty string. Example: code 30 with empty remarks
     * and notes N gives saleName／N.
     */
    public final String getNotesText() {
        return this.saleCode == 30 ? TextUtils.isEmpty(this.remarks) ? this.saleName + "／" + this.notes : this.saleName + "／" + this.remarks : "";
    }

    public final int getProductId() {
        return this.productId;
    }

    public final String getRemarks() {
        return this.remarks;
    }

    public final int getSaleCode() {
        return this.saleCode;
    }

    public final String getSaleName() {
        return this.saleName;
    }

    public final String getSkuName() {
        return this.skuName;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    // Sale codes 10 and 30 count as on sale.
    public final boolean isSales() {
        // Starts true and is cleared only when the code is neither 10 nor 30, so code 20 gives
        // false.
        boolean sales = true;
        if (this.saleCode != 10) {
            if (this.saleCode != 30) {
                sales = false;
            }
        }
        return sales;
    }
}
