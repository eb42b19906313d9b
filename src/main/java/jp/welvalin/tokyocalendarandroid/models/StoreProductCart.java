/*
 * Represents one row of the store cart. It holds cart, detail, SKU and product ids, names, a
 * quantity and delivery info, plus both raw int amounts and preformatted text for the subtotal and
 * two discounts. Most getters return fields unchanged; the derived ones put a minus sign before
 * the discount texts, turn the quantity into a string, and flag whether any discount applies.
 * responseType marks what kind of row this is, and StoreProductCartsList relies on it to pick
 * which rows feed which total.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.jvm.internal.Intrinsics;

public final class StoreProductCart {

    /**
     * StoreProductCartsList counts saleNum only from rows with type 10 and sums subtotal only from
     * rows with type 20, so this value decides which total a row contributes to.
     */
    private final int responseType;

    private final int productCartId;

    private final int productCartDetailId;

    private final int productSkuId;

    private final String productSkuName;

    private final int productId;

    private final String productName;

    /**
     * Price strings arrive already formatted and are returned as is; nothing in this class
     * recomputes them from the int fields.
     */
    private final String priceIncludeDeliveryFeeText;

    private final int saleNum;

    private final String thumbnailImagePath;

    private final String deliverySource;

    private final String deliveryLeadTime;

    private final String productTotalPriceIncludeDeliveryCostText;

    /**
     * Each amount has an int form for arithmetic and a text form for display; the two are stored
     * separately and never checked against each other.
     */
    private final int subtotal;

    private final String subtotalText;

    private final int premiumMemberDiscount;

    private final String premiumMemberDiscountText;

    private final int bulkDiscount;

    private final String bulkDiscountText;

    /**
     * The ten String parameters are null-checked before any assignment; the nine int parameters
     * are taken as given, including zero or negative values.
     */
    public StoreProductCart(int responseType, int productCartId, int productCartDetailId, int productSkuId, String productSkuName, int productId, String productName, String priceIncludeDeliveryFeeText, int saleNum, String thumbnailImagePath, String deliverySource, String deliveryLeadTime, String productTotalPriceIncludeDeliveryCostText, int subtotal, String subtotalText, int premiumMemberDiscount, String premiumMemberDiscountText, int bulkDiscount, String bulkDiscountText) {
        Intrinsics.checkNotNullParameter(productSkuName, "productSkuName");
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(priceIncludeDeliveryFeeText, "priceIncludeDeliveryFeeText");
        Intrinsics.checkNotNullParameter(thumbnailImagePath, "thumbnailImagePath");
        Intrinsics.checkNotNullParameter(deliverySource, "deliverySource");
        Intrinsics.checkNotNullParameter(deliveryLeadTime, "deliveryLeadTime");
        Intrinsics.checkNotNullParameter(productTotalPriceIncludeDeliveryCostText, "productTotalPriceIncludeDeliveryCostText");
        Intrinsics.checkNotNullParameter(subtotalText, "subtotalText");
        Intrinsics.checkNotNullParameter(premiumMemberDiscountText, "premiumMemberDiscountText");
        Intrinsics.checkNotNullParameter(bulkDiscountText, "bulkDiscountText");
        this.responseType = responseType;
        this.productCartId = productCartId;
        this.productCartDetailId = productCartDetailId;
        this.productSkuId = productSkuId;
        this.productSkuName = productSkuName;
        this.productId = productId;
        this.productName = productName;
        this.priceIncludeDeliveryFeeText = priceIncludeDeliveryFeeText;
        this.saleNum = saleNum;
        this.thumbnailImagePath = thumbnailImagePath;
        this.deliverySource = deliverySource;
        this.deliveryLeadTime = deliveryLeadTime;
        this.productTotalPriceIncludeDeliveryCostText = productTotalPriceIncludeDeliveryCostText;
        this.subtotal = subtotal;
        this.subtotalText = subtotalText;
        this.premiumMemberDiscount = premiumMemberDiscount;
        this.premiumMemberDiscountText = premiumMemberDiscountText;
        this.bulkDiscount = bulkDiscount;
        this.bulkDiscountText = bulkDiscountText;
    }

    public final int getBulkDiscount() {
        return this.bulkDiscount;
    }

    /**
     * Prepends a minus sign to the stored text even when bulkDiscount is 0; for example, text ￥300
     * becomes −￥300.
     */
    public final String getBulkDiscountTextWithMinus() {
        return "−" + this.bulkDiscountText;
    }

    public final String getDeliveryLeadTime() {
        return this.deliveryLeadTime;
    }

    public final String getDeliverySource() {
        return this.deliverySource;
    }

    public final int getPremiumMemberDiscount() {
        return this.premiumMemberDiscount;
    }

    /**
     * Applies the same minus-sign prefix as the bulk discount text, here to the premium member
     * discount text.
     */
    public final String getPremiumMemberDiscountTextWithMinus() {
        return "−" + this.premiumMemberDiscountText;
    }

    public final String getPriceIncludeDeliveryFeeText() {
        return this.priceIncludeDeliveryFeeText;
    }

    public final int getProductCartDetailId() {
        return this.productCartDetailId;
    }

    public final int getProductCartId() {
        return this.productCartId;
    }

    public final int getProductId() {
        return this.productId;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final int getProductSkuId() {
        return this.productSkuId;
    }

    public final String getProductSkuName() {
        return this.productSkuName;
    }

    public final String getProductTotalPriceIncludeDeliveryCostText() {
        return this.productTotalPriceIncludeDeliveryCostText;
    }

    public final int getResponseType() {
        return this.responseType;
    }

    public final int getSaleNum() {
        return this.saleNum;
    }

    /**
     * Converts the int quantity to decimal text, so 3 becomes "3".
     */
    public final String getSaleNumText() {
        return String.valueOf(this.saleNum);
    }

    public final int getSubtotal() {
        return this.subtotal;
    }

    public final String getSubtotalText() {
        return this.subtotalText;
    }

    public final String getThumbnailImagePath() {
        return this.thumbnailImagePath;
    }

    /**
     * True when the two int discounts sum above zero: 0 and 150 gives true, while 0 and 0 gives
     * false. A negative value can offset the other.
     */
    public final boolean isDiscount() {
        return (this.premiumMemberDiscount + this.bulkDiscount) > 0;
    }
}
