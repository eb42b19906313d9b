/*
 * Lists article tags as tappable rows that show each tag's hash-tag name, and reports the tapped
 * tag to a callback. The diff callback matches rows by tag id and rebinds a row when its tag's
 * equals differs. Each bind writes the name into the binding and replaces the row's click
 * listener.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SearchTagBinding;

import jp.welvalin.tokyocalendarandroid.models.ArticleTag;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TagAdapter extends ListAdapter<ArticleTag, TagAdapter.TagViewHolder> {

    /**
     * Read by the constructor's super call to get the diff callback; it is initialised with the
     * class, before any adapter exists.
     */
    public static final TagDiffFactory Companion = new TagDiffFactory();

    public TagAdapter(@NonNull Function1 clickTag) {
        super(TagDiffFactory.createCallback(Companion));
        Intrinsics.checkNotNullParameter(clickTag, "clickTag");
        this.clickTag = clickTag;
    }
    @NonNull
    private final Function1 clickTag;

    @Override
    public void onBindViewHolder(@NotNull TagAdapter.TagViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads from the list the adapter currently holds; a null entry fails the check below,
        // before the cast.
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((ArticleTag)item, clickTag);
    }

    @NotNull
    @Override
    public TagAdapter.TagViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row; the parent only supplies layout
        // params.
        SearchTagBinding binding = SearchTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new TagAdapter.TagViewHolder(binding);
    }

    public static final class TagDiffFactory {

        private TagDiffFactory() {
        }

        @NotNull
        public static final DiffUtil.ItemCallback<ArticleTag> createCallback(TagDiffFactory companion) {
            return companion.buildCallback();
        }

        @NotNull
        private final DiffUtil.ItemCallback<ArticleTag> buildCallback() {
            return new TagDiffCallback();
        }
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final SearchTagBinding binding;

        public TagViewHolder(@NotNull SearchTagBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Receives the tag captured at bind time, so a tap reports the tag the row showed when it
         * was last bound.
         */
        private static final void onTagClick(Function1 clickTag, ArticleTag tag, View v) {
            Intrinsics.checkNotNullParameter(clickTag, "$clickTag");
            Intrinsics.checkNotNullParameter(tag, "$tag");
            clickTag.invoke(tag);
        }

        public final void bind(@NotNull ArticleTag tag, @NotNull Function1 clickTag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(clickTag, "clickTag");
            // Only the hash-tag name reaches the layout, not the tag object itself.
            this.binding.setTagText(tag.getHashTagName());
            // The whole row is clickable, and binding again replaces the listener from the
            // previous tag.
            this.binding.getRoot().setOnClickListener((v) -> {
                onTagClick(clickTag, tag, v);
            });
            // Applies the new name immediately rather than waiting for the next frame.
            this.binding.executePendingBindings();
        }
    }

}
