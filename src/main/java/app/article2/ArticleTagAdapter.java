/*
 * Shows ArticleTag items as clickable labels. Each row displays the tag's hash-tag name and passes
 * the tapped ArticleTag to the clickTag callback given to the constructor. New lists arrive
 * through submitList, where DiffUtil matches tags by id and treats a matched tag as unchanged only
 * when equals holds.
 */
package app.article2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextArticleTagBinding;

import jp.welvalin.tokyocalendarandroid.models.ArticleTag;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("NullableProblems")
public final class ArticleTagAdapter extends ListAdapter {

    /**
     * Used only as an argument to the static getDiffCallback, which ignores it and returns a new
     * callback.
     */
    public final static TagDiffFactory diffFactory = new TagDiffFactory();

    @NonNull private final Function1 clickTag;

    public ArticleTagAdapter(@NonNull Function1 clickTag) {
        // The diff callback is required at construction so submitList can compute changes between
        // tag lists.
        super(diffFactory.getDiffCallback(diffFactory));
        this.clickTag = clickTag;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextArticleTagBinding binding = TextArticleTagBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new TagViewHolder(binding);
    }

    public void bindItem(@NonNull TagViewHolder holder, int position) {
        // Casts the raw item, so a list holding anything other than ArticleTag fails here with
        // ClassCastException.
        ArticleTag tag = (ArticleTag) getItem(position);
        holder.bind(tag, clickTag);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TagViewHolder.
        bindItem(((TagViewHolder) holder), position);
    }


    public final class TagViewHolder extends RecyclerView.ViewHolder {

        private final TextArticleTagBinding binding;

        public TagViewHolder(TextArticleTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ArticleTag tag, @NonNull Function1 clickTag) {
            // Only the hash-tag name reaches the layout, but the click listener still reports the
            // whole tag object.
            binding.setLabel(tag.getHashTagName());
            // The listener captures the tag bound now, so a recycled row reports the tag it
            // currently shows.
            binding.getRoot().setOnClickListener(view ->
                    onTagClick(clickTag, tag, view)
            );
            // Applies the label immediately instead of on the next frame, so recycled rows never
            // show an old tag.
            binding.executePendingBindings();
        }

        private static void onTagClick(
                @NonNull Function1 clickTag,
                @NonNull ArticleTag tag,
                @NonNull View view
        ) {
            clickTag.invoke(tag);
        }
    }

    public static final class TagDiffFactory {

        public static DiffUtil.ItemCallback<ArticleTag> getDiffCallback(@NonNull TagDiffFactory $this) {
            return new TagDiffCallback();
        }

        private static class TagDiffCallback extends DiffUtil.ItemCallback<ArticleTag> {

            // Contents check: full equality
            @Override
            public boolean areContentsTheSame(ArticleTag oldItem, ArticleTag newItem) {
                return isSameTag(oldItem, newItem);
            }

            // Item check: same tag id
            @Override
            public boolean areItemsTheSame(ArticleTag oldItem, ArticleTag newItem) {
                return hasSameId(oldItem, newItem);
            }

            public boolean isSameTag(ArticleTag oldItem, ArticleTag newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean hasSameId(ArticleTag oldItem, ArticleTag newItem) {
                // Equal ids mark the same tag row, which lets DiffUtil update a changed tag in
                // place instead of removing and re-inserting it.
                return oldItem.getId() == newItem.getId();
            }
        }
    }
}
