/*
 * Abstract binding for a YouTube content row of an article. It keeps the row's ConstraintLayout, a
 * thumbnail ImageView, a caption TextView and a YouTubePlayerView. It also holds three layout
 * variables, part, playing and position, each with an abstract setter and a getter that returns
 * the stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.ArticlePart;

public abstract class ItemArticlePartContentYoutubeBinding extends ViewDataBinding {
    public final TextView captionText;

    public final YouTubePlayerView embed;

    /**
     * Set from the constructor's separate root argument, not from the _root view that getRoot
     * returns.
     */
    public final ConstraintLayout root;

    public final ImageView thumbnail;

    protected ArticlePart part;

    protected boolean playing;

    /**
     * Boxed, so it is null until set; playing is a primitive and starts false.
     */
    protected Integer position;

    protected ItemArticlePartContentYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageView thumbnail, TextView captionText, YouTubePlayerView embed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.thumbnail = thumbnail;
        this.captionText = captionText;
        this.embed = embed;
    }

    /**
     * Here root is only the parent ViewGroup for inflation, not the root field; this delegates
     * with a null binding component.
     */
    public static ItemArticlePartContentYoutubeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemArticlePartContentYoutubeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast throws ClassCastException if the library binds
        // item_article_part_content_youtube to another type.
        return (ItemArticlePartContentYoutubeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_article_part_content_youtube, root, attachToRoot, _bindingComponent);
    }

    public abstract void setPart(ArticlePart paramArticlePart);

    public abstract void setPosition(Integer paramInteger);

    public abstract void setPlaying(boolean paramBoolean);

    public ArticlePart getPart() {
        return part;
    }

    public boolean getPlaying() {
        return playing;
    }

    public Integer getPosition() {
        // Unboxing this while it is null throws NullPointerException.
        return position;
    }
}
