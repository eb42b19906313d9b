package app.recycler;

import ag.w_2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EmptyDiffCallback extends DiffUtil.ItemCallback<w_2> {
    EmptyDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(@NotNull w_2 oldItem, @NotNull w_2 newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // All items compare equal in both identity and content. Only size changes alter what is
        // shown.
        return true;
    }

    @Override
    public boolean areItemsTheSame(@NotNull w_2 oldItem, @NotNull w_2 newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }
}
