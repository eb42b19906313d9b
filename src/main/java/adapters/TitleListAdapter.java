/*
 * Shows section header rows, one per AdapterItem, each holding a title and a subtitle string. The
 * constructor gives ListAdapter a TitleDiffCallback from the Companion. That callback treats every
 * old and new pair as the same row and decides rebinding by comparing AdapterItem values.
 * onCreateViewHolder inflates the header binding, and onBindViewHolder writes the item's two
 * strings into it through TitleViewHolder.bind.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.HomeTopSegmentHeaderBinding;

public final class TitleListAdapter extends ListAdapter<TitleListAdapter.AdapterItem, TitleListAdapter.TitleViewHolder> {
    public static final Companion Companion = new Companion();

    /**
     * Takes no click callback; header rows in this adapter only display text.
     */
    public TitleListAdapter() {
        super(Companion.createDiffCallback());
    }

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        private final HomeTopSegmentHeaderBinding binding;

        public TitleViewHolder(HomeTopSegmentHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(AdapterItem adapterItem) {
            this.binding.setSubtitle(adapterItem.getTitle());
            this.binding.setTitle(adapterItem.getSubTitle());
            // Forces the text into the views now, so the header has its final size when it is
            // measured rather than one frame later.
            this.binding.executePendingBindings();
        }
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        AdapterItem item = getItem(position);
        holder.bind(item);
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeTopSegmentHeaderBinding inflate = HomeTopSegmentHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TitleViewHolder(inflate);
    }

    public static final class Companion {
        private Companion() {
        }

        public final DiffUtil.ItemCallback<AdapterItem> createDiffCallback() {
            return new TitleDiffCallback();
        }

        public static final class TitleDiffCallback extends DiffUtil.ItemCallback<AdapterItem> {
            TitleDiffCallback() {
            }

            @Override
            public boolean areItemsTheSame(AdapterItem oldItem, AdapterItem newItem) {
                return isSameItem(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(AdapterItem oldItem, AdapterItem newItem) {
                return isSameContent(oldItem, newItem);
            }

            /**
             * Any old and new pair counts as the same item; content is compared by value. Rows
             * are therefore matched by position, and rows already on screen are rebound when
             * their text changes.
             */
            public boolean isSameItem(AdapterItem oldItem, AdapterItem newItem) {
                return true;
            }

            public boolean isSameContent(AdapterItem oldItem, AdapterItem newItem) {
                // AdapterItem.equals compares both strings, so a header is rebound only when its
                // title or subtitle text changes.
                return oldItem.equals(newItem);
            }
        }
    }

    /**
     * Immutable value holder. equals and hashCode both use title and subTitle, so equal items
     * always share a hash code.
     */
    public static final class AdapterItem {
        private final String subTitle;
        private final String title;

        public AdapterItem(String title, String subTitle) {
            this.title = title;
            this.subTitle = subTitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getSubTitle() {
            return this.subTitle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AdapterItem)) {
                return false;
            }
            AdapterItem adapterItem = (AdapterItem) other;
            // Null fields are allowed here: Objects.equals treats two nulls as equal and a null
            // against a string as different.
            if (!Objects.equals(this.title, adapterItem.title)) {
                return false;
            }
            if (!Objects.equals(this.subTitle, adapterItem.subTitle)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Objects.hashCode gives 0 for null, so title "a" (hash 97) with a null subTitle
            // hashes to 97 * 31 + 0 = 3007.
            return (Objects.hashCode(this.title) * 31) + Objects.hashCode(this.subTitle);
        }

        @Override
        public String toString() {
            return "AdapterItem(title=" + this.title + ", subTitle=" + this.subTitle + ")";
        }
    }
}
