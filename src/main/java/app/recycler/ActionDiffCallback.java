package app.recycler;

import ag.w_2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ActionDiffCallback extends DiffUtil.ItemCallback<w_2> {
    ActionDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(@NotNull w_2 oldItem, @NotNull w_2 newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Every pair of items counts as identical. A new list of the same size causes no rebind.
        return true;
    }

    @Override
    public boolean areItemsTheSame(@NotNull w_2 oldItem, @NotNull w_2 newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }
}
