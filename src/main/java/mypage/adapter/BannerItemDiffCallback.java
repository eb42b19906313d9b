/*
 * Tells ListAdapter how to diff BannerItem lists. The identity check and the contents check
 * compare the same three fields. So a change to the URL, the expiry or the registration flag is
 * handled as one item removed and another inserted, not as an in-place update.
 */
package mypage.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

final class BannerItemDiffCallback extends DiffUtil.ItemCallback<BannerAdapter.BannerItem> {
    BannerItemDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(
        @NonNull final BannerAdapter.BannerItem oldItem,
        @NonNull final BannerAdapter.BannerItem newItem
    ) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(
        @NonNull final BannerAdapter.BannerItem oldItem,
        @NonNull final BannerAdapter.BannerItem newItem
    ) {
        // bannerUrl is non-null, so it is compared directly; expireAt may be null, so it goes
        // through Objects.equals.
        return (oldItem.isRegistered() == newItem.isRegistered())
            && oldItem.getBannerUrl().equals(newItem.getBannerUrl())
            && Objects.equals(oldItem.getExpireAt(), newItem.getExpireAt());
    }
}
