package app.article3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;

import ag.w_2;

import app.binding.PremiumSubscriptionCautionBinding;

/**
 * Shows a fixed caution layout. Items carry no data, so only how many items are submitted changes
 * what appears.
 */
public final class EmptyAdapter extends p_2<w_2, EmptyAdapter.EmptyHolder> {
    public static final Companion companion = new Companion(null);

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
            return new EmptyDiffCallback();
        }

        // The single placeholder item never changes.
        public static final class EmptyDiffCallback extends androidx.recyclerview.widget.j_2.f_2<w_2> {
            EmptyDiffCallback() {
            }

            @Override
            public boolean a(w_2 unit, w_2 unit2) {
                return isSameEmpty(unit, unit2);
            }

            @Override
            public boolean b(w_2 unit, w_2 unit2) {
                return hasSameEmpty(unit, unit2);
            }

            /**
             * Any two items match, so a diff never rebinds the row. Adding or removing an item is
             * the only way to show or hide it.
             */
            public boolean isSameEmpty(w_2 oldItem, w_2 newItem) {
                og.o_2.f(oldItem, "oldItem");
                og.o_2.f(newItem, "newItem");
                return true;
            }

            public boolean hasSameEmpty(w_2 oldItem, w_2 newItem) {
                og.o_2.f(oldItem, "oldItem");
                og.o_2.f(newItem, "newItem");
                return true;
            }
        }
    }

    public EmptyAdapter() {
        super(Companion.createDiffCallback(companion));
    }

    /**
     * Nothing to bind, since the layout has no per-item values.
     */
    public void bindItem(EmptyHolder holder, int i) {
        og.o_2.f(holder, "holder");
    }

    @Override
    public EmptyHolder v(ViewGroup parent, int i) {
        og.o_2.f(parent, "parent");
        PremiumSubscriptionCautionBinding inflate = PremiumSubscriptionCautionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        og.o_2.e(inflate, "inflate(...)");
        return new EmptyHolder(inflate);
    }

    @Override
    public void t(EmptyHolder holder, int i) {
        bindItem(holder, i);
    }

    /**
     * Keeps no binding reference because nothing is updated after inflation. As a non-static inner
     * class, each holder also references its adapter.
     */
    public final class EmptyHolder extends RecyclerView.e0_2 {
        public EmptyHolder(PremiumSubscriptionCautionBinding binding) {
            super(binding.b());
            og.o_2.f(binding, "binding");
        }
    }
}
