/*
 * Abstract binding for the item_common_small_article layout: a card holding title, category and
 * date texts, three count texts for views, comments and likes, a thumbnail, a badge and an icon
 * image, and a divider. One ResArticle variable drives it through the abstract setArticle. Callers
 * get an instance from either inflate overload.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

public abstract class SmallArticleItemBinding extends ViewDataBinding {

    /**
     * Nothing in this class reads the article; turning it into view content is the subclass's job.
     */
    protected ResArticle article;
    public final TextView titleText;
    public final CardView cardView;
    public final TextView categoryText;
    public final TextView dateText;
    public final ImageView thumbnail;
    public final ImageView badgeImage;
    public final View divider;
    public final TextView viewCountText;
    public final TextView commentCountText;
    public final TextView likeCountText;
    public final ImageView iconImage;
    /**
     * Six TextViews and three ImageViews share types, so a wrong argument order still compiles and
     * sends content to the wrong view.
     */
    protected SmallArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , CardView cardView
        , TextView categoryText
        , TextView dateText
        , ImageView thumbnail
        , ImageView badgeImage
        , View divider
        , TextView viewCountText
        , TextView commentCountText
        , TextView likeCountText
        , ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cardView = cardView;
        this.categoryText = categoryText;
        this.dateText = dateText;
        this.thumbnail = thumbnail;
        this.badgeImage = badgeImage;
        this.divider = divider;
        this.viewCountText = viewCountText;
        this.commentCountText = commentCountText;
        this.likeCountText = likeCountText;
        this.iconImage = iconImage;
    }

    public abstract void setArticle(ResArticle article);

    public static SmallArticleItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards a null component to the four-argument form.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static SmallArticleItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.item_common_small_article and casts the binding inflateInternal
        // returns for it.
        return (SmallArticleItemBinding)inflateInternal(inflater, R.layout.item_common_small_article, root, attachToRoot, component);
    }
}
