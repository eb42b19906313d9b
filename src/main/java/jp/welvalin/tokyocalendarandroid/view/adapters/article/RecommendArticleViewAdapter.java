/*
 * Shows recommended-article rows, where each row holds its own horizontal list of at most two
 * articles from the row's model. onCreateViewHolder inflates a row once and gives its nested list
 * a spacing decoration and a layout manager that sizes items from the list width. bind then fills
 * that nested list with a new ArticleAdapter. The click listener given to the constructor is
 * passed unchanged to every nested adapter, so clicks on inner articles reach the caller.
 */
package jp.welvalin.tokyocalendarandroid.view.adapters.article;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.article2.ArticleListModel;

import app.binding.ArticleRecommendBinding;

import adapters.ArticleAdapter;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Objects;

import jp.welvalin.tokyocalendarandroid.R;

public final class RecommendArticleViewAdapter extends ListAdapter<ArticleListModel, RecommendArticleViewAdapter.ArticleViewHolder> {

    public static final class Companion {

        private Companion(){ }

        /**
         * Called once, from the constructor. Each call returns a new callback that holds no state.
         */
        private DiffUtil.ItemCallback<ArticleListModel> createDiffCallback() {
            return new ItemDiffCallback();
        }

        public static final class ItemDiffCallback extends DiffUtil.ItemCallback<ArticleListModel> {

            ItemDiffCallback(){ }

            /**
             * True when the two models are equal by ArticleListModel.equals, or when both are
             * null. Used below as the contents check.
             */
            public boolean isSameItem(ArticleListModel oldItem, ArticleListModel newItem) {
               return Objects.equals(oldItem, newItem);
            }

            /**
             * Compares titles only, so two models with the same title and different articles still
             * match here. Used below as the identity check.
             */
            public boolean hasSameContent(ArticleListModel oldItem, ArticleListModel newItem) {
               return Objects.equals(oldItem.getTitle(), newItem.getTitle());
            }

            /**
             * DiffUtil asks this only after areItemsTheSame returns true. Full equality means a
             * change in any field makes the row rebind.
             */
            @Override
            public boolean areContentsTheSame(ArticleListModel oldItem, ArticleListModel newItem) {
                return this.isSameItem(oldItem, newItem);
            }
        
            /**
             * Rows are matched by title, so a changed title shows as one row removed and another
             * inserted, not as an update in place.
             */
            @Override
            public boolean areItemsTheSame(ArticleListModel oldItem, ArticleListModel newItem) {
                return this.hasSameContent(oldItem, newItem);
            }
        }
    }

    public static final class ArticleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the row's views. The nested list setup made in onCreateViewHolder stays on
         * binding.recommendList across rebinds.
         */
        private final ArticleRecommendBinding binding;

        public ArticleViewHolder(ArticleRecommendBinding binding) {
            super((View)binding.getRoot());

            this.binding = binding;
        }

        /**
         * Runs on every rebind and builds a new ArticleAdapter each time, so the nested list
         * starts fresh for each model.
         */
        public final void bind(ArticleListModel articleModel, Function1 clickListener) {
            RecyclerView recommendList = this.binding.recommendList;
            ArticleAdapter articleAdapter = new ArticleAdapter(clickListener);
            // take keeps at most the first two articles. A shorter list is shown whole, and an
            // empty one leaves the nested row empty.
            List articles = CollectionsKt.take(articleModel.getArticles(), 2);
            articleAdapter.submitList(articles);
            // The list is submitted before the adapter is attached, so the adapter already holds
            // it when the RecyclerView first asks for items.
            recommendList.setAdapter(articleAdapter);
            // Applies pending data-binding changes now instead of on the next frame, so the row is
            // complete before RecyclerView measures it.
            this.binding.executePendingBindings();
        }
    }

    /**
     * One listener shared by all rows and handed to each nested ArticleAdapter.
     */
    private final Function1 clickListener;
    public static final Companion Companion = new Companion();

    public RecommendArticleViewAdapter(Function1 clickListener) {
        // Companion is a static field, set when the class is initialised, so it is non-null before
        // any constructor runs.
        super(Companion.createDiffCallback());

        this.clickListener = clickListener;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself. The parent is
        // still passed so the layout params resolve against it.
        ArticleRecommendBinding binding = ArticleRecommendBinding.inflate(LayoutInflater.from((Context)parent.getContext()), parent, false);

        RecyclerView recyclerView = binding.recommendList;
        // The gaps are read once per created row and kept in the decoration, so rebinding does not
        // read resources again.
        int edgeOffset = parent.getResources().getDimensionPixelOffset(R.dimen.margin_16);
        int innerOffset = parent.getResources().getDimensionPixelOffset(R.dimen.margin_4);

        SpacingItemDecoration decoration =  new SpacingItemDecoration(edgeOffset, innerOffset);

        // Added only here, once per view holder, so recycled rows never collect duplicate
        // decorations.
        recyclerView.addItemDecoration((RecyclerView.ItemDecoration) decoration);

        // Orientation 0 is horizontal, not reversed. Each time the layout manager checks a child's
        // params, the override below first rewrites the child's width from the current list width.
        recyclerView.setLayoutManager(
                new LinearLayoutManager(parent.getContext(), 0, false) {

                    @Override
                    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {

                        // Resources are read again on every check. The large margin is subtracted
                        // once, and the medium margin once per gap between the ratio's items.
                        int dimensionPixelSize = parent.getContext().getResources()
                                .getDimensionPixelSize(R.dimen.recycle_view_margin_large);

                        int dimensionPixelSize1 = parent.getContext().getResources()
                                .getDimensionPixelSize(R.dimen.recycle_view_margin_medium);

                        // Sizes each item so that about width_ratio items fit across the list.
                        double width_ratio = 1.4;
                        // The margins are taken out first, so that width * ratio + medium * (ratio
                        // - 1) + large comes to K0(), within rounding. With getWidth() = 1000, medium 16
                        // and large 32, 1000 - 6.4 - 32 = 961.6 rounds to 962, and 962 / 1.4 gives
                        // a width of 687.
                        double diff = (double) dimensionPixelSize1 * (width_ratio - 1.0);
                        double fixed = Math.rint((double) (getWidth()) - diff - dimensionPixelSize);
                        lp.width = (int) (fixed / width_ratio);

                        // The width change is a side effect. The result is still the default
                        // check, so params of the expected type pass as before.
                        return super.checkLayoutParams(lp);
                    }
                }
        );

        return new ArticleViewHolder(binding);
    }

    /**
     * getItem reads from the list last committed through submitList, so position must fall inside
     * that list.
     */
    public void bindItem(ArticleViewHolder holder, int position) {
        holder.bind((ArticleListModel)this.getItem(position), this.clickListener);
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Holds pixel gaps fixed at construction. onCreateViewHolder creates one instance for each
     * nested list.
     */
    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        final int edgeSpacing ;
        final int innerSpacing ;

        SpacingItemDecoration(int edgeSpacing, int innerSpacing) {
            this.edgeSpacing = edgeSpacing;
            this.innerSpacing = innerSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildAdapterPosition can return NO_POSITION (-1), for example for a view being
            // removed. With a non-empty adapter that case falls into the middle branch and gets
            // inner gaps on both sides.
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter<?> adapter = parent.getAdapter();

            // The first and last items get the wider spacing on their outer side.
            if (adapter != null) {
                // count is the last index. With five items it is 4: position 0 gets the edge gap
                // on its left, position 4 gets it on its right, and positions 1 to 3 get inner
                // gaps on both sides. A single item takes only the first-item branch, so its right
                // side stays inner. When the list has no adapter, outRect is left as passed in.
                int count = adapter.getItemCount() - 1;
                if (position != 0) {
                    if (position == count) {
                        outRect.left = innerSpacing;
                        outRect.right = edgeSpacing;
                    } else {
                        outRect.left = innerSpacing;
                        outRect.right = innerSpacing;
                    }
                } else {
                    outRect.left = edgeSpacing;
                    outRect.right = innerSpacing;
                }
            }

        }
    }
}
