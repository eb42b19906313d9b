/*
 * Groups three enums whose constants each carry a fixed Japanese label for analytics parameters:
 * content type, dialog type and the screen a transition came from. The outer class is abstract and
 * holds no state, so it only serves as a namespace.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FirebaseParam {
    private FirebaseParam() {
    }

    /**
     * Ignores its marker argument and delegates to the private constructor; since the class is
     * abstract, it still cannot be instantiated without a subclass.
     */
    public FirebaseParam(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public enum ContentType {
        NONE("なし"),
        ARTICLE("記事"),
        MOVIE("動画"),
        STORY("連載"),
        PLAN_GROUP("企画グループ"),
        EBOOK("電子書籍");
        
        /**
         * Cached list of constants in declaration order, from NONE to EBOOK.
         */
        private static final EnumEntries<ContentType> entries = EnumEntriesKt.enumEntries(values());
        private final String value;

        ContentType(String value) {
            this.value = value;
        }

        public static EnumEntries<ContentType> getEntries() {
            return entries;
        }

        /**
         * Label used as the parameter value; the six labels are all distinct.
         */
        public final String getValue() {
            return this.value;
        }
    }

    public enum DialogType {
        LACK_OF_COIN("コイン不足"),
        PURCHASABLE("コンテンツ購入");
        
        private static final EnumEntries<DialogType> entries = EnumEntriesKt.enumEntries(values());
        /**
         * Label for the dialog that was shown; the two constants have distinct labels.
         */
        private final String value;

        DialogType(String value) {
            this.value = value;
        }

        public static EnumEntries<DialogType> getEntries() {
            return entries;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public enum FromTransition {
        MYPAGE("マイページ"),
        PURCHASE_DIALOG("購入ダイアログ");
        
        private static final EnumEntries<FromTransition> entries = EnumEntriesKt.enumEntries(values());
        /**
         * Label naming the transition's source screen, one distinct string per constant.
         */
        private final String value;

        FromTransition(String value) {
            this.value = value;
        }

        public static EnumEntries<FromTransition> getEntries() {
            return entries;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
