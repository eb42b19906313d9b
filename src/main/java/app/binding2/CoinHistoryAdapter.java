/*
 * Shows a coin history list through ListAdapter, which diffs submitted lists with CoinHistoryDiff.
 * Each row fills a CoinHistoryItemBinding from one CoinHistory: the title, content title and
 * content type as text, a signed amount, the entry time, and an optional expiry label. Null text
 * fields become empty strings before they reach the layout. The adapter has no click handling.
 */
package app.binding2;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.CoinHistoryItemBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.CoinHistory;

public final class CoinHistoryAdapter extends ListAdapter<CoinHistory, CoinHistoryAdapter.CoinHistoryViewHolder> {

    public static final CoinHistoryDiffFactory DIFF_FACTORY = new CoinHistoryDiffFactory();

    public CoinHistoryAdapter() {
        super(DIFF_FACTORY.createDiffCallback());
    }

    @Override
    public void onBindViewHolder(app.binding2.CoinHistoryAdapter.CoinHistoryViewHolder holder, final int position) {
        Object item = this.getItem(position);
        holder.bind((CoinHistory) item);
    }

    @Override
    public app.binding2.CoinHistoryAdapter.CoinHistoryViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CoinHistoryItemBinding binding = CoinHistoryItemBinding.inflate(inflater, parent, false);
        return new CoinHistoryViewHolder(binding);
    }

    public final class CoinHistoryViewHolder extends RecyclerView.ViewHolder {

        private final CoinHistoryItemBinding binding;

        public CoinHistoryViewHolder(final CoinHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final CoinHistory coinHistory) {
            this.binding.setDetailText(coinHistory.getTitle());
            // contentTitle and contentType may be null; both fall back to "" so the layout never
            // receives null for these variables.
            this.binding.setDateText(coinHistory.getContentTitle() == null ?
                    "" :
                    coinHistory.getContentTitle());
            this.binding.setTypeText(coinHistory.getContentType() == null ?
                    "" :
                    coinHistory.getContentType());
            // The amount is multiplied by the sign that the entry's type supplies. For example, if
            // that sign is -1, an amount of 50 is shown as -50.
            this.binding.setCoinAmount(coinHistory.getAmount() * coinHistory.getType().getCoinSign());
            // DateFormat.format lays the time out as a four-digit year, month, day, a 24-hour hour
            // and minutes, separated by dots and a colon, in the device's time zone.
            this.binding.setPointsText(DateFormat.format("yyyy.MM.dd HH:mm", coinHistory.getDatetime()).toString());
            Number expiryDate = coinHistory.getCoinExpiryDateTime();
            // Without an expiry time the status text is empty. Otherwise it is the expiry label
            // followed by the date alone, with no time.
            this.binding.setStatusText(expiryDate != null ?
                    "有効期限：" + DateFormat.format("yyyy.MM.dd", expiryDate.longValue()) :
                    "");
            this.binding.executePendingBindings();
        }
    }

    public static final class CoinHistoryDiffFactory {

        private CoinHistoryDiffFactory() {
        }

        public DiffUtil.ItemCallback<CoinHistory> createDiffCallback() {
            return newDiffCallback();
        }

        private DiffUtil.ItemCallback<CoinHistory> newDiffCallback() {
            return new CoinHistoryDiff();
        }

        /**
         * Entries are matched by type, time and amount; their contents are compared by equality.
         */
        public final class CoinHistoryDiff extends DiffUtil.ItemCallback<CoinHistory> {

            CoinHistoryDiff() {
            }

            @Override
            public boolean areItemsTheSame(CoinHistory oldItem, CoinHistory newItem) {
                // Two entries with equal type, datetime and amount count as the same row even when
                // their titles differ. areContentsTheSame then decides whether that row is
                // rebound.
                return hasSameCoinDetails(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(CoinHistory oldItem, CoinHistory newItem) {
                return isSameCoinHistory(oldItem, newItem);
            }

            public boolean isSameCoinHistory(final CoinHistory oldItem, final CoinHistory newItem) {
                // Relies on CoinHistory.equals; without an override this compares references.
                return Objects.equals(oldItem, newItem);
            }

            public boolean hasSameCoinDetails(final CoinHistory oldItem, final CoinHistory newItem) {
                return oldItem.getType() == newItem.getType() && oldItem.getDatetime() == newItem.getDatetime() && oldItem.getAmount() == newItem.getAmount();
            }
        }
    }
}
