/*
 * Shows the home screen's category rows: each AdapterItem in the submitted list becomes one row
 * with a header, a button and a nested horizontal list of its articles. onCreateViewHolder
 * inflates the row and sets up the nested list's spacing and width rules once, and bindItem hands
 * the item plus both callbacks to the holder, which fills a fresh ArticleAdapter with the row's
 * articles. The button reports the row's category id and name through clickShowMore. An article
 * tap goes through CategoryAreaClickHandler, which adds the CATEGORY segment before calling
 * clickItem. List updates are diffed by CategoryAreaDiffCallback, which matches rows by category
 * id.
 */
package jp.welvalin.tokyocalendarandroid.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.StoryArticlesBinding;

import adapters.ArticleAdapter;

import jp.welvalin.tokyocalendarandroid.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAreaAdapter extends ListAdapter {

    /**
     * The companion's constructor is private, so this field is its only instance; it exists to
     * supply the diff callback to super().
     */
    public static final CategoryAreaCompanion companion = new CategoryAreaCompanion();
    /**
     * Shared by every row and called with that row's category id and name when the row's button is
     * tapped.
     */
    private final Function2 clickShowMore;

    /**
     * Shared by every row; each bind wraps it in a new CategoryAreaClickHandler for the row's
     * nested article list.
     */
    private final Function2 clickItem;

    public CategoryAreaAdapter(Function2<? super Integer, ? super String, kotlin.Unit> clickShowMore, Function2<? super jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle, ? super jp.welvalin.tokyocalendarandroid.models.api.response.DesignConfigContent.HomeSegment, kotlin.Unit> clickItem) {
        // ListAdapter needs its item callback at construction, so the callback is built here
        // before the fields are set; each call creates a new CategoryAreaDiffCallback.
        super(CategoryAreaCompanion.diffCallback(companion));
        this.clickShowMore = clickShowMore;
        this.clickItem = clickItem;
    }

    public void bindItem(CategoryAreaViewHolder holder, int position) {
        // getItem reads from the most recently submitted list; the cast below assumes every entry
        // is an AdapterItem and throws ClassCastException otherwise.
        Object item = getItem(position);
        holder.bind((AdapterItem) item, clickShowMore, clickItem);
    }

    @Override
    public CategoryAreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        StoryArticlesBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_holder_home_top_category, parent, false);
        int edgeMargin = parent.getResources().getDimensionPixelOffset(R.dimen.margin_16);
        int itemMargin = parent.getResources().getDimensionPixelOffset(R.dimen.margin_4);
        // Decoration and layout manager are attached here because this runs once per holder, while
        // bind runs on every reuse and would stack another set of offsets each time.
        binding.articleList.addItemDecoration(new CategoryAreaItemDecoration(edgeMargin, itemMargin));
        RecyclerView articleList = binding.articleList;
        Context context = parent.getContext();
        // parent only gives the layout manager a context for its dimension lookups; the card width
        // comes from the nested list's own width.
        articleList.setLayoutManager(new CategoryAreaLayoutManager(parent, context));
        return new CategoryAreaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView passes holders made by onCreateViewHolder, so this cast holds for holders
        // from this adapter.
        this.bindItem((CategoryAreaViewHolder) holder, position);
    }

    /**
     * Value object for one row; equals covers all four fields, so the diff callback treats any
     * change among them as a content change.
     */
    public static final class AdapterItem {
        private final int categoryId;
        private final String categoryName;
        private final String subTitle;
        /**
         * Raw list handed unchanged to the nested adapter's submitList on every bind.
         */
        private final List articles;

        public AdapterItem(int categoryId, String categoryName, String subTitle, List articles) {
            this.categoryId = categoryId;
            this.categoryName = categoryName;
            this.subTitle = subTitle;
            this.articles = articles;
        }

        public final List getArticles() {
            return this.articles;
        }

        public final int getCategoryId() {
            return this.categoryId;
        }

        public final String getCategoryName() {
            return this.categoryName;
        }

        public final String getSubTitle() {
            return this.subTitle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AdapterItem)) {
                return false;
            } else {
                AdapterItem item = (AdapterItem)other;
                if (this.categoryId != item.categoryId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.categoryName, item.categoryName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.subTitle, item.subTitle)) {
                    return false;
                } else {
                    // List equality goes element by element, so another list instance holding
                    // equal articles in the same order counts as equal.
                    return Intrinsics.areEqual(this.articles, item.articles);
                }
            }
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier combination; unlike equals, it calls hashCode directly,
            // so categoryName, subTitle and articles must be non-null here.
            int result = Integer.hashCode(this.categoryId);
            result = result * 31 + this.categoryName.hashCode();
            result = result * 31 + this.subTitle.hashCode();
            return result * 31 + this.articles.hashCode();
        }

        @Override
        public String toString() {
            return "AdapterItem(categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ", subTitle=" + this.subTitle + ", articles=" + this.articles + ")";
        }
    }

    /**
     * Keeps only the binding; all per-row state is set in bind, so one holder can be rebound to
     * any row.
     */
    public static final class CategoryAreaViewHolder extends RecyclerView.ViewHolder {
        private final StoryArticlesBinding binding;

        public CategoryAreaViewHolder(StoryArticlesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Id and name come from the item captured at bind time; the clicked View is not used.
         */
        private static final void handleShowMoreClick(Function2 showMoreClick, AdapterItem adapterItem, View view) {
            showMoreClick.invoke(adapterItem.getCategoryId(), adapterItem.getCategoryName());
        }

        public final void bind(final AdapterItem adapterItem, final Function2 showMoreClick, final Function2 itemClick) {
            binding.setHeaderText(adapterItem.getCategoryName());
            binding.setButtonLabel(adapterItem.getSubTitle());
            RecyclerView articleList = binding.articleList;
            // A new nested adapter on every bind, so the article list never diffs against the
            // articles of a row this holder showed before.
            ListAdapter articleAdapter = new ArticleAdapter(new CategoryAreaClickHandler(itemClick));
            articleAdapter.submitList(adapterItem.getArticles());
            articleList.setAdapter(articleAdapter);
            // Replaces any listener from an earlier bind, so the button reports the item currently
            // shown.
            binding.actionButton.setOnClickListener(view -> handleShowMoreClick(showMoreClick,
                    adapterItem, view));
            // Applies header and label now rather than on the next frame, so a reused holder is
            // not laid out with the previous row's text.
            binding.executePendingBindings();
        }
    }
    /**
     * Holds no state; diffCallback only delegates to buildDiffCallback, which builds a new
     * callback each time.
     */
    public static final class CategoryAreaCompanion {
        private CategoryAreaCompanion() {
        }

        public static final DiffUtil.ItemCallback diffCallback(CategoryAreaCompanion companion) {
            return companion.buildDiffCallback();
        }

        private DiffUtil.ItemCallback buildDiffCallback() {
            return new CategoryAreaDiffCallback();
        }
    }
}
