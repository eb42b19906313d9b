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

    /** The brand's name as the payment service writes it (its JSON name), e.g. "Visa". */
    public String getDisplayName() {
        switch (this) {
            case VISA: return "Visa";
            case MASTERCARD: return "MasterCard";
            case JCB: return "JCB";
            case AMEX: return "American Express";
            case DINERS_CLUB: return "Diners Club";
            case DISCOVER: return "Discover";
            default: return "Unknown";
        }
    }

    /** The brand's logo (stand-in art of the app, one drawable per brand). */
    public int getLogoResId() {
        switch (this) {
            case VISA: return jp.welvalin.tokyocalendarandroid.R.drawable.payjp_brand_visa;
            case MASTERCARD: return jp.welvalin.tokyocalendarandroid.R.drawable.payjp_brand_mastercard;
            case JCB: return jp.welvalin.tokyocalendarandroid.R.drawable.payjp_brand_jcb;
            case AMEX: return jp.welvalin.tokyocalendarandroid.R.drawable.payjp_brand_amex;
            case DINERS_CLUB: return jp.welvalin.tokyocalendarandroid.R.drawable.payjp_brand_diners;
            case DISCOVER: return jp.welvalin.tokyocalendarandroid.R.drawable.payjp_brand_discover;
            default: return jp.welvalin.tokyocalendarandroid.R.drawable.payjp_brand_unknown;
        }
    }
}
