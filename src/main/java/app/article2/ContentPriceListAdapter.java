/*
 * Shows content prices in a RecyclerView as rows that each hold a purchase button. Rows receive no
 * per-item data. When a row is created, its purchase button is wired once to the single
 * no-argument callback given at construction, so a tap does not say which price was chosen. The
 * companion's diff callback matches rows by price id and decides rebinding by equals, though a
 * rebind leaves the row unchanged on screen.
 */
package app.article2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.binding.ItemArticlePartPurchaseContentBinding;

import jp.welvalin.tokyocalendarandroid.models.ContentPrice;

import kotlin.jvm.functions.Function0;

public final class ContentPriceListAdapter extends ListAdapter<ContentPrice, ContentPriceListAdapter.ContentPriceViewHolder> {

    public static final Companion Companion = new Companion();

    /**
     * Called with no arguments when the purchase button on any row is tapped.
     */
    private final Function0 clickPurchase;

    public ContentPriceListAdapter(Function0 clickPurchase) {
        super(Companion.getDiffCallback(Companion));
        this.clickPurchase = clickPurchase;
    }

    /**
     * Reads clickPurchase through the adapter it is given, so every row calls the same callback.
     */
    private static final void onPurchaseClick(ContentPriceListAdapter adapter, View view) {
        adapter.clickPurchase.invoke();
    }

    @Override
    public void onBindViewHolder(ContentPriceListAdapter.ContentPriceViewHolder viewHolder, int position) {
        // Nothing is bound per item; the click listener is set when the holder is created.
    }

    @Override
    public ContentPriceListAdapter.ContentPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemArticlePartPurchaseContentBinding binding = ItemArticlePartPurchaseContentBinding.inflate(inflater, parent, false);
        // Set when the holder is created rather than in onBindViewHolder because the listener does
        // not depend on an item; a recycled holder keeps it.
        binding.purchaseButton.setOnClickListener((View v) -> onPurchaseClick(ContentPriceListAdapter.this, v));
        return new ContentPriceListAdapter.ContentPriceViewHolder(binding);
    }

    public static final class Companion {

        private Companion() {
        }

        public static final DiffUtil.ItemCallback<ContentPrice> getDiffCallback(ContentPriceListAdapter.Companion contentPriceListAdapter$$Companion) {
            return contentPriceListAdapter$$Companion.createDiffCallback();
        }

        private final DiffUtil.ItemCallback<ContentPrice> createDiffCallback() {
            return new ContentPriceListAdapter.Companion.ContentPriceDiffCallback();
        }

        public static final class ContentPriceDiffCallback extends DiffUtil.ItemCallback<ContentPrice> {

            ContentPriceDiffCallback() {
            }

            @Override
            public boolean areContentsTheSame(ContentPrice oldItem, ContentPrice newItem) {
                return sameContent(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(ContentPrice oldItem, ContentPrice newItem) {
                return sameId(oldItem, newItem);
            }

            public boolean sameContent(ContentPrice oldItem, ContentPrice newItem) {
                return Objects.equals(oldItem, newItem);
            }

            public boolean sameId(ContentPrice oldItem, ContentPrice newItem) {
                // Rows match when getPriceId values are equal by ==; matched rows whose contents
                // differ are still passed to onBindViewHolder.
                return oldItem.getPriceId() == newItem.getPriceId();
            }
        }
    }

    /**
     * Not static, so each holder keeps a reference to its adapter; it stores no binding because
     * nothing is bound after creation.
     */
    public final class ContentPriceViewHolder extends RecyclerView.ViewHolder {

        public ContentPriceViewHolder(ItemArticlePartPurchaseContentBinding binding) {
            super(binding.getRoot());
        }
    }
}
