package app.article3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;

import ag.w_2;

import app.binding.PremiumSubscriptionFooterBinding;

/**
 * Footer with three tappable texts. Items carry no data, and every footer gets the same three
 * callbacks.
 */
public final class MembershipAdapter extends p_2<w_2, MembershipAdapter.MembershipHolder> {
    public static final Companion companion = new Companion(null);
    private final ng.a_2 clickMembershipTerm;
    private final ng.a_2 clickPrivacyPolicy;
    private final ng.a_2 clickLegalPolicy;

    public static final class Companion {
        public Companion(og.h_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public static final androidx.recyclerview.widget.j_2.f_2 createDiffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private final androidx.recyclerview.widget.j_2.f_2<w_2> buildDiffCallback() {
            return new MembershipDiffCallback();
        }

        // The single footer item never changes.
        public static final class MembershipDiffCallback extends androidx.recyclerview.widget.j_2.f_2<w_2> {
            MembershipDiffCallback() {
            }

            @Override
            public boolean a(w_2 unit, w_2 unit2) {
                return isSameMembership(unit, unit2);
            }

            @Override
            public boolean b(w_2 unit, w_2 unit2) {
                return hasSameMembership(unit, unit2);
            }

            /**
             * Any two items match, so a diff never rebinds the footer. Adding or removing the item
             * is the only way to show or hide it.
             */
            public boolean isSameMembership(w_2 oldItem, w_2 newItem) {
                og.o_2.f(oldItem, "oldItem");
                og.o_2.f(newItem, "newItem");
                return true;
            }

            public boolean hasSameMembership(w_2 oldItem, w_2 newItem) {
                og.o_2.f(oldItem, "oldItem");
                og.o_2.f(newItem, "newItem");
                return true;
            }
        }
    }

    public MembershipAdapter(ng.a_2 clickMembershipTerm, ng.a_2 clickPrivacyPolicy, ng.a_2 clickLegalPolicy) {
        super(Companion.createDiffCallback(companion));
        og.o_2.f(clickMembershipTerm, "clickMembershipTerm");
        og.o_2.f(clickPrivacyPolicy, "clickPrivacyPolicy");
        og.o_2.f(clickLegalPolicy, "clickLegalPolicy");
        this.clickMembershipTerm = clickMembershipTerm;
        this.clickPrivacyPolicy = clickPrivacyPolicy;
        this.clickLegalPolicy = clickLegalPolicy;
    }

    /**
     * The position is ignored, because every footer binds the adapter's three callbacks.
     */
    public void bindItem(MembershipHolder holder, int i) {
        og.o_2.f(holder, "holder");
        holder.bind(this.clickMembershipTerm, this.clickPrivacyPolicy, this.clickLegalPolicy);
    }

    @Override
    public MembershipHolder v(ViewGroup parent, int i) {
        og.o_2.f(parent, "parent");
        // Inflated against the parent for its layout parameters but not attached, because the list
        // attaches holder views itself.
        PremiumSubscriptionFooterBinding inflate = PremiumSubscriptionFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        og.o_2.e(inflate, "inflate(...)");
        return new MembershipHolder(inflate);
    }

    @Override
    public void t(MembershipHolder holder, int i) {
        bindItem(holder, i);
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public final class MembershipHolder extends RecyclerView.e0_2 {
        private final PremiumSubscriptionFooterBinding binding;

        /**
         * The View argument is unused because the callbacks take no arguments.
         */
        private static final void onMembershipTermClick(ng.a_2 clickMembershipTerm, View view) {
            og.o_2.f(clickMembershipTerm, "$clickMembershipTerm");
            clickMembershipTerm.c();
        }

        private static final void onPrivacyPolicyClick(ng.a_2 clickPrivacyPolicy, View view) {
            og.o_2.f(clickPrivacyPolicy, "$clickPrivacyPolicy");
            clickPrivacyPolicy.c();
        }

        private static final void onLegalPolicyClick(ng.a_2 clickLegalPolicy, View view) {
            og.o_2.f(clickLegalPolicy, "$clickLegalPolicy");
            clickLegalPolicy.c();
        }

        public MembershipHolder(PremiumSubscriptionFooterBinding binding) {
            super(binding.b());
            og.o_2.f(binding, "binding");
            this.binding = binding;
        }

        public final void bind(final ng.a_2 clickMembershipTerm, final ng.a_2 clickPrivacyPolicy, final ng.a_2 clickLegalPolicy) {
            og.o_2.f(clickMembershipTerm, "clickMembershipTerm");
            og.o_2.f(clickPrivacyPolicy, "clickPrivacyPolicy");
            og.o_2.f(clickLegalPolicy, "clickLegalPolicy");
            // The texts are not wired in their numbered order: secondText fires
            // clickMembershipTerm, thirdText fires clickPrivacyPolicy and firstText fires
            // clickLegalPolicy. Keep this mapping in step with the layout.
            this.binding.secondText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MembershipAdapter.MembershipHolder.onMembershipTermClick(clickMembershipTerm, view);
                }
            });
            this.binding.thirdText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MembershipAdapter.MembershipHolder.onPrivacyPolicyClick(clickPrivacyPolicy, view);
                }
            });
            this.binding.firstText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MembershipAdapter.MembershipHolder.onLegalPolicyClick(clickLegalPolicy, view);
                }
            });
            this.binding.p();
        }
    }
}
