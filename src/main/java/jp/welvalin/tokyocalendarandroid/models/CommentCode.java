/*
 * Lists who may post or see comments, each range paired with a fixed integer code. Integers map
 * back to constants without throwing.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * コメント掲載範囲
 *
 */
public enum CommentCode {
    NONE(0), // なし
    ALL(10),// 全員(全アカウント)
    MEMBER(20),// 会員
    FAN(30),// FAN
    MEMBER_OR_FAN(40),// 会員またはFAN
    MEMBER_AND_FAN(50),// 会員でFAN
    PAID_MEMBER(60);// 有料会員

    private final int value;

    CommentCode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final EnumEntries<CommentCode> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CommentCode> getEntries() {
        return entries;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * 値に一致するコードを返す。該当なしはNONE
         */
        public final CommentCode valueOf(int value) {
            // Scans the seven constants in declaration order. The codes are distinct, so at most
            // one matches: 40 gives MEMBER_OR_FAN, while 15 falls through to NONE just as 0 does.
            for (CommentCode code : CommentCode.values()) {
                if (code.getValue() == value) {
                    return code;
                }
            }
            return CommentCode.NONE;
        }
    }

    /** Static form of Companion.valueOf: the code with the given value, NONE for an unknown one. */
    public static CommentCode valueOf(int value) {
        return Companion.valueOf(value);
    }
}
