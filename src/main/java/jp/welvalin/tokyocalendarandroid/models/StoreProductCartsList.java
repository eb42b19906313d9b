/*
 * Wraps the cart rows that Gson reads from the productCartInfos key and derives the cart's header
 * texts from them. The item count sums saleNum over type-10 rows, and the total amount sums
 * subtotal over type-20 rows. When the list is null or empty, the count text falls back to a fixed
 * message and the amount text to an empty string.
 */
package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StoreProductCartsList {
    
    @SerializedName("productCartInfos")
    private final List<StoreProductCart> storeProductCarts;

    public StoreProductCartsList(List<StoreProductCart> storeProductCarts) {
        this.storeProductCarts = storeProductCarts;
    }

    public final boolean existProducts() {
        // A null list, possible because the constructor does no check, counts as empty here.
        List<StoreProductCart> list = this.storeProductCarts;
        return list != null && list.size() > 0;
    }

    public final String getProductCartCountText() {
        return existProducts() ? "カートに入っている商品　" + getSubTotalCount() + "点" : "現在カートに商品はありません";
    }

    public final List<StoreProductCart> getStoreProductCarts() {
        return this.storeProductCarts;
    }

    public final int getSubTotalCount() {
        int count = 0;
        List<StoreProductCart> carts = this.storeProductCarts;
        if (carts != null) {
            for (StoreProductCart cart : carts) {
                if (cart.getResponseType() == 10)
                    count = count + cart.getSaleNum();
            }
        }
        return count;
    }

    public final int getTotalAmountCount() {
        int count = 0;
        List<StoreProductCart> carts = this.storeProductCarts;
        if (carts != null) {
            for (StoreProductCart cart : carts) {
                if (cart.getResponseType() == 20)
                    count = count + cart.getSubtotal();
            }
        }
        return count;
    }

    public final String getTotalAmountText() {
        if (existProducts()) {
            // Formats with grouping separators in the default locale, so 12345 becomes 12,345
            // where commas are used, then prefixes a label and a yen sign.
            String format = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(getTotalAmountCount())}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return "合計金額　￥" + format;
        }
        return "";
    }
}
