package app.api2;

enum PurchaseKey {
    /**
     * Wire keys are the explicit strings, so renaming a constant leaves them unchanged.
     */
    RECEIPT("receipt"),
    SIGNATURE("signature");

    private static final hg.a_2 entries = hg.b_2.a(values());
    private final String value;

     PurchaseKey(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
