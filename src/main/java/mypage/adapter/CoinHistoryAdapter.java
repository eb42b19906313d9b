/*
 * Shows coin-balance rows. CoinHistoryViewHolder binds each CoinItem into a
 * MyListCoinStatusBinding and wires two buttons. The primary button runs the coin-history
 * callback, and the secondary button runs the free-coin callback, which may be null. ListAdapter
 * diffs submitted lists with the CoinItemDiffCallback that the enum factory supplies. The
 * constructor stores both callbacks, and each bind receives them.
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

import app.binding.MyListCoinStatusBinding;

import kotlin.jvm.functions.Function0;

public final class CoinHistoryAdapter extends ListAdapter<CoinHistoryAdapter.CoinItem, CoinHistoryAdapter.CoinHistoryViewHolder> {

    /**
     * Required callback, run on each primary-button tap.
     */
    private final Function0 clickCoinHistory;
    /**
     * May be null. The secondary button is still wired in that case, but its taps do nothing.
     */
    private final Function0 clickFreeCoin;

    public CoinHistoryAdapter(
        @NonNull final Function0 clickCoinHistory,
        @Nullable final Function0 clickFreeCoin
    ) {
        // Arguments to super cannot use the instance, so the static enum singleton supplies the
        // diff callback.
        super(DiffCallbackFactory.INSTANCE.getDiffCallback());
        this.clickCoinHistory = clickCoinHistory;
        this.clickFreeCoin = clickFreeCoin;
    }

    @Override
    public void onBindViewHolder(@NonNull final CoinHistoryViewHolder holder, final int position) {
        holder.bind(getItem(position), this.clickCoinHistory, this.clickFreeCoin);
    }

    @NonNull
    @Override
    public CoinHistoryViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // attachToRoot is false, so adding the row to parent is left to RecyclerView.
        final MyListCoinStatusBinding binding =
            MyListCoinStatusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CoinHistoryViewHolder(binding);
    }

    /**
     * ビューホルダー
     */
    public final class CoinHistoryViewHolder extends RecyclerView.ViewHolder {
        private final MyListCoinStatusBinding binding;

        public CoinHistoryViewHolder(final MyListCoinStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The View argument is ignored; it lets the method fit the listener lambda.
         */
        private static void onPurchaseClick(
            @NonNull final Function0 clickCoinHistory,
            @Nullable final View view
        ) {
            clickCoinHistory.invoke();
        }

        private static void onFreeCoinClick(
            @Nullable final Function0 clickFreeCoin,
            @Nullable final View view
        ) {
            // The null check turns a missing free-coin callback into a no-op instead of a
            // NullPointerException.
            if (clickFreeCoin != null) {
                clickFreeCoin.invoke();
            }
        }

        public final void bind(
            @NonNull final CoinItem item,
            @NonNull final Function0 clickCoinHistory,
            @Nullable final Function0 clickFreeCoin
        ) {
            // paidCoin sets the binding's point count, freeCoin sets its coin count, and the
            // showEvraRaButton flag sets owned.
            this.binding.setPointCount(item.getPaidCoin());
            this.binding.setCoinCount(item.getFreeCoin());
            this.binding.setOwned(item.isShowEvraRaButton());

            // Both listeners are replaced on every bind, so a recycled holder never keeps the
            // callbacks of an earlier item.
            this.binding.primaryButton.setOnClickListener(v -> onPurchaseClick(clickCoinHistory, v));
            this.binding.secondaryButton.setOnClickListener(v -> onFreeCoinClick(clickFreeCoin, v));

            // Evaluates the binding at once, so the recycled row is correct before it is drawn.
            this.binding.executePendingBindings();
        }
    }

    /**
     * DiffCallback のファクトリ
     */
    private enum DiffCallbackFactory {
        INSTANCE;

        @NonNull
        public final DiffUtil.ItemCallback<CoinItem> getDiffCallback() {
            return new CoinItemDiffCallback();
        }
    }

    /**
     * このアダプターで採用するアイテム
     *
     * @param paidCoin 有料コイン
     * @param freeCoin 無料コイン
     * @param showEvraRaButton コイン購入ボタン表示
     */
    public static final class CoinItem {
        private final int paidCoin;
        private final int freeCoin;
        private final boolean showEvraRaButton;

        public CoinItem(final int paidCoin, final int freeCoin, final boolean showEvraRaButton) {
            this.paidCoin = paidCoin;
            this.freeCoin = freeCoin;
            this.showEvraRaButton = showEvraRaButton;
        }

        public final int getPaidCoin() {
            return this.paidCoin;
        }

        public final int getFreeCoin() {
            return this.freeCoin;
        }

        public final boolean isShowEvraRaButton() {
            return this.showEvraRaButton;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CoinItem)) {
                return false;
            }
            final CoinItem that = (CoinItem) other;
            if (this.paidCoin != that.paidCoin) {
                return false;
            }
            if (this.freeCoin != that.freeCoin) {
                return false;
            }
            // Reached only when both coin counts match, so the button flag decides the result.
            return this.showEvraRaButton == that.showEvraRaButton;
        }

        @Override
        public int hashCode() {
            // For example, paidCoin 100, freeCoin 5 and a false flag give (100 * 31 + 5) * 31 +
            // 1237 = 3105 * 31 + 1237 = 97492. The hash uses the same fields as equals.
            return (Integer.hashCode(this.paidCoin) * 31 + Integer.hashCode(this.freeCoin)) * 31
                + Boolean.hashCode(this.showEvraRaButton);
        }

        @NonNull
        @Override
        public String toString() {
            return "AdapterItem(paidCoin=" + this.paidCoin + ", freeCoin=" + this.freeCoin
                + ", showEvraRaButton=" + this.showEvraRaButton + ")";
        }
    }
}
