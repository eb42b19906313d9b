/*
 * Diff rules for lists of Unit. Any two items count as the same item with the same contents, so
 * only a change in list size inserts or removes rows, and no row is reported as changed.
 */
package app.recycler;

import kotlin.Unit;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EmptyDiffCallback extends DiffUtil.ItemCallback<Unit> {
    EmptyDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(@NotNull Unit oldItem, @NotNull Unit newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    @Override
    public boolean areItemsTheSame(@NotNull Unit oldItem, @NotNull Unit newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }
}
