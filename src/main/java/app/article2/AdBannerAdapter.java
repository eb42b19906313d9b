package app.article2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PaidArticlePartBinding;

import app.support.AdBannerType;

import ng.l_2;

import collections.h_2;
import collections.o_2;

/**
 * List of banner images keyed by their URL strings. Every tap reports the same banner type to
 * clickAdBanner.
 */
public final class AdBannerAdapter extends ListAdapter<String, AdBannerAdapter.AdBannerViewHolder> {
    private final l_2 clickAdBanner;
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(h_2 marker) {
            this();
        }

        private Companion() {
        }

        public static final DiffUtil.ItemCallback<String> getDiffCallback(Companion companion) {
            return companion.createDiffCallback();
        }

        private final DiffUtil.ItemCallback<String> createDiffCallback() {
            return new StringDiffCallback();
        }

        /**
         * [String] DiffUtil.ItemCallback インスタンス
         */
        public static final class StringDiffCallback extends DiffUtil.ItemCallback<String> {
            public boolean contentsEqual(String oldItem, String newItem) {
                o_2.f(oldItem, "oldItem");
                o_2.f(newItem, "newItem");
                return o_2.a(oldItem, newItem);
            }

            /**
             * Identity and contents are both the string itself. Two equal URLs count as one item,
             * and a changed URL is a removal plus an insertion rather than a content update.
             */
            public boolean sameItem(String oldItem, String newItem) {
                o_2.f(oldItem, "oldItem");
                o_2.f(newItem, "newItem");
                return o_2.a(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(String oldItem, String newItem) {
                o_2.f(oldItem, "oldItem");
                o_2.f(newItem, "newItem");
                return this.sameItem(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(String oldItem, String newItem) {
                o_2.f(oldItem, "oldItem");
                o_2.f(newItem, "newItem");
                return this.contentsEqual(oldItem, newItem);
            }
        }
    }

    public AdBannerAdapter(l_2 clickAdBanner) {
        super(Companion.getDiffCallback(AdBannerAdapter.companion));
        o_2.f(clickAdBanner, "clickAdBanner");
        this.clickAdBanner = clickAdBanner;
    }

    public void bindItem(AdBannerViewHolder holder, int position) {
        o_2.f(holder, "holder");
        String imageUrl = F(position);
        o_2.e(imageUrl, "getItem(...)");
        holder.bind(imageUrl, clickAdBanner);
    }

    @Override
    public AdBannerViewHolder onCreateViewHolder(ViewGroup parent, int i2) {
        o_2.f(parent, "parent");

        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);

        PaidArticlePartBinding inflate = PaidArticlePartBinding.inflate(inflater, parent, false);

        o_2.e(inflate, "inflate(...)");

        return new AdBannerViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(AdBannerViewHolder holder, int n) {
        bindItem(holder, n);
    }

    public static final class AdBannerViewHolder extends RecyclerView.ViewHolder {
        private final PaidArticlePartBinding binding;

        public AdBannerViewHolder(PaidArticlePartBinding binding) {
            super(binding.b());

            o_2.f(binding, "binding");
            this.binding = binding;
        }

        /**
         * The banner type is fixed and does not depend on which item was tapped.
         */
        private static final void clickAdBanner(l_2 clickAdBanner, View view) {
            o_2.f(clickAdBanner, "$clickAdBanner");
            clickAdBanner.invoke(AdBannerType.FREE_ARTICLE_BANNER);
        }

        public final void bind(String imagePath, l_2 clickAdBanner) {
            o_2.f(imagePath, "imagePath");

            o_2.f(clickAdBanner, "clickAdBanner");
            // The image path is what the binding receives as its paid label.
            this.binding.setPaidLabel(imagePath);
            // Only the image view takes taps, not the whole row.
            this.binding.imageView.setOnClickListener(view -> AdBannerAdapter.AdBannerViewHolder.clickAdBanner(clickAdBanner, view));
            this.binding.p();
        }
    }
}
