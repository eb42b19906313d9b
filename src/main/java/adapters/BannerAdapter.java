/*
 * Lists Banner items in rows inflated as HomeTopVisualAdBinding. ListAdapter keeps the list and
 * diffs it with BannerDiffCallback. Binding a row sets its banner on the binding and adds a click
 * listener that sends the banner's URL, position code and image alt text to the three-argument
 * callback given to the constructor.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.HomeTopVisualAdBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.Banner;

import kotlin.jvm.functions.Function3;

public final class BannerAdapter extends ListAdapter {
    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        private final HomeTopVisualAdBinding binding;
        public BannerViewHolder(HomeTopVisualAdBinding homeTopVisualAdBinding) {
            super(homeTopVisualAdBinding.getRoot());
            this.binding = homeTopVisualAdBinding;
        }

        /**
         * The callback gets three of the banner's fields, in the order URL, position code, image
         * alt text, not the Banner itself; the view argument is unused.
         */
        private static final void onClick(
                Function3 clickItem, Banner banner, View view
        ) {
            clickItem.invoke(banner.getUrl(), banner.getPositionCode(), banner.getImageAlt());
        }

        public final void bind(Banner banner, Function3 clickItem) {
            this.binding.setBanner(banner);
            // The listener is set on cardView, not on the view from getRoot(), so only taps that reach
            // cardView fire it. It also replaces the listener from an earlier bind.
            this.binding.cardView.setOnClickListener(view -> onClick(clickItem, banner, view));
            this.binding.executePendingBindings();
        }
    }

    /**
     * areItemsTheSame matches banners by id through Objects.equals, so two null ids count as one
     * item; areContentsTheSame needs the whole banners to be equal.
     */
    public static final class BannerDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameItem((Banner) oldItem, (Banner) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameContent((Banner) oldItem, (Banner) newItem);
        }

        public boolean isSameItem(
                Banner banner, Banner banner2
        ) {
            return Objects.equals(banner, banner2);
        }

        public boolean isSameContent(
                Banner banner, Banner banner2
        ) {
            return Objects.equals(banner.getId(), banner2.getId());
        }
    }

    /**
     * diffCallback takes the instance explicitly and calls its private builder, which returns a
     * fresh BannerDiffCallback on each call; the private constructor leaves the Companion field as
     * the only instance.
     */
    public static final class Companion {
        public static final DiffUtil.ItemCallback diffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private Companion() {
        }

        private DiffUtil.ItemCallback buildDiffCallback() {
            return new BannerDiffCallback();
        }
    }

    public static final Companion Companion = new Companion();

    private final Function3 clickItem;

    /**
     * The listener's types fix the click payload: a String, an Integer and a String.
     */
    public BannerAdapter(Function3<? super String, ? super Integer, ? super String, kotlin.Unit> clickListener) {
        super(Companion.diffCallback(Companion));
        this.clickItem = clickListener;
    }

    /**
     * getItem reads from the list ListAdapter last applied, so position must be below
     * getItemCount().
     */
    public void bindItem(BannerViewHolder bannerViewHolder, int position) {
        Banner currentItem = (Banner) getItem(position);
        bannerViewHolder.bind(currentItem, this.clickItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((BannerViewHolder) holder, position);
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // Passing false leaves attaching the row view to RecyclerView.
        HomeTopVisualAdBinding inflate = HomeTopVisualAdBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new BannerViewHolder(inflate);
    }
}
