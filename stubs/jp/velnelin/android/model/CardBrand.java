// Stand-in for the card-payment SDK's CardBrand (jp.velnelin.android.model, not served here): the
// card brands, named in JSON as the payment service names them, with their card-number length.
package jp.velnelin.android.model;

import com.squareup.moshi.Json;

public enum CardBrand {
    @Json(name = "Visa") VISA(16),
    @Json(name = "MasterCard") MASTERCARD(16),
    @Json(name = "JCB") JCB(16),
    @Json(name = "American Express") AMEX(15),
    @Json(name = "Diners Club") DINERS_CLUB(14),
    @Json(name = "Discover") DISCOVER(16),
    @Json(name = "Unknown") UNKNOWN(16);

    private final int numberLength;

    CardBrand(int numberLength) {
        this.numberLength = numberLength;
    }

    public int getNumberLength() {
        return numberLength;
    }
}
