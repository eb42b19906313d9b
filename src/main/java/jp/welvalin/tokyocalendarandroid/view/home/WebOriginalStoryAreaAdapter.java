/*
 * Shows rows that each hold a horizontal list of stories. The outer ListAdapter compares
 * StoryAdapterItem rows with StoryDiffCallback. Each created holder gets a StorySpacingDecoration
 * and a StoryLayoutManager on its inner list, and bind hands the row's stories to a new
 * StoryAdapter. The click listener from the constructor goes unchanged to every StoryAdapter.
 */
package jp.welvalin.tokyocalendarandroid.view.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import app.binding.HomeTopServiceOriginalStoryHolderBinding;

import adapters.StoryAdapter;

import jp.welvalin.tokyocalendarandroid.R;

import listeners.ClickListener;
import jp.welvalin.tokyocalendarandroid.models.api.response.Story;

public final class WebOriginalStoryAreaAdapter extends ListAdapter<WebOriginalStoryAreaAdapter.StoryAdapterItem, WebOriginalStoryAreaAdapter.StoryAreaViewHolder> {

    private final ClickListener clickListener;

    public WebOriginalStoryAreaAdapter(@NonNull ClickListener<Story> clickStory) {
        super(WebOriginalStoryAreaAdapter.provideDiffCallback());
        clickListener = clickStory;
    }

    @Override
    public void onBindViewHolder(@NonNull StoryAreaViewHolder holder, int position) {
        var item = getItem(position);
        holder.bind(item, clickListener);
    }

    @NonNull
    @Override
    public WebOriginalStoryAreaAdapter.StoryAreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var binding = HomeTopServiceOriginalStoryHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // 余白のピクセル設定
        int edgeMargin = parent.getResources().getDimensionPixelOffset(R.dimen.margin_16);
        int innerMargin = parent.getResources().getDimensionPixelOffset(R.dimen.margin_4);
        // Attached once per holder here, because in bind addItemDecoration would add another
        // decoration each time a holder is rebound and widen the gaps.
        var decoration = new StorySpacingDecoration(edgeMargin, innerMargin);
        binding.storyList.addItemDecoration(decoration);
        // レイアウト設定
        binding.storyList.setLayoutManager(new StoryLayoutManager(parent, parent.getContext()));
        return new StoryAreaViewHolder(binding);
    }

    public final class StoryAreaViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final HomeTopServiceOriginalStoryHolderBinding binding;

        public StoryAreaViewHolder(@NonNull HomeTopServiceOriginalStoryHolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Only the story list is bound. Each call creates a fresh StoryAdapter that replaces the
         * inner list's adapter.
         */
        public void bind(@NonNull StoryAdapterItem adapterItem, @NonNull ClickListener clickStory) {
            RecyclerView recyclerView = binding.storyList;
            var adapter = new StoryAdapter(clickStory);
            adapter.submitList(adapterItem.stories);
            recyclerView.setAdapter(adapter);
            // Applies pending binding changes right away instead of waiting for the next frame.
            binding.executePendingBindings();
        }
    }

    /**
     * A row is only its story list: equals, hashCode and DiffUtil's comparison all depend on it,
     * so changing the list after submitList changes how the row compares.
     */
    public static final class StoryAdapterItem {
        @NonNull
        private final List stories;

        public StoryAdapterItem(@NonNull List stories) {
            this.stories = stories;
        }

        public List getStories() {
            return stories;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StoryAdapterItem)) {
                return false;
            }
            StoryAdapterItem other = (StoryAdapterItem) o;
            return Objects.equals(stories, other.stories);
        }

        @Override
        public int hashCode() {
            // Delegates to the list, matching equals, and relies on stories being non-null.
            return stories.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "AdapterItem(stories=" + stories + ")";
        }
    }

    private static DiffUtil.ItemCallback<StoryAdapterItem> provideDiffCallback() {
        return createDiffCallback();
    }

    private static DiffUtil.ItemCallback<StoryAdapterItem> createDiffCallback() {
        return new StoryDiffCallback();
    }
}
