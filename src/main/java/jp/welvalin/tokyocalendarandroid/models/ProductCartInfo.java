/*
 * Wraps a list of cart items and derives cart totals from it. getTotalAmount sums each item's
 * price times quantity, getTotalCount sums the quantities, and getTotalCountText appends a counter
 * suffix to that count.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProductCartInfo {

    @SerializedName("productCartInfos")
    private final List<ProductCartItem> productCartItems;

    /**
     * There is no null check here, so the list may be null; both totals then return 0.
     */
    public ProductCartInfo(List<ProductCartItem> productCartItems) {
        this.productCartItems = productCartItems;
    }

    public final List<ProductCartItem> getProductCartItems() {
        return this.productCartItems;
    }

    /**
     * Example: an item priced 500 with quantity 2 and one priced 300 with quantity 1 give 1000 +
     * 300 = 1300.
     */
    public final int getTotalAmount() {
        int totalAmount = 0;
        List<ProductCartItem> items = this.productCartItems;

        if (items != null) {
            for (ProductCartItem item : items) {
                totalAmount = totalAmount + item.getAmount();
            }
        }
        return totalAmount;
    }

    public final int getTotalCount() {
        int totalCount = 0;
        List<ProductCartItem> items = this.productCartItems;
        if (items != null) {
            for (ProductCartItem item : items) {
                totalCount = totalCount + item.getSaleNum();
            }
        }
        return totalCount;
    }

    public final String getTotalCountText() {
        return getTotalCount() + "点";
    }
}
