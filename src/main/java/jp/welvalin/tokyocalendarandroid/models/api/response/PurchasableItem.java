/*
 * Contract for items that report whether they have already been purchased.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response;

public interface PurchasableItem {
    boolean isPurchased();
}
