/*
 * Shows Ebook items in rows inflated as ItemHomeTopEbookBinding, with ListAdapter and
 * EbookDiffCallback tracking changes to the list. Binding copies four Ebook values into the
 * binding's variables and sets a root click listener that passes the whole Ebook to the callback
 * given at construction.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.ItemHomeTopEbookBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook;

import kotlin.jvm.functions.Function1;

public final class EbookAdapter extends ListAdapter {
    public final class EbookViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeTopEbookBinding binding;
        public EbookViewHolder(ItemHomeTopEbookBinding itemHomeTopEbookBinding) {
            super(itemHomeTopEbookBinding.getRoot());
            this.binding = itemHomeTopEbookBinding;
        }

        public final void bind(Ebook ebook, Function1 clickItem) {
            // The variables are filled from these getters as written: image path into title, issue
            // label into subtitle, the purchased flag into newArrival and the sample flag into
            // selected.
            this.binding.setTitle(ebook.getImagePath());
            this.binding.setSubtitle(ebook.getIssueLabel());
            this.binding.setNewArrival(ebook.isPurchased());
            this.binding.setSelected(ebook.isSampleFlag());
            // Set again on every bind, replacing the listener of the Ebook this holder showed
            // before.
            this.binding.getRoot().setOnClickListener(view -> {
                clickItem.invoke(ebook);
            });
            // Forces the new values onto the views now, before the row is drawn.
            this.binding.executePendingBindings();
        }
    }

    /**
     * Identity is the id compared by Objects.equals; contents match only when equals holds for the
     * whole Ebook.
     */
    public static final class EbookDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameItem((Ebook) oldItem, (Ebook) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameContent((Ebook) oldItem, (Ebook) newItem);
        }

        public boolean isSameItem(Ebook ebook, Ebook ebook2) {
            return Objects.equals(ebook, ebook2);
        }

        public boolean isSameContent(Ebook ebook, Ebook ebook2) {
            return Objects.equals(ebook.getId(), ebook2.getId());
        }
    }

    /**
     * The private constructor makes the Companion field the single instance; each adapter built
     * gets its own EbookDiffCallback.
     */
    public static final class Companion {
        public static final DiffUtil.ItemCallback diffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private Companion() {
        }

        private DiffUtil.ItemCallback buildDiffCallback() {
            return new EbookDiffCallback();
        }
    }

    public static final Companion Companion = new Companion();

    private final Function1 clickItem;

    public EbookAdapter(Function1 clickListener) {
        super(Companion.diffCallback(Companion));
        this.clickItem = clickListener;
    }

    /**
     * Called from onBindViewHolder, whose cast holds because every holder comes from
     * onCreateViewHolder.
     */
    public void bindItem(EbookViewHolder ebookViewHolder, int position) {
        Ebook currentItem = (Ebook) getItem(position);
        ebookViewHolder.bind(currentItem, this.clickItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((EbookViewHolder) holder, position);
    }

    @Override
    public EbookViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        ItemHomeTopEbookBinding inflate = ItemHomeTopEbookBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new EbookViewHolder(inflate);
    }
}
