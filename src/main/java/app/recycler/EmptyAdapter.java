/*
 * Shows one fixed header layout for each Unit item submitted, with nothing to bind. Submitting a
 * list of one Unit shows one header, and an empty list shows none. Its diff callback treats all
 * items as identical, so only size changes add or remove headers.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import app.binding.SearchTagHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EmptyAdapter extends ListAdapter<Unit, EmptyAdapter.EmptyViewHolder> {

    public static final EmptyDiffFactory Companion = new EmptyDiffFactory();

    public EmptyAdapter() {
        // The diff callback comes from the shared factory; each call builds a new
        // EmptyDiffCallback.
        super(EmptyDiffFactory.createCallback(Companion));
    }

    @Override
    public void onBindViewHolder(@NotNull EmptyViewHolder holder, int position) {
        // Binding does nothing beyond the null check, because the header view stays unchanged once
        // inflated.
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @NotNull
    @Override
    public EmptyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the view; the parent only supplies
        // layout params.
        SearchTagHeaderBinding binding = SearchTagHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new EmptyViewHolder(binding);
    }

    public static final class EmptyDiffFactory {

        private EmptyDiffFactory() {
        }

        @NotNull
        public static final DiffUtil.ItemCallback<Unit> createCallback(EmptyDiffFactory companion) {
            return companion.buildCallback();
        }

        @NotNull
        private final DiffUtil.ItemCallback<Unit> buildCallback() {
            return new EmptyDiffCallback();
        }
    }

    /**
     * The holder keeps no reference to the binding, since nothing is updated after inflation.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NotNull SearchTagHeaderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
        }
    }
}
