/*
 * Shows placeholder rows that carry no data: items are Unit, the holder only inflates its layout,
 * and binding sets nothing, so each row shows exactly what the inflated layout contains.
 */
package app.article3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;

import app.binding.PremiumSubscriptionCautionBinding;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyAdapter extends ListAdapter<Unit, EmptyAdapter.EmptyHolder> {
    public static final Companion companion = new Companion(null);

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
            return new EmptyDiffCallback();
        }

        // The single placeholder item never changes.
        public static final class EmptyDiffCallback extends DiffUtil.ItemCallback<Unit> {
            EmptyDiffCallback() {
            }

            @Override
            public boolean areContentsTheSame(Unit unit, Unit unit2) {
                return isSameEmpty(unit, unit2);
            }

            @Override
            public boolean areItemsTheSame(Unit unit, Unit unit2) {
                return hasSameEmpty(unit, unit2);
            }

            /**
             * Always true, so diffing two Unit lists only reports a change in length: resubmitting
             * [Unit] after [Unit] dispatches nothing, while going from [Unit] to [] removes the
             * one row.
             */
            public boolean isSameEmpty(Unit oldItem, Unit newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return true;
            }

            /**
             * Also always true, so no row is ever treated as replaced.
             */
            public boolean hasSameEmpty(Unit oldItem, Unit newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return true;
            }
        }
    }

    public EmptyAdapter() {
        // The adapter holds no callbacks and no state besides the submitted list.
        super(Companion.createDiffCallback(companion));
    }

    /**
     * Nothing is bound, so the position and list contents are ignored.
     */
    public void bindItem(EmptyHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public EmptyHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        PremiumSubscriptionCautionBinding inflate = PremiumSubscriptionCautionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new EmptyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(EmptyHolder holder, int i) {
        bindItem(holder, i);
    }

    public final class EmptyHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is used only for its root view and is not kept.
         */
        public EmptyHolder(PremiumSubscriptionCautionBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
        }
    }
}
