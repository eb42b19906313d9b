/*
 * Shows banner rows in a RecyclerView. BannerViewHolder binds each BannerItem into an inflated
 * MylistSubscriptionStatusBinding, and a tap on the row's card runs the callback given to the
 * constructor. ListAdapter diffs each newly submitted list against the old one, using the callback
 * that DiffCallbackFactory supplies. The adapter's one field is that click callback, and every
 * bind call receives it.
 */
package mypage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MylistSubscriptionStatusBinding;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

public final class BannerAdapter extends ListAdapter<BannerAdapter.BannerItem, BannerAdapter.BannerViewHolder> {

    /**
     * No-argument callback run on each card tap. It receives no item, so the handler cannot tell
     * which banner was tapped.
     */
    private final Function0 clickBanner;

    public BannerAdapter(@NonNull final Function0 clickBanner) {
        // Arguments to super cannot refer to this, so the diff callback comes from the static enum
        // singleton, which returns a fresh BannerItemDiffCallback.
        super(DiffCallbackFactory.INSTANCE.getDiffCallback());
        this.clickBanner = clickBanner;
    }

    @Override
    public void onBindViewHolder(@NonNull final BannerViewHolder holder, final int position) {
        // getItem reads from the list last passed to submitList, at the position RecyclerView asks
        // for.
        holder.bind(getItem(position), this.clickBanner);
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Passing false for attachToRoot leaves RecyclerView, not the inflater, to add the row to
        // parent.
        final MylistSubscriptionStatusBinding binding =
            MylistSubscriptionStatusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BannerViewHolder(binding);
    }

    /**
     * ビューホルダー
     */
    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        private final MylistSubscriptionStatusBinding binding;

        public BannerViewHolder(final MylistSubscriptionStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The View parameter is not used; it lets the method match the click-listener lambda.
         */
        private static void onBannerClick(
            @NonNull final Function0 clickBanner,
            @Nullable final View view
        ) {
            clickBanner.invoke();
        }

        public final void bind(
            @NonNull final BannerItem item,
            @NonNull final Function0 clickBanner
        ) {
            // The title is set from bannerUrl and the subtitle from expireAt, which may be null;
            // isRegistered sets the subscribed state.
            this.binding.setTitle(item.getBannerUrl());
            this.binding.setSubscribed(item.isRegistered());
            this.binding.setSubtitle(item.getExpireAt());

            // This runs on every bind and replaces any listener left from an item the recycled
            // holder showed before.
            this.binding.card.setOnClickListener(v -> onBannerClick(clickBanner, v));
            // Applies pending binding values now, so the row shows the new item before it is drawn
            // rather than a frame later.
            this.binding.executePendingBindings();
        }
    }

    /**
     * DiffCallback のファクトリ
     */
    private enum DiffCallbackFactory {
        INSTANCE;

        @NonNull
        public final DiffUtil.ItemCallback<BannerItem> getDiffCallback() {
            return new BannerItemDiffCallback();
        }
    }

    /**
     * このアダプターで採用するアイテム
     *
     * @param bannerUrl バナーURL
     * @param expireAt 期限
     * @param isRegistered 登録済フラグ
     */
    public static final class BannerItem {
        private final boolean isRegistered;
        @NonNull
        private final String bannerUrl;
        @Nullable
        private final String expireAt;

        public BannerItem(final boolean isRegistered, @NonNull final String bannerUrl, @Nullable final String expireAt) {
            this.isRegistered = isRegistered;
            this.bannerUrl = bannerUrl;
            this.expireAt = expireAt;
        }

        @NonNull
        public final String getBannerUrl() {
            return this.bannerUrl;
        }

        @Nullable
        public final String getExpireAt() {
            return this.expireAt;
        }

        public final boolean isRegistered() {
            return this.isRegistered;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BannerItem)) {
                return false;
            }
            final BannerItem that = (BannerItem) other;
            if (this.isRegistered != that.isRegistered) {
                return false;
            }
            if (!Objects.equals(this.bannerUrl, that.bannerUrl)) {
                return false;
            }
            if (!Objects.equals(this.expireAt, that.expireAt)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, isRegistered true gives Boolean.hashCode 1231, so result is (1231 * 31
            // + bannerUrl hash) * 31, and a null expireAt then adds 0. The hash covers the same
            // three fields that equals compares.
            final int result = (Boolean.hashCode(this.isRegistered) * 31 + this.bannerUrl.hashCode()) * 31;
            return result + (this.expireAt == null ? 0 : this.expireAt.hashCode());
        }

        @NonNull
        @Override
        public String toString() {
            return "AdapterItem(isRegistered=" + this.isRegistered + ", bannerUrl=" + this.bannerUrl
                + ", expireAt=" + this.expireAt + ")";
        }
    }
}
