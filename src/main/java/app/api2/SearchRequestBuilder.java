/*
 * Builds the string query map for the search endpoints. The constructor presets device to
 * androidapp and pperiod to now. Each with method writes one SearchKey name into the TreeMap and
 * returns this, so calls chain and a repeated key keeps only its last value. Integer and boolean
 * arguments go through String.valueOf. The sorted map returns its keys in alphabetical order when
 * iterated.
 */
package app.api2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SearchRequestBuilder {
    private final SortedMap<String, String> params;

    public SearchRequestBuilder() {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        this.params = sortedMap;
        // The defaults are written only after the map exists; a later withDevice or withPPeriod
        // replaces them.
        withDevice("androidapp").withPPeriod("now");
    }

    /**
     * Returns the live map, so with calls made after it is handed out still change it.
     */
    public final Map<String, String> getParams() {
        return this.params;
    }

    /**
     * Stored under the plural key atypes, and the value is passed through unchanged as one string.
     */
    public final SearchRequestBuilder withAType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.params.put(SearchKey.A_TYPES.getValue(), value);
        return this;
    }

    /**
     * withCategories and withCategory write different keys, categories and category, so both can
     * be present in the same request.
     */
    public final SearchRequestBuilder withCategories(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.params.put(SearchKey.CATEGORIES.getValue(), value);
        return this;
    }

    public final SearchRequestBuilder withCategory(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.params.put(SearchKey.CATEGORY.getValue(), value);
        return this;
    }

    /**
     * Stored under the key charges, not charge.
     */
    public final SearchRequestBuilder withCharge(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.params.put(SearchKey.CHARGE.getValue(), value);
        return this;
    }

    public final SearchRequestBuilder withDevice(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.params.put(SearchKey.DEVICE.getValue(), value);
        return this;
    }

    public final SearchRequestBuilder withKeyword(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.params.put(SearchKey.KEYWORD.getValue(), value);
        return this;
    }

    /**
     * Limit and offset are sent as decimal strings, so withLimit(20) stores "20"; negative values
     * are not rejected here.
     */
    public final SearchRequestBuilder withLimit(int limit) {
        this.params.put(SearchKey.LIMIT.getValue(), String.valueOf(limit));
        return this;
    }

    public final SearchRequestBuilder withMType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.params.put(SearchKey.M_TYPES.getValue(), value);
        return this;
    }

    public final SearchRequestBuilder withOffset(int offset) {
        this.params.put(SearchKey.OFFSET.getValue(), String.valueOf(offset));
        return this;
    }

    public final SearchRequestBuilder withOrder(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.params.put(SearchKey.ORDER.getValue(), value);
        return this;
    }

    /**
     * pfrom and pto are independent keys, and nothing here checks that both are set or that the
     * range is in order.
     */
    public final SearchRequestBuilder withPFrom(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.params.put(SearchKey.P_FROM.getValue(), value);
        return this;
    }

    public final SearchRequestBuilder withPPeriod(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.params.put(SearchKey.P_PERIOD.getValue(), value);
        return this;
    }

    public final SearchRequestBuilder withPTo(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.params.put(SearchKey.P_TO.getValue(), value);
        return this;
    }

    /**
     * Sends the flag as text, so withFeatureExclude(false) stores "false" under featureexclude.
     */
    public final SearchRequestBuilder withFeatureExclude(boolean featureExclude) {
        this.params.put(SearchKey.FEATURE_EXCLUDE.getValue(), String.valueOf(featureExclude));
        return this;
    }

    /**
     * The tag id is stored as a decimal string under tag. Only one tag is held; a second call
     * replaces the first.
     */
    public final SearchRequestBuilder withTag(int tagId) {
        this.params.put(SearchKey.TAG.getValue(), String.valueOf(tagId));
        return this;
    }

    /**
     * Query key names, each given explicitly. Some differ from the constant name, such as CHARGE
     * to charges and A_TYPES to atypes.
     */
    public enum SearchKey {
        A_TYPES("atypes"),
        BOOK_CATEGORIES("bookcategories"),
        CATEGORY("category"),
        CATEGORIES("categories"),
        CHARGE("charges"),
        DEVICE("device"),
        KEYWORD("keyword"),
        LIMIT("limit"),
        M_TYPES("mtypes"),
        OFFSET("offset"),
        ORDER("order"),
        P_FROM("pfrom"),
        PREMIUM("premium"),
        SCENE("scene"),
        S_TYPES("stypes"),
        POSITION_EXIST("position_exist"),
        REQUIRED("required"),
        P_PERIOD("pperiod"),
        FEATURE_EXCLUDE("featureexclude"),
        P_TO("pto"),
        TAG("tag");

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        private final String value;

         SearchKey(String str) {
            this.value = str;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
