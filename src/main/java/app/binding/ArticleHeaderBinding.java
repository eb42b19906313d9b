/*
 * Abstract data-binding holder for an article header. The constructor takes the header's views by
 * position and keeps them in public final fields. The layout variables (category, liked, thumbnail
 * URL, publish date, author name) live in protected fields, and a concrete binding implements
 * their abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the article header. borderView is typed as a plain View.
 */
public abstract class ArticleHeaderBinding extends ViewDataBinding {
    public final View borderView;

    public final TextView commentCountText;

    public final TextView categoryText;

    public final ImageView bookmarkIcon;

    protected String category;

    public final ImageView imageView9;

    public final ImageView moreIcon;

    protected boolean liked;

    protected String thumbnailUrl;

    protected String publishDate;

    protected String authorName;

    public final TextView likeCountText;

    public final TextView titleText;

    /**
     * Arguments reach fields through the assignments below, not by parameter name: the
     * bookmarkIcon argument becomes borderView, heartImageView becomes bookmarkIcon,
     * thumbnailImageView becomes moreIcon and subtitleText becomes likeCountText.
     */
    protected ArticleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, View bookmarkIcon, TextView commentCountText, TextView categoryText, ImageView heartImageView, ImageView imageView9, ImageView thumbnailImageView, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.borderView = bookmarkIcon;
        this.commentCountText = commentCountText;
        this.categoryText = categoryText;
        this.bookmarkIcon = heartImageView;
        this.imageView9 = imageView9;
        this.moreIcon = thumbnailImageView;
        this.likeCountText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setCategory(String paramString);

    public abstract void setLiked(boolean paramBoolean);

    public abstract void setThumbnailUrl(String paramString);

    public abstract void setPublishDate(String paramString);

    public abstract void setAuthorName(String paramString);

    /**
     * Returns the stored liked field, which is false until something writes it.
     */
    public boolean getLiked() {
        return this.liked;
    }
}
