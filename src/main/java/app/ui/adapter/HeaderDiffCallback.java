/*
 * Diffs lists of StoryArticleHeaderAdapter.AdapterItem. Items match by id, and their contents are
 * compared with AdapterItem value equality over all six fields. For a matched pair whose contents
 * differ, getChangePayload decides whether a favorite-only update is enough, and
 * StoryArticleHeaderAdapter.bindItemWithPayloads acts on that payload.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderDiffCallback extends DiffUtil.ItemCallback {
    HeaderDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areItemsSame((StoryArticleHeaderAdapter.AdapterItem) oldItem, (StoryArticleHeaderAdapter.AdapterItem) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areIdsSame((StoryArticleHeaderAdapter.AdapterItem) oldItem, (StoryArticleHeaderAdapter.AdapterItem) newItem);
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        return buildChangePayload((StoryArticleHeaderAdapter.AdapterItem) oldItem, (StoryArticleHeaderAdapter.AdapterItem) newItem);
    }

    public boolean areItemsSame(StoryArticleHeaderAdapter.AdapterItem oldItem, StoryArticleHeaderAdapter.AdapterItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // AdapterItem.equals includes isFavorite, so toggling the favorite alone makes the
        // contents differ, and DiffUtil then asks for a change payload.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    public boolean areIdsSame(StoryArticleHeaderAdapter.AdapterItem oldItem, StoryArticleHeaderAdapter.AdapterItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    // Returns TRUE when only the favorite state differs, so the holder can update just that part.
    public Object buildChangePayload(StoryArticleHeaderAdapter.AdapterItem oldItem, StoryArticleHeaderAdapter.AdapterItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // A null result gives the holder an empty payload list and therefore a full rebind, as
        // when another field changed together with the favorite state.
        StoryArticleHeaderAdapter.AdapterItem favoriteChanged = new StoryArticleHeaderAdapter.AdapterItem(oldItem.getId(),
                oldItem.getImagePath(), oldItem.getCaption(), oldItem.getLeadAll(), oldItem.getUpdateAt(), newItem.isFavorite());
        // The copy takes every field from the old item except isFavorite, which comes from the new
        // one, so it equals the new item only when nothing else changed. Example: old ("a", img,
        // cap, lead, upd, false) and new ("a", img, cap, lead, upd, true) give a copy equal to
        // new, so the result is TRUE. If the new item also has a different caption, the copy
        // differs from it and the result is null.
        return (oldItem.isFavorite() != newItem.isFavorite() && Intrinsics.areEqual(favoriteChanged, newItem) ? Boolean.TRUE : null);
    }
}
