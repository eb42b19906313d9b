/*
 * Shows stories with one layout. Each row gets a value from its story and an order number one
 * higher than its position, and a tap calls the click callback with that story. Diffing treats
 * equal ids as the same item and uses full equality to decide whether a row needs rebinding.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.WebOriginalStoryBinding;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import jp.welvalin.tokyocalendarandroid.models.api.response.Story;

public final class StoryAdapter extends ListAdapter {

    public static final StoryDiffFactory diffFactory = new StoryDiffFactory();

    /**
     * Given to every holder on bind and invoked with the tapped Story.
     */
    private final Function1 clickListener;


    public StoryAdapter(Function1 clickStory) {
        super(StoryAdapter.StoryDiffFactory.createDiffCallback((StoryDiffFactory)diffFactory));
        this.clickListener = clickStory;
    }


    // Stories are numbered starting at 1.
    public void bindStory(StoryViewHolder holder, int position) {
        // For example, position 0 is shown as order 1 and position 4 as order 5.
        holder.bind((Story) this.getItem(position), position + 1, this.clickListener);
    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type is ignored because every story uses the same layout.
        WebOriginalStoryBinding  binding = WebOriginalStoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new StoryViewHolder( binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindStory((StoryViewHolder)holder, position);
    }


    public final class StoryViewHolder extends RecyclerView.ViewHolder {

        private final WebOriginalStoryBinding binding;

        public StoryViewHolder(WebOriginalStoryBinding binding) {
            super((View)binding.getRoot());
            this.binding = binding;
        }

        public final void bind(final Story story, int order, final Function1 clickStory) {
            this.binding.setTitle(story.getBookImagePath());
            this.binding.setOrder(order);
            // The listener is replaced on every bind, so a recycled holder reports the story it
            // currently shows.
            this.binding.getRoot().setOnClickListener((view) -> onItemClick(clickStory, story, view));
            // Applies the binding immediately so the new values show before the row is drawn.
            this.binding.executePendingBindings();
        }

        private static final void onItemClick(Function1 clickStory, Story story, View view) {
            clickStory.invoke(story);
        }

    }

    /**
     * The private constructor leaves the static diffFactory field as the only instance.
     */
    public static final class StoryDiffFactory {
        private StoryDiffFactory() {
        }

        public static DiffUtil.ItemCallback createDiffCallback(StoryDiffFactory factory) {
            return factory.buildDiffCallback();
        }

        private final DiffUtil.ItemCallback buildDiffCallback() {
            return (DiffUtil.ItemCallback)(new StoryDiffCallback());
        }

        public static final class StoryDiffCallback extends DiffUtil.ItemCallback {

            /**
             * areContentsTheSame compares whole stories with equals; areItemsTheSame compares ids only.
             */
            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return hasSameContent((Story) oldItem, (Story) newItem);
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return isSameStory((Story) oldItem, (Story) newItem);
            }

            public boolean hasSameContent(Story oldItem, Story newItem) {
                return Objects.equals(oldItem, newItem);
            }

            public boolean isSameStory(Story oldItem, Story newItem) {
                // Ids are compared with Objects.equals, so two null ids count as the same story.
                return Objects.equals(oldItem.getId(), newItem.getId());
            }
        }
    }

}
