/*
 * Shows a list of strings as banner rows in a RecyclerView, each row inflated from
 * PaidArticlePartBinding and bound with its string. The click callback given to the constructor is
 * passed to every view holder on each bind, and a tap on a row's imageView invokes it. The
 * companion supplies the DiffUtil callback, which the ListAdapter base needs before the
 * constructor body runs. Items are compared purely by string equality.
 */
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

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdBannerAdapter extends ListAdapter<String, AdBannerAdapter.AdBannerViewHolder> {
    /**
     * Shared by all rows; every tap on any banner image invokes it with the same
     * AdBannerType.FREE_ARTICLE_BANNER value.
     */
    private final Function1 clickAdBanner;
    /**
     * Created once when the class loads; createDiffCallback returns a new StringDiffCallback on
     * each call, so each adapter gets its own instance.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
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
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean sameItem(String oldItem, String newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            /**
             * Identity and contents use the same string comparison, so areContentsTheSame is only
             * reached for equal strings and then returns true; DiffUtil never sees an in-place
             * change, and a changed string becomes a removal plus an insertion.
             */
            @Override
            public boolean areItemsTheSame(String oldItem, String newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return this.sameItem(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(String oldItem, String newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return this.contentsEqual(oldItem, newItem);
            }
        }
    }

    public AdBannerAdapter(Function1 clickAdBanner) {
        // The diff callback has to reach the super constructor first, so it is fetched before the
        // click callback is null-checked.
        super(Companion.getDiffCallback(AdBannerAdapter.companion));
        Intrinsics.checkNotNullParameter(clickAdBanner, "clickAdBanner");
        this.clickAdBanner = clickAdBanner;
    }

    /**
     * Looks up the string at the position and binds it with the shared click callback;
     * onBindViewHolder delegates here.
     */
    public void bindItem(AdBannerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String imageUrl = getItem(position);
        Intrinsics.checkNotNullExpressionValue(imageUrl, "getItem(...)");
        holder.bind(imageUrl, clickAdBanner);
    }

    @Override
    public AdBannerViewHolder onCreateViewHolder(ViewGroup parent, int i2) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToParent is false because RecyclerView attaches the row itself when it lays it
        // out.
        PaidArticlePartBinding inflate = PaidArticlePartBinding.inflate(inflater, parent, false);

        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

        return new AdBannerViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(AdBannerViewHolder holder, int n) {
        bindItem(holder, n);
    }

    public static final class AdBannerViewHolder extends RecyclerView.ViewHolder {
        private final PaidArticlePartBinding binding;

        public AdBannerViewHolder(PaidArticlePartBinding binding) {
            super(binding.getRoot());

            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final void clickAdBanner(Function1 clickAdBanner, View view) {
            Intrinsics.checkNotNullParameter(clickAdBanner, "$clickAdBanner");
            // The row's string is not passed on; every banner reports the same fixed type.
            clickAdBanner.invoke(AdBannerType.FREE_ARTICLE_BANNER);
        }

        public final void bind(String imagePath, Function1 clickAdBanner) {
            Intrinsics.checkNotNullParameter(imagePath, "imagePath");

            Intrinsics.checkNotNullParameter(clickAdBanner, "clickAdBanner");
            this.binding.setPaidLabel(imagePath);
            // The listener is replaced on each bind, so a recycled holder never keeps a callback
            // from an earlier binding.
            this.binding.imageView.setOnClickListener(view -> AdBannerAdapter.AdBannerViewHolder.clickAdBanner(clickAdBanner, view));
            // Applies the binding values at once rather than on the next frame, so the row already
            // has its content when RecyclerView measures it.
            this.binding.executePendingBindings();
        }
    }
}
