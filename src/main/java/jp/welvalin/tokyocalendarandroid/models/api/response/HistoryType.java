/*
 * Lists the kinds of coin-history entry. Each kind is bound to a JSON string through a Gson
 * @SerializedName key and carries a sign for its coin amount.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HistoryType {
    @SerializedName("content_order")
    CONTENT_ORDER(-1),
    @SerializedName("coin_order_apple")
    COIN_ORDER_APPLE(1),
    @SerializedName("coin_order_google")
    COIN_ORDER_GOOGLE(1),
    @SerializedName("coin_present")
    COIN_PRESENT(1),
    @SerializedName("return_coin")
    RETURN_COIN(1),
    @SerializedName("expired")
    EXPIRED(-1);

    private static final EnumEntries<HistoryType> entries = EnumEntriesKt.enumEntries(values());
    /**
     * +1 for both store coin orders, presents and returned coins; -1 for content orders and
     * expiry. For example, an amount of 50 times EXPIRED's sign gives -50.
     */
    private final int coinSign;

    HistoryType(int coinSign) {
        this.coinSign = coinSign;
    }

    public static EnumEntries<HistoryType> getEntries() {
        return entries;
    }

    public final int getCoinSign() {
        return this.coinSign;
    }
}
