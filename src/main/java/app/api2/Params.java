/*
 * Collects the search query as string pairs: each setter converts its value to text, writes one
 * key and returns the same instance so calls chain, and getParams hands back the map itself.
 */
package app.api2;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Query for api2/stories/search. Every value is stored as a String, so the map fits the
 * Map<String, String> search endpoint; setting a key again replaces its value.
 */
public final class Params {
    /**
     * A TreeMap keeps keys in alphabetical order, so the map iterates the same way whatever order
     * the setters ran in.
     */
    private final SortedMap<String, String> params = new TreeMap<>();

    /**
     * Returns the live map, so a later setter call also changes what an earlier caller holds.
     */
    public final Map<String, String> getParams() {
        return this.params;
    }

    public final Params setPublished(boolean published) {
        this.params.put("published", String.valueOf(published));
        return this;
    }

    public final Params setStatuses(String statuses) {
        // Throws on null before the put, so the map never holds a null value.
        Intrinsics.checkNotNullParameter(statuses, "statuses");
        this.params.put("statuses", statuses);
        return this;
    }

    public final Params setAscending(boolean ascending) {
        this.params.put("ascending", String.valueOf(ascending));
        return this;
    }

    public final Params setOrder(String order) {
        Intrinsics.checkNotNullParameter(order, "order");
        this.params.put("order", order);
        return this;
    }

    public final Params setCategoryId(String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.params.put("category_id", categoryId);
        return this;
    }

    public final Params setLimit(int limit) {
        this.params.put("limit", String.valueOf(limit));
        return this;
    }

    public final Params setOffset(int offset) {
        this.params.put("offset", String.valueOf(offset));
        return this;
    }
}
