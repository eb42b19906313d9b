/*
 * Shows a list of banner strings, one row per string, each inflated from the purchase content
 * banner layout. The constructor takes a no-argument callback and gives it to every holder on
 * bind, so a tap on any banner image runs the same callback without saying which banner was
 * tapped. Because the diff compares whole strings, the list changes only when a new list is
 * submitted.
 */
package ralnoza.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.PurchaseContentBannerBinding;

import kotlin.jvm.functions.Function0;

public final class BannerAdapter extends ListAdapter<String, BannerAdapter.BannerViewHolder> {
   public static final BannerAdapter.Companion Companion = new BannerAdapter.Companion();
   private final Function0 clickBanner;

   public BannerAdapter(Function0 clickBanner) {
      // The diff callback comes from the static Companion because the superclass constructor needs
      // it before this instance exists.
      super(Companion.createDiffCallback());
      this.clickBanner = clickBanner;
   }

   @Override
   public void onBindViewHolder(BannerAdapter.BannerViewHolder holder, int position) {
      String item = this.getItem(position);
      holder.bind(item, this.clickBanner);
   }

   @Override
   public BannerAdapter.BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      PurchaseContentBannerBinding binding = PurchaseContentBannerBinding.inflate(inflater, parent, false);
      return new BannerAdapter.BannerViewHolder(binding);
   }

   public static final class Companion {
      private Companion() {
      }

      private final DiffUtil.ItemCallback<String> createDiffCallback() {
         return new BannerAdapter.Companion.BannerDiffCallback();
      }

      public static final class BannerDiffCallback extends DiffUtil.ItemCallback<String> {
         @Override
         public boolean areContentsTheSame(String oldItem, String newItem) {
            return Objects.equals(oldItem, newItem);
         }

         @Override
         public boolean areItemsTheSame(String oldItem, String newItem) {
            // The string is both identity and content, so a changed string counts as a removed row
            // plus an inserted one: going from ["a", "b"] to ["a", "c"] removes "b" and inserts
            // "c" instead of rebinding.
            return Objects.equals(oldItem, newItem);
         }
      }
   }

   public final class BannerViewHolder extends RecyclerView.ViewHolder {
      private final PurchaseContentBannerBinding binding;

      public BannerViewHolder(PurchaseContentBannerBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      private void onBannerClick(Function0 clickBanner, View view) {
         clickBanner.invoke();
      }

      public final void bind(String bannerUrl, Function0 clickBanner) {
         this.binding.setBannerText(bannerUrl);
         // Reset on every bind. The lambda only calls the shared callback, so it does not depend
         // on which string the row shows.
         this.binding.bannerImage.setOnClickListener(view -> onBannerClick(clickBanner, view));
         // Applies the values set above now rather than on the next frame, so a recycled row does
         // not briefly show its old text.
         this.binding.executePendingBindings();
      }
   }
}
