/*
 * Shows article items in a RecyclerView list: one header row per item, plus one tag view per
 * article tag. ListAdapter diffs each submitted list with an ArticleDiffCallback, which the
 * companion creates once for each adapter. onCreateViewHolder inflates the row and caches its
 * LayoutInflater in the adapter, and each holder's bind reuses that inflater for tag views, so a
 * holder must have been created before any bind runs. The comment and share callbacks given to the
 * constructor are passed to every bind and wired to two views of the row.
 */
package app.related;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.VideoHeaderCategoryBinding;
import app.binding.VideoInfoHeaderBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleAdapter extends ListAdapter {

    /**
     * Created once when the class loads and shared by every adapter; each constructor call asks it
     * for a new diff callback.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Both callbacks are stored once and passed unchanged to every bind: clickComment runs on
     * durationText taps and clickShare on thumbnailImage taps.
     */
    private final Function0 clickComment;
    private final Function0 clickShare;
    /**
     * Null until the first onCreateViewHolder call; the holder reads it through getInflater when
     * inflating tag views.
     */
    private LayoutInflater inflater;

    /**
     * Immutable row model whose equals, hashCode and toString cover all eight fields; the diff
     * callback matches items by title and compares contents with equals.
     */
    public static final class ArticleItem {
        private final List<String> articleTags;
        private final String categoryName;
        private final int commentCount;
        private final String leadText;
        private final boolean showCommentIcon;
        private final boolean showShareIcon;
        private final String title;
        private final String updateDate;

        /**
         * Null for any of the five reference arguments is rejected with a NullPointerException
         * naming that argument; the tag list is kept as the same reference, not copied here.
         */
        public ArticleItem(String title, String categoryName, String updateDate, List<String> articleTags, String leadText, int commentCount, boolean showCommentIcon, boolean showShareIcon) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
            Intrinsics.checkNotNullParameter(updateDate, "updateDate");
            Intrinsics.checkNotNullParameter(articleTags, "articleTags");
            Intrinsics.checkNotNullParameter(leadText, "leadText");
            this.title = title;
            this.categoryName = categoryName;
            this.updateDate = updateDate;
            this.articleTags = articleTags;
            this.leadText = leadText;
            this.commentCount = commentCount;
            this.showCommentIcon = showCommentIcon;
            this.showShareIcon = showShareIcon;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ArticleItem)) {
                return false;
            }
            ArticleItem articleItem = (ArticleItem) other;
            if (!Intrinsics.areEqual(this.title, articleItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.categoryName, articleItem.categoryName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.updateDate, articleItem.updateDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.articleTags, articleItem.articleTags)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.leadText, articleItem.leadText)) {
                return false;
            }
            if (this.commentCount != articleItem.commentCount) {
                return false;
            }
            if (this.showCommentIcon != articleItem.showCommentIcon) {
                return false;
            }
            return this.showShareIcon == articleItem.showShareIcon;
        }

        public final List<String> getArticleTags() {
            return this.articleTags;
        }

        public final String getCategoryName() {
            return this.categoryName;
        }

        public final int getCommentCount() {
            return this.commentCount;
        }

        public final String getLeadText() {
            return this.leadText;
        }

        public final boolean getShowCommentIcon() {
            return this.showCommentIcon;
        }

        public final boolean getShowShareIcon() {
            return this.showShareIcon;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getUpdateDate() {
            return this.updateDate;
        }

        @Override
        public int hashCode() {
            // Folds the eight field hashes with multiplier 31, in the same order equals checks
            // them, so equal items hash alike; for example, field hashes 1 then 2 give 1*31+2 = 33
            // before the next field is added.
            return (((((((((((((this.title.hashCode() * 31) + this.categoryName.hashCode()) * 31) + this.updateDate.hashCode()) * 31) + this.articleTags.hashCode()) * 31) + this.leadText.hashCode()) * 31) + Integer.hashCode(this.commentCount)) * 31) + Boolean.hashCode(this.showCommentIcon)) * 31) + Boolean.hashCode(this.showShareIcon);
        }

        @Override
        public String toString() {
            String str = this.title;
            String str2 = this.categoryName;
            String str3 = this.updateDate;
            List<String> list = this.articleTags;
            String str4 = this.leadText;
            int i = this.commentCount;
            boolean z = this.showCommentIcon;
            boolean z2 = this.showShareIcon;
            // The text starts with AdapterItem rather than the class name.
            return "AdapterItem(title=" + str + ", categoryName=" + str2 + ", updateDate=" + str3 + ", articleTags=" + list + ", leadText=" + str4 + ", commentCount=" + i + ", showCommentIcon=" + z + ", showShareIcon=" + z2 + ")";
        }
    }

    public static final class Companion {
        /**
         * Delegates to the private constructor; the marker argument is ignored, and the static
         * field passes null for it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        // Static accessor for the private diff callback factory
        public static final DiffUtil.ItemCallback access$getDiffCallback(Companion companion) {
            return companion.getDiffCallback();
        }

        private final DiffUtil.ItemCallback getDiffCallback() {
            // Returns a new callback on each call, so every adapter owns its own instance.
            return new ArticleDiffCallback();
        }
    }

    /**
     * Declared as an inner class so bind can reach the enclosing adapter's inflater through
     * ArticleAdapter.this.
     */
    public final class ArticleViewHolder extends RecyclerView.ViewHolder {
        private final VideoInfoHeaderBinding binding;
        /**
         * Holds the tag views added on the last bind, so a recycled holder can remove exactly
         * those before adding the new item's tags.
         */
        private final List<View> tagViews = new ArrayList<>();

        public ArticleViewHolder(VideoInfoHeaderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Listener body for the thumbnail; clickShare is captured at bind time, so each rebind
         * replaces it.
         */
        private static final void bind$lambda$0(Function0 clickShare, View view) {
            Intrinsics.checkNotNullParameter(clickShare, "$clickShare");
            clickShare.invoke();
        }

        private static final void bind$lambda$1(Function0 clickComment, View view) {
            Intrinsics.checkNotNullParameter(clickComment, "$clickComment");
            clickComment.invoke();
        }

        public final void bind(ArticleItem item, Function0 clickComment, Function0 clickShare) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(clickComment, "clickComment");
            Intrinsics.checkNotNullParameter(clickShare, "clickShare");
            // Binding variables are filled from differently named item fields: category goes to
            // date, the update date with a fixed label prefix goes to thumbnailUrl, and the lead
            // text goes to channelName.
            this.binding.setDate(item.getCategoryName());
            this.binding.setThumbnailUrl("更新日：" + item.getUpdateDate());
            this.binding.setTitle(item.getTitle());
            this.binding.setChannelName(item.getLeadText());
            // Any count of zero or below yields an empty string; for example, 0 gives "" and 12
            // gives "12".
            this.binding.setDuration(item.getCommentCount() > 0 ? String.valueOf(item.getCommentCount()) : "");
            // live follows the comment-icon flag and showPlayIcon follows the share-icon flag.
            this.binding.setLive(item.getShowCommentIcon());
            this.binding.setShowPlayIcon(item.getShowShareIcon());
            ViewGroup parentLayout = this.binding.rootLayout;
            Intrinsics.checkNotNullExpressionValue(parentLayout, "parentLayout");
            // Detaches the previous item's tags from both places they were added; without this, a
            // recycled row would keep accumulating tag views.
            for (View old : this.tagViews) {
                this.binding.articleTagFlow.removeView(old);
                parentLayout.removeView(old);
            }
            this.tagViews.clear();
            // Add one tag view per article tag to the layout and the tag flow
            for (String it : item.getArticleTags()) {
                // Reads the adapter's cached inflater; if no holder has been created yet, it is
                // null and the call below throws UninitializedPropertyAccessException.
                LayoutInflater inflater = ArticleAdapter.getInflater(ArticleAdapter.this);
                if (inflater == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("inflater");
                    inflater = null;
                }
                // Inflated with attachToRoot false, so the view is attached only by the explicit
                // addView calls that follow.
                VideoHeaderCategoryBinding categoryBinding = VideoHeaderCategoryBinding.inflate(inflater, parentLayout, false);
                // Each tag root gets a newly generated id before it is added to parentLayout and
                // articleTagFlow.
                categoryBinding.getRoot().setId(View.generateViewId());
                Intrinsics.checkNotNullExpressionValue(categoryBinding, "apply(...)");
                categoryBinding.setCategoryName(it);
                parentLayout.addView(categoryBinding.getRoot());
                // The same view goes into both parentLayout and articleTagFlow, and the removal
                // loop above undoes both adds.
                this.binding.articleTagFlow.addView(categoryBinding.getRoot());
                this.tagViews.add(categoryBinding.getRoot());
            }
            // Both listeners are set anew on every bind, replacing whatever the previous item set.
            this.binding.thumbnailImage.setOnClickListener(view -> bind$lambda$0(clickShare, view));
            this.binding.durationText.setOnClickListener(view -> bind$lambda$1(clickComment, view));
            // Applies the pending binding values right away instead of waiting for the next frame.
            this.binding.executePendingBindings();
        }
    }

    /**
     * Both callbacks must be non-null; they are shared by every row.
     */
    public ArticleAdapter(Function0 clickComment, Function0 clickShare) {
        // super must be called first, so the diff callback is fetched before the null checks.
        super(Companion.access$getDiffCallback(companion));
        Intrinsics.checkNotNullParameter(clickComment, "clickComment");
        Intrinsics.checkNotNullParameter(clickShare, "clickShare");
        this.clickComment = clickComment;
        this.clickShare = clickShare;
    }

    // Accessor used by the view holder to reach the adapter's inflater
    public static final LayoutInflater getInflater(ArticleAdapter $this) {
        return $this.inflater;
    }

    /**
     * Takes the item at position from the current list and binds it with the adapter's two
     * callbacks; an element that is not an ArticleItem fails the cast.
     */
    public void bindItem(ArticleViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((ArticleItem) item, this.clickComment, this.clickShare);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Uses the parent's context and overwrites the cached inflater on every call, so later
        // binds use the latest one.
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
        LayoutInflater layoutInflater = this.inflater;
        // Always passes here, because the field was just assigned.
        if (layoutInflater == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inflater");
            layoutInflater = null;
        }
        VideoInfoHeaderBinding binding = VideoInfoHeaderBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ArticleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast expects holders created by onCreateViewHolder above.
        bindItem((ArticleViewHolder) holder, i);
    }
}
