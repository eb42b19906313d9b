/*
 * Shows a read-more footer row for each string in the list, with the string as the row's label.
 * Every button tap runs the single clickShowMore callback, which takes no argument, so all rows
 * trigger the same action whatever their label.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.ItemHomeTopSegmentReadMoreFooterBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowMoreAdapter extends ListAdapter<String, ShowMoreAdapter.TextViewHolder> {
    public static final Companion Companion = new Companion();
    private final Function0<Unit> clickShowMore;

    public static final class TextViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeTopSegmentReadMoreFooterBinding binding;

        public TextViewHolder(ItemHomeTopSegmentReadMoreFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(String title) {
            // Unlike bind in the other adapters, this one does not call executePendingBindings, so
            // the label is written when the binding's scheduled update runs.
            this.binding.setLabel(title);
        }
    }

    public ShowMoreAdapter(Function0<Unit> clickShowMore) {
        super(Companion.buildDiffCallback());
        this.clickShowMore = clickShowMore;
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {
        String item = getItem(position);
        holder.bind(item);
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeTopSegmentReadMoreFooterBinding inflate = ItemHomeTopSegmentReadMoreFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener is set once at creation rather than in bind because it does not depend on
        // the row's item; recycled holders keep it.
        inflate.readMoreButton.setOnClickListener(view -> this.clickShowMore.invoke());
        return new TextViewHolder(inflate);
    }

    public static final class Companion {
        private Companion() {
        }

        private final DiffUtil.ItemCallback<String> buildDiffCallback() {
            return new StringDiffCallback();
        }

        public static final class StringDiffCallback extends DiffUtil.ItemCallback<String> {
            StringDiffCallback() {
            }

            @Override
            public boolean areItemsTheSame(String oldItem, String newItem) {
                return isSameItem(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(String oldItem, String newItem) {
                return isSameContent(oldItem, newItem);
            }

            /**
             * Strings match by value in both checks, and Objects.equals accepts null. A changed
             * label is therefore seen as the old row removed and a new one inserted, not as a
             * content change.
             */
            public boolean isSameItem(String oldItem, String newItem) {
                return Objects.equals(oldItem, newItem);
            }

            public boolean isSameContent(String oldItem, String newItem) {
                return Objects.equals(oldItem, newItem);
            }
        }
    }
}
