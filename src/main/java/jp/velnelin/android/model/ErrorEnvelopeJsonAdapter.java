/*
 * Reads and writes an ErrorEnvelope as a JSON object with a single "error" key. The nested value
 * goes to the ApiError adapter, which Moshi supplies once in the constructor. fromJson skips every
 * other key and builds the envelope only after the object closes with "error" present. toJson
 * writes just that one key.
 */
package jp.velnelin.android.model;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.internal.Util;

public final class ErrorEnvelopeJsonAdapter extends JsonAdapter<ErrorEnvelope> {
    private final JsonAdapter<ApiError> apiErrorAdapter;
    /**
     * This table holds a single name, so selectName returns 0 for "error" and -1 for any other
     * key.
     */
    private final JsonReader.Options options;
    
    public ErrorEnvelopeJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonReader.Options of = JsonReader.Options.of("error");
        Intrinsics.checkNotNullExpressionValue(of, "of(...)");
        this.options = of;
        final JsonAdapter<ApiError> adapter = moshi.adapter(ApiError.class, SetsKt.emptySet(), "error");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.apiErrorAdapter = adapter;
    }
    
    @Override
    public ErrorEnvelope fromJson(final JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // A null here means "error" has not been read yet. If the key repeats, the last value
        // wins.
        ApiError apiError = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                case -1: {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                }
                case 0: {
                    final ApiError apiError2 = (ApiError)this.apiErrorAdapter.fromJson(jsonReader);
                    if (apiError2 != null) {
                        apiError = apiError2;
                        continue;
                    }
                    // "error": null is rejected here instead of being kept as a null error.
                    throw Util.unexpectedNull("error", "error", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // A missing key is reported only after endObject. For example, {} or {"message":"x"}
        // throws a missing-property error for "error".
        if (apiError != null) {
            return new ErrorEnvelope(apiError);
        }
        throw Util.missingProperty("error", "error", jsonReader);
    }
    
    @Override
    public void toJson(final JsonWriter jsonWriter, final ErrorEnvelope errorEnvelope) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null envelope throws instead of writing JSON null. nullSafe() is the way to allow
        // nulls.
        if (errorEnvelope != null) {
            jsonWriter.beginObject();
            jsonWriter.name("error");
            this.apiErrorAdapter.toJson(jsonWriter, errorEnvelope.error());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    
    @Override
    public String toString() {
        // 35 is the exact length of the result: 21 characters for the prefix, 13 for
        // "ErrorEnvelope" and 1 for ')'.
        final StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ErrorEnvelope");
        sb.append(')');
        final String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
