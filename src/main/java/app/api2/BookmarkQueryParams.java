/*
 * Chained setters for bookmark queries on top of RequestBuilder. Each setter copies the current
 * parameters with toMutableMap, puts one entry, passes the new map to setParams and returns this,
 * so the earlier map is never modified in place.
 */
package app.api2;

import java.util.Locale;
import java.util.Map;

import jp.welvalin.tokyocalendarandroid.models.BookmarkKind;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkQueryParams extends RequestBuilder {
    public final BookmarkQueryParams setBookmarkKind(BookmarkKind kind) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        // Lower-casing the constant name yields "bookmark_kind". Locale.ROOT keeps that result the
        // same whatever the device locale's case rules are.
        String key = "BOOKMARK_KIND".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
        // The map receives the kind's code, not the enum constant.
        newParams.put(key, kind.getCode());
        setParams(newParams);
        return this;
    }

    public final BookmarkQueryParams setContentId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        String key = "CONTENT_ID".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
        newParams.put(key, id);
        setParams(newParams);
        return this;
    }

    public final BookmarkQueryParams setLimit(int limit) {
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        String key = "LIMIT".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
        // The limit is stored as a boxed Integer, not as text. The map holds plain Objects.
        newParams.put(key, limit);
        setParams(newParams);
        return this;
    }

    public final BookmarkQueryParams setOffset(int offset) {
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        String key = "OFFSET".toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
        newParams.put(key, offset);
        setParams(newParams);
        return this;
    }
}
