/*
 * Maps the two bookmark kinds to their string codes, ARTICLE to "30" and STORY to "40", available
 * through getCode and the entries list.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BookmarkKind {
    ARTICLE("30"),
    STORY("40");
    
    private static final EnumEntries<BookmarkKind> entries;
    /**
     * This field is final and has no setter, unlike the codes in BannerAdCode, so these values
     * stay fixed at runtime.
     */
    private final String code;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    BookmarkKind(String str) {
        this.code = str;
    }

    public static EnumEntries<BookmarkKind> getEntries() {
        return entries;
    }

    public final String getCode() {
        return this.code;
    }
}
