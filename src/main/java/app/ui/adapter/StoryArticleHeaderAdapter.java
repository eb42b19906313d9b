/*
 * Shows story header rows built from AdapterItem values, with favorite and share buttons wired to
 * callbacks from the caller. Lists are diffed by HeaderDiffCallback. When it reports a
 * favorite-only change, the payload path updates just the liked flag of the existing holder; every
 * other change takes a full bind. HeaderViewHolder.bind fills an ArticleHeaderBinding and installs
 * both click listeners. The favorite callback receives the liked state shown in the binding, and
 * the share callback receives text built from the caption and a story URL.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.support.AppUtils;

import app.binding.ArticleHeaderBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.welvalin.tokyocalendarandroid.R;

public final class StoryArticleHeaderAdapter extends ListAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Invoked with the liked state the row shows at tap time, which is the value set by the last
     * bind or favorite-only update.
     */
    private final Function1 clickFavorite;
    /**
     * Invoked with the caption, a newline, and then the URL that AppUtils builds from the item id.
     */
    private final Function1 clickShare;

    public StoryArticleHeaderAdapter(Function1 clickFavorite, Function1 clickShare) {
        super(Companion.createDiffCallback(Companion));
        Intrinsics.checkNotNullParameter(clickFavorite, "clickFavorite");
        Intrinsics.checkNotNullParameter(clickShare, "clickShare");
        this.clickFavorite = clickFavorite;
        this.clickShare = clickShare;
    }

    public void bindItem(HeaderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((AdapterItem) item, this.clickFavorite, this.clickShare);
    }

    public void bindItemWithPayloads(HeaderViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty list means a full rebind: the base Adapter implementation forwards to the
        // two-argument onBindViewHolder, which reaches bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // A TRUE payload means only the favorite state has changed.
        if (Intrinsics.areEqual(payloads.get(0), Boolean.TRUE)) {
            // The payload carries no value, so the new favorite flag is read from the item now at
            // this position.
            holder.updateFavorite(((AdapterItem) getItem(position)).isFavorite());
        }
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ArticleHeaderBinding binding = (ArticleHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_story_article_header_area, parent, false);
        Intrinsics.checkNotNull(binding);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((HeaderViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        bindItemWithPayloads((HeaderViewHolder) holder, position, list);
    }

    /**
     * Immutable header model whose equals and hashCode cover all six fields. HeaderDiffCallback
     * relies on this both for content comparison and for its favorite-only check. A null string
     * argument throws at construction.
     */
    public static final class AdapterItem {
        private final String id;
        private final String imagePath;
        private final String caption;
        private final String leadAll;
        private final String updateAt;
        private final boolean isFavorite;

        public AdapterItem(String id, String imagePath, String caption, String leadAll, String updateAt, boolean isFavorite) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(imagePath, "imagePath");
            Intrinsics.checkNotNullParameter(caption, "caption");
            Intrinsics.checkNotNullParameter(leadAll, "leadAll");
            Intrinsics.checkNotNullParameter(updateAt, "updateAt");
            this.id = id;
            this.imagePath = imagePath;
            this.caption = caption;
            this.leadAll = leadAll;
            this.updateAt = updateAt;
            this.isFavorite = isFavorite;
        }

        public final String getId() {
            return this.id;
        }

        public final String getImagePath() {
            return this.imagePath;
        }

        public final String getCaption() {
            return this.caption;
        }

        public final String getLeadAll() {
            return this.leadAll;
        }

        public final String getUpdateAt() {
            return this.updateAt;
        }

        public final boolean isFavorite() {
            return this.isFavorite;
        }

        @Override
        public String toString() {
            return "AdapterItem(id=" + this.id + ", imagePath=" + this.imagePath + ", caption=" + this.caption + ", leadAll=" + this.leadAll + ", updateAt=" + this.updateAt + ", isFavorite=" + this.isFavorite + ')';
        }

        @Override
        public int hashCode() {
            // Folds each field's hash with multiplier 31, so items that are equal under equals
            // hash equally. Overflow simply wraps.
            return (((((((((this.id.hashCode() * 31) + this.imagePath.hashCode()) * 31) + this.caption.hashCode()) * 31) + this.leadAll.hashCode()) * 31) + this.updateAt.hashCode()) * 31) + Boolean.hashCode(this.isFavorite);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AdapterItem)) {
                return false;
            }
            AdapterItem adapterItem = (AdapterItem) other;
            if (!Intrinsics.areEqual(this.id, adapterItem.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.imagePath, adapterItem.imagePath)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.caption, adapterItem.caption)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.leadAll, adapterItem.leadAll)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.updateAt, adapterItem.updateAt)) {
                return false;
            }
            return this.isFavorite == adapterItem.isFavorite;
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final ArticleHeaderBinding binding;

        public HeaderViewHolder(ArticleHeaderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(AdapterItem model, Function1 clickFavorite, Function1 clickShare) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(clickFavorite, "clickFavorite");
            Intrinsics.checkNotNullParameter(clickShare, "clickShare");
            this.binding.setAuthorName(model.getCaption());
            this.binding.setPublishDate(model.getLeadAll());
            this.binding.setCategory("更新日：" + model.getUpdateAt());
            this.binding.setThumbnailUrl(model.getImagePath());
            // A full bind resets the liked flag to the model's value, overriding any earlier
            // favorite-only update.
            this.binding.setLiked(model.isFavorite());
            // Listeners are replaced on each bind so that share uses this item's caption and id.
            // imageView9 triggers share and bookmarkIcon triggers favorite.
            this.binding.imageView9.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    StoryArticleHeaderAdapter.HeaderViewHolder.onShareClicked(model, clickShare, view);
                }
            });
            this.binding.bookmarkIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The holder is passed instead of the model, so the tap reads the liked state
                    // at tap time, after any later updateFavorite.
                    StoryArticleHeaderAdapter.HeaderViewHolder.onFavoriteClicked(clickFavorite, HeaderViewHolder.this, view);
                }
            });
            this.binding.executePendingBindings();
        }

        private static final void onShareClicked(AdapterItem adapterItem, Function1 clickShare, View view) {
            // Example: caption "Night walk" and id "12" give "Night walk", a newline, then
            // whatever buildStoryUrl returns for "12".
            clickShare.invoke(adapterItem.getCaption() + "\n" + AppUtils.INSTANCE.buildStoryUrl(adapterItem.getId()));
        }

        private static final void onFavoriteClicked(Function1 clickFavorite, HeaderViewHolder headerViewHolder, View view) {
            clickFavorite.invoke(headerViewHolder.binding.getLiked());
        }

        /**
         * Changes only the liked flag and leaves the listeners from the last full bind in place.
         * Their captured caption and id still match, because TRUE is produced only when those
         * fields are unchanged.
         */
        public final void updateFavorite(boolean isLiked) {
            this.binding.setLiked(isLiked);
            this.binding.executePendingBindings();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public static final DiffUtil.ItemCallback createDiffCallback(Companion companion) {
            return companion.buildDiffCallback();
        }

        private final DiffUtil.ItemCallback buildDiffCallback() {
            return new HeaderDiffCallback();
        }
    }
}
