/*
 * Shows a list of categories with a single layout. Each row shows the category name and a "new"
 * flag, which is set only on the first row, and a tap calls the click callback with that category.
 * Diffing treats equal ids as the same item and uses full equality to decide whether a row needs
 * rebinding.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LatestCategoryBinding;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import jp.welvalin.tokyocalendarandroid.models.api.response.Category;

public final class CategoryAdapter extends ListAdapter {
    public static final CategoryDiffFactory diffFactory = new CategoryDiffFactory();
    /**
     * Given to every holder on bind and invoked with the tapped Category.
     */
    private final Function1 clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindCategory((CategoryViewHolder)holder, position);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LatestCategoryBinding binding = LatestCategoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CategoryViewHolder( binding);
    }

    // The first category is marked as new.
    public void bindCategory(CategoryViewHolder holder, int position) {
        Object itemToBind = this.getItem(position);
        // isNew is true only for position 0. For example, in a list of four categories only the
        // first shows the flag.
        holder.bind((Category) itemToBind, position == 0, this.clickListener);
    }

    public CategoryAdapter(Function1 clickCategory) {
        super(CategoryAdapter.CategoryDiffFactory.createDiffCallback(CategoryAdapter.diffFactory));
        this.clickListener = clickCategory;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final LatestCategoryBinding binding;

        public CategoryViewHolder(LatestCategoryBinding binding) {
            super((View)binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Category category, boolean isNew, Function1 clickCategory) {
            // Only the name is given to the binding, not the whole category.
            this.binding.setCategory(category.getName());
            this.binding.setNew(isNew);
            // The listener is replaced on every bind, so a recycled holder reports the category it
            // currently shows.
            this.binding.getRoot().setOnClickListener((view) -> { onItemClick(clickCategory, category, view); });

            this.binding.executePendingBindings();
        }



        private static final void onItemClick(final Function1 clickCategory, final Category category, View view){
            clickCategory.invoke(category);
        }

    }


    /**
     * The private constructor leaves the static diffFactory field as the only instance.
     */
    public static final class CategoryDiffFactory {
        private CategoryDiffFactory() {
        }

        public static DiffUtil.ItemCallback createDiffCallback( CategoryDiffFactory factory) {
            return factory.buildDiffCallback();
        }

        private final DiffUtil.ItemCallback buildDiffCallback() {
            return (DiffUtil.ItemCallback)(new CategoryDiffCallback());
        }

        public static final class CategoryDiffCallback extends DiffUtil.ItemCallback {

            /**
             * areContentsTheSame compares whole categories with equals; areItemsTheSame compares ids only.
             */
            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return hasSameContent((Category) oldItem, (Category) newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return isSameCategory((Category) oldItem, (Category) newItem);
            }

            public boolean hasSameContent(Category oldItem, Category newItem) {
                return Objects.equals(oldItem, newItem);
            }

            public boolean isSameCategory(Category oldItem, Category newItem) {
                // Ids are compared with Objects.equals, so two null ids count as the same
                // category.
                return Objects.equals(oldItem.getId(), newItem.getId());
            }

        }
    }

}
