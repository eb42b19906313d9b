package jp.welvalin.tokyocalendarandroid.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import ab.b_2;

import java.util.Locale;

public enum LoginType {
    @b_2("EMAIL")
    EMAIL, // メールアドレス

    @b_2("GOOGLE")
    GOOGLE, // Google

    @b_2("APPLE")
    APPLE, // Apple

    @b_2("META")
    META, // Meta(Facebook)

    @b_2("LINE")
    LINE, // Line

    @b_2("ANONYMOUS")
    ANONYMOUS; // 会員登録なし

    private static final EnumEntries<LoginType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LoginType> getEntries() {
        return entries;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stringを対応するEnumに変換。該当なしはANONYMOUS
         */
        public final LoginType valueOf(String value) {
            // Matches only when value already equals the upper-case constant name: "EMAIL" gives
            // EMAIL, but "email", an unknown name or null gives ANONYMOUS.
            for (LoginType type : LoginType.getEntries()) {
                // Locale.ROOT keeps the upper-casing independent of the device locale.
                if (type.name().toUpperCase(Locale.ROOT).equals(value)) {
                    return type;
                }
            }
            return LoginType.ANONYMOUS;
        }
    }
}
