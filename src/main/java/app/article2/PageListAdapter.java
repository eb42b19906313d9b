/*
 * Shows pager rows bound from PagerModel items, each with four tappable views that ask the caller
 * to move one page back or forward. The click callback given to the constructor is passed to each
 * holder on bind. It receives the target page number, which is currentPage minus one or plus one,
 * and no range check is made here. Rows are matched by current page and compared in full by
 * PagerModel equality.
 */
package app.article2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ButtonArticlePagerBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PageListAdapter
        extends ListAdapter<PagerModel, PageListAdapter.PageViewHolder> {
    /**
     * Receives the requested page number unclamped; on page 1 a backward tap sends 0, so the
     * callback has to handle pages outside the valid range itself.
     */
    private final Function1 clickPage;
    public static final Companion companion = new Companion(null);

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        private final ButtonArticlePagerBinding binding;

        public PageViewHolder(ButtonArticlePagerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final PagerModel model, final Function1 clickPage) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(clickPage, "clickPage");

            this.binding.setArticle(model);

            // viewCountText and shareText request the previous page, while categoryText and
            // dateText request the next one. The listeners are reset on each bind so they capture
            // this model's current page.
            this.binding.viewCountText.setOnClickListener(view -> this.clickPrevPage(clickPage, model, view));
            this.binding.shareText.setOnClickListener(view -> this.clickPrevPageButton(clickPage, model, view));
            this.binding.categoryText.setOnClickListener(view -> this.clickNextPage(clickPage, model, view));
            this.binding.dateText.setOnClickListener(view -> this.clickNextPageButton(clickPage, model, view));

            this.binding.executePendingBindings();
        }

        /**
         * Example: with currentPage 3 this sends 2; clickPrevPageButton below sends the same
         * value.
         */
        private static final void clickPrevPage(final Function1 clickPage, final PagerModel model, final View view) {
            Intrinsics.checkNotNullParameter(clickPage, "$clickPage");
            Intrinsics.checkNotNullParameter(model, "$model");
            clickPage.invoke(model.getCurrentPage() - 1);
        }

        private static final void clickPrevPageButton(final Function1 clickPage, final PagerModel model, final View view) {
            Intrinsics.checkNotNullParameter(clickPage, "$clickPage");
            Intrinsics.checkNotNullParameter(model, "$model");
            clickPage.invoke(model.getCurrentPage() - 1);
        }

        /**
         * Example: with currentPage 3 this sends 4; clickNextPageButton below sends the same
         * value.
         */
        private static final void clickNextPage(final Function1 clickPage, final PagerModel model, final View view) {
            Intrinsics.checkNotNullParameter(clickPage, "$clickPage");
            Intrinsics.checkNotNullParameter(model, "$model");
            clickPage.invoke(model.getCurrentPage() + 1);
        }

        private static final void clickNextPageButton(final Function1 clickPage, final PagerModel model, final View view) {
            Intrinsics.checkNotNullParameter(clickPage, "$clickPage");
            Intrinsics.checkNotNullParameter(model, "$model");
            clickPage.invoke(model.getCurrentPage() + 1);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public static final DiffUtil.ItemCallback<PagerModel> getDiffCallback(Companion companion) {
            return companion.createDiffCallback();
        }

        private final DiffUtil.ItemCallback<PagerModel> createDiffCallback() {
            return new PageDiffCallback();
        }

        /**
         * [PagerModel] DiffUtil.ItemCallback インスタンス
         */
        public static final class PageDiffCallback extends DiffUtil.ItemCallback<PagerModel> {
            /**
             * Rows with the same current page count as one item; if the page stays the same but
             * other fields change, areContentsTheSame fails and the row is rebound in place.
             */
            @Override
            public boolean areItemsTheSame(PagerModel oldItem, PagerModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return this.samePage(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(PagerModel oldItem, PagerModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return this.contentsEqual(oldItem, newItem);
            }

            public boolean samePage(PagerModel oldItem, PagerModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.getCurrentPage() == newItem.getCurrentPage();
            }

            public boolean contentsEqual(PagerModel oldItem, PagerModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }
    }

    /**
     * The diff callback has to reach the super constructor first, so it is fetched before the
     * click callback is null-checked.
     */
    public PageListAdapter(final Function1 clickPage) {
        super(Companion.getDiffCallback(PageListAdapter.companion));
        Intrinsics.checkNotNullParameter(clickPage, "clickPage");
        this.clickPage = clickPage;
    }

    /**
     * Fetches the PagerModel for the position and binds it with the shared callback;
     * onBindViewHolder delegates here.
     */
    public void bindItem(PageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        PagerModel pagerModel = (PagerModel) item;
        holder.bind(pagerModel, this.clickPage);
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToParent is false because RecyclerView attaches the row itself.
        ButtonArticlePagerBinding inflate = ButtonArticlePagerBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new PageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
