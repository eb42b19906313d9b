/*
 * Shows story-book category rows. Each row binds its StoryBookCategory to the layout and fills two
 * nested horizontal lists, one with the category's movies and one with its stories. Row creation
 * attaches one shared spacing decoration to both nested lists and gives each a layout manager that
 * sizes items from the list width: about 1.7 per width for storyList and 3.2 for categoryList. The
 * constructor's click listener goes to both nested adapters of every row. Rows are matched by
 * category code and rebound when the models differ by equals.
 */
package jp.welvalin.tokyocalendarandroid.view.adapters.premium;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.StoryBookCategoryBinding;

import app.binding2.StoryAdapter;
import app.binding2.MovieStoryAdapter;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.StoryBookCategory;

public final class PremiumSegmentStoryBookCategoryListAdapter extends ListAdapter<StoryBookCategory, PremiumSegmentStoryBookCategoryListAdapter.ViewHolder> {

    public static final class Companion {

        private Companion(){ }

        /**
         * Called once, from the constructor through the static Companion field.
         */
        private DiffUtil.ItemCallback<StoryBookCategory> createDiffCallback() {
            return new CategoryDiffCallback();
        }

        public static final class CategoryDiffCallback extends DiffUtil.ItemCallback<StoryBookCategory> {

            CategoryDiffCallback(){ }

            /**
             * Full equality of the two models, also true when both are null. Used below as the
             * contents check.
             */
            public boolean isSameItem(StoryBookCategory oldItem, StoryBookCategory newItem) {
                return Objects.equals(oldItem, newItem);
            }

            /**
             * Compares only the category codes, using ==. Used below as the identity check.
             */
            public boolean hasSameContent(StoryBookCategory oldItem, StoryBookCategory newItem) {
               return oldItem.getStoryBookCategoryCode() == newItem.getStoryBookCategoryCode();
            }

            @Override
            public boolean areContentsTheSame(StoryBookCategory oldItem, StoryBookCategory newItem) {
                // Asked only for rows whose codes match. A change in any other field makes that
                // row rebind in place.
                return this.isSameItem(oldItem, newItem);
            }
        
            @Override
            public boolean areItemsTheSame(StoryBookCategory oldItem, StoryBookCategory newItem) {
                // Rows keep their identity by code, so a category whose contents change is
                // updated, not removed and inserted.
                return this.hasSameContent(oldItem, newItem);
            }
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set only in the constructor, although it is not final.
         */
        private StoryBookCategoryBinding binding;

        public ViewHolder(StoryBookCategoryBinding binding) {
            super((View)binding.getRoot());

            this.binding = binding;
        }

        /**
         * Called on every rebind. setCategory feeds the layout's own expressions, while the two
         * nested adapters are rebuilt from the model.
         */
        public final void bind(StoryBookCategory model, Function1 clickListener) {
            this.binding.setCategory(model);

            // storyList gets the category's movies through a new MovieStoryAdapter on every bind.
            ListAdapter adapter1 = new MovieStoryAdapter(clickListener);

            adapter1.submitList(model.getMovies());

            this.binding.storyList.setAdapter(adapter1);

            // categoryList gets the category's stories through a new StoryAdapter that shares the
            // same click listener.
            ListAdapter adapter2 = new StoryAdapter(clickListener);

            adapter2.submitList(model.getStories());

            this.binding.categoryList.setAdapter(adapter2);
            // Evaluates setCategory and the other pending bindings now, so the row is complete
            // before RecyclerView measures it.
            this.binding.executePendingBindings();
        }
    }

    /**
     * Keeps no state and reads both gaps from resources on every call, so one instance can serve
     * several lists at once. Each call uses the parent list's own adapter count, so first and last
     * are judged per list.
     */
    public static final class CategorySpacingDecoration extends RecyclerView.ItemDecoration {

        CategorySpacingDecoration(){ }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int edge = parent.getResources().getDimensionPixelOffset(R.dimen.margin_16);
            int inner = parent.getResources().getDimensionPixelOffset(R.dimen.margin_4);
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            // The first and last items get the wider spacing on their outer side.
            if (adapter != null) {
                // count is the last index. With four items, position 0 gets edge then inner,
                // positions 1 and 2 get inner on both sides, and position 3 gets inner then edge.
                // NO_POSITION (-1) in a non-empty list gets inner on both sides. With no adapter,
                // outRect is left as passed in.
                int count = adapter.getItemCount() - 1;
                if (position != 0) {
                    if (position == count) {
                        outRect.left = inner;
                        outRect.right = edge;
                    } else {
                        outRect.left = inner;
                        outRect.right = inner;
                    }
                } else {
                    outRect.left = edge;
                    outRect.right = inner;
                }
            }
        }
    }
    private final Function1 clickListener;
    /**
     * Created once per adapter and added to both nested lists of every row this adapter inflates.
     */
    private final CategorySpacingDecoration spacingDecoration;
    public static final Companion Companion = new Companion();

    public PremiumSegmentStoryBookCategoryListAdapter(Function1 clickListener) {
        super(Companion.createDiffCallback());
        
        this.clickListener = clickListener;

        this.spacingDecoration = new CategorySpacingDecoration();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        StoryBookCategoryBinding binding = StoryBookCategoryBinding.inflate(LayoutInflater.from((Context)parent.getContext()), parent, false);

        // The decoration is added only at view-holder creation, so recycled rows never get it
        // twice.
        binding.storyList.addItemDecoration((RecyclerView.ItemDecoration) this.spacingDecoration);
        // Orientation 0 is horizontal, not reversed. Each child's width is rewritten whenever the
        // layout manager checks its params.
        binding.storyList.setLayoutManager(
            new LinearLayoutManager(parent.getContext(), 0, false){
                @Override
                public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                    int dimensionPixelSize = parent.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.recycle_view_margin_large);

                    int dimensionPixelSize1 = parent.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.recycle_view_margin_medium);

                    // Sizes each item so that about width_ratio items fit across the list.
                    double width_ratio = 1.7;
                    // With getWidth() = 1000, medium 16 and large 32, diff is 16 * 0.7 = 11.2. Then 1000
                    // - 11.2 - 32 = 956.8 rounds to 957, and 957 / 1.7 = 562.9 is cut to a width
                    // of 562.
                    double diff = (double) dimensionPixelSize1 * (width_ratio - 1.0);
                    double fixed = Math.rint((double) (this.getWidth()) - diff - dimensionPixelSize);
                    lp.width = (int) (fixed / width_ratio);

                    // The width change is a side effect. The default check still decides the
                    // result.
                    return super.checkLayoutParams(lp);
                }                
            }
        );

        // The same instance serves both lists, which works because it reads each list's own
        // adapter count.
        binding.categoryList.addItemDecoration((RecyclerView.ItemDecoration) this.spacingDecoration);
        // Same sizing scheme as storyList, but with a larger ratio, so more and narrower story
        // items fit across the width.
        binding.categoryList.setLayoutManager(
            new LinearLayoutManager(parent.getContext(), 0, false){
                @Override
                public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                    int dimensionPixelSize = parent.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.recycle_view_margin_large);

                    int dimensionPixelSize1 = parent.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.recycle_view_margin_medium);

                    // Sizes each item so that about width_ratio items fit across the list.
                    double width_ratio = 3.2;
                    double diff = (double) dimensionPixelSize1 * (width_ratio - 1.0);
                    double fixed = Math.rint((double) (this.getWidth()) - diff - dimensionPixelSize);
                    lp.width = (int) (fixed / width_ratio);

                    return super.checkLayoutParams(lp);
                }                
            }
        );
        
        return new ViewHolder(binding);
    }

    public void bindItem(ViewHolder holder, int position) {
        // getItem reads the list last committed through submitList, so position must be inside it.
        holder.bind((StoryBookCategory)this.getItem(position), this.clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
