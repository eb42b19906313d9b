package app.api2;

import collections.o_2;

import bg.i0_2;

import java.util.Locale;
import java.util.Map;

import app.support.ArticleType;

public final class ContentRequestBuilder extends RequestBuilder {
    public final ContentRequestBuilder putContentId(int id) {
        // Ids are stored as Integer, not String, unlike the search builders.
        Integer id2 = Integer.valueOf(id);
        Map contentId = i0_2.v(getRequestParams());
        contentId.put(ContentKey.CONTENT_ID.getValue(), id2);
        setParams(contentId);
        return this;
    }

    public final ContentRequestBuilder putContentPriceId(int id) {
        Integer priceId = Integer.valueOf(id);
        Map contentPriceId = i0_2.v(getRequestParams());
        contentPriceId.put(ContentKey.CONTENT_PRICE_ID.getValue(), priceId);
        setParams(contentPriceId);
        return this;
    }

    public final ContentRequestBuilder setContentType(ArticleType contentType) {
        o_2.f(contentType, "contentType");
        Map contentType2 = i0_2.v(getRequestParams());
        String key = ContentKey.CONTENT_TYPE.getValue();
        String value;
        // MOVIE is sent as "article". Every other type sends its enum name lowercased, and
        // Locale.ROOT keeps that casing the same on every device locale.
        if (contentType == ArticleType.MOVIE) {
            value = "ARTICLE".toLowerCase(Locale.ROOT);
            o_2.e(value, "toLowerCase(...)");
        } else {
            value = contentType.name().toLowerCase(Locale.ROOT);
            o_2.e(value, "toLowerCase(...)");
        }
        contentType2.put(key, value);
        setParams(contentType2);
        return this;
    }
}
