/*
 * Describes a coupon offered by a restaurant, with its text, validity period, restaurant details
 * and per-user state such as the favorite and activation flags. The full constructor fills all of
 * these and leaves the title empty. The title-only constructor sets just the title and puts null
 * or 0 everywhere else, so one list can mix headers and real coupons. Apart from favoriteFlag,
 * which setFavoriteFlag changes in place, nothing changes after construction.
 * getEffectiveEndAtTextWithTitle derives a display line from the end date text.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.jvm.internal.Intrinsics;

public final class Coupon {
    private final String activateAt;
    private final int activateFlag;
    private final String caption;
    private final String contents;
    /**
     * 0 in a title-only entry, so an id of 0 alone does not tell a header from a real coupon.
     */
    private final int couponId;
    private final int couponTypeCode;
    private final String effectiveEndAt;
    private final String effectiveEndAtText;
    private final String effectiveStartAt;
    private final String effectiveTermText;
    /**
     * The only field a setter changes after construction.
     */
    private int favoriteFlag;
    private final String imagePath;
    private final int presentationTimingCode;
    private final int reservationFlag;
    /**
     * Identifies the restaurant; 0 in a title-only entry.
     */
    private final int restaurantId;
    private final String restaurantInfo;
    private final String restaurantName;
    private final String tel;
    private final String termsOfUse;
    /**
     * Starts as "" and only the title-only constructor replaces it, so a full coupon always has an
     * empty title.
     */
    private String title = "";

    /**
     * No argument is checked for null, so any string field of a full coupon may be null.
     */
    public Coupon(int couponId, String caption, String contents, int presentationTimingCode, int couponTypeCode, String termsOfUse, String effectiveStartAt, String effectiveEndAt, String effectiveTermText, String effectiveEndAtText, String imagePath, int restaurantId, String restaurantName, String restaurantInfo, int favoriteFlag, int activateFlag, String activateAt, int reservationFlag, String tel) {
        this.couponId = couponId;
        this.caption = caption;
        this.contents = contents;
        this.presentationTimingCode = presentationTimingCode;
        this.couponTypeCode = couponTypeCode;
        this.termsOfUse = termsOfUse;
        this.effectiveStartAt = effectiveStartAt;
        this.effectiveEndAt = effectiveEndAt;
        this.effectiveTermText = effectiveTermText;
        this.effectiveEndAtText = effectiveEndAtText;
        this.imagePath = imagePath;
        this.restaurantId = restaurantId;
        this.restaurantName = restaurantName;
        this.restaurantInfo = restaurantInfo;
        this.favoriteFlag = favoriteFlag;
        this.activateFlag = activateFlag;
        this.activateAt = activateAt;
        this.reservationFlag = reservationFlag;
        this.tel = tel;
    }

    // Title-only entry, e.g. a section header in a coupon list.
    public Coupon(String title) {
        // The title must be non-null; every other field is set explicitly to null or 0 so no final
        // field is left unassigned.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.couponId = 0;
        this.caption = null;
        this.contents = null;
        this.presentationTimingCode = 0;
        this.couponTypeCode = 0;
        this.termsOfUse = null;
        this.effectiveStartAt = null;
        this.effectiveEndAt = null;
        this.effectiveTermText = null;
        this.effectiveEndAtText = null;
        this.imagePath = null;
        this.restaurantId = 0;
        this.restaurantName = null;
        this.restaurantInfo = null;
        this.favoriteFlag = 0;
        this.activateFlag = 0;
        this.activateAt = null;
        this.reservationFlag = 0;
        this.tel = null;
    }

    public final String getActivateAt() {
        return this.activateAt;
    }

    public final int getActivateFlag() {
        return this.activateFlag;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final String getContents() {
        return this.contents;
    }

    public final int getCouponId() {
        return this.couponId;
    }

    public final int getCouponTypeCode() {
        return this.couponTypeCode;
    }

    public final String getEffectiveEndAt() {
        return this.effectiveEndAt;
    }

    public final String getEffectiveEndAtText() {
        return this.effectiveEndAtText;
    }

    public final String getEffectiveEndAtTextWithTitle() {
        // Throws NullPointerException when the end text is null, which includes every title-only
        // entry.
        Intrinsics.checkNotNull(this.effectiveEndAtText);
        // An empty text gives "", so no bare label is shown. Otherwise a fixed label is prefixed,
        // e.g. text X gives that label followed by X.
        return this.effectiveEndAtText.length() == 0 ? "" : "有効期限：" + this.effectiveEndAtText;
    }

    public final String getEffectiveStartAt() {
        return this.effectiveStartAt;
    }

    public final String getEffectiveTermText() {
        return this.effectiveTermText;
    }

    public final int getFavoriteFlag() {
        return this.favoriteFlag;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final int getPresentationTimingCode() {
        return this.presentationTimingCode;
    }

    public final int getReservationFlag() {
        return this.reservationFlag;
    }

    public final int getRestaurantId() {
        return this.restaurantId;
    }

    public final String getRestaurantInfo() {
        return this.restaurantInfo;
    }

    public final String getRestaurantName() {
        return this.restaurantName;
    }

    public final String getTel() {
        return this.tel;
    }

    public final String getTermsOfUse() {
        return this.termsOfUse;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The only setter in the class; the new value is what getFavoriteFlag returns from then on.
     */
    public final void setFavoriteFlag(int favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }
}
