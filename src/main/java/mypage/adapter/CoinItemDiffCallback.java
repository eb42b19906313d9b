/*
 * Diffs CoinItem lists. Two items count as the same row when both coin counts match, and as
 * unchanged only when equals also finds the button flag equal. So going from 100/5/false to
 * 100/5/true rebinds the existing row in place.
 */
package mypage.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

final class CoinItemDiffCallback extends DiffUtil.ItemCallback<CoinHistoryAdapter.CoinItem> {
    CoinItemDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(
        @NonNull final CoinHistoryAdapter.CoinItem oldItem,
        @NonNull final CoinHistoryAdapter.CoinItem newItem
    ) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(
        @NonNull final CoinHistoryAdapter.CoinItem oldItem,
        @NonNull final CoinHistoryAdapter.CoinItem newItem
    ) {
        return (oldItem.getFreeCoin() == newItem.getFreeCoin())
            && (oldItem.getPaidCoin() == newItem.getPaidCoin());
    }
}
