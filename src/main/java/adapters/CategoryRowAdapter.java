/*
 * Shows rows in which each item holds a whole list of categories, shown in a nested RecyclerView.
 * Creating a holder inflates the row and adds a spacing decoration to its nested list. Binding
 * creates a new CategoryAdapter for that list, submits the row's categories and forwards the click
 * callback to it. Rows are diffed by full equality for both identity and content.
 */
package adapters;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeTopLatestCategoryBinding;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Objects;

import jp.welvalin.tokyocalendarandroid.R;

public final class CategoryRowAdapter extends ListAdapter {
    /**
     * Assigned in the static block below; class initialization runs that block before any
     * constructor can read the field.
     */
    public static final CategoryRowDiffFactory diffFactory;
    private final Function1 clickListener;

    public CategoryRowAdapter(Function1<? super jp.welvalin.tokyocalendarandroid.models.api.response.Category, kotlin.Unit> clickCategory) {
        super(CategoryRowAdapter.CategoryRowDiffFactory.createDiffCallback((CategoryRowDiffFactory)diffFactory));
        this.clickListener = clickCategory;
    }


    public void bindRow(CategoryRowViewHolder holder, int position) {
        Object item = getItem(position);
        // Items must be CategoryRowItem; each one is bound to its own nested list.
        holder.bind((CategoryRowItem) item, this.clickListener);
    }

    @Override
    public CategoryRowViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        HomeTopLatestCategoryBinding binding = HomeTopLatestCategoryBinding.inflateBinding(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // Pixel sizes are read once per holder and captured by the decoration below.
        final int edgeMargin = viewGroup.getResources().getDimensionPixelOffset(R.dimen.margin_16);
        final int itemMargin = viewGroup.getResources().getDimensionPixelOffset(R.dimen.margin_4);
        // Added at creation rather than on bind, so each nested list gets a single decoration even
        // when the holder is rebound many times.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // The first and last items get the wider margin on their outer side.
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // A view being removed can report NO_POSITION (-1); it gets inner margins on both
                // sides unless the adapter is empty.
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter != null) {
                    int outerMargin = edgeMargin;
                    int innerMargin = itemMargin;
                    int itemCount = adapter.getItemCount();
                    // For example, with edgeMargin 32, itemMargin 8 and five items, item 0 gets 32
                    // left and 8 right, items 1 to 3 get 8 on both sides, and item 4 gets 8 left
                    // and 32 right. A single item takes this first branch.
                    if (position == 0) {
                        outRect.left = outerMargin;
                        outRect.right = innerMargin;
                    } else if (position == itemCount - 1) {
                        outRect.left = innerMargin;
                        outRect.right = outerMargin;
                    } else {
                        outRect.left = innerMargin;
                        outRect.right = innerMargin;
                    }
                }
            }
        });
        return new CategoryRowViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindRow((CategoryRowViewHolder)holder, position);
    }

    static {
        diffFactory = new CategoryRowDiffFactory();
    }

    public static final class CategoryRowItem {
        private final List categories;

        public CategoryRowItem(List categories) {
            this.categories = categories;
        }

        public final List getCategories() {
            return this.categories;
        }

        @Override
        public boolean equals(Object other) {
            boolean result;

            // The same instance goes straight to true; otherwise the other object must be a
            // CategoryRowItem whose list is equal.
            if (this != other) {

                compare: {
                    if (other instanceof CategoryRowItem) {

                        CategoryRowItem category = (CategoryRowItem)other;

                        if( Objects.equals(categories, category.categories)) {
                            // Leaving the labeled block skips the false result and falls through
                            // to true below.
                            break compare;
                        }
                    }

                    result = false;
                    return result;
                }
            }

            boolean same = true;

            return same;
        }

        @Override
        public int hashCode() {
            // Depends only on the list, matching what equals compares.
            return categories.hashCode();
        }

        @Override
        public String toString() {
            return "AdapterItem(categories=" + this.categories + ")";
        }


    }



    public static final class CategoryRowDiffFactory {
        private CategoryRowDiffFactory() {
        }

        public static DiffUtil.ItemCallback createDiffCallback(CategoryRowDiffFactory factory) {
            return factory.buildDiffCallback();
        }

        private final DiffUtil.ItemCallback buildDiffCallback() {
            return (DiffUtil.ItemCallback)(new CategoryRowDiffCallback());
        }

        public static final class CategoryRowDiffCallback extends DiffUtil.ItemCallback {

            /**
             * areContentsTheSame compares whole rows with equals.
             */
            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return hasSameContent((CategoryRowItem) oldItem, (CategoryRowItem) newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return isSameRow((CategoryRowItem) oldItem, (CategoryRowItem) newItem);
            }

            public boolean hasSameContent(CategoryRowItem oldItem, CategoryRowItem newItem) {
                return Objects.equals(oldItem, newItem);
            }

            public boolean isSameRow(CategoryRowItem oldItem, CategoryRowItem newItem) {
                // Identity also uses full equality, so a row whose categories change counts as a
                // different item (a removal plus an insertion) rather than an update.
                return Objects.equals(oldItem, newItem);
            }
        }
    }


    public final class CategoryRowViewHolder extends RecyclerView.ViewHolder {
        private final HomeTopLatestCategoryBinding binding;

        public CategoryRowViewHolder(HomeTopLatestCategoryBinding binding) {
            super((View)(binding.getRoot()));
            this.binding = binding;
        }

        public final void bind(CategoryRowItem adapterItem, Function1 clickCategory) {
            RecyclerView recyclerView = this.binding.recyclerView;
            // A fresh nested adapter is created on every bind, so rebinding discards the previous
            // nested adapter and the list state it held.
            CategoryAdapter  adapter = new CategoryAdapter(clickCategory);
            adapter.submitList(adapterItem.getCategories());
            recyclerView.setAdapter((RecyclerView.Adapter)adapter);
            this.binding.executePendingBindings();
        }
    }


}
