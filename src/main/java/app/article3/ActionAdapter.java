package app.article3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;

import app.binding.PremiumSubscriptionContentBinding;

/**
 * Each row shows the three strings of one AdapterItem. The register and restore callbacks are
 * fixed at construction and shared by every row.
 */
public final class ActionAdapter extends p_2<ActionAdapter.AdapterItem, ActionAdapter.ActionHolder> {
    public static final Companion companion = new Companion(null);
    private final ng.a_2 clickRegister;
    private final ng.a_2 clickRestore;

    public static final class Companion {
        public Companion(og.h_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public static final androidx.recyclerview.widget.j_2.f_2 createDiffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private final androidx.recyclerview.widget.j_2.f_2<AdapterItem> buildDiffCallback() {
            return new ActionDiffCallback();
        }

        public static final class ActionDiffCallback extends androidx.recyclerview.widget.j_2.f_2<AdapterItem> {
            ActionDiffCallback() {
            }

            @Override
            public boolean a(AdapterItem adapterItem, AdapterItem adapterItem2) {
                return isSameItem(adapterItem, adapterItem2);
            }

            @Override
            public boolean b(AdapterItem adapterItem, AdapterItem adapterItem2) {
                return hasSameItem(adapterItem, adapterItem2);
            }

            /**
             * Both checks compare whole items. Changing any one of the three strings makes the row
             * a different item rather than an updated one.
             */
            public boolean isSameItem(AdapterItem oldItem, AdapterItem newItem) {
                og.o_2.f(oldItem, "oldItem");
                og.o_2.f(newItem, "newItem");
                return og.o_2.a(oldItem, newItem);
            }

            public boolean hasSameItem(AdapterItem oldItem, AdapterItem newItem) {
                og.o_2.f(oldItem, "oldItem");
                og.o_2.f(newItem, "newItem");
                return og.o_2.a(oldItem, newItem);
            }
        }
    }

    /**
     * Value type whose equality and hash cover all three strings. The diff checks above depend on
     * this.
     */
    public static final class AdapterItem {
        private final String buttonText;
        private final String descriptionBody;
        private final String descriptionTitle;

        public AdapterItem(String descriptionTitle, String descriptionBody, String buttonText) {
            og.o_2.f(descriptionTitle, "descriptionTitle");
            og.o_2.f(descriptionBody, "descriptionBody");
            og.o_2.f(buttonText, "buttonText");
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
            if (!og.o_2.a(this.descriptionTitle, adapterItem.descriptionTitle) || !og.o_2.a(this.descriptionBody, adapterItem.descriptionBody) || !og.o_2.a(this.buttonText, adapterItem.buttonText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the field hashes in field order with a multiplier of 31. For example, field
            // hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026. Overflow wraps around without error.
            // Every field must be non-null, because each field's hashCode is called directly.
            return (((this.descriptionTitle.hashCode() * 31) + this.descriptionBody.hashCode()) * 31) + this.buttonText.hashCode();
        }

        @Override
        public String toString() {
            return "AdapterItem(descriptionTitle=" + this.descriptionTitle + ", descriptionBody=" + this.descriptionBody + ", buttonText=" + this.buttonText + ')';
        }
    }

    public ActionAdapter(ng.a_2 clickRegister, ng.a_2 clickRestore) {
        super(Companion.createDiffCallback(companion));
        og.o_2.f(clickRegister, "clickRegister");
        og.o_2.f(clickRestore, "clickRestore");
        this.clickRegister = clickRegister;
        this.clickRestore = clickRestore;
    }

    public void bindItem(ActionHolder holder, int i) {
        og.o_2.f(holder, "holder");
        AdapterItem item = F(i);
        og.o_2.e(item, "getItem(...)");
        holder.bindItem(item, this.clickRegister, this.clickRestore);
    }

    @Override
    public ActionHolder v(ViewGroup parent, int i) {
        og.o_2.f(parent, "parent");
        PremiumSubscriptionContentBinding inflate = PremiumSubscriptionContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        og.o_2.e(inflate, "inflate(...)");
        return new ActionHolder(inflate);
    }

    @Override
    public void t(ActionHolder holder, int i) {
        bindItem(holder, i);
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public final class ActionHolder extends RecyclerView.e0_2 {
        private final PremiumSubscriptionContentBinding binding;

        /**
         * The View argument is unused because the callback takes no arguments.
         */
        private static final void onRegisterClick(ng.a_2 clickRegister, View view) {
            og.o_2.f(clickRegister, "$clickRegister");
            clickRegister.c();
        }

        private static final void onRestoreClick(ng.a_2 clickRestore, View view) {
            og.o_2.f(clickRestore, "$clickRestore");
            clickRestore.c();
        }

        public ActionHolder(PremiumSubscriptionContentBinding binding) {
            super(binding.b());
            og.o_2.f(binding, "binding");
            this.binding = binding;
        }

        public final void bindItem(AdapterItem item, final ng.a_2 clickRegister, final ng.a_2 clickRestore) {
            og.o_2.f(item, "item");
            og.o_2.f(clickRegister, "clickRegister");
            og.o_2.f(clickRestore, "clickRestore");
            // Field names and binding slots differ: the title fills the period value, the body
            // fills the price value, and the button text fills the plan name. Keep this mapping
            // when renaming either side.
            this.binding.setPeriodValue(item.getDescriptionTitle());
            this.binding.setPriceValue(item.getDescriptionBody());
            this.binding.setPlanName(item.getButtonText());
            // cancelButton fires clickRegister and renewButton fires clickRestore. Both listeners
            // are replaced on every bind of a recycled holder.
            this.binding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ActionAdapter.ActionHolder.onRegisterClick(clickRegister, view);
                }
            });
            this.binding.renewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ActionAdapter.ActionHolder.onRestoreClick(clickRestore, view);
                }
            });
            this.binding.p();
        }
    }
}
