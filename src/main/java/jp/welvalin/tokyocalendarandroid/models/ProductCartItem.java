/*
 * Describes one cart line: product and SKU names, a unit price, a quantity and a thumbnail path.
 * getAmount yields the line total, and getSaleNumText2 gives the quantity with a label.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.jvm.internal.Intrinsics;

public final class ProductCartItem {
    
    private final String productSkuName;

    private final String productName;

    private final int price;

    private int saleNum;

    private final String thumbnailImagePath;

    public ProductCartItem(String productSkuName, String productName, int price, int saleNum, String thumbnailImagePath) {
        Intrinsics.checkNotNullParameter(productSkuName, "productSkuName");
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(thumbnailImagePath, "thumbnailImagePath");
        this.productSkuName = productSkuName;
        this.productName = productName;
        this.price = price;
        this.saleNum = saleNum;
        this.thumbnailImagePath = thumbnailImagePath;
    }

    /**
     * Multiplies in int, so price 1200 with saleNum 3 gives 3600; a product beyond int range wraps
     * around rather than failing.
     */
    public final int getAmount() {
        return this.price * this.saleNum;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final String getProductSkuName() {
        return this.productSkuName;
    }

    public final int getSaleNum() {
        return this.saleNum;
    }

    /**
     * Puts a fixed Japanese label before the raw count, so saleNum 2 gives that label followed by
     * 2.
     */
    public final String getSaleNumText2() {
        return "数量：" + this.saleNum;
    }

    public final String getThumbnailImagePath() {
        return this.thumbnailImagePath;
    }
}
