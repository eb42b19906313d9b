/*
 * Serializes a value to a JSON request body: the value is written as UTF-8 into an in-memory Okio
 * buffer through Gson's JsonWriter. The buffer's bytes then become a body typed application/json
 * with UTF-8.
 */
package app.network.gson;

import okio.Buffer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import retrofit2.Converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class RequestBodyConverter implements Converter {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;
    private final TypeAdapter adapter;

    RequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(Object value) throws IOException {
        Buffer sink = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(sink.outputStream(), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
        this.adapter.write(jsonWriter, value);
        // Closing the JsonWriter also closes the OutputStreamWriter, flushing its buffered
        // characters into the buffer; reading the bytes before this could drop the tail of the
        // JSON.
        jsonWriter.close();
        return RequestBody.create(JSON_MEDIA_TYPE, sink.readByteString());
    }
}
