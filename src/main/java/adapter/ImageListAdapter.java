/*
 * Feeds lists of image URLs into carousel rows. Each ImageListItem wraps one URL list,
 * onCreateViewHolder inflates a ProductBannerAreaBinding, and ImageViewHolder.bind hands the list
 * to the carousel. Updates go through submitList, with ImageListDiffCallback comparing items. Rows
 * take no clicks.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ProductBannerAreaBinding;

public final class ImageListAdapter extends ListAdapter<ImageListAdapter.ImageListItem, ImageListAdapter.ImageViewHolder> {
    public static final Companion Companion = new Companion();

    public ImageListAdapter() {
        // ListAdapter needs its diff callback at construction, so Companion creates it here.
        super(Companion.createDiffCallback());
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int index) {
        ImageListItem item = getItem(index);
        holder.bind(item);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        ProductBannerAreaBinding binding = ProductBannerAreaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(binding);
    }

    public static final class ImageListItem {
        /**
         * The URL list is passed to the carousel as it is. Equality and hashing of the item follow
         * this list's own equals and hashCode.
         */
        private final List urls;

        public ImageListItem(List list) {
            this.urls = list;
        }

        public final List getUrls() {
            return this.urls;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ImageListItem)) {
                return false;
            }
            // Two items match only when their URL lists are equal, and under the List equals
            // contract order counts.
            if (!Intrinsics.areEqual(this.urls, ((ImageListItem) obj).urls)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.urls.hashCode();
        }

        @Override
        public String toString() {
            return "AdapterItem(urls=" + this.urls + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        private DiffUtil.ItemCallback<ImageListItem> createDiffCallback() {
            return new ImageListDiffCallback();
        }
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ProductBannerAreaBinding binding;

        public ImageViewHolder(ProductBannerAreaBinding productBannerAreaBinding) {
            super(productBannerAreaBinding.getRoot());
            this.binding = productBannerAreaBinding;
        }

        public final void bind(ImageListItem imageListItem) {
            // Sets the whole URL list on every bind, since a recycled holder may have shown
            // another item's images.
            this.binding.carousel.setImageUrlList(imageListItem.getUrls());
            this.binding.executePendingBindings();
        }
    }
}
