/*
 * Shows titled sections, with each row holding a header and a nested RecyclerView of articles.
 * bindSection sets the header from the SectionItem title. It then builds an ArticleAdapter from
 * the section's display type and the shared click callback, submits the section's articles and
 * attaches that adapter to the inner list. SectionDiffCallback compares sections by full equality.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.binding.SerializedArticleAreaBinding;

public final class SectionAdapter extends ListAdapter<SectionItem, SectionAdapter.SectionViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Handed to every ArticleAdapter this class creates; what it receives is up to that adapter.
     */
    private final Function1 clickItem;

    public SectionAdapter(Function1 clickItem) {
        super(Companion.createDiffCallback());
        this.clickItem = clickItem;
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int index) {
        SectionItem item = getItem(index);
        holder.bindSection(item, this.clickItem);
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        SerializedArticleAreaBinding binding = SerializedArticleAreaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SectionViewHolder(binding);
    }

    public static final class Companion {
        private Companion() {
        }

        private DiffUtil.ItemCallback<SectionItem> createDiffCallback() {
            return new SectionDiffCallback();
        }
    }

    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        private final SerializedArticleAreaBinding binding;

        public SectionViewHolder(SerializedArticleAreaBinding serializedArticleAreaBinding) {
            super(serializedArticleAreaBinding.getRoot());
            this.binding = serializedArticleAreaBinding;
        }

        public final void bindSection(SectionItem sectionItem, Function1 clickListener) {
            this.binding.setHeaderText(sectionItem.getTitle());
            RecyclerView recyclerView = this.binding.articleList;
            // Created again on every bind, so the display type and articles always match the
            // section now shown in this recycled row.
            ListAdapter articleAdapter = new ArticleAdapter(sectionItem.getDisplayType(), clickListener);
            articleAdapter.submitList(sectionItem.getArticles());
            recyclerView.setAdapter(articleAdapter);
            // Applies the header text at once, so it matches the new inner list.
            this.binding.executePendingBindings();
        }
    }
}
