// Stand-in for the card-payment SDK's ErrorEnvelope (jp.velnelin.android.model, not served here):
// the body of an error answer of the payment service. Moshi reads and writes it with ErrorEnvelopeJsonAdapter.
package jp.velnelin.android.model;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public record ErrorEnvelope(ApiError error) {
}
