/*
 * Chained setters for ranking queries. Each setter copies the current parameters, puts one
 * RankingParamKey entry, stores the map through setParams and returns this, so a later call for
 * the same key overwrites the earlier value.
 */
package app.api2;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RankingParams extends RequestBuilder {
    public final RankingParams setCategory(int category) {
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        // The category, limit and offset are stored as boxed Integers, while the ranking type is
        // stored as text.
        newParams.put(RankingParamKey.CATEGORY.getValue(), category);
        setParams(newParams);
        return this;
    }

    public final RankingParams setLimit(int limit) {
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        newParams.put(RankingParamKey.LIMIT.getValue(), limit);
        setParams(newParams);
        return this;
    }

    public final RankingParams setOffset(int offset) {
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        newParams.put(RankingParamKey.OFFSET.getValue(), offset);
        setParams(newParams);
        return this;
    }

    public final RankingParams setRankingType(String rankingType) {
        Intrinsics.checkNotNullParameter(rankingType, "rankingType");
        Map newParams = MapsKt.toMutableMap(getRequestParams());
        newParams.put(RankingParamKey.RANKING_TYPE.getValue(), rankingType);
        setParams(newParams);
        return this;
    }
}
