// Stand-in for the card-payment SDK's CardBrandsAcceptedResponse (jp.velnelin.android.model, not
// served here): the card brands a tenant accepts, and whether it is in live mode. Moshi reads and
// writes it with CardBrandsAcceptedResponseJsonAdapter.
package jp.velnelin.android.model;

import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public record CardBrandsAcceptedResponse(List<CardBrand> brands, boolean livemode) {
}
