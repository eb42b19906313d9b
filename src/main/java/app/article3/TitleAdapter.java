/*
 * Shows a list of strings as header rows: each string is copied into the title variable of an
 * inflated binding. The list is diffed by plain string equality, and the adapter takes no
 * callbacks because rows only display their string.
 */
package app.article3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.PremiumSegmentHeaderItemBinding;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TitleAdapter extends ListAdapter<String, TitleAdapter.TitleHolder> {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns a new callback on each call; the constructor uses it once.
         */
        public static final DiffUtil.ItemCallback createDiffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private final DiffUtil.ItemCallback<String> buildDiffCallback() {
            return new TitleDiffCallback();
        }

        /**
         * Identity and contents both use string equality, so renaming a title removes the old row
         * and inserts a new one rather than rebinding it in place.
         */
        public static final class TitleDiffCallback extends DiffUtil.ItemCallback<String> {
            TitleDiffCallback() {
            }

            @Override
            public boolean areContentsTheSame(String str, String str2) {
                return isSameTitle(str, str2);
            }

            @Override
            public boolean areItemsTheSame(String str, String str2) {
                return hasSameTitle(str, str2);
            }

            public boolean isSameTitle(String oldItem, String newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean hasSameTitle(String oldItem, String newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }
    }

    public TitleAdapter() {
        super(Companion.createDiffCallback(companion));
    }

    public void bindItem(TitleHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem throws for a position outside the current list, and the check below throws if
        // the entry is null.
        String item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bindTitle(item);
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PremiumSegmentHeaderItemBinding inflate = PremiumSegmentHeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new TitleHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int i) {
        bindItem(holder, i);
    }

    /**
     * Static nested, so it keeps only the binding and no adapter reference.
     */
    public static final class TitleHolder extends RecyclerView.ViewHolder {
        private final PremiumSegmentHeaderItemBinding binding;

        public TitleHolder(PremiumSegmentHeaderItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bindTitle(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            // Sets the title and applies it immediately, so a recycled row is drawn with the new
            // text rather than the previous one.
            this.binding.setTitle(title);
            this.binding.executePendingBindings();
        }
    }
}
