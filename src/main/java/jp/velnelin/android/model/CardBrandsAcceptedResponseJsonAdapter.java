/*
 * Reads and writes a CardBrandsAcceptedResponse as a JSON object with the keys
 * "card_types_supported" and "livemode", which hold the brands list and the livemode flag. The
 * constructor asks Moshi once for a List<CardBrand> adapter and a boolean adapter, and builds a
 * key table. fromJson matches each key against that table and hands the value to the matching
 * adapter. It builds the response only after the object closes and both fields have been seen.
 * toJson writes the same two keys in a fixed order.
 */
package jp.velnelin.android.model;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import com.squareup.moshi.internal.Util;

public final class CardBrandsAcceptedResponseJsonAdapter extends JsonAdapter<CardBrandsAcceptedResponse> {
    private final JsonAdapter<List<CardBrand>> listOfCardBrandAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * The key order here sets the selectName indexes used in fromJson: 0 is card_types_supported
     * and 1 is livemode.
     */
    private final JsonReader.Options options;
    
    public CardBrandsAcceptedResponseJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonReader.Options of = JsonReader.Options.of("card_types_supported", "livemode");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        // The empty annotation set asks Moshi for the unqualified adapter of List<CardBrand>.
        final JsonAdapter<List<CardBrand>> adapter = moshi.adapter(Types.newParameterizedType(List.class, CardBrand.class), SetsKt.emptySet(), "brands");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.listOfCardBrandAdapter = adapter;
        final JsonAdapter<Boolean> adapter2 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "livemode");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.booleanAdapter = adapter2;
    }
    
    @Override
    public CardBrandsAcceptedResponse fromJson(final JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // A null here means the key has not been seen yet. If a key repeats, the later value
        // overwrites the earlier one.
        List<CardBrand> list = null;
        Boolean b = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // For any key not in options, both the name and its value are skipped, so extra
                // fields are ignored.
                case -1: {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                }
                case 0: {
                    final List<CardBrand> list2 = (List<CardBrand>)this.listOfCardBrandAdapter.fromJson(jsonReader);
                    if (list2 != null) {
                        list = list2;
                        continue;
                    }
                    // An explicit JSON null is rejected with an error that gives both the property
                    // name and the JSON key.
                    throw Util.unexpectedNull("brands", "card_types_supported", jsonReader);
                }
                case 1: {
                    final Boolean b2 = (Boolean)this.booleanAdapter.fromJson(jsonReader);
                    if (b2 != null) {
                        b = b2;
                        continue;
                    }
                    throw Util.unexpectedNull("livemode", "livemode", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // Absent keys are checked only after endObject, and brands is checked first. So {} reports
        // card_types_supported missing.
        if (list == null) {
            throw Util.missingProperty("brands", "card_types_supported", jsonReader);
        }
        if (b != null) {
            return new CardBrandsAcceptedResponse(list, b);
        }
        throw Util.missingProperty("livemode", "livemode", jsonReader);
    }
    
    @Override
    public void toJson(final JsonWriter jsonWriter, final CardBrandsAcceptedResponse cardBrandsAcceptedResponse) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null response throws rather than writing JSON null. Callers needing nulls wrap the
        // adapter with nullSafe().
        if (cardBrandsAcceptedResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("card_types_supported");
            this.listOfCardBrandAdapter.toJson(jsonWriter, cardBrandsAcceptedResponse.brands());
            jsonWriter.name("livemode");
            this.booleanAdapter.toJson(jsonWriter, cardBrandsAcceptedResponse.livemode());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    
    @Override
    public String toString() {
        // The capacity fits the fixed result exactly: 21 characters for the prefix, 26 for the
        // type name and 1 for the closing parenthesis make 48.
        final StringBuilder sb = new StringBuilder(48);
        sb.append("GeneratedJsonAdapter(");
        sb.append("CardBrandsAcceptedResponse");
        sb.append(')');
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
