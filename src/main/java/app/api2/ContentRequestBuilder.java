/*
 * Builds the body map for a content purchase from a content id, a price id and a content type,
 * each stored under a ContentKey name. Every setter copies the current params into a new mutable
 * map, adds one entry, installs the copy with setParams and returns this for chaining. Calling a
 * setter twice overwrites the earlier value.
 */
package app.api2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import java.util.Locale;
import java.util.Map;

import app.support.ArticleType;

public final class ContentRequestBuilder extends RequestBuilder {
    public final ContentRequestBuilder putContentId(int id) {
        Integer id2 = Integer.valueOf(id);
        // Kotlin's toMutableMap returns a LinkedHashMap, so after this the params are no longer a
        // TreeMap: the copied order is kept and any new key goes to the end.
        Map contentId = MapsKt.toMutableMap(getRequestParams());
        contentId.put(ContentKey.CONTENT_ID.getValue(), id2);
        setParams(contentId);
        return this;
    }

    public final ContentRequestBuilder putContentPriceId(int id) {
        Integer priceId = Integer.valueOf(id);
        Map contentPriceId = MapsKt.toMutableMap(getRequestParams());
        contentPriceId.put(ContentKey.CONTENT_PRICE_ID.getValue(), priceId);
        setParams(contentPriceId);
        return this;
    }

    public final ContentRequestBuilder setContentType(ArticleType contentType) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Map contentType2 = MapsKt.toMutableMap(getRequestParams());
        String key = ContentKey.CONTENT_TYPE.getValue();
        String value;
        // Movie content is sent as the type article, not movie; every other type sends its enum
        // name in lower case under content_type.
        if (contentType == ArticleType.MOVIE) {
            value = "ARTICLE".toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(value, "toLowerCase(...)");
        } else {
            value = contentType.name().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(value, "toLowerCase(...)");
        }
        contentType2.put(key, value);
        setParams(contentType2);
        return this;
    }
}
