/*
 * Shows a list of StoreBillingModel items as product banners in a RecyclerView and forwards a tap
 * on a banner image to a caller-supplied function with the item's Product. ListAdapter holds the
 * list and diffs updates with the callback built through the nested Companion. onCreateViewHolder
 * inflates one PaidProductBinding per holder, and onBindViewHolder routes through bindItem to
 * BannerViewHolder.bind.
 */
package app.article2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.PaidProductBinding;

import jp.welvalin.tokyocalendarandroid.models.Product;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdapter extends ListAdapter {

    /**
     * A single shared companion created with a null marker; the constructor passes it to
     * getDiffCallback to get the item callback that ListAdapter needs.
     */
    public static final Companion companion = new Companion(null);

    private final Function1 clickBanner;

    public BannerAdapter(Function1 clickBanner) {
        super(BannerAdapter.Companion.getDiffCallback(BannerAdapter.companion));
        this.clickBanner = clickBanner;
    }

    public void bindItem(BannerAdapter.BannerViewHolder holder, int position) {
        // Items are cast to StoreBillingModel, so the list submitted to this adapter must hold
        // only that type.
        StoreBillingModel item = (StoreBillingModel) getItem(position);
        holder.bind(item, clickBanner);
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the holder's view itself.
        PaidProductBinding binding = PaidProductBinding.inflate(inflater, parent, false);
        return new BannerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BannerViewHolder) holder, position);
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {

        private final PaidProductBinding binding;

        public BannerViewHolder(PaidProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The view argument is ignored; only the captured product reaches clickBanner.
         */
        private static void onBannerClick(final Function1 clickBanner, final Product product, final View view) {
            Intrinsics.checkNotNullParameter(clickBanner, "$clickBanner");
            Intrinsics.checkNotNullParameter(product, "$product");
            clickBanner.invoke(product);
        }

        public final void bind(StoreBillingModel model, Function1 clickBanner) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(clickBanner, "clickBanner");
            // The banner's name comes from the ad contents path, not from the product.
            binding.setProductName(model.getAdContentsPath());
            Product product = model.getProduct();
            if (product != null) {
                binding.productImage.setOnClickListener((view) -> onBannerClick(clickBanner, product, view));
            } else {
                binding.productImage.setOnClickListener(null);
            }
            // Applies pending data-binding changes at once so the reused view shows the new name
            // before it is laid out.
            binding.executePendingBindings();
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public static final DiffUtil.ItemCallback getDiffCallback(Companion companion) {
            return companion.createDiffCallback();
        }

        /**
         * Returns a new DiffCallback on every call.
         */
        private final DiffUtil.ItemCallback createDiffCallback() {
            return new DiffCallback();
        }

        static final class DiffCallback extends DiffUtil.ItemCallback {

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return isSameItem((StoreBillingModel) oldItem, (StoreBillingModel) newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return isSameContent((StoreBillingModel) oldItem, (StoreBillingModel) newItem);
            }

            public boolean isSameItem(StoreBillingModel oldItem, StoreBillingModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            /**
             * Compares only the ad contents path, while isSameItem compares whole models with
             * null-safe equals.
             */
            public boolean isSameContent(StoreBillingModel oldItem, StoreBillingModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getAdContentsPath(), newItem.getAdContentsPath());
            }
        }
    }
}
