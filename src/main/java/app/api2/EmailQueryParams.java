/*
 * Chained setters for email queries. Each setter copies the current request parameters, puts one
 * EmailParamKey entry, stores the map through setParams and returns this.
 */
package app.api2;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EmailQueryParams extends RequestBuilder {
    public final EmailQueryParams setEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        newParams.put(EmailParamKey.EMAIL.getValue(), email);
        setParams(newParams);
        return this;
    }

    public final EmailQueryParams setLimit(int limit) {
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        // The limit and offset are stored as boxed Integers.
        newParams.put(EmailParamKey.LIMIT.getValue(), limit);
        setParams(newParams);
        return this;
    }

    public final EmailQueryParams setOffset(int offset) {
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        newParams.put(EmailParamKey.OFFSET.getValue(), offset);
        setParams(newParams);
        return this;
    }
}
