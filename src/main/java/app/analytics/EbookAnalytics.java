/*
 * Builds the two-entry parameter map that tags an analytics event with an ebook's id and name;
 * callers reach it through the static shared instance, because the constructor is private and the
 * Companion holds no methods.
 */
package app.analytics;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

public final class EbookAnalytics {
    private EbookAnalytics() {}

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    // buildParams(int, String): HashMap
    public final HashMap<Analytics.AnalyticsParam, String> buildParams(int ebookId, String ebookName) {
        Intrinsics.checkNotNullParameter(ebookName, "ebookName");
        HashMap<Analytics.AnalyticsParam, String> params = new HashMap<>();
        // The numeric id is stored as decimal text, so 42 becomes "42", which keeps every map
        // value a String.
        params.put(Analytics.AnalyticsParam.EBOOK_ID, String.valueOf(ebookId));
        params.put(Analytics.AnalyticsParam.EBOOK_NAME, ebookName);
        return params;
    }

    public static final Companion Companion = new Companion(null);
    public static final EbookAnalytics shared = new EbookAnalytics();
}
