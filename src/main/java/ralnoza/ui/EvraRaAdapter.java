/*
 * Shows one row per EvraRa, built from the EvraRa layout, with paid coins, free coins and the
 * formatted price pushed into the binding. The list changes only through new submitted lists. The
 * diff matches rows by id and rebinds a matched row when any field differs. One three-argument
 * callback is shared by every row, and each bind rewires the purchase button so a tap carries that
 * row's own values.
 */
package ralnoza.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.EvraRaBinding;

import kotlin.jvm.functions.Function3;

/**
 * One row per EvraRa. A tap reports the product id, id and price to the callback.
 */
public final class EvraRaAdapter extends ListAdapter<EvraRa, EvraRaAdapter.EvraRaViewHolder> {
   public static final EvraRaAdapter.Companion Companion = new EvraRaAdapter.Companion();
   private final Function3 clickPurchase;

   public EvraRaAdapter(Function3 clickPurchase) {
      // The diff callback comes from the static Companion because the superclass constructor needs
      // it before this instance is set up.
      super(Companion.createDiffCallback());
      this.clickPurchase = clickPurchase;
   }

   @Override
   public void onBindViewHolder(EvraRaAdapter.EvraRaViewHolder holder, int position) {
      EvraRa item = this.getItem(position);
      holder.bind(item, this.clickPurchase);
   }

   @Override
   public EvraRaAdapter.EvraRaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      EvraRaBinding binding = EvraRaBinding.inflate(inflater, parent, false);
      return new EvraRaAdapter.EvraRaViewHolder(binding);
   }

   public static final class Companion {
      private Companion() {
      }

      private final DiffUtil.ItemCallback<EvraRa> createDiffCallback() {
         return new EvraRaAdapter.Companion.EvraRaDiffCallback();
      }

      public static final class EvraRaDiffCallback extends DiffUtil.ItemCallback<EvraRa> {
         @Override
         public boolean areContentsTheSame(EvraRa oldItem, EvraRa newItem) {
            // Uses EvraRa.equals over all fields. Take two items with id 3 whose paidCoin goes
            // from 100 to 120: areItemsTheSame is true and this returns false, so the row is
            // rebound in place rather than removed and reinserted.
            return Objects.equals(oldItem, newItem);
         }

         // Purchases are identified by their id.
         @Override
         public boolean areItemsTheSame(EvraRa oldItem, EvraRa newItem) {
            return oldItem.getId() == newItem.getId();
         }
      }
   }

   public final class EvraRaViewHolder extends RecyclerView.ViewHolder {
      private final EvraRaBinding binding;

      public EvraRaViewHolder(EvraRaBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      private void onPurchaseClick(Function3 clickPurchase, EvraRa evraRa, View view) {
         // The raw Function3 has no parameter types, so this argument order (product id, id,
         // price) is the only contract with the receiver.
         clickPurchase.invoke(evraRa.getProductId(), evraRa.getId(), evraRa.getPrice());
      }

      /**
       * The listener captures this evraRa. A later bind replaces it, so a row whose content
       * changed under the same id reports the new values.
       */
      public final void bind(EvraRa evraRa, Function3 clickPurchase) {
         // The binding's price variable receives the paid coins, coinCount receives the free
         // coins, and label receives the formatted price string.
         this.binding.setPrice(evraRa.getPaidCoin());
         this.binding.setCoinCount(evraRa.getFreeCoin());
         this.binding.setLabel(evraRa.getFormattedPrice());
         this.binding.purchaseButton.setOnClickListener(view -> onPurchaseClick(clickPurchase, evraRa, view));
         // Applies the values at once, so a rebound row shows the new numbers in the same frame.
         this.binding.executePendingBindings();
      }
   }
}
