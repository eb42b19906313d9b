/*
 * Maps the integer rank codes 0, 10 and 90 to the constants NORMAL, FAN and NG. An integer can be
 * looked up through the Companion object or through the static valueOf(int). Lookup scans the
 * constants in declaration order and falls back to NORMAL.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum UserRankCode {
    NORMAL(0),
    FAN(10),
    NG(90);

    public static final Companion Companion = new Companion(null);
    /**
     * Cached list of all constants in declaration order, returned by getEntries.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static final class Companion {
        private Companion() {
        }

        // Falls back to NORMAL when no code has the given value.
        public final UserRankCode valueOf(int value) {
            UserRankCode match = null;
            // The three values are distinct, so at most one constant can match. For example,
            // valueOf(10) breaks out at FAN, while valueOf(5) finishes the loop with match still
            // null.
            for (UserRankCode code : UserRankCode.values()) {
                if (code.getValue() == value) {
                    match = code;
                    break;
                }
            }
            return match == null ? UserRankCode.NORMAL : match;
        }

        /**
         * Ignores its marker argument and delegates to the private constructor; the static
         * Companion field is built through it with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    UserRankCode(int value) {
        this.value = value;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getValue() {
        return this.value;
    }

    /** Static form of Companion.valueOf: the code with the given value, NORMAL for an unknown one. */
    public static UserRankCode valueOf(int value) {
        return Companion.valueOf(value);
    }
}
