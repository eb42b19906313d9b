/*
 * Shows Ebook items in a RecyclerView using the item ebook layout, with lists diffed by
 * EbookDiffCallback. Unlike the banner holder, the holder here stores no listener. The adapter
 * passes its click function on each bind, and a tap anywhere on the row calls it with that row's
 * ebook.
 */
package app.ebook.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemEbookBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.Ebook;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EbookAdapter extends ListAdapter<Ebook, EbookAdapter.EbookViewHolder> {
    public static final Companion Companion = new Companion(null);

    private final Function1 clickItem;

    /**
     * Static holder for the diff callback; the marker constructor only reaches the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        private final DiffUtil.ItemCallback<Ebook> getDiffCallback() {
            return new EbookDiffCallback();
        }
    }

    public EbookAdapter(Function1 clickItem) {
        // The diff callback goes to super first, so clickItem is null-checked after the superclass
        // is built.
        super(Companion.getDiffCallback());
        Intrinsics.checkNotNullParameter(clickItem, "clickItem");
        this.clickItem = clickItem;
    }

    public void bindItem(EbookViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Ebook item = (Ebook) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        // The click function travels with each bind call, so holders built in onCreateViewHolder
        // need only the binding.
        holder.bind(item, this.clickItem);
    }

    @Override
    public EbookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemEbookBinding bi = ItemEbookBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(bi, "inflate(...)");
        return new EbookViewHolder(bi);
    }

    @Override
    public void onBindViewHolder(EbookViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final class EbookViewHolder extends RecyclerView.ViewHolder {
        private final ItemEbookBinding binding;

        public EbookViewHolder(ItemEbookBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Lambda target; clickItem and ebook are the values captured when bind ran.
         */
        private static final void onItemClick(Function1 clickItem, Ebook ebook, View it) {
            Intrinsics.checkNotNullParameter(clickItem, "$clickItem");
            Intrinsics.checkNotNullParameter(ebook, "$ebook");
            clickItem.invoke(ebook);
        }

        /**
         * Maps fields to binding variables as the code pairs them: image path to author, issue
         * label to title, purchased to favorite, and sample flag to read. The root's listener is
         * reset on every bind so a recycled row calls back with its current ebook.
         * executePendingBindings pushes the values to the views immediately.
         */
        public final void bind(Ebook ebook, Function1 clickItem) {
            Intrinsics.checkNotNullParameter(ebook, "ebook");
            Intrinsics.checkNotNullParameter(clickItem, "clickItem");
            this.binding.setAuthor(ebook.getImagePath());
            this.binding.setTitle(ebook.getIssueLabel());
            this.binding.setFavorite(ebook.isPurchased());
            this.binding.setRead(ebook.isSampleFlag());
            this.binding.getRoot().setOnClickListener(view -> onItemClick(clickItem, ebook, view));
            this.binding.executePendingBindings();
        }
    }
}
