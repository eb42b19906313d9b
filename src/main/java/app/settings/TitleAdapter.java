/*
 * Shows a list of String titles, each row inflated as SettingHeaderBinding with the string set as
 * its header title. ListAdapter diffs the strings with TitleDiffCallback, which is nested inside
 * Companion and built by it. Rows take no clicks; the adapter only displays text.
 */
package app.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.SettingHeaderBinding;

public final class TitleAdapter extends ListAdapter {
    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        private final SettingHeaderBinding binding;
        public TitleViewHolder(SettingHeaderBinding settingHeaderBinding) {
            super(settingHeaderBinding.getRoot());
            this.binding = settingHeaderBinding;
        }

        public final void bindTitle(String title) {
            // No click listener is set here, so the row only shows the text.
            this.binding.setHeaderTitle(title);
            this.binding.executePendingBindings();
        }
    }

    public static final class Companion {
        public static final DiffUtil.ItemCallback diffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private Companion() {
        }

        private final DiffUtil.ItemCallback buildDiffCallback() {
            return new TitleDiffCallback();
        }

        /**
         * Both checks use Objects.equals on the strings, so a row is the same item, and has the
         * same content, only while its text is unchanged; two null entries match.
         */
        public final class TitleDiffCallback extends DiffUtil.ItemCallback {
            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return isSameItem((String) oldItem, (String) newItem);
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return isSameContent((String) oldItem, (String) newItem);
            }

            public boolean isSameItem(String oldItem, String newItem) {
                return Objects.equals(oldItem, newItem);
            }

            public boolean isSameContent(String oldItem, String newItem) {
                return Objects.equals(oldItem, newItem);
            }
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * Takes no callback; each item is cast to String when bound, so submitted lists must hold
     * strings or null.
     */
    public TitleAdapter() {
        super(Companion.diffCallback(Companion));
    }

    public void bindItem(TitleViewHolder titleViewHolder, int position) {
        String currentItem = (String) getItem(position);
        titleViewHolder.bindTitle(currentItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((TitleViewHolder) holder, position);
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // Passing false lets RecyclerView attach the row view itself.
        SettingHeaderBinding inflate = SettingHeaderBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new TitleViewHolder(inflate);
    }
}
