/*
 * Shows purchasable packages through ListAdapter. The rows are PurchaseItem values that compare by
 * all five fields, and PurchaseDiff matches rows by id. Binding pushes the package price, discount
 * price, discount flag, struck-through total content price and caution text into a
 * PackagePurchaseBinding. The purchase button calls one no-argument callback shared by all rows,
 * so the click carries no item.
 */
package app.binding2;

import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.PackagePurchaseBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PurchaseAdapter extends ListAdapter<PurchaseAdapter.PurchaseItem, PurchaseAdapter.PurchaseViewHolder> {

    /**
     * A single factory is shared by all instances; each createDiffCallback call builds a new
     * PurchaseDiff.
     */
    public static final PurchaseDiffFactory DIFF_FACTORY = new PurchaseDiffFactory();

    /**
     * Every row's button invokes this same function, so a caller with several items cannot tell
     * from the call which one was tapped.
     */
    private final Function0<Unit> onClickPurchase;

    public PurchaseAdapter(final Function0<Unit> clickPurchase) {
        super(DIFF_FACTORY.createDiffCallback());
        onClickPurchase = clickPurchase;
    }

    @Override
    public void onBindViewHolder(app.binding2.PurchaseAdapter.PurchaseViewHolder holder, final int position) {
        Object item = this.getItem(position);
        holder.bind((PurchaseItem) item, this.onClickPurchase);
    }

    @Override
    public app.binding2.PurchaseAdapter.PurchaseViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PackagePurchaseBinding binding = PackagePurchaseBinding.inflate(inflater, parent, false);
        return new PurchaseViewHolder(binding);
    }

    /**
     * An immutable value: all fields are final, and equals and hashCode cover the same five
     * fields, so equal items always hash alike.
     */
    public static final class PurchaseItem {

        private final int id;

        private final int packagePrice;

        private final int discountPrice;

        private final int totalContentPrice;

        private final String cautionText;

        public PurchaseItem(final int id, final int packagePrice, final int discountPrice, final int totalContentPrice, final String cautionText) {
            this.id = id;
            this.packagePrice = packagePrice;
            this.discountPrice = discountPrice;
            this.totalContentPrice = totalContentPrice;
            this.cautionText = cautionText;
        }

        public final int getId() {
            return id;
        }

        public final int getPackagePrice() {
            return packagePrice;
        }

        public final int getDiscountPrice() {
            return discountPrice;
        }

        public final int getTotalContentPrice() {
            return totalContentPrice;
        }

        public final String getCautionText() {
            return cautionText;
        }

        /**
         * True only for a positive discountPrice; 0 or a negative value counts as no discount.
         */
        public final boolean hasDiscount() {
            return discountPrice > 0;
        }

        @Override
        public int hashCode() {
            // Folds the five fields in a fixed order with multiplier 31. cautionText must be
            // non-null here because its hashCode is called directly.
            return (((Integer.hashCode(this.id) * 31 + Integer.hashCode(this.packagePrice)) * 31 + Integer.hashCode(this.discountPrice)) * 31 + Integer.hashCode(this.totalContentPrice)) * 31 + this.cautionText.hashCode();
        }

        @Override
        public String toString() {
            return "AdapterItem(id=" + this.id + ", packagePrice=" + this.packagePrice + ", discountPrice=" + this.discountPrice + ", totalContentPrice=" + this.totalContentPrice + ", cautionText=" + this.cautionText + ")";
        }

        @Override
        public boolean equals(final Object other) {
            // Fields are checked in declaration order and the first mismatch returns false.
            // cautionText goes through Objects.equals, so two null texts are equal.
            if (this == other) {
                return true;
            } else if (!(other instanceof PurchaseItem)) {
                return false;
            } else {
                PurchaseItem item = (PurchaseItem) other;
                if (this.id != item.id) {
                    return false;
                } else if (this.packagePrice != item.packagePrice) {
                    return false;
                } else if (this.discountPrice != item.discountPrice) {
                    return false;
                } else if (this.totalContentPrice != item.totalContentPrice) {
                    return false;
                } else {
                    return Objects.equals(this.cautionText, item.cautionText);
                }
            }
        }
    }

    public static final class PurchaseViewHolder extends RecyclerView.ViewHolder {

        private final PackagePurchaseBinding binding;

        public PurchaseViewHolder(final PackagePurchaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final PurchaseItem model, final Function0<Unit> clickPurchase) {
            this.binding.setCount(model.getPackagePrice());
            this.binding.setPrice(model.getDiscountPrice());
            this.binding.setPurchasable(model.hasDiscount());
            // For example, a total content price of 1200 becomes the text "1200コイン", which is then
            // struck through.
            String text = model.getTotalContentPrice() + "コイン";
            PackagePurchaseBinding binding = this.binding;
            SpannableString strikethrough = new SpannableString(text);
            // The span runs from 0 to the text's length, so the whole label is struck through.
            strikethrough.setSpan(new StrikethroughSpan(), 0, text.length(), 33);
            binding.setButtonText(strikethrough);
            this.binding.setLabel(model.getCautionText());
            // The listener is set again on every bind, replacing the one from the row's previous
            // item.
            this.binding.purchaseButton
                    .setOnClickListener(view -> clickPurchase.invoke());
            this.binding.executePendingBindings();
        }
    }

    public static final class PurchaseDiffFactory {

        private PurchaseDiffFactory() {
        }

        public DiffUtil.ItemCallback<PurchaseAdapter.PurchaseItem> createDiffCallback() {
            return newDiffCallback();
        }

        private DiffUtil.ItemCallback<PurchaseAdapter.PurchaseItem> newDiffCallback() {
            return new PurchaseDiff();
        }

        /**
         * Items are matched by id; their contents are compared by equality.
         */
        public final class PurchaseDiff extends DiffUtil.ItemCallback<PurchaseAdapter.PurchaseItem> {

            PurchaseDiff() {
            }

            @Override
            public boolean areItemsTheSame(PurchaseItem oldItem, PurchaseItem newItem) {
                // Matches only by getId, through hasSameDiscountPrice. For example, two items with
                // id 5 but different prices are the same row; areContentsTheSame then returns
                // false, so the row is rebound in place.
                return hasSameDiscountPrice(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(PurchaseItem oldItem, PurchaseItem newItem) {
                return isSameItem(oldItem, newItem);
            }

            public boolean isSameItem(final PurchaseAdapter.PurchaseItem oldItem, final PurchaseAdapter.PurchaseItem newItem) {
                // Uses PurchaseItem.equals, so a change in any of the five fields counts as
                // changed content.
                return Objects.equals(oldItem, newItem);
            }

            public boolean hasSameDiscountPrice(final PurchaseAdapter.PurchaseItem oldItem, final PurchaseAdapter.PurchaseItem newItem) {
                return oldItem.getId() == newItem.getId();
            }
        }
    }
}
