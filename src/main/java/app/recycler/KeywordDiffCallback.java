package app.recycler;

import ag.w_2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class KeywordDiffCallback extends DiffUtil.ItemCallback<w_2> {
    KeywordDiffCallback() {
    }

    /**
     * Any two items count as the same row with the same content. Replacing a list of equal size
     * causes no rebind; only size changes insert or remove rows.
     */
    @Override
    public boolean areContentsTheSame(@NotNull w_2 oldItem, @NotNull w_2 newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    @Override
    public boolean areItemsTheSame(@NotNull w_2 oldItem, @NotNull w_2 newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }
}
