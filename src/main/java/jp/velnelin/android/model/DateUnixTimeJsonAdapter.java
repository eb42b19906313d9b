/*
 * Moshi uses these annotated methods to map a JSON number to a Date and back.
 */
package jp.velnelin.android.model;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

// Maps Unix time in seconds to and from Date.
public final class DateUnixTimeJsonAdapter {
    @FromJson
    public final Date fromJson(final long n) {
        return new Date(n * 1000L);
    }
    
    @ToJson
    public final long toJson(final Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // Integer division drops the milliseconds, so 1500 ms writes 1.
        return date.getTime() / 1000L;
    }
}
