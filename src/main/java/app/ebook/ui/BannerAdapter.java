/*
 * Shows Banner items in a RecyclerView, each row inflated from the ebook list header layout.
 * ListAdapter diffs submitted lists with BannerDiffCallback, and onBindViewHolder hands the item
 * at a position to its BannerViewHolder. The holder wires a tap on the header image to the click
 * function given to the adapter's constructor, passing the tapped banner.
 */
package app.ebook.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EbookListHeaderBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.Banner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdapter extends ListAdapter<Banner, BannerAdapter.BannerViewHolder> {
    public static final Companion Companion = new Companion(null);

    private final Function1 clickBanner;

    /**
     * Static holder for the diff callback. The public constructor taking a marker exists only to
     * reach the private one, and the shared instance is created with null.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        private final DiffUtil.ItemCallback<Banner> getDiffCallback() {
            return new BannerDiffCallback();
        }
    }

    public BannerAdapter(Function1 clickBanner) {
        // The diff callback has to reach super first, so the null check on clickBanner runs only
        // after the superclass is built.
        super(Companion.getDiffCallback());
        Intrinsics.checkNotNullParameter(clickBanner, "clickBanner");
        this.clickBanner = clickBanner;
    }

    public void bindItem(BannerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Banner item = (Banner) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind(item);
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        EbookListHeaderBinding bi = EbookListHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(bi, "inflate(...)");
        // Every holder receives the same adapter-wide click function.
        return new BannerViewHolder(bi, this.clickBanner);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        private final EbookListHeaderBinding binding;
        private final Function1 clickListener;

        public BannerViewHolder(EbookListHeaderBinding binding, Function1 clickBanner) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(clickBanner, "clickBanner");
            this.binding = binding;
            this.clickListener = clickBanner;
        }

        /**
         * Target of the image click lambda; it forwards the banner captured when bind ran.
         */
        private static final void onBannerClick(BannerViewHolder this$0, Banner banner, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(banner, "$banner");
            this$0.clickListener.invoke(banner);
        }

        /**
         * Runs on every bind, so the listener is replaced and a recycled holder reports the banner
         * it now shows. The banner's image path is passed as the header title.
         * executePendingBindings applies the binding at once rather than on the next frame, so a
         * reused row does not briefly show old data.
         */
        public final void bind(Banner banner) {
            Intrinsics.checkNotNullParameter(banner, "banner");
            this.binding.setHeaderTitle(banner.getImagePath());
            this.binding.headerImage.setOnClickListener(view -> onBannerClick(this, banner, view));
            this.binding.executePendingBindings();
        }
    }
}
