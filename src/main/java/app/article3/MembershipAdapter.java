/*
 * Shows footer rows with three tappable texts, each forwarding a tap to one of three no-argument
 * callbacks given at construction. Items are Unit, so rows carry no data: bindItem ignores the
 * position and hands every holder the same three callbacks. The diff callback treats any two items
 * as identical, so only the list length affects what is shown.
 */
package app.article3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;

import app.binding.PremiumSubscriptionFooterBinding;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipAdapter extends ListAdapter<Unit, MembershipAdapter.MembershipHolder> {
    public static final Companion companion = new Companion(null);
    /**
     * Fired by the second text of any footer row.
     */
    private final Function0 clickMembershipTerm;
    /**
     * Fired by the third text.
     */
    private final Function0 clickPrivacyPolicy;
    /**
     * Fired by the first text, so the text order does not follow the constructor's parameter
     * order.
     */
    private final Function0 clickLegalPolicy;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public static final DiffUtil.ItemCallback createDiffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private final DiffUtil.ItemCallback<Unit> buildDiffCallback() {
            return new MembershipDiffCallback();
        }

        // The single footer item never changes.
        public static final class MembershipDiffCallback extends DiffUtil.ItemCallback<Unit> {
            MembershipDiffCallback() {
            }

            @Override
            public boolean areContentsTheSame(Unit unit, Unit unit2) {
                return isSameMembership(unit, unit2);
            }

            @Override
            public boolean areItemsTheSame(Unit unit, Unit unit2) {
                return hasSameMembership(unit, unit2);
            }

            /**
             * Always true, so resubmitting a list of the same length dispatches no updates; only a
             * change in length adds or removes rows.
             */
            public boolean isSameMembership(Unit oldItem, Unit newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return true;
            }

            /**
             * Also always true, so no row is ever treated as replaced.
             */
            public boolean hasSameMembership(Unit oldItem, Unit newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return true;
            }
        }
    }

    public MembershipAdapter(Function0 clickMembershipTerm, Function0 clickPrivacyPolicy, Function0 clickLegalPolicy) {
        // The diff callback must reach super first; the null checks on the three callbacks run
        // afterwards.
        super(Companion.createDiffCallback(companion));
        Intrinsics.checkNotNullParameter(clickMembershipTerm, "clickMembershipTerm");
        Intrinsics.checkNotNullParameter(clickPrivacyPolicy, "clickPrivacyPolicy");
        Intrinsics.checkNotNullParameter(clickLegalPolicy, "clickLegalPolicy");
        this.clickMembershipTerm = clickMembershipTerm;
        this.clickPrivacyPolicy = clickPrivacyPolicy;
        this.clickLegalPolicy = clickLegalPolicy;
    }

    /**
     * The position is not read and getItem is never called, so the Unit items themselves are never
     * used.
     */
    public void bindItem(MembershipHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.clickMembershipTerm, this.clickPrivacyPolicy, this.clickLegalPolicy);
    }

    @Override
    public MembershipHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PremiumSubscriptionFooterBinding inflate = PremiumSubscriptionFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new MembershipHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MembershipHolder holder, int i) {
        bindItem(holder, i);
    }

    /**
     * Inner class that keeps the binding so the three text views can be reached on every bind.
     */
    public final class MembershipHolder extends RecyclerView.ViewHolder {
        private final PremiumSubscriptionFooterBinding binding;

        /**
         * The view argument is not read; this helper and the two below only invoke the captured
         * callback.
         */
        private static final void onMembershipTermClick(Function0 clickMembershipTerm, View view) {
            Intrinsics.checkNotNullParameter(clickMembershipTerm, "$clickMembershipTerm");
            clickMembershipTerm.invoke();
        }

        private static final void onPrivacyPolicyClick(Function0 clickPrivacyPolicy, View view) {
            Intrinsics.checkNotNullParameter(clickPrivacyPolicy, "$clickPrivacyPolicy");
            clickPrivacyPolicy.invoke();
        }

        private static final void onLegalPolicyClick(Function0 clickLegalPolicy, View view) {
            Intrinsics.checkNotNullParameter(clickLegalPolicy, "$clickLegalPolicy");
            clickLegalPolicy.invoke();
        }

        public MembershipHolder(PremiumSubscriptionFooterBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(final Function0 clickMembershipTerm, final Function0 clickPrivacyPolicy, final Function0 clickLegalPolicy) {
            Intrinsics.checkNotNullParameter(clickMembershipTerm, "clickMembershipTerm");
            Intrinsics.checkNotNullParameter(clickPrivacyPolicy, "clickPrivacyPolicy");
            Intrinsics.checkNotNullParameter(clickLegalPolicy, "clickLegalPolicy");
            // Listeners are replaced on each bind so a recycled holder uses the callbacks it was
            // last given; the second text fires clickMembershipTerm.
            this.binding.secondText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MembershipAdapter.MembershipHolder.onMembershipTermClick(clickMembershipTerm, view);
                }
            });
            // The third text fires clickPrivacyPolicy.
            this.binding.thirdText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MembershipAdapter.MembershipHolder.onPrivacyPolicyClick(clickPrivacyPolicy, view);
                }
            });
            // The first text fires clickLegalPolicy, even though it is wired last.
            this.binding.firstText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MembershipAdapter.MembershipHolder.onLegalPolicyClick(clickLegalPolicy, view);
                }
            });
            // Flushes pending binding work now; this bind sets no binding variables, only
            // listeners.
            this.binding.executePendingBindings();
        }
    }
}
