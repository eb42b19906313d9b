/*
 * Builds the query parameters for a banner ad request as a key-sorted map of strings. The
 * constructor seeds device, target and time, and each setter writes one entry under the wire name
 * of a BannerAdParamKey and returns the same instance, so calls chain. A later call for the same
 * key replaces the earlier value. setPositions turns a list of positions into comma-separated
 * numeric codes by passing each one through PositionCodeMapper and then IntToTextMapper. The use
 * presets fill btype and positions in a single call.
 */
package app.api2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jp.welvalin.tokyocalendarandroid.models.BannerAdCode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdParams {
    /**
     * A TreeMap keeps keys in natural string order, so the entries always iterate as btype,
     * device, positions, target, time, skipping any that are not set.
     */
    private final SortedMap<String, String> params = new TreeMap<>();

    public BannerAdParams() {
        // Seeds the three defaults through the chaining setters. A caller can override any of them
        // by calling the same setter again.
        setDevice("androidapp").setTarget("app").setTime("now");
    }

    /**
     * Adapts the shared mapper to the stream's map step and casts its result to the Integer
     * position code.
     */
    private static final Integer positionToCode$lambda$0(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Integer) function.invoke(o);
    }

    /**
     * Applies the shared text mapper to one code and casts the result to String.
     */
    private static final String codeToText$lambda$1(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (String) function.invoke(o);
    }

    /**
     * Returns the internal map itself rather than a copy, so setter calls made later show up in a
     * map obtained earlier.
     */
    public final Map<String, String> getParams() {
        return this.params;
    }

    public final BannerAdParams setBType(String value) {
        // checkNotNullParameter throws a NullPointerException before any entry is written, so a
        // null value never reaches the map.
        Intrinsics.checkNotNullParameter(value, "value");
        params.put(BannerAdParamKey.B_TYPE.getValue(), value);
        return this;
    }

    public final BannerAdParams setDevice(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        params.put(BannerAdParamKey.DEVICE.getValue(), value);
        return this;
    }

    /**
     * Keeps list order: positions with codes 3 and 12 give "3,12". An empty list stores an empty
     * string under positions rather than removing the key.
     */
    public final BannerAdParams setPositions(List value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Stream<BannerAdCode.Position> stream = value.stream();
        PositionCodeMapper transform1 = PositionCodeMapper.INSTANCE;
        Function1 mapper = transform1;
        Stream<Object> stream1 = stream.map(it -> positionToCode$lambda$0(mapper, it));
        IntToTextMapper transform2 = IntToTextMapper.INSTANCE;
        Function1 mapper2 = transform2;
        String joined = (String)stream1.map(it -> codeToText$lambda$1(mapper2, it)).collect(Collectors.joining(","));
        params.put(BannerAdParamKey.POSITIONS.getValue(), joined);
        return this;
    }

    public final BannerAdParams setTarget(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        params.put(BannerAdParamKey.TARGET.getValue(), value);
        return this;
    }

    public final BannerAdParams setTime(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        params.put(BannerAdParamKey.TIME.getValue(), value);
        return this;
    }

    /**
     * Preset for the rectangle slot. btype becomes the SP_SITETOP code and positions becomes that
     * single entry, replacing any positions set before.
     */
    public final BannerAdParams useRectangle() {
        List position = new ArrayList();
        position.add(BannerAdCode.Position.RECTANGLE);
        setBType(BannerAdCode.B_Type.SP_SITETOP.getCode()).setPositions(position);
        return this;
    }

    /**
     * Same shape as useRectangle, but with the article-list-bottom position as the only entry.
     */
    public final BannerAdParams useSitetopArticleListBottom() {
        List position = new ArrayList();
        position.add(BannerAdCode.Position.SITETOP_ARTICLE_LIST_BOTTOM);
        setBType(BannerAdCode.B_Type.SP_SITETOP.getCode()).setPositions(position);
        return this;
    }

    /**
     * The text each key is sent as, read through getValue. CATEGORY has no setter in this class.
     */
    public enum BannerAdParamKey {
        DEVICE("device"),
        B_TYPE("btype"),
        POSITIONS("positions"),
        TIME("time"),
        TARGET("target"),
        CATEGORY("category");

        private final String value;

        BannerAdParamKey(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }
}
