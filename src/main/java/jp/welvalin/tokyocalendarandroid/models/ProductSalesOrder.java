/*
 * Carries the data needed to place a product order as one immutable value. It holds payment
 * customer and payment identifiers, and a delivery address split into postal-code halves,
 * prefecture, city, street and building. It also holds the orderer's family and given names, a
 * contact phone and mail address, and a card expiry month and year plus the last4 string. Every
 * string must be non-null at construction, while the two int expiry fields take any value, and
 * nothing here checks ranges or formats. Values are only read back through getters, with no
 * derived output.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSalesOrder {

    /**
     * Both pay identifiers are kept as opaque strings; this class never parses or combines them.
     */
    private final String payCustomerId;

    private final String payPaymentId;

    /**
     * The postal code is stored as two separate strings, and this class never joins them back
     * together.
     */
    private final String zipFirst;

    private final String zipLast;

    private final String prefecture;

    private final String city;

    private final String streetNo;

    /**
     * An empty string passes the constructor check, which rejects only null.
     */
    private final String buildingName;

    private final String lastName;

    private final String firstName;

    private final String contactTel;

    private final String contactMailaddress;

    /**
     * Expiry month and year are plain ints with no range check, so values such as 0 or 13 are
     * stored as given.
     */
    private final int expMonth;

    private final int expYear;

    private final String last4;

    /**
     * Only the thirteen String parameters are null-checked, in order, and each check throws on
     * null before any field is set; the two int parameters need no check.
     */
    public ProductSalesOrder(String payCustomerId, String payPaymentId, String zipFirst, String zipLast, String prefecture, String city, String streetNo, String buildingName, String lastName, String firstName, String contactTel, String contactMailaddress, int expMonth, int expYear, String last4) {
        Intrinsics.checkNotNullParameter(payCustomerId, "payCustomerId");
        Intrinsics.checkNotNullParameter(payPaymentId, "payPaymentId");
        Intrinsics.checkNotNullParameter(zipFirst, "zipFirst");
        Intrinsics.checkNotNullParameter(zipLast, "zipLast");
        Intrinsics.checkNotNullParameter(prefecture, "prefecture");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(streetNo, "streetNo");
        Intrinsics.checkNotNullParameter(buildingName, "buildingName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(contactTel, "contactTel");
        Intrinsics.checkNotNullParameter(contactMailaddress, "contactMailaddress");
        Intrinsics.checkNotNullParameter(last4, "last4");
        this.payCustomerId = payCustomerId;
        this.payPaymentId = payPaymentId;
        this.zipFirst = zipFirst;
        this.zipLast = zipLast;
        this.prefecture = prefecture;
        this.city = city;
        this.streetNo = streetNo;
        this.buildingName = buildingName;
        this.lastName = lastName;
        this.firstName = firstName;
        this.contactTel = contactTel;
        this.contactMailaddress = contactMailaddress;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.last4 = last4;
    }

    public final String getBuildingName() {
        return this.buildingName;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getContactMailaddress() {
        return this.contactMailaddress;
    }

    public final String getContactTel() {
        return this.contactTel;
    }

    public final int getExpMonth() {
        return this.expMonth;
    }

    public final int getExpYear() {
        return this.expYear;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLast4() {
        return this.last4;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getPayCustomerId() {
        return this.payCustomerId;
    }

    public final String getPayPaymentId() {
        return this.payPaymentId;
    }

    public final String getPrefecture() {
        return this.prefecture;
    }

    public final String getStreetNo() {
        return this.streetNo;
    }

    public final String getZipFirst() {
        return this.zipFirst;
    }

    public final String getZipLast() {
        return this.zipLast;
    }
}
