/*
 * Immutable value for one purchasable option: an int id, a product id string, paid and free coin
 * amounts, a display price string and an int price. Equality and hashing cover all six fields
 * together, which lets list diffing tell a changed option from an unchanged one. toString prints
 * every field.
 */
package ralnoza.ui;

import java.util.Objects;

public final class EvraRa {
   /**
    * EvraRaAdapter's diff uses this field alone as row identity, while the full field set decides
    * whether that row is rebound.
    */
   private final int id;
   private final String productId;
   private final int paidCoin;
   private final int freeCoin;
   private final String formattedPrice;
   /**
    * This numeric value goes to the purchase callback on a tap, while formattedPrice only reaches
    * the row's label.
    */
   private final int price;

   public EvraRa(int id, String productId, int paidCoin, int freeCoin, String formattedPrice, int price) {
      this.id = id;
      this.productId = productId;
      this.paidCoin = paidCoin;
      this.freeCoin = freeCoin;
      this.formattedPrice = formattedPrice;
      this.price = price;
   }

   public final String getFormattedPrice() {
      return this.formattedPrice;
   }

   public final int getFreeCoin() {
      return this.freeCoin;
   }

   public final int getId() {
      return this.id;
   }

   public final int getPaidCoin() {
      return this.paidCoin;
   }

   public final int getPrice() {
      return this.price;
   }

   /**
    * Compares every field. EvraRaAdapter's diff relies on this to decide whether a row with
    * the same id is rebound.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EvraRa)) {
         return false;
      } else {
         EvraRa purchase = (EvraRa)other;
         if (this.id != purchase.id) {
            return false;
         } else if (!Objects.equals(this.productId, purchase.productId)) {
            return false;
         } else if (this.paidCoin != purchase.paidCoin) {
            return false;
         } else if (this.freeCoin != purchase.freeCoin) {
            return false;
         } else if (!Objects.equals(this.formattedPrice, purchase.formattedPrice)) {
            return false;
         } else {
            return this.price == purchase.price;
         }
      }
   }

   public final String getProductId() {
      return this.productId;
   }

   @Override
   public int hashCode() {
      int result = Integer.hashCode(this.id);
      int hash = this.productId.hashCode();
      int paidCoinHash = Integer.hashCode(this.paidCoin);
      int freeCoinHash = Integer.hashCode(this.freeCoin);
      // Folds the hashes in field order, multiplying the running total by 31 before each addition.
      // It uses the same fields that equals compares, so equal objects hash equal.
      result = (((result * 31 + hash) * 31 + paidCoinHash) * 31 + freeCoinHash) * 31 + this.formattedPrice.hashCode();
      hash = Integer.hashCode(this.price);
      return result * 31 + hash;
   }

   @Override
   public String toString() {
      // Produces, for example, EvraRa(id=1, productId=p1, paidCoin=100, freeCoin=10,
      // formattedPrice=1.00, price=100).
      StringBuilder builder = new StringBuilder();
      builder.append("EvraRa(id=");
      builder.append(this.id);
      builder.append(", productId=");
      builder.append(this.productId);
      builder.append(", paidCoin=");
      builder.append(this.paidCoin);
      builder.append(", freeCoin=");
      builder.append(this.freeCoin);
      builder.append(", formattedPrice=");
      builder.append(this.formattedPrice);
      builder.append(", price=");
      builder.append(this.price);
      builder.append(')');
      return builder.toString();
   }
}
