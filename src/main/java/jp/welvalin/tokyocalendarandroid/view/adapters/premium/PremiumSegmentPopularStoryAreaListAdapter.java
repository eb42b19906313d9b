/*
 * Shows popular-story rows. Each row wraps a list of stories in a StoryAdapterItem and shows all
 * of them in its own horizontal nested list. Row creation sets up spacing and a layout manager
 * that sizes each story to about 2.3 per list width. bind builds a new StoryAdapter for each row
 * and feeds it that row's stories, and the constructor's click listener is passed to every nested
 * adapter. Rows are compared through StoryAdapterItem equality, which compares the wrapped lists.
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

import app.binding.PremiumPopularStoryBinding;

import adapters.StoryAdapter;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Objects;

import jp.welvalin.tokyocalendarandroid.R;

public final class PremiumSegmentPopularStoryAreaListAdapter extends ListAdapter<PremiumSegmentPopularStoryAreaListAdapter.StoryAdapterItem, PremiumSegmentPopularStoryAreaListAdapter.ViewHolder> {

    public static final class Companion {

        private Companion(){

        }

        /**
         * Used once, by the constructor, through the static companion field.
         */
        private final DiffUtil.ItemCallback<StoryAdapterItem> createDiffCallback() {
            return new StoryItemDiffCallback();

        }

        public static final class StoryItemDiffCallback extends DiffUtil.ItemCallback<StoryAdapterItem> {

            StoryItemDiffCallback(){ }

            /**
             * Delegates to StoryAdapterItem.equals, so the result depends only on the two stories
             * lists.
             */
            public boolean isSameItem(StoryAdapterItem oldItem, StoryAdapterItem newItem) {
                return Objects.equals(oldItem, newItem);
            }

            /**
             * Uses the same equality as isSameItem, so here identity and contents never disagree.
             */
            public boolean hasSameContent(StoryAdapterItem oldItem, StoryAdapterItem newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(StoryAdapterItem oldItem, StoryAdapterItem newItem) {
                // Already true whenever areItemsTheSame was true, since both checks use the same
                // equals.
                return this.isSameItem(oldItem, newItem);
            }
        
            @Override
            public boolean areItemsTheSame(StoryAdapterItem oldItem, StoryAdapterItem newItem) {
                // Items match only if their stories lists are equal element by element. Any change
                // to a row's stories therefore shows as a removal plus an insertion, not as an
                // in-place update.
                return this.hasSameContent(oldItem, newItem);
            }


        }
    }
    
    /**
     * A non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final PremiumPopularStoryBinding binding;

        public ViewHolder(PremiumPopularStoryBinding binding) {
            super((View)binding.getRoot());

            this.binding = binding;
        }

        /**
         * Every story of the item is shown, with no cap on the count. A new StoryAdapter is made
         * on every bind, so the nested list carries no state from the row's earlier model.
         */
        public final void bind(StoryAdapterItem adapterItem, Function1 clickListener) {

            RecyclerView storyList = this.binding.storyList;
            StoryAdapter storyAdapter = new StoryAdapter(clickListener);

            // This is a raw List, so no element type is checked here. StoryAdapter receives
            // whatever the item holds.
            List stories = adapterItem.getStories();
            storyAdapter.submitList(stories);
            storyList.setAdapter(storyAdapter);
            // Applies pending bindings now, so the row is final before RecyclerView measures it.
            this.binding.executePendingBindings();
        }
    }

    /**
     * Shared by all rows and passed to each nested StoryAdapter.
     */
    private final Function1 clickListener;

    /**
     * The field is static, so it is set during class initialisation, before the constructor below
     * reads it.
     */
    public static final Companion companion = new Companion() ;

    public PremiumSegmentPopularStoryAreaListAdapter(Function1 clickListener) {
        super(companion.createDiffCallback());
        
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself. The parent only
        // supplies layout params.
        PremiumPopularStoryBinding binding = PremiumPopularStoryBinding.inflate(LayoutInflater.from((Context)parent.getContext()), parent, false);

        RecyclerView recyclerView = binding.storyList;
        // Edge and inner gaps are read once per created row and stored in that row's decoration.
        int edgeOffset = parent.getResources().getDimensionPixelOffset(R.dimen.margin_16);
        int innerOffset = parent.getResources().getDimensionPixelOffset(R.dimen.margin_4);

        SpacingItemDecoration decoration =  new SpacingItemDecoration(edgeOffset, innerOffset);

        // Added once per view holder at creation, so rebinding never stacks decorations.
        recyclerView.addItemDecoration((RecyclerView.ItemDecoration) decoration);

        // Orientation 0 is horizontal, not reversed. The override rewrites each child's width
        // whenever the layout manager checks its params, so the size follows the list's current
        // width.
        recyclerView.setLayoutManager(
                new LinearLayoutManager(parent.getContext(), 0, false) {

                    @Override
                    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {

                        int dimensionPixelSize = parent.getContext().getResources()
                                .getDimensionPixelSize(R.dimen.recycle_view_margin_large);

                        int dimensionPixelSize1 = parent.getContext().getResources()
                                .getDimensionPixelSize(R.dimen.recycle_view_margin_medium);

                        // Sizes each item so that about width_ratio items fit across the list.
                        double width_ratio = 2.3;
                        // With getWidth() = 1000, medium 16 and large 32, diff is 16 * 1.3 = 20.8. Then
                        // 1000 - 20.8 - 32 = 947.2 rounds to 947, and 947 / 2.3 = 411.7 is cut to
                        // a width of 411.
                        double diff = (double) dimensionPixelSize1 * (width_ratio - 1.0);
                        double fixed = Math.rint((double) (getWidth()) - diff - dimensionPixelSize);
                        lp.width = (int) (fixed / width_ratio);

                        // The width change is a side effect. The result is still the default
                        // params check.
                        return super.checkLayoutParams(lp);
                    }
                }
        );

        return new ViewHolder(binding);
    }

    public void bindItem(ViewHolder holder, int position) {
        // getItem reads the list last committed by submitList, so position must lie within it.
        holder.bind((StoryAdapterItem)this.getItem(position), this.clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Value holder for one row. Equality and hash both come from the stories list, so to DiffUtil
     * two items with equal lists are the same row.
     */
    public static final class StoryAdapterItem {
        private final List stories;

        public StoryAdapterItem(List stories) {
            this.stories = stories;
        }

        public final List getStories() {
            return this.stories;
        }

        @Override
        public boolean equals(Object other) {
            // The same reference matches at once. Null and other types fail the instanceof test.
            if (this == other) return true;
            if (!(other instanceof StoryAdapterItem)) return false;

            StoryAdapterItem storyAdapterItem = (StoryAdapterItem)other;
            // Objects.equals compares the lists element by element, in order, and also matches two
            // null lists.
            if (!Objects.equals(this.stories, storyAdapterItem.stories)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return this.stories.hashCode();
        }

        @Override
        public String toString() {
            return "AdapterItem(stories=" + this.stories + ')';
        }
    }

    /**
     * Pixel gaps are fixed at construction, with one instance for each nested list created in
     * onCreateViewHolder.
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
            // NO_POSITION (-1) is not 0. With a non-empty adapter it matches no last index and so
            // gets inner gaps on both sides.
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter<?> adapter = parent.getAdapter();

            // The first and last items get the wider spacing on their outer side.
            if (adapter != null) {
                // count is the last index. With three items, position 0 gets edge then inner,
                // position 1 gets inner on both sides, and position 2 gets inner then edge. With
                // one item, only the first-item branch applies. Without an adapter, outRect is not
                // touched.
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
