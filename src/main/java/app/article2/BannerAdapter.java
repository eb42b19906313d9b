package app.article2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;
import androidx.recyclerview.widget.p_2;

import app.binding.PaidProductBinding;

import jp.welvalin.tokyocalendarandroid.models.Product;

import ng.l_2;

import collections.h_2;
import collections.o_2;

/**
 * List adapter of StoreBillingModel items. Each row shows getAdContentsPath, and a tap on the
 * image passes the product to clickBanner.
 */
public final class BannerAdapter extends p_2 {

    public static final Companion companion = new Companion(null);

    private final l_2 clickBanner;

    public BannerAdapter(l_2 clickBanner) {
        super(BannerAdapter.Companion.getDiffCallback(BannerAdapter.companion));
        this.clickBanner = clickBanner;
    }

    public void bindItem(BannerAdapter.BannerViewHolder holder, int position) {
        // The cast assumes every submitted item is a StoreBillingModel.
        StoreBillingModel item = (StoreBillingModel) F(position);
        holder.bind(item, clickBanner);
    }

    @Override
    public BannerViewHolder v(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PaidProductBinding binding = PaidProductBinding.inflate(inflater, parent, false);
        return new BannerViewHolder(binding);
    }

    @Override
    public void t(RecyclerView.e0_2 holder, int position) {
        bindItem((BannerViewHolder) holder, position);
    }

    public static final class BannerViewHolder extends RecyclerView.e0_2 {

        private final PaidProductBinding binding;

        public BannerViewHolder(PaidProductBinding binding) {
            super(binding.b());
            this.binding = binding;
        }

        private static void onBannerClick(final l_2 clickBanner, final Product product, final View view) {
            o_2.f(clickBanner, "$clickBanner");
            o_2.f(product, "$product");
            clickBanner.invoke(product);
        }

        public final void bind(StoreBillingModel model, l_2 clickBanner) {
            o_2.f(model, "model");
            o_2.f(clickBanner, "clickBanner");
            binding.setProductName(model.getAdContentsPath());
            Product product = model.getProduct();
            // Only items that have a product get a click listener.
            if (product != null) {
                binding.productImage.setOnClickListener((view) -> onBannerClick(clickBanner, product, view));
            }
            binding.p();
        }
    }

    public static final class Companion {

        /**
         * The argument is ignored. The shared instance is built with null.
         */
        public Companion(h_2 marker) {
            this();
        }

        private Companion() {
        }

        public static final j_2.f_2 getDiffCallback(Companion companion) {
            return companion.createDiffCallback();
        }

        private final j_2.f_2 createDiffCallback() {
            return new DiffCallback();
        }

        static final class DiffCallback extends j_2.f_2 {

            @Override
            public boolean a(Object oldItem, Object newItem) {
                return isSameItem((StoreBillingModel) oldItem, (StoreBillingModel) newItem);
            }

            @Override
            public boolean b(Object oldItem, Object newItem) {
                return isSameContent((StoreBillingModel) oldItem, (StoreBillingModel) newItem);
            }

            public boolean isSameItem(StoreBillingModel oldItem, StoreBillingModel newItem) {
                o_2.f(oldItem, "oldItem");
                o_2.f(newItem, "newItem");
                // Same item compares the whole objects. Same content compares only
                // getAdContentsPath.
                return o_2.a(oldItem, newItem);
            }

            public boolean isSameContent(StoreBillingModel oldItem, StoreBillingModel newItem) {
                o_2.f(oldItem, "oldItem");
                o_2.f(newItem, "newItem");
                return o_2.a(oldItem.getAdContentsPath(), newItem.getAdContentsPath());
            }
        }
    }
}
