/*
 * Lists purchase options, one row per option, each showing a coin value and a purchase button.
 * ListAdapter diffs submitted lists with a PurchaseDiffCallback from the companion.
 * onCreateViewHolder inflates a row, and bind pushes the coin value and wires the button to the
 * single clickPurchase callback given to the constructor. Options are matched across updates by
 * priceId.
 */
package app.related;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemVideoInfoPurchaseBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseAdapter extends ListAdapter {

    /**
     * Shared by all adapters; each constructor call gets a new diff callback from it.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Runs with no arguments on any row's button tap; the tapped item is not passed to it.
     */
    private final Function0 clickPurchase;

    /**
     * Value pair compared on both fields; priceId identifies the option across list updates, and
     * coin is what the row displays.
     */
    public static final class PurchaseItem {
        private final int coin;
        private final int priceId;

        public PurchaseItem(int priceId, int coin) {
            this.priceId = priceId;
            this.coin = coin;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PurchaseItem)) {
                return false;
            }
            PurchaseItem purchaseItem = (PurchaseItem) other;
            if (this.priceId != purchaseItem.priceId) {
                return false;
            }
            return this.coin == purchaseItem.coin;
        }

        public final int getCoin() {
            return this.coin;
        }

        public final int getPriceId() {
            return this.priceId;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so priceId 2 with coin 100 gives 2*31+100
            // = 162.
            return (Integer.hashCode(this.priceId) * 31) + Integer.hashCode(this.coin);
        }

        @Override
        public String toString() {
            // The text starts with AdapterItem rather than the class name.
            return "AdapterItem(priceId=" + this.priceId + ", coin=" + this.coin + ")";
        }
    }

    public static final class Companion {
        /**
         * The marker is ignored; the static field passes null for it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        // Static accessor for the private diff callback factory
        public static final DiffUtil.ItemCallback access$getDiffCallback(Companion companion) {
            return companion.getDiffCallback();
        }

        private final DiffUtil.ItemCallback getDiffCallback() {
            // Returns a new callback on each call, so each adapter owns its own instance.
            return new PurchaseDiffCallback();
        }
    }

    public final class PurchaseViewHolder extends RecyclerView.ViewHolder {
        private final ItemVideoInfoPurchaseBinding binding;

        public PurchaseViewHolder(ItemVideoInfoPurchaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final void bind$lambda$0(Function0 clickPurchase, View view) {
            Intrinsics.checkNotNullParameter(clickPurchase, "$clickPurchase");
            clickPurchase.invoke();
        }

        public final void bind(PurchaseItem item, Function0 clickPurchase) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(clickPurchase, "clickPurchase");
            // Only coin reaches the layout; priceId is not bound to any view.
            this.binding.setPrice(item.getCoin());
            // Replaces any listener from a previous bind; every row invokes the same callback.
            this.binding.purchaseButton.setOnClickListener(view -> bind$lambda$0(clickPurchase, view));
            this.binding.executePendingBindings();
        }
    }

    public PurchaseAdapter(Function0 clickPurchase) {
        // super must be called first, so the diff callback is fetched before the null check.
        super(Companion.access$getDiffCallback(companion));
        Intrinsics.checkNotNullParameter(clickPurchase, "clickPurchase");
        this.clickPurchase = clickPurchase;
    }

    /**
     * Takes the item at position from the current list and binds it with the shared purchase
     * callback; an element that is not a PurchaseItem fails the cast.
     */
    public void bindItem(PurchaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((PurchaseItem) item, this.clickPurchase);
    }

    @Override
    public PurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Creates an inflater from the parent's context on each call; nothing is cached in the
        // adapter.
        ItemVideoInfoPurchaseBinding binding = ItemVideoInfoPurchaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PurchaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast expects holders created by onCreateViewHolder above.
        bindItem((PurchaseViewHolder) holder, i);
    }
}
