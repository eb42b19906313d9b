/*
 * Two named date patterns, one dotted and one with Japanese year, month and day markers, each read
 * back through getPattern.
 */
package app.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DateFormatType {
    YYYY_MM_DD("yyyy.MM.dd"),
    YYYY_MM_DD_JP("yyyy年MM月dd日");

    private final String pattern;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(DateFormatType.values());

    DateFormatType(String pattern) {
        this.pattern = pattern;
    }

    public final String getPattern() {
        return this.pattern;
    }
}
