package app.api2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Wire names for the ranking query keys. RANKING_TYPE is sent as ranking_type.
 */
enum RankingParamKey {
    CATEGORY("category"),
    LIMIT("limit"),
    OFFSET("offset"),
    RANKING_TYPE("ranking_type");

    private final String value;

    RankingParamKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    private static final EnumEntries<RankingParamKey> entries = EnumEntriesKt.enumEntries(values());
}
