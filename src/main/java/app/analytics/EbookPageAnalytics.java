/*
 * Builds the five-entry parameter map for an analytics event about one page of an ebook: ebook id
 * and name, page number, page name and link URL, reached through the static shared instance
 * because the constructor is private.
 */
package app.analytics;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

public final class EbookPageAnalytics {
    private EbookPageAnalytics() {}

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    // buildPageParams(int, String, int, String, String): HashMap
    public final HashMap<Analytics.AnalyticsParam, String> buildPageParams(int ebookId, String ebookName, int pageNumber,
                                         String pageName, String linkUrl) {
        // Each of the three String arguments must be non-null, or the Kotlin intrinsic check
        // throws before any map is built; the two int arguments need no check.
        Intrinsics.checkNotNullParameter(ebookName, "ebookName");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(linkUrl, "linkUrl");
        HashMap<Analytics.AnalyticsParam, String> params = new HashMap<>();
        params.put(Analytics.AnalyticsParam.EBOOK_ID, String.valueOf(ebookId));
        params.put(Analytics.AnalyticsParam.EBOOK_NAME, ebookName);
        // Like the id, the page number is stored as decimal text, so page 7 is put as "7".
        params.put(Analytics.AnalyticsParam.PAGE_NO, String.valueOf(pageNumber));
        params.put(Analytics.AnalyticsParam.PAGE_NAME, pageName);
        params.put(Analytics.AnalyticsParam.LINK_URL, linkUrl);
        return params;
    }

    public static final Companion Companion = new Companion(null);
    public static final EbookPageAnalytics shared = new EbookPageAnalytics();
}
