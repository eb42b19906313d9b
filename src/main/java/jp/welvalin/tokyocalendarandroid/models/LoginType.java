/*
 * Lists the sign-in methods an account can use. Gson maps the upper-case JSON strings to
 * constants, and Companion.valueOf turns any string into a constant with ANONYMOUS as fallback.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public enum LoginType {
    @SerializedName("EMAIL")
    EMAIL, // メールアドレス

    @SerializedName("GOOGLE")
    GOOGLE, // Google

    @SerializedName("APPLE")
    APPLE, // Apple

    @SerializedName("META")
    META, // Meta(Facebook)

    @SerializedName("LINE")
    LINE, // Line

    @SerializedName("ANONYMOUS")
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
            for (LoginType type : LoginType.getEntries()) {
                // The constant names are already upper case, so value must match exactly: "GOOGLE"
                // gives GOOGLE, while "google" or null gives ANONYMOUS. The built-in
                // valueOf(String) would throw instead.
                if (type.name().toUpperCase(Locale.ROOT).equals(value)) {
                    return type;
                }
            }
            return LoginType.ANONYMOUS;
        }
    }
}
