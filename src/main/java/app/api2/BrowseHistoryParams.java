/*
 * Chained setters for browse history parameters. Each setter copies the current request parameters
 * into a new mutable map, adds one entry keyed by a BrowseHistoryParamKey, stores it through
 * setParams and returns this. setContentType is the only setter that can decline its input.
 */
package app.api2;

import java.util.Locale;
import java.util.Map;

import app.support.ArticleType;
import app.support.Logger;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BrowseHistoryParams extends RequestBuilder {
    public final BrowseHistoryParams setBrowsePage(int browsePage) {
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        // Page, id, limit and offset are all stored as boxed Integers.
        newParams.put(BrowseHistoryParamKey.BROWSE_PAGE.getValue(), browsePage);
        setParams(newParams);
        return this;
    }

    public final BrowseHistoryParams setContentId(int contentId) {
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        newParams.put(BrowseHistoryParamKey.CONTENT_ID.getValue(), contentId);
        setParams(newParams);
        return this;
    }

    public final BrowseHistoryParams setContentType(ArticleType contentType) {
        ArticleType contentType2 = contentType;
        Intrinsics.checkNotNullParameter(contentType2, "contentType");
        // Only ARTICLE and EBOOK are accepted. Any other type leaves the parameters unchanged and
        // logs an info line, and the builder is still returned, so the chain goes on without
        // content_type.
        if (contentType2 == ArticleType.ARTICLE || contentType2 == ArticleType.EBOOK) {
            Map newParams = MapsKt.toMutableMap(getRequestParams());
            String typeName = contentType2.name();
            Locale locale = Locale.ROOT;
            // ARTICLE is sent as "article" and EBOOK as "ebook". The root locale keeps that
            // mapping fixed on every device.
            String lowerCase = typeName.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            newParams.put(BrowseHistoryParamKey.CONTENT_TYPE.getValue(), lowerCase);
            setParams(newParams);
        } else {
            Logger.instance.info("invalid contentType. Only Article(include Movie) or Ebook.");
        }
        return this;
    }

    public final BrowseHistoryParams setLimit(int limit) {
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        newParams.put(BrowseHistoryParamKey.LIMIT.getValue(), limit);
        setParams(newParams);
        return this;
    }

    public final BrowseHistoryParams setOffset(int offset) {
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        newParams.put(BrowseHistoryParamKey.OFFSET.getValue(), offset);
        setParams(newParams);
        return this;
    }
}
