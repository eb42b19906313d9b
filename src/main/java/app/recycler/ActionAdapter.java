/*
 * Shows a list of Unit items as rows that each inflate the same layout and run one shared click
 * callback. Because every item is the Unit singleton, rows carry no data: the number of Units
 * submitted decides how many rows appear. The diff callback treats every pair of items as the
 * same, unchanged item.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import app.binding.SearchTagGourmetCalendarBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ActionAdapter extends ListAdapter<Unit, ActionAdapter.ActionViewHolder> {

    /**
     * A shared factory created when the class initialises. The constructor reads it in its super
     * call, before any instance field is set, to obtain the diff callback.
     */
    public static final ActionDiffFactory Companion = new ActionDiffFactory();

    public ActionAdapter(@NonNull Function0 clickItem) {
        super(ActionDiffFactory.createCallback(Companion));
        Intrinsics.checkNotNullParameter(clickItem, "clickItem");
        this.clickItem = clickItem;
    }

    @NonNull
    private final Function0 clickItem;

    @Override
    public void onBindViewHolder(@NotNull ActionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position is ignored, so every row gets the same callback.
        holder.bind(clickItem);
    }

    @NotNull
    @Override
    public ActionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        SearchTagGourmetCalendarBinding binding = SearchTagGourmetCalendarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ActionViewHolder(binding);
    }

    public final class ActionViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final SearchTagGourmetCalendarBinding binding;

        public ActionViewHolder(@NotNull SearchTagGourmetCalendarBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final void onItemClick(Function0 clickItem, View view) {
            Intrinsics.checkNotNullParameter(clickItem, "$clickItem");
            clickItem.invoke();
        }

        public final void bind(@NotNull Function0 clickItem) {
            Intrinsics.checkNotNullParameter(clickItem, "clickItem");
            // Only the tag button is clickable, and the view passed to the listener is unused.
            // Binding again replaces the earlier listener.
            binding.tagButton.setOnClickListener((v) -> {
                onItemClick(clickItem, v);
            });
            // Applies pending data-binding updates immediately rather than waiting for the next
            // frame.
            binding.executePendingBindings();
        }
    }

    public static final class ActionDiffFactory {

        private ActionDiffFactory() {
        }

        @NotNull
        public static final DiffUtil.ItemCallback<Unit> createCallback(ActionDiffFactory companion) {
            // Builds a new ActionDiffCallback on each call, so each adapter gets its own instance.
            return companion.buildCallback();
        }

        @NotNull
        private final DiffUtil.ItemCallback<Unit> buildCallback() {
            return new ActionDiffCallback();
        }
    }
}
