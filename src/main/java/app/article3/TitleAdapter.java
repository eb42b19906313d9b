package app.article3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;

import app.binding.PremiumSegmentHeaderItemBinding;

/**
 * Shows plain strings as section headers. The string is both the item's identity and its only
 * content.
 */
public final class TitleAdapter extends p_2<String, TitleAdapter.TitleHolder> {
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

        private final androidx.recyclerview.widget.j_2.f_2<String> buildDiffCallback() {
            return new TitleDiffCallback();
        }

        public static final class TitleDiffCallback extends androidx.recyclerview.widget.j_2.f_2<String> {
            TitleDiffCallback() {
            }

            @Override
            public boolean a(String str, String str2) {
                return isSameTitle(str, str2);
            }

            @Override
            public boolean b(String str, String str2) {
                return hasSameTitle(str, str2);
            }

            public boolean isSameTitle(String oldItem, String newItem) {
                og.o_2.f(oldItem, "oldItem");
                og.o_2.f(newItem, "newItem");
                return og.o_2.a(oldItem, newItem);
            }

            /**
             * Both checks compare the whole string, so an edited title counts as a different item,
             * not the same item with new text.
             */
            public boolean hasSameTitle(String oldItem, String newItem) {
                og.o_2.f(oldItem, "oldItem");
                og.o_2.f(newItem, "newItem");
                return og.o_2.a(oldItem, newItem);
            }
        }
    }

    public TitleAdapter() {
        super(Companion.createDiffCallback(companion));
    }

    /**
     * The holder receives only the string at position i.
     */
    public void bindItem(TitleHolder holder, int i) {
        og.o_2.f(holder, "holder");
        String item = F(i);
        og.o_2.e(item, "getItem(...)");
        holder.bindTitle(item);
    }

    @Override
    public TitleHolder v(ViewGroup parent, int i) {
        og.o_2.f(parent, "parent");
        // Inflated against the parent for its layout parameters but not attached, because the list
        // attaches holder views itself.
        PremiumSegmentHeaderItemBinding inflate = PremiumSegmentHeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        og.o_2.e(inflate, "inflate(...)");
        return new TitleHolder(inflate);
    }

    @Override
    public void t(TitleHolder holder, int i) {
        bindItem(holder, i);
    }

    public static final class TitleHolder extends RecyclerView.e0_2 {
        private final PremiumSegmentHeaderItemBinding binding;

        public TitleHolder(PremiumSegmentHeaderItemBinding binding) {
            super(binding.b());
            og.o_2.f(binding, "binding");
            this.binding = binding;
        }

        /**
         * The title is the only value this row displays.
         */
        public final void bindTitle(String title) {
            og.o_2.f(title, "title");
            this.binding.setTitle(title);
            this.binding.p();
        }
    }
}
