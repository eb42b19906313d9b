/*
 * Shows a list of Integer values, binding each one into an IntroductionImageBinding through
 * setPosition. ListAdapter works out the changes between submitted lists with CoinAmountDiff. That
 * diff uses plain int equality for both item identity and contents, so the value is the whole
 * identity of a row. The adapter has no click handling.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.IntroductionImageBinding;

public final class CoinAmountAdapter extends ListAdapter<Integer, CoinAmountAdapter.CoinAmountViewHolder> {

    /**
     * A single factory is shared by all instances; each createDiffCallback call builds a new
     * CoinAmountDiff.
     */
    public static final CoinAmountDiffFactory DIFF_FACTORY = new CoinAmountDiffFactory();

    public CoinAmountAdapter() {
        super(DIFF_FACTORY.createDiffCallback());
    }

    @Override
    public void onBindViewHolder(app.binding2.CoinAmountAdapter.CoinAmountViewHolder holder, final int position) {
        Object item = this.getItem(position);
        // The stored element is unboxed through Number.intValue, so a null entry in the submitted
        // list would throw here.
        holder.bind(((Number) item).intValue());
    }

    @Override
    public app.binding2.CoinAmountAdapter.CoinAmountViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        IntroductionImageBinding binding = IntroductionImageBinding.inflate(inflater, parent, false);
        return new CoinAmountViewHolder(binding);
    }

    public final class CoinAmountViewHolder extends RecyclerView.ViewHolder {

        private final IntroductionImageBinding binding;

        public CoinAmountViewHolder(final IntroductionImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final int imageResId) {
            // The int is passed to the layout's position variable unchanged.
            this.binding.setPosition(imageResId);
            this.binding.executePendingBindings();
        }
    }

    public static final class CoinAmountDiffFactory {

        private CoinAmountDiffFactory() {
        }

        public DiffUtil.ItemCallback<Integer> createDiffCallback() {
            return newDiffCallback();
        }

        private DiffUtil.ItemCallback<Integer> newDiffCallback() {
            return new CoinAmountDiff();
        }

        public final class CoinAmountDiff extends DiffUtil.ItemCallback<Integer> {

            CoinAmountDiff() {
            }

            @Override
            public boolean areItemsTheSame(Integer oldItem, Integer newItem) {
                // The Integer arguments are unboxed into int parameters, so values are compared
                // rather than references. For example, two separate Integer objects holding 1000
                // still match.
                return isEqualValue(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(Integer oldItem, Integer newItem) {
                // Identity and contents use the same test, so an item that matches is never
                // reported as changed and is never rebound by the diff.
                return isSameValue(oldItem, newItem);
            }

            public boolean isSameValue(final int oldItem, final int newItem) {
                return oldItem == newItem;
            }

            public boolean isEqualValue(final int oldItem, final int newItem) {
                return oldItem == newItem;
            }
        }
    }
}
