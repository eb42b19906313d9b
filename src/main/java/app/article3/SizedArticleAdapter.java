/*
 * Shows articles with the first position in a large card layout and every other position in the
 * small row layout, and routes taps on either to one click function. getItemViewType turns the
 * position into an ArticleSize ordinal, onCreateViewHolder maps that ordinal back through
 * ArticleSize.COMPANION.fromOrdinal to pick which binding to inflate, and onBindViewHolder binds
 * by the holder's class. Both holder types replace their click listener on every bind. ListAdapter
 * diffs submitted lists with the companion's callback, which matches rows by id.
 */
package app.article3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.NoSuchElementException;

import app.binding.HomeTopLargeArticleBinding;
import app.binding.SmallArticleItemBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SizedArticleAdapter extends ListAdapter {
    /**
     * The two sizes double as the adapter's view types through their ordinals: LARGE is 0 and
     * SMALL is 1.
     */
    public enum ArticleSize {
        LARGE, SMALL;

        public static final Companion COMPANION = new Companion();
        /**
         * Built once from values() and reused by fromOrdinal.
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return entries;
        }

        public static final class Companion {
            private Companion() {}

            /**
             * Searches the entries in order: fromOrdinal(1) returns SMALL, while any ordinal
             * outside 0 and 1, such as 2 or -1, reaches the throw.
             */
            public final ArticleSize fromOrdinal(int ordinal) {
                for (ArticleSize size : (Iterable<ArticleSize>) getEntries()) {
                    if (size.ordinal() == ordinal) {
                        return size;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }

    public static final class LargeArticleViewHolder extends RecyclerView.ViewHolder {
        private final HomeTopLargeArticleBinding binding;

        public LargeArticleViewHolder(HomeTopLargeArticleBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Replaces the click listener on each bind, so a recycled card reports the article it now
         * shows; executePendingBindings applies the data at once.
         */
        public void bind(ResArticle article, Function1 clickArticle) {
            Intrinsics.checkNotNullParameter(article, "article");
            Intrinsics.checkNotNullParameter(clickArticle, "clickArticle");
            binding.setArticle(article);
            binding.getRoot().setOnClickListener(view -> dispatchClick(clickArticle, article, view));
            binding.executePendingBindings();
        }

        private static void dispatchClick(Function1 clickArticle, ResArticle article, View view) {
            Intrinsics.checkNotNullParameter(clickArticle, "$clickArticle");
            Intrinsics.checkNotNullParameter(article, "$article");
            clickArticle.invoke(article);
        }
    }

    public static final class SmallArticleViewHolder extends RecyclerView.ViewHolder {
        private final SmallArticleItemBinding binding;

        public SmallArticleViewHolder(SmallArticleItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Same binding steps as the large holder, on the small row layout.
         */
        public void bind(ResArticle article, Function1 clickArticle) {
            Intrinsics.checkNotNullParameter(article, "article");
            Intrinsics.checkNotNullParameter(clickArticle, "clickArticle");
            binding.setArticle(article);
            binding.getRoot().setOnClickListener(view -> dispatchClick(clickArticle, article, view));
            binding.executePendingBindings();
        }

        private static void dispatchClick(Function1 clickArticle, ResArticle article, View view) {
            Intrinsics.checkNotNullParameter(clickArticle, "$clickArticle");
            Intrinsics.checkNotNullParameter(article, "$article");
            clickArticle.invoke(article);
        }
    }

    public static final Companion COMPANION = new Companion();
    /**
     * Shared by both holder types for every row.
     */
    private final Function1 onArticleClick;

    public SizedArticleAdapter(Function1 clickArticle) {
        // The diff callback comes from the static companion because super must run before any
        // instance member can be used.
        super(Companion.getDiffCallback(COMPANION));
        Intrinsics.checkNotNullParameter(clickArticle, "clickArticle");
        onArticleClick = clickArticle;
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows the adapter position, not the article. Whichever article sits at index
        // 0 gets the large layout, so an article moving to or from index 0 needs a holder of the
        // other type.
        return position == 0 ? ArticleSize.LARGE.ordinal() : ArticleSize.SMALL.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ResArticle model = (ResArticle) getItem(position);

        // The holder's class, fixed when it was created for this position's view type, decides
        // which bind runs.
        if (holder instanceof LargeArticleViewHolder) {
            LargeArticleViewHolder largeHolder = (LargeArticleViewHolder) holder;
            Intrinsics.checkNotNull(model);
            largeHolder.bind(model, onArticleClick);
        } else if (holder instanceof SmallArticleViewHolder) {
            SmallArticleViewHolder smallHolder = (SmallArticleViewHolder) holder;
            Intrinsics.checkNotNull(model);
            smallHolder.bind(model, onArticleClick);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // fromOrdinal throws for any view type other than 0 or 1; getItemViewType only produces
        // those two.
        ArticleSize size = ArticleSize.COMPANION.fromOrdinal(viewType);

        RecyclerView.ViewHolder holder;
        switch (size) {
            case LARGE:
                HomeTopLargeArticleBinding largeBinding = HomeTopLargeArticleBinding.inflate(layoutInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(largeBinding, "inflate(...)");
                holder = new LargeArticleViewHolder(largeBinding);
                break;
            case SMALL:
                SmallArticleItemBinding smallBinding = SmallArticleItemBinding.inflate(layoutInflater, parent, false);
                Intrinsics.checkNotNullExpressionValue(smallBinding, "inflate(...)");
                holder = new SmallArticleViewHolder(smallBinding);
                break;
            // With only LARGE and SMALL as constants, this default branch is not reached.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return holder;
    }

    /**
     * Supplies a new diff callback instance each time an adapter is constructed.
     */
    public static final class Companion {
        private Companion() {}

        public static final DiffUtil.ItemCallback getDiffCallback(Companion companion) {
            return companion.createDiffCallback();
        }

        private final DiffUtil.ItemCallback createDiffCallback() {
            return new SizedDiffCallback();
        }

        public static final class SizedDiffCallback extends DiffUtil.ItemCallback {
            SizedDiffCallback() {}

            /**
             * Items match by id and contents by whole objects, as in the other two adapters of
             * this package.
             */
            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return isSameObject((ResArticle) oldItem, (ResArticle) newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return hasSameId((ResArticle) oldItem, (ResArticle) newItem);
            }

            /**
             * Compares ids with null-safe equality, so two null ids also count as the same item.
             */
            public boolean hasSameId(ResArticle oldItem, ResArticle newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }

            /**
             * Uses ResArticle.equals, so any field that equals compares can trigger a rebind.
             */
            public boolean isSameObject(ResArticle oldItem, ResArticle newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        }
    }
}
