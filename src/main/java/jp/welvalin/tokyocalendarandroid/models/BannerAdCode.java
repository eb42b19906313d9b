/*
 * Defines banner ad codes. B_Type maps four banner types to string codes, and Position maps
 * numeric position codes to named slots, each with an insert index. Position.Companion.get scans
 * the Position constants in declaration order and returns the first whose code equals the banner's
 * position code, falling back to UNKNOWN. Both enums keep their codes in mutable fields, so a
 * value set at runtime is seen by every user of that constant.
 */
package jp.welvalin.tokyocalendarandroid.models;

import java.util.Arrays;

import jp.welvalin.tokyocalendarandroid.models.api.response.Banner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdCode {

    public enum B_Type {
        ARTICLE("20"),
        SP_SITETOP("40"),
        PREMIUM_INDUCTION("100"),
        APP_PREMIUM_INDUCTION("220");
        
        private static final EnumEntries<B_Type> entries;
        /**
         * This field is not final: setCode replaces the code on the single enum instance, so every
         * later getCode on that constant sees the new value.
         */
        private String code;

        static {
            // entries is a list of the constants in declaration order, built once from values()
            // when the class loads.
            entries = EnumEntriesKt.enumEntries(values());
        }

        B_Type(String str) {
            this.code = str;
        }

        public static EnumEntries<B_Type> getEntries() {
            return entries;
        }

        public final String getCode() {
            return this.code;
        }

        public final void setCode(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.code = str;
        }
    }

    public enum Position {
        SITETOP_UPPER(99, 0),
        /**
         * SITETOP_BOTTOM_LEFT shares code -1 with UNKNOWN. Since get returns the first match in
         * declaration order, a banner with position code -1 resolves to SITETOP_BOTTOM_LEFT, not
         * UNKNOWN.
         */
        SITETOP_BOTTOM_LEFT(-1, 0),
        SITETOP_BOTTOM_CENTER(0, 0),
        SITETOP_BOTTOM_RIGHT(1, 0),
        SITETOP_BOTTOM_SUB_LEFT(2, 0),
        SITETOP_BOTTOM_SUB_CENTER(3, 0),
        SITETOP_BOTTOM_SUB_RIGHT(4, 0),
        SITETOP_BOTTOM(998, 0),
        SITETOP_BOTTOM_SUB(999, 0),
        GLOBAL_SUPER(10, 0),
        /**
         * RECTANGLE (5) and SECOND_RECTANGLE (10) are the only constants with a positive insert
         * index; every other named slot has 0, and UNKNOWN uses -1 for both fields.
         */
        RECTANGLE(5, 5),
        SECOND_RECTANGLE(6, 10),
        SP_INFEED_LOWER_FIRST(7, 0),
        SP_INFEED_LOWER_SECOND(8, 0),
        SP_INFEED_LOWER_THIRD(9, 0),
        SP_INFEED(997, 0),
        SELF_AD(11, 0),
        SELF_AD2(22, 0),
        OVERLAY_AD(12, 0),
        OVERLAY_AD_CLOSE_ICON(25, 0),
        ARTICLE_IN(13, 0),
        ARTICLE_IN_STORY(20, 0),
        ARTICLE_RECOMMEND_INFEED(14, 0),
        ARTICLE_RECOMMEND_INFEED_2(19, 0),
        ARTICLE_RECOMMEND_INFEED_3(21, 0),
        SITETOP_FOOTER(15, 0),
        SITETOP_ARTICLE_LIST_TOP(30, 0),
        SITETOP_ARTICLE_LIST_TOP_RESTAURANT(31, 0),
        SITETOP_ARTICLE_LIST_BOTTOM(32, 0),
        PREMIUM_INDUCTION(16, 0),
        PREMIUM_INDUCTION_2(23, 0),
        PREMIUM_INDUCTION_ARTICLE(24, 0),
        PREMIUM_INDUCTION_SITUATION_OR_MAGAZINE(27, 0),
        PREMIUM_RECOMMEND(17, 0),
        PREMIUM_SERVICE_MENU(18, 0),
        SP_APP_INTRODUCTION(26, 0),
        CONTENTS_INDUCTION(36, 0),
        APP_SALON_FUNC_INTRODUCTION(46, 0),
        APP_TOPIC_CONTRIBUTION_PROMOTION(56, 0),
        SP_APP_INTRODUCTION_IN_SERIES_OUT_NOVEL(60, 0),
        SP_APP_INTRODUCTION_IN_SELECTED_REFERER_ARTICLE(70, 0),
        SP_APP_INTRODUCTION_PREMIUM(80, 0),
        SP_APP_INTRODUCTION_PREMIUM_RESTAURANT(90, 0),
        SP_APP_INTRODUCTION_PREMIUM_EBOOK_LIST(100, 0),
        SP_RESTAURANT_RESULT_RENEWAL(110, 0),
        CONTENT_PURCHASE_DIALOG(130, 0),
        UNKNOWN(-1, -1);
        
        private static final EnumEntries<Position> entries;
        public static final Companion Companion = new Companion(null);
        private int code;
        /**
         * Both fields can be changed through the setters below, and each constant is a single
         * shared instance, so a change also alters what get matches for every caller.
         */
        private int insertIndex;

        public static final class Companion {
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            private Companion() {
            }

            /** Returns the position whose code matches the banner's position code, or UNKNOWN. */
            public final Position get(Banner banner) {
                Intrinsics.checkNotNullParameter(banner, "banner");
                // Each call scans a fresh values() array and compares int codes with ==. Moving a
                // constant earlier in the declaration changes which one wins when codes collide.
                Object orElse = Arrays.stream(Position.values()).filter(position -> position.getCode() == banner.getPositionCode()).findFirst().orElse(Position.UNKNOWN);
                Intrinsics.checkNotNullExpressionValue(orElse, "orElse(...)");
                return (Position) orElse;
            }
        }

        static {
            entries = EnumEntriesKt.enumEntries(values());
        }

        Position(int i, int i2) {
            this.code = i;
            this.insertIndex = i2;
        }

        public static EnumEntries<Position> getEntries() {
            return entries;
        }

        public final int getCode() {
            return this.code;
        }

        public final int getInsertIndex() {
            return this.insertIndex;
        }

        /**
         * A code set here can collide with another constant's code, and get then returns whichever
         * of the two is declared first.
         */
        public final void setCode(int i) {
            this.code = i;
        }

        public final void setInsertIndex(int i) {
            this.insertIndex = i;
        }
    }
}
