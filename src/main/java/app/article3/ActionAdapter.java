/*
 * Shows a list of three-text items, one inflated binding per row, and wires every row to the same
 * two no-argument callbacks given at construction. For each visible row, onBindViewHolder routes
 * through bindItem to ActionHolder.bindItem, which copies the item's texts into the binding and
 * attaches the click listeners. A tap never reports which item was tapped, because the callbacks
 * take no arguments.
 */
package app.article3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.PremiumSubscriptionContentBinding;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActionAdapter extends ListAdapter<ActionAdapter.AdapterItem, ActionAdapter.ActionHolder> {
    /**
     * Only instance; its public constructor ignores the marker argument and delegates to the
     * private one, and the adapter constructor reads this field to get its diff callback.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Invoked with no arguments when the cancel button of any row is tapped; shared by all
     * holders.
     */
    private final Function0 clickRegister;
    /**
     * Invoked with no arguments when the renew button of any row is tapped.
     */
    private final Function0 clickRestore;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Builds a new callback on each call; the adapter constructor uses it because the callback
         * must reach super before any field is assigned.
         */
        public static final DiffUtil.ItemCallback createDiffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private final DiffUtil.ItemCallback<AdapterItem> buildDiffCallback() {
            return new ActionDiffCallback();
        }

        /**
         * Both checks use full value equality, so an item whose title, body or button text changes
         * counts as a different item: ListAdapter removes the old row and inserts a new one
         * instead of rebinding it in place.
         */
        public static final class ActionDiffCallback extends DiffUtil.ItemCallback<AdapterItem> {
            ActionDiffCallback() {
            }

            @Override
            public boolean areContentsTheSame(AdapterItem adapterItem, AdapterItem adapterItem2) {
                return isSameItem(adapterItem, adapterItem2);
            }

            @Override
            public boolean areItemsTheSame(AdapterItem adapterItem, AdapterItem adapterItem2) {
                return hasSameItem(adapterItem, adapterItem2);
            }

            public boolean isSameItem(AdapterItem oldItem, AdapterItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean hasSameItem(AdapterItem oldItem, AdapterItem newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }
    }

    /**
     * Immutable row value; the constructor rejects a null for any of the three strings, so equals
     * and hashCode never meet a null field.
     */
    public static final class AdapterItem {
        private final String buttonText;
        private final String descriptionBody;
        private final String descriptionTitle;

        public AdapterItem(String descriptionTitle, String descriptionBody, String buttonText) {
            Intrinsics.checkNotNullParameter(descriptionTitle, "descriptionTitle");
            Intrinsics.checkNotNullParameter(descriptionBody, "descriptionBody");
            Intrinsics.checkNotNullParameter(buttonText, "buttonText");
            this.descriptionTitle = descriptionTitle;
            this.descriptionBody = descriptionBody;
            this.buttonText = buttonText;
        }

        public final String getButtonText() {
            return this.buttonText;
        }

        public final String getDescriptionBody() {
            return this.descriptionBody;
        }

        public final String getDescriptionTitle() {
            return this.descriptionTitle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdapterItem)) {
                return false;
            }
            AdapterItem adapterItem = (AdapterItem) obj;
            // Compares the same three fields that hashCode combines, so equal items always hash
            // alike.
            if (!Intrinsics.areEqual(this.descriptionTitle, adapterItem.descriptionTitle) || !Intrinsics.areEqual(this.descriptionBody, adapterItem.descriptionBody) || !Intrinsics.areEqual(this.buttonText, adapterItem.buttonText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the string hashes as (title*31 + body)*31 + button; for hashes 1, 2 and 3
            // this gives (31+2)*31+3 = 1026, and large values wrap around in int arithmetic.
            return (((this.descriptionTitle.hashCode() * 31) + this.descriptionBody.hashCode()) * 31) + this.buttonText.hashCode();
        }

        @Override
        public String toString() {
            return "AdapterItem(descriptionTitle=" + this.descriptionTitle + ", descriptionBody=" + this.descriptionBody + ", buttonText=" + this.buttonText + ')';
        }
    }

    public ActionAdapter(Function0 clickRegister, Function0 clickRestore) {
        // Java requires the super call first, so the null checks on the callbacks run only after
        // ListAdapter is set up.
        super(Companion.createDiffCallback(companion));
        Intrinsics.checkNotNullParameter(clickRegister, "clickRegister");
        Intrinsics.checkNotNullParameter(clickRestore, "clickRestore");
        this.clickRegister = clickRegister;
        this.clickRestore = clickRestore;
    }

    /**
     * getItem reads the list most recently applied by ListAdapter and throws for a position
     * outside it; every holder gets the adapter's shared callbacks, not per-item ones.
     */
    public void bindItem(ActionHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AdapterItem item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bindItem(item, this.clickRegister, this.clickRestore);
    }

    @Override
    public ActionHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; parent is passed so
        // the layout's own layout parameters resolve against it.
        PremiumSubscriptionContentBinding inflate = PremiumSubscriptionContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ActionHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ActionHolder holder, int i) {
        bindItem(holder, i);
    }

    public final class ActionHolder extends RecyclerView.ViewHolder {
        private final PremiumSubscriptionContentBinding binding;

        /**
         * The view argument is not read; this helper and the next only invoke the captured
         * callback.
         */
        private static final void onRegisterClick(Function0 clickRegister, View view) {
            Intrinsics.checkNotNullParameter(clickRegister, "$clickRegister");
            clickRegister.invoke();
        }

        private static final void onRestoreClick(Function0 clickRestore, View view) {
            Intrinsics.checkNotNullParameter(clickRestore, "$clickRestore");
            clickRestore.invoke();
        }

        public ActionHolder(PremiumSubscriptionContentBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bindItem(AdapterItem item, final Function0 clickRegister, final Function0 clickRestore) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(clickRegister, "clickRegister");
            Intrinsics.checkNotNullParameter(clickRestore, "clickRestore");
            // The title goes to the period variable, the body to the price variable and the button
            // text to the plan-name variable.
            this.binding.setPeriodValue(item.getDescriptionTitle());
            this.binding.setPriceValue(item.getDescriptionBody());
            this.binding.setPlanName(item.getButtonText());
            // Listeners are replaced on every bind, so a recycled holder calls the callbacks it
            // was last bound with; the cancel button fires clickRegister.
            this.binding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ActionAdapter.ActionHolder.onRegisterClick(clickRegister, view);
                }
            });
            // The renew button fires clickRestore.
            this.binding.renewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ActionAdapter.ActionHolder.onRestoreClick(clickRestore, view);
                }
            });
            // Applies the variables set above now instead of on the next frame, so a recycled row
            // is drawn with the new item's text, not the previous one.
            this.binding.executePendingBindings();
        }
    }
}
