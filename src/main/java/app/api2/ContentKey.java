package app.api2;

import java.util.Locale;

enum ContentKey {
    CONTENT_TYPE,
    CONTENT_ID,
    CONTENT_PRICE_ID;

    private static final hg.a_2 entries = hg.b_2.a(values());
    private final String value;

     /**
      * The key is the constant name lowercased with Locale.ROOT, so CONTENT_PRICE_ID gives
      * "content_price_id". Renaming a constant changes the key.
      */
     ContentKey() {
        String lowerCase = name().toLowerCase(Locale.ROOT);
        og.o_2.e(lowerCase, "toLowerCase(...)");
        this.value = lowerCase;
    }

    public final String getValue() {
        return this.value;
    }
}
