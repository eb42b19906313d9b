/*
 * Shows divider rows whose items are Unit values, so the submitted list only decides how many
 * copies appear. Each row is inflated from the introduction layout and never bound to data. The
 * diff treats all items alike, so resubmitting a list of the same length changes nothing on
 * screen.
 */
package ralnoza.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemEvraRaIntroductionBinding;

import kotlin.Unit;

public final class DividerAdapter extends ListAdapter<Unit, DividerAdapter.DividerViewHolder> {
   public static final DividerAdapter.Companion Companion = new DividerAdapter.Companion();

   public DividerAdapter() {
      // The diff callback comes from the static Companion because the superclass constructor needs
      // it before this instance exists.
      super(Companion.createDiffCallback());
   }

   @Override
   public void onBindViewHolder(DividerAdapter.DividerViewHolder holder, int position) {
   }

   @Override
   public DividerAdapter.DividerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      ItemEvraRaIntroductionBinding binding = ItemEvraRaIntroductionBinding.inflate(inflater, parent, false);
      return new DividerAdapter.DividerViewHolder(binding);
   }

   public static final class Companion {
      private Companion() {
      }

      private final DiffUtil.ItemCallback<Unit> createDiffCallback() {
         return new DividerAdapter.Companion.DividerDiffCallback();
      }

      // Items carry no data, so every pair is treated as the same.
      public static final class DividerDiffCallback extends DiffUtil.ItemCallback<Unit> {
         @Override
         public boolean areContentsTheSame(Unit oldItem, Unit newItem) {
            return true;
         }

         @Override
         public boolean areItemsTheSame(Unit oldItem, Unit newItem) {
            // With identity always true, going from a list of one Unit to a list of two keeps the
            // first row and inserts one more.
            return true;
         }
      }
   }

   public final class DividerViewHolder extends RecyclerView.ViewHolder {
      public DividerViewHolder(ItemEvraRaIntroductionBinding binding) {
         super(binding.getRoot());
      }
   }
}
