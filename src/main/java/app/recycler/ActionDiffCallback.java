/*
 * Diff rules for lists of Unit. Any two items count as the same item with the same contents, so
 * rows are inserted or removed only when the list size changes, and no row is ever reported as
 * changed.
 */
package app.recycler;

import kotlin.Unit;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ActionDiffCallback extends DiffUtil.ItemCallback<Unit> {
    ActionDiffCallback() {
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
