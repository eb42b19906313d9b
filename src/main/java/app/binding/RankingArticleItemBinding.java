/*
 * Abstract binding for the item_ranking_article layout: two cards, title, subtitle, date,
 * view-count and rank texts, a thumbnail, a badge image, a divider, and layout helpers in two
 * guidelines and a barrier. Its variables are an article and its rank, set through abstract
 * setters. The inflate overloads build it from the layout with inflateInternal and cast the
 * result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

public abstract class RankingArticleItemBinding extends ViewDataBinding {

    /**
     * Boxed, so a rank can be null, distinct from every number.
     */
    protected Integer rank;
    protected ResArticle article;
    public final CardView topCard;
    public final CardView bottomCard;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * The guidelines and barrier are layout helpers exposed like the other views; they show no
     * content.
     */
    public final Guideline startGuideline;
    public final ImageView thumbnail;
    public final View divider;
    public final TextView viewCountText;
    public final Barrier barrier;
    public final TextView rankText;
    public final ImageView badgeImage;
    public final Guideline endGuideline;
    public final TextView dateText;
    /**
     * Each of the thirteen views is stored in the field of the same name; swapping two arguments
     * of one type, such as the two CardViews or the two Guidelines, still compiles and mixes them
     * up.
     */
    protected RankingArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView topCard
        , CardView bottomCard
        , TextView titleText
        , TextView subtitleText
        , Guideline startGuideline
        , ImageView thumbnail
        , View divider
        , TextView viewCountText
        , Barrier barrier
        , TextView rankText
        , ImageView badgeImage
        , Guideline endGuideline
        , TextView dateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.startGuideline = startGuideline;
        this.thumbnail = thumbnail;
        this.divider = divider;
        this.viewCountText = viewCountText;
        this.barrier = barrier;
        this.rankText = rankText;
        this.badgeImage = badgeImage;
        this.endGuideline = endGuideline;
        this.dateText = dateText;
    }

    public abstract void setArticle(ResArticle article);

    public abstract void setRank(Integer rank);

    public static RankingArticleItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards a null component to the four-argument form.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RankingArticleItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Both inflation and the cast depend on R.layout.item_ranking_article.
        return (RankingArticleItemBinding)inflateInternal(inflater, R.layout.item_ranking_article, root, attachToRoot, component);
    }
}
