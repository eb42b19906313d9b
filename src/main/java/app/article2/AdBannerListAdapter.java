/*
 * Shows ad banners in a RecyclerView, one row per banner, each inflated from a data-binding layout
 * and given its banner's image path. The constructor takes its diff callback from the companion,
 * so each newly submitted list is compared with the old one: getId decides which rows match, and
 * equals decides whether a matched row is bound again. Each bind wires the row's root view so that
 * a tap passes that row's AdBanner to the callback given at construction.
 */
package app.article2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.ItemArticlePartBannerBinding;

import jp.welvalin.tokyocalendarandroid.models.AdBanner;

import kotlin.jvm.functions.Function1;

public final class AdBannerListAdapter extends ListAdapter<AdBanner, AdBannerListAdapter.AdBannerViewHolder> {

    public static final Companion Companion = new Companion();

    /**
     * Stored once and handed to every bind call; it receives the AdBanner of the tapped row.
     */
    private final Function1 onBannerClick;
    public AdBannerListAdapter(Function1 clickBanner) {
        super(Companion.getDiffCallback(Companion));
        this.onBannerClick = clickBanner;
    }

    @Override
    public void onBindViewHolder(AdBannerListAdapter.AdBannerViewHolder viewHolder, int position) {
        // getItem reads from the list last submitted to the adapter, and each bind replaces the
        // root view's listener, so a recycled row never reports the banner it showed before.
        viewHolder.bind(getItem(position), onBannerClick);
    }

    @Override
    public AdBannerListAdapter.AdBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ItemArticlePartBannerBinding binding = ItemArticlePartBannerBinding.inflate(inflater, parent, false);
        return new AdBannerListAdapter.AdBannerViewHolder(binding);
    }

    public static final class Companion {

        private Companion() {
        }

        public static final DiffUtil.ItemCallback<AdBanner> getDiffCallback(AdBannerListAdapter.Companion adBannerListAdapter$$Companion) {
            return adBannerListAdapter$$Companion.createDiffCallback();
        }

        private final DiffUtil.ItemCallback<AdBanner> createDiffCallback() {
            return new AdBannerListAdapter.Companion.AdBannerDiffCallback();
        }

        public static final class AdBannerDiffCallback extends DiffUtil.ItemCallback<AdBanner> {

            AdBannerDiffCallback() {
            }

            @Override
            public boolean areContentsTheSame(AdBanner oldItem, AdBanner newItem) {
                return sameContent(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(AdBanner oldItem, AdBanner newItem) {
                return sameId(oldItem, newItem);
            }

            public boolean sameContent(AdBanner oldItem, AdBanner newItem) {
                return Objects.equals(oldItem, newItem);
            }

            public boolean sameId(AdBanner oldItem, AdBanner newItem) {
                // Two banners count as the same row when their getId values are equal by ==, and
                // DiffUtil then calls areContentsTheSame on that pair to decide whether the row
                // must be bound again.
                return oldItem.getId() == newItem.getId();
            }
        }
    }

    public static final class AdBannerViewHolder extends RecyclerView.ViewHolder {

        public AdBannerViewHolder(ItemArticlePartBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private final ItemArticlePartBannerBinding binding;

        private static final void onBannerClick(Function1 clickBanner, AdBanner adBanner, View p2) {
            clickBanner.invoke(adBanner);
        }

        public final void bind(AdBanner adBanner, Function1 clickBanner) {
            binding.setTitle(adBanner.getImagePath());
            // The lambda captures this call's banner and callback, so the listener on a reused
            // root view always reports the banner bound most recently.
            binding.getRoot().setOnClickListener((View v) -> onBannerClick(clickBanner, adBanner, v));
            // Applies the binding change at once instead of on the next frame, so the row shows
            // its new content before RecyclerView lays it out.
            binding.executePendingBindings();
        }
    }
}
