/*
 * Shows the footer row of info links. Its items are Unit values, so the submitted list only
 * decides how many footer rows exist. Three no-argument callbacks are fixed at construction and
 * handed to each holder on bind, where each is wired to one text view of the footer layout. The
 * diff treats all items as the same, so resubmitting a list of equal length neither rebinds nor
 * moves rows. Since the callbacks never change, the listeners from the first bind stay correct.
 */
package ralnoza.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EvraRaFooterBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class InfoLinksAdapter extends ListAdapter<Unit, InfoLinksAdapter.InfoLinksViewHolder> {
   public static final InfoLinksAdapter.Companion Companion = new InfoLinksAdapter.Companion();
   private final Function0 clickAboutCoin;
   private final Function0 clickLegalPolicy;
   private final Function0 clickPaymentService;

   /**
    * The parameter order (about coin, payment service, legal policy) differs from the field order.
    * bind takes them in this same parameter order.
    */
   public InfoLinksAdapter(Function0 clickAboutCoin, Function0 clickPaymentService, Function0 clickLegalPolicy) {
      super(Companion.createDiffCallback());
      this.clickAboutCoin = clickAboutCoin;
      this.clickPaymentService = clickPaymentService;
      this.clickLegalPolicy = clickLegalPolicy;
   }

   @Override
   public void onBindViewHolder(InfoLinksAdapter.InfoLinksViewHolder holder, int position) {
      // The position is unused: every row gets the same three callbacks.
      holder.bind(this.clickAboutCoin, this.clickPaymentService, this.clickLegalPolicy);
   }

   @Override
   public InfoLinksAdapter.InfoLinksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      EvraRaFooterBinding binding = EvraRaFooterBinding.inflate(inflater, parent, false);
      return new InfoLinksAdapter.InfoLinksViewHolder(binding);
   }

   public static final class Companion {
      private Companion() {
      }

      private final DiffUtil.ItemCallback<Unit> createDiffCallback() {
         return new InfoLinksAdapter.Companion.InfoLinksDiffCallback();
      }

      // Items carry no data, so every pair is treated as the same.
      public static final class InfoLinksDiffCallback extends DiffUtil.ItemCallback<Unit> {
         @Override
         public boolean areContentsTheSame(Unit oldItem, Unit newItem) {
            return true;
         }

         @Override
         public boolean areItemsTheSame(Unit oldItem, Unit newItem) {
            // Existing footer rows are kept as they are. Going from one Unit to none removes the
            // row, and going from none to one inserts it.
            return true;
         }
      }
   }

   public final class InfoLinksViewHolder extends RecyclerView.ViewHolder {
      private final EvraRaFooterBinding binding;

      public InfoLinksViewHolder(EvraRaFooterBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      private void onAboutCoinClick(Function0 clickAboutCoin, View view) {
         clickAboutCoin.invoke();
      }

      private void onPaymentServiceClick(Function0 clickPaymentService, View view) {
         clickPaymentService.invoke();
      }

      private void onLegalPolicyClick(Function0 clickLegalPolicy, View view) {
         clickLegalPolicy.invoke();
      }

      public final void bind(Function0 clickAboutCoin, Function0 clickPaymentService, Function0 clickLegalPolicy) {
         // labelText runs the about-coin callback, noteText runs the payment-service one and
         // priceText runs the legal-policy one. Swapping views here changes which link each text
         // triggers.
         this.binding.labelText.setOnClickListener(view -> onAboutCoinClick(clickAboutCoin, view));
         this.binding.noteText.setOnClickListener(view -> onPaymentServiceClick(clickPaymentService, view));
         this.binding.priceText.setOnClickListener(view -> onLegalPolicyClick(clickLegalPolicy, view));
         this.binding.executePendingBindings();
      }
   }
}
