/*
 * Holds the store image data for a payment method. Only the header image path and the payment
 * method code come from the caller, and the other two fields are fixed.
 */
package jp.welvalin.tokyocalendarandroid.models;

public final class StoreImage {
    private final int id;
    private final int paymentMethodCode;
    private final String headerImagePath;
    private final String bannerImagePath;

    /**
     * id is always 1 and bannerImagePath is always the same constant, so every instance returns
     * identical values from getId and getBannerImagePath.
     */
    public StoreImage(String headerImagePath, int paymentMethodCode) {
        this.headerImagePath = headerImagePath;
        this.paymentMethodCode = paymentMethodCode;
        this.id = 1;
        this.bannerImagePath = "https://cdn.example/photo/other/sitetop_ad/image_path/2245/af4ccb963787b996c849057447e365.jpg";
    }

    public final String getBannerImagePath() {
        return bannerImagePath;
    }

    public final int getId() {
        return id;
    }

    public final int getPaymentMethodCode() {
        return paymentMethodCode;
    }
}
