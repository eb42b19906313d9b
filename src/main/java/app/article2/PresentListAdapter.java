/*
 * Shows presents in a RecyclerView, with each row a data-binding layout whose present variable is
 * set on bind. Tapping a row's action button, not the whole row, passes that row's Present to the
 * apply callback given at construction. The companion's diff callback matches rows by present id
 * and decides rebinding by equals, so a present whose fields change in a new list is bound again
 * in place.
 */
package app.article2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.ArticlePresentBinding;

import jp.welvalin.tokyocalendarandroid.models.Present;

import kotlin.jvm.functions.Function1;

public final class PresentListAdapter extends ListAdapter<Present, PresentListAdapter.PresentViewHolder> {

    public static final Companion Companion = new Companion();

    public PresentListAdapter(Function1 onClickApply) {
        super(Companion.getDiffCallback(Companion));
        this.onClickApply = onClickApply;
    }

    /**
     * Declared after the constructor but assigned in it; handed to every bind call.
     */
    private final Function1 onClickApply;

    @Override
    public void onBindViewHolder(PresentViewHolder viewHolder, int position) {
        // Binding on every call replaces the button's listener, so a recycled holder reports the
        // present it currently shows.
        viewHolder.bind(getItem(position), onClickApply);
    }

    @Override
    public PresentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row view to the parent itself.
        ArticlePresentBinding binding = ArticlePresentBinding.inflate(inflater, parent, false);
        return new PresentViewHolder(binding);
    }

    public static final class Companion {

        private Companion() {
        }

        public static final DiffUtil.ItemCallback<Present> getDiffCallback(PresentListAdapter.Companion presentListAdapter$$Companion) {
            return presentListAdapter$$Companion.createDiffCallback();
        }

        private final DiffUtil.ItemCallback<Present> createDiffCallback() {
            return new PresentListAdapter.Companion.PresentDiffCallback();
        }

        public static final class PresentDiffCallback extends DiffUtil.ItemCallback<Present> {

            PresentDiffCallback() {
            }

            @Override
            public boolean areContentsTheSame(Present oldItem, Present newItem) {
                return sameContent(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Present oldItem, Present newItem) {
                return sameId(oldItem, newItem);
            }

            public boolean sameContent(Present oldItem, Present newItem) {
                return Objects.equals(oldItem, newItem);
            }

            public boolean sameId(Present oldItem, Present newItem) {
                // Two presents are the same row when getId values are equal by ==; DiffUtil then
                // uses areContentsTheSame to decide whether to rebind.
                return oldItem.getId() == newItem.getId();
            }
        }
    }

    public static final class PresentViewHolder extends RecyclerView.ViewHolder {

        public PresentViewHolder(ArticlePresentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private final ArticlePresentBinding binding;

        private static final void onPresentClick(Function1 onClickApply, Present present, View p2) {
            onClickApply.invoke(present);
        }

        public final void bind(Present present, Function1 onClickApply) {
            binding.setPresent(present);
            // The lambda captures this call's present and callback, so the listener always refers
            // to the item bound most recently.
            binding.actionButton.setOnClickListener((View p) -> onPresentClick(onClickApply, present, p));
            // Applies the new present to the views at once, so the row is filled before
            // RecyclerView lays it out.
            binding.executePendingBindings();
        }
    }
}
