/*
 * Shows header-title rows that carry no data. The items are Unit values, so only the length of the
 * submitted list matters, and each row is just the inflated header title layout. The diff treats
 * every pair as equal, so a new list of the same length leaves the screen untouched and a longer
 * one only inserts rows.
 */
package ralnoza.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EvraRaHeaderTitleBinding;

import kotlin.Unit;

public final class PlaceholderAdapter extends ListAdapter<Unit, PlaceholderAdapter.PlaceholderViewHolder> {
   public static final PlaceholderAdapter.Companion Companion = new PlaceholderAdapter.Companion();

   public PlaceholderAdapter() {
      // The diff callback comes from the static Companion, since the superclass constructor needs
      // it before this instance exists.
      super(Companion.createDiffCallback());
   }

   @Override
   public void onBindViewHolder(PlaceholderAdapter.PlaceholderViewHolder holder, int position) {
   }

   @Override
   public PlaceholderAdapter.PlaceholderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      EvraRaHeaderTitleBinding binding = EvraRaHeaderTitleBinding.inflate(inflater, parent, false);
      return new PlaceholderAdapter.PlaceholderViewHolder(binding);
   }

   public static final class Companion {
      private Companion() {
      }

      private final DiffUtil.ItemCallback<Unit> createDiffCallback() {
         return new PlaceholderAdapter.Companion.PlaceholderDiffCallback();
      }

      // Items carry no data, so every pair is treated as the same.
      public static final class PlaceholderDiffCallback extends DiffUtil.ItemCallback<Unit> {
         @Override
         public boolean areContentsTheSame(Unit oldItem, Unit newItem) {
            return true;
         }

         @Override
         public boolean areItemsTheSame(Unit oldItem, Unit newItem) {
            return true;
         }
      }
   }

   public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
      public PlaceholderViewHolder(EvraRaHeaderTitleBinding binding) {
         super(binding.getRoot());
      }
   }
}
