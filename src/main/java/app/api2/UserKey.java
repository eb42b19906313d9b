/*
 * Body key names for user requests; each is the constant's name lower-cased with Locale.ROOT, so
 * ANONYMOUS_USER_PASS becomes anonymous_user_pass. UserRequestBuilder writes these keys.
 */
package app.api2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import java.util.Locale;

enum UserKey {
    DEVICE_TOKEN,
    PREMIUM_AUTHENTICATION_TOKEN,
    ANONYMOUS_USER_ID,
    ANONYMOUS_USER_PASS,
    RECEIPT,
    SIGNATURE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

     UserKey() {
        String lowerCase = name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        this.value = lowerCase;
    }

    public final String getValue() {
        return this.value;
    }
}
