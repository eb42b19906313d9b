/*
 * Displays a list of numbers, and each row shows its value through the count property of a
 * StoryArticleHeaderBinding. Submitted lists are diffed by a NumberDiffCallback from the shared
 * Companion. Binding runs from onBindViewHolder through bindItem to NumberViewHolder.bindNumber.
 * Rows have no click handling.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.StoryArticleHeaderBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NumberAdapter extends ListAdapter {
    public static final Companion Companion = new Companion(null);

    public NumberAdapter() {
        // The callback comes from the static Companion because nothing on the instance exists yet
        // when super is called.
        super(Companion.createDiffCallback(Companion));
    }

    public void bindItem(NumberViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        // Any Number subtype is accepted and truncated by intValue, so 2.7 shows as 2. A
        // non-Number item throws ClassCastException.
        holder.bindNumber(((Number) item).intValue());
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        StoryArticleHeaderBinding inflate = StoryArticleHeaderBinding.inflate(from, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new NumberViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((NumberViewHolder) holder, position);
    }

    public static final class NumberViewHolder extends RecyclerView.ViewHolder {
        private final StoryArticleHeaderBinding binding;

        public NumberViewHolder(StoryArticleHeaderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bindNumber(int number) {
            this.binding.setCount(number);
            // Pushes the count into the views immediately, so a recycled row does not show its
            // previous number for a frame.
            this.binding.executePendingBindings();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public static final DiffUtil.ItemCallback createDiffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private final DiffUtil.ItemCallback buildDiffCallback() {
            // Each call builds a new callback object, so adapters do not share diff state.
            return new NumberDiffCallback();
        }
    }
}
