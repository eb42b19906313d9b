/*
 * Shows rows that describe a purchasable content item, each built from the purchase content info
 * layout. StoreItem is an immutable value of eight fields, and its equals, hashCode and toString
 * all cover every field. The diff uses that equality for both identity and content. On bind, each
 * field is pushed into a binding variable, and the purchase button is wired to one no-argument
 * callback shared by every row, so a tap does not report which item was tapped.
 */
package ralnoza.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.ItemPurchaseContentInfoBinding;

import kotlin.jvm.functions.Function0;

public final class StoreItemAdapter extends ListAdapter<StoreItemAdapter.StoreItem, StoreItemAdapter.StoreItemViewHolder> {
   public static final StoreItemAdapter.Companion Companion = new StoreItemAdapter.Companion();
   /**
    * Fixed at construction and shared by all rows. bind attaches it without checking
    * enablePurchase.
    */
   private final Function0 clickPurchase;

   public StoreItemAdapter(Function0 clickPurchase) {
      super(Companion.createDiffCallback());
      this.clickPurchase = clickPurchase;
   }

   @Override
   public void onBindViewHolder(StoreItemAdapter.StoreItemViewHolder holder, int position) {
      StoreItemAdapter.StoreItem item = this.getItem(position);
      holder.bind(item, this.clickPurchase);
   }

   @Override
   public StoreItemAdapter.StoreItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      ItemPurchaseContentInfoBinding binding = ItemPurchaseContentInfoBinding.inflate(inflater, parent, false);
      return new StoreItemAdapter.StoreItemViewHolder(binding);
   }

   /**
    * Value passed to submitList. Two items with the same eight field values count as one and the
    * same row to the diff.
    */
   public static final class StoreItem {
      private final String buttonText;
      private final String caption;
      private final String cautionText;
      private final String contentTag;
      private final boolean enablePurchase;
      private final int heldCoin;
      private final String imageUrl;
      private final int price;

      /**
       * price and heldCoin are both int, and several String parameters sit side by side, so the
       * compiler cannot catch a swapped pair in this parameter order.
       */
      public StoreItem(String imageUrl, String caption, int price, int heldCoin, String contentTag, String buttonText, boolean enablePurchase, String cautionText) {
         this.imageUrl = imageUrl;
         this.caption = caption;
         this.price = price;
         this.heldCoin = heldCoin;
         this.contentTag = contentTag;
         this.buttonText = buttonText;
         this.enablePurchase = enablePurchase;
         this.cautionText = cautionText;
      }

      public final String getButtonText() {
         return this.buttonText;
      }

      public final String getCaption() {
         return this.caption;
      }

      public final String getCautionText() {
         return this.cautionText;
      }

      public final String getContentTag() {
         return this.contentTag;
      }

      public final boolean getEnablePurchase() {
         return this.enablePurchase;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof StoreItemAdapter.StoreItem)) {
            return false;
         } else {
            StoreItemAdapter.StoreItem item = (StoreItemAdapter.StoreItem)other;
            // Fields are checked in constructor order and the first mismatch returns false. The
            // string fields use Objects.equals, so two nulls count as equal here.
            if (!Objects.equals(this.imageUrl, item.imageUrl)) {
               return false;
            } else if (!Objects.equals(this.caption, item.caption)) {
               return false;
            } else if (this.price != item.price) {
               return false;
            } else if (this.heldCoin != item.heldCoin) {
               return false;
            } else if (!Objects.equals(this.contentTag, item.contentTag)) {
               return false;
            } else if (!Objects.equals(this.buttonText, item.buttonText)) {
               return false;
            } else if (this.enablePurchase != item.enablePurchase) {
               return false;
            } else if (!Objects.equals(this.cautionText, item.cautionText)) {
               return false;
            } else {
               return true;
            }
         }
      }

      public final int getHeldCoin() {
         return this.heldCoin;
      }

      public final String getImageUrl() {
         return this.imageUrl;
      }

      @Override
      public int hashCode() {
         int result = this.imageUrl.hashCode();
         int captionHash = this.caption.hashCode();
         int priceHash = Integer.hashCode(this.price);
         int heldCoinHash = Integer.hashCode(this.heldCoin);
         int contentTagHash = this.contentTag.hashCode();
         int buttonTextHash = this.buttonText.hashCode();
         // Each step multiplies the running total by 31 before adding the next field's hash, in
         // the same field order that equals compares, so equal items give equal hashes.
         result = ((((result * 31 + captionHash) * 31 + priceHash) * 31 + heldCoinHash) * 31 + contentTagHash) * 31 + buttonTextHash;
         // The boolean joins the chain through Boolean.hashCode, which is 1231 for true and 1237
         // for false. Items that differ only in enablePurchase therefore hash apart by 6 times 31,
         // which is 186.
         return (Boolean.hashCode(this.enablePurchase) + result * 31) * 31 + this.cautionText.hashCode();
      }

      public final int getPrice() {
         return this.price;
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         // Produces, for example, AdapterItem(imageUrl=u, caption=c, price=100, heldCoin=50,
         // contentTag=t, buttonText=b, enablePurchase=true, cautionText=x).
         builder.append("AdapterItem(imageUrl=");
         builder.append(this.imageUrl);
         builder.append(", caption=");
         builder.append(this.caption);
         builder.append(", price=");
         builder.append(this.price);
         builder.append(", heldCoin=");
         builder.append(this.heldCoin);
         builder.append(", contentTag=");
         builder.append(this.contentTag);
         builder.append(", buttonText=");
         builder.append(this.buttonText);
         builder.append(", enablePurchase=");
         builder.append(this.enablePurchase);
         builder.append(", cautionText=");
         builder.append(this.cautionText);
         builder.append(')');
         return builder.toString();
      }
   }

   public static final class Companion {
      private Companion() {
      }

      private final DiffUtil.ItemCallback<StoreItemAdapter.StoreItem> createDiffCallback() {
         return new StoreItemAdapter.Companion.StoreItemDiffCallback();
      }

      public static final class StoreItemDiffCallback extends DiffUtil.ItemCallback<StoreItemAdapter.StoreItem> {
         @Override
         public boolean areContentsTheSame(StoreItemAdapter.StoreItem oldItem, StoreItemAdapter.StoreItem newItem) {
            return Objects.equals(oldItem, newItem);
         }

         @Override
         public boolean areItemsTheSame(StoreItemAdapter.StoreItem oldItem, StoreItemAdapter.StoreItem newItem) {
            // Using full equality as identity means any field change makes a different item. If
            // heldCoin drops from 50 to 40, the old row is removed and a new one inserted.
            // areContentsTheSame is only reached for pairs that are already equal.
            return Objects.equals(oldItem, newItem);
         }
      }
   }

   public final class StoreItemViewHolder extends RecyclerView.ViewHolder {
      private final ItemPurchaseContentInfoBinding binding;

      public StoreItemViewHolder(ItemPurchaseContentInfoBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      private void onPurchaseClick(Function0 clickPurchase, View view) {
         clickPurchase.invoke();
      }

      public final void bind(StoreItemAdapter.StoreItem item, Function0 clickPurchase) {
         // Each field goes to the binding variable named in its setter. imageUrl goes to footer,
         // caption to subtitle, price to rank, heldCoin to count, contentTag to price, buttonText
         // to title, enablePurchase to free, and cautionText to description.
         this.binding.setFooter(item.getImageUrl());
         this.binding.setSubtitle(item.getCaption());
         this.binding.setRank(item.getPrice());
         this.binding.setCount(item.getHeldCoin());
         this.binding.setPrice(item.getContentTag());
         this.binding.setTitle(item.getButtonText());
         this.binding.setFree(item.getEnablePurchase());
         this.binding.setDescription(item.getCautionText());
         // Reset on every bind. The lambda ignores the item, so recycling a holder for another row
         // needs no extra state.
         this.binding.purchaseButton.setOnClickListener(view -> onPurchaseClick(clickPurchase, view));
         // Applies all eight variables now, so a recycled row does not show the previous item's
         // values for a frame.
         this.binding.executePendingBindings();
      }
   }
}
