/*
 * Shows stories in a RecyclerView with a group title and a story count per row, and passes the
 * tapped Story to one callback. The diff callback comes from a static companion created at class
 * load and is given to ListAdapter in the constructor. Rows count as the same story when their ids
 * are equal and as unchanged when the Story objects are equal. Each bind reads the row's item from
 * the submitted list.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.StoryArticleGroupBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.welvalin.tokyocalendarandroid.models.api.response.Story;

import kotlin.jvm.functions.Function1;

public final class StoryAdapter extends ListAdapter {
    private final Function1 onItemClick;

    /* ---------- 公開 API ---------- */

    public StoryAdapter(Function1 onItemClick) {
        // companion is static and set when the class loads, so it already holds a value here
        // although it is declared at the end.
        super(companion.getDiffCallback());
        this.onItemClick = onItemClick;
    }

    /* ---------- 差分判定コールバックの生成 ---------- */

    public static final class StoryCompanion {

        public StoryCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private StoryCompanion() {
        }

        private final DiffUtil.ItemCallback createDiffCallback() {
            return (DiffUtil.ItemCallback) (new StoryAdapter.StoryCompanion.StoryDiffCallback());
        }

        /**
         * Private to the companion, yet reachable from the adapter because Java opens nested
         * private members to the enclosing class; a new StoryDiffCallback is made per call.
         */
        private DiffUtil.ItemCallback getDiffCallback() {
            return this.createDiffCallback();
        }

        /* ---------- リストアイテムの比較 ---------- */

        public static final class StoryDiffCallback extends DiffUtil.ItemCallback {

            public boolean isSameId(Story oldItem, Story newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }

            public boolean isSameContent(Story oldItem, Story newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Relies on Story.equals; when it returns false the row is rebound in full, as
                // this callback supplies no change payload.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean areItemsTheSame(Object o, Object n) {
                return this.isSameId((Story) o, (Story) n);
            }

            public boolean areContentsTheSame(Object o, Object n) {
                return this.isSameContent((Story) o, (Story) n);
            }
        }
    }

    /* ---------- ViewHolder ---------- */

    public static final class StoryViewHolder extends RecyclerView.ViewHolder {
        private final StoryArticleGroupBinding binding;

        /* ---------- リストアイテムの表示 ---------- */

        public StoryViewHolder(StoryArticleGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Story item, Function1 listener) {
            binding.setGroupTitle(item.getBookImagePath());
            binding.setCount(item.getMaxStoryNumber());
            // The listener closes over this item; rebinding a recycled row replaces it with one
            // for the new story.
            binding.getRoot().setOnClickListener(view -> listener.invoke(item));

            binding.executePendingBindings();
        }
    }

    public void bindItem(StoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must lie within the list last submitted to the ListAdapter.
        Story item = (Story) this.getItem(position);
        holder.bind(item, onItemClick);
    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        StoryArticleGroupBinding binding = StoryArticleGroupBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new StoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StoryViewHolder) holder, position);
    }

    public static final StoryAdapter.StoryCompanion companion = new StoryAdapter.StoryCompanion(null);
}
