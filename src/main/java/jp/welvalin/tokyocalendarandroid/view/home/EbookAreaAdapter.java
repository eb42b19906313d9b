/*
 * Shows the home screen's ebook area: each EbookAreaItem becomes a block with two texts, a button
 * and a nested horizontal shelf of ebooks. onCreateViewHolder inflates the block and attaches the
 * shelf's spacing and width rules once, and bindItem passes the item with both callbacks to the
 * holder, which fills a new EbookAdapter with the item's ebooks. The button calls clickShowMore
 * with no arguments, while clickItem goes to EbookAdapter without any wrapping. Updates are diffed
 * by EbookAreaDiffCallback, which matches blocks by subtitle.
 */
package jp.welvalin.tokyocalendarandroid.view.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.HomeEbookBinding;

import jp.welvalin.tokyocalendarandroid.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import adapters.EbookAdapter;

public final class EbookAreaAdapter extends ListAdapter {

    /**
     * The companion's constructor is private, so this is its sole instance; it is used only to
     * obtain the diff callback.
     */
    public static final EbookAreaCompanion companion = new EbookAreaCompanion();
    private final Function0 clickShowMore;

    private final Function1 clickItem;

    public EbookAreaAdapter(Function0<kotlin.Unit> clickShowMore, Function1<? super jp.welvalin.tokyocalendarandroid.models.api.response.Ebook, kotlin.Unit> clickItem) {
        // ListAdapter requires its item callback in the constructor, so the callback is created
        // before the fields are assigned.
        super(EbookAreaCompanion.diffCallback(companion));
        this.clickShowMore = clickShowMore;
        this.clickItem = clickItem;
    }

    public void bindItem(EbookAreaViewHolder holder, int position) {
        Object item = getItem(position);
        // The cast assumes every submitted entry is an EbookAreaItem and throws ClassCastException
        // otherwise.
        holder.bind((EbookAreaAdapter.EbookAreaItem)item, clickShowMore, clickItem);
    }

    @Override
    public EbookAreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        HomeEbookBinding binding = HomeEbookBinding.inflate(layoutInflater, parent, false);
        int edgeMargin = parent.getResources().getDimensionPixelOffset(R.dimen.margin_16);
        int itemMargin = parent.getResources().getDimensionPixelOffset(R.dimen.margin_4);
        // Attached here because this runs once per holder; bind runs again on each reuse and would
        // add one more decoration every time.
        binding.shelf.addItemDecoration(new EbookAreaItemDecoration(edgeMargin, itemMargin));
        // parent only supplies a context for dimension lookups; the card width comes from the
        // shelf's own width.
        binding.shelf.setLayoutManager(new EbookAreaLayoutManager(parent,
                parent.getContext()));
        return new EbookAreaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EbookAreaViewHolder) holder, position);
    }

    /**
     * Declared without static, so each holder keeps a reference to the adapter that created it.
     */
    public final class EbookAreaViewHolder extends RecyclerView.ViewHolder {
        private final HomeEbookBinding binding;

        public EbookAreaViewHolder(HomeEbookBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The callback needs no data from the item, and the clicked View is not used.
         */
        private static final void handleShowMoreClick(Function0 clickShowMore, View view) {
            clickShowMore.invoke();
        }

        public final void bind(final EbookAreaAdapter.EbookAreaItem adapterItem, Function0 clickShowMore, Function1 clickItem) {
            binding.setEbookSubtitle(adapterItem.getTitle());
            binding.setEbookTitle(adapterItem.getSubTitle());
            RecyclerView shelf = binding.shelf;
            // A fresh shelf adapter on every bind, so the shelf never diffs against another
            // block's ebooks.
            ListAdapter ebookAdapter = new EbookAdapter(clickItem);
            ebookAdapter.submitList(adapterItem.getEbooks());
            shelf.setAdapter(ebookAdapter);
            // Replaces any listener set by an earlier bind of this holder.
            binding.moreButton.setOnClickListener(view
            -> EbookAreaAdapter.EbookAreaViewHolder
            .handleShowMoreClick(clickShowMore, view));
            // Applies both texts immediately so a recycled holder is not measured with the
            // previous block's text.
            binding.executePendingBindings();
        }
    }

    public static final class EbookAreaCompanion {
        private EbookAreaCompanion() {
        }

        public static final DiffUtil.ItemCallback diffCallback(EbookAreaCompanion companion) {
            return companion.buildDiffCallback();
        }

        private DiffUtil.ItemCallback buildDiffCallback() {
            return new EbookAreaDiffCallback();
        }
    }

    /**
     * Value object for one block; equals compares title, subtitle and the ebook list element by
     * element.
     */
    public static final class EbookAreaItem {
        private final String title;
        private final String subTitle;
        private final List ebooks;

        public EbookAreaItem(String title, String subTitle, List ebooks) {
            this.title = title;
            this.subTitle = subTitle;
            this.ebooks = ebooks;
        }

        /**
         * Takes every field from the arguments; nothing is carried over from this item.
         */
        public final EbookAreaItem copy(String title, String subTitle, List ebooks) {
            return new EbookAreaItem(title, subTitle, ebooks);
        }

        public final List getEbooks() {
            return this.ebooks;
        }

        public final String getSubTitle() {
            return this.subTitle;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof EbookAreaItem)) {
                return false;
            } else {
                EbookAreaItem item = (EbookAreaItem)other;
                if (!Intrinsics.areEqual(this.title, item.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.subTitle, item.subTitle)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.ebooks, item.ebooks);
                }
            }
        }

        @Override
        public int hashCode() {
            // Calls hashCode directly, so title, subTitle and ebooks must be non-null here,
            // although equals accepts nulls.
            int result = this.title.hashCode();
            result = result * 31 + this.subTitle.hashCode();
            return result * 31 + this.ebooks.hashCode();
        }

        @Override
        public String toString() {
            return "AdapterItem(title=" + this.title + ", subTitle=" + this.subTitle + ", ebooks=" + this.ebooks + ")";
        }
    }
}
