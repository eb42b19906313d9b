/*
 * Parses a Retrofit response body into an object with a Gson adapter, reading from the body's
 * character stream. It fails if anything but the end of the document follows the value, and it
 * closes the body on both success and failure.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonIOException;

import retrofit2.Converter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

final class ResponseBodyConverter implements Converter {
    private final Gson gson;
    private final TypeAdapter adapter;

    ResponseBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        // The cast means any argument that is not a ResponseBody throws ClassCastException before
        // any reading starts.
        return this.readResponse((ResponseBody) value);
    }

    public Object readResponse(ResponseBody value) throws IOException {
        JsonReader jsonReader = this.gson.newJsonReader(value.charStream());
        try {
            Object result = this.adapter.read(jsonReader);
            // Reject trailing content after the parsed value.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT)
                throw new JsonIOException("JSON document was not fully consumed.");
            return result;
        } finally {
            value.close();
        }
    }
}
