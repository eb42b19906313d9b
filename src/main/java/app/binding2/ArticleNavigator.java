/*
 * Routes a tapped article to the screen that shows it. onArticleAction branches on the article's
 * movie code. Code 20 starts an intent built by AppUtils; every other code goes through
 * openArticleActivity. That method builds an ArticleActivity intent from the article and the
 * calling context, logs a recommend-list tap unless the article type is NONE, and then starts the
 * activity. The context and the article type are set once in the constructor and read on every
 * tap.
 */
package app.binding2;

import android.content.Context;
import android.content.Intent;

import analytics.Analytics;
import app.movie.ArticleActionListener;
import app.support.AppUtils;
import app.support.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity;
import jp.welvalin.tokyocalendarandroid.activity.ProductArticleActivity;
import jp.welvalin.tokyocalendarandroid.activity.StoryArticleListActivity;
import jp.welvalin.tokyocalendarandroid.models.Article;

/**
 * 記事選択時の画面遷移を扱うクラス
 */
public final class ArticleNavigator implements ArticleActionListener {

    /**
     * Used both to build and start the intents and, through its runtime class, to choose the
     * transition label sent with the detail intent.
     */
    private Context context;
    private Analytics.ArticleType articleTypeCode;

    public ArticleNavigator(Context mContext, Analytics.ArticleType articleTypeCode) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(articleTypeCode, "articleTypeCode");
        this.context = mContext;
        this.articleTypeCode = articleTypeCode;
    }

    @Override
    public void onArticleAction(Article article, boolean z) {
        Intrinsics.checkNotNullParameter(article, "article");
        // Only a movie code of exactly 20 takes the AppUtils path; every other value, including
        // zero, falls through to openArticleActivity.
        if (article.getMovieCode() == 20) {
            AppUtils utils = AppUtils.INSTANCE;
            Intent intent = utils.createArticleIntent(context, article);
            context.startActivity(intent);
        } else {
            openArticleActivity(article);
        }
    }

    /**
     * 記事詳細画面を開く
     * 商品記事の場合は from_product を付与する
     *
     * @param article 開く記事の情報
     */
    public void openArticleActivity(Article article) {
        Intrinsics.checkNotNullParameter(article, "article");
        boolean fromProduct = false;
        // Only a read charge code of exactly 30 sets from_product to true; every other code sends
        // false.
        if (article.getArticleReadChargeCode() == 30) {
            Logger.debug("DataBindingAdapter", "Check: これは商品記事[id:" + article.getId() + "]");
            fromProduct = true;
        }

        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("article_id", article.getId());
        intent.putExtra("article_caption", article.getArticleCaption());
        intent.putExtra("from_product", fromProduct);



        Context currentContext = context;
        // The label depends on which screen owns the context; from any other context the extra is
        // never put, so the receiver finds it absent.
        if (currentContext instanceof StoryArticleListActivity) {
            String fromTransition = currentContext.getString(R.string.ga_sv_from_transition_story_from_book);
            intent.putExtra("from_transition_detail", fromTransition);
        } else if (currentContext instanceof ProductArticleActivity) {
            String fromTransition = currentContext.getString(R.string.ga_sv_from_transition_story_from_etc);
            intent.putExtra("from_transition_detail", fromTransition);
        }

        // With NONE no analytics event is sent; otherwise the tap is tracked before the activity
        // starts, carrying the type's value.
        if (articleTypeCode != Analytics.ArticleType.NONE) {
            HashMap paramMap = new HashMap();
            paramMap.put(Analytics.AnalyticsParam.ARTICLE_TYPE_CODE, articleTypeCode.getValue());
            Analytics.track(
                    Analytics.AnalyticsEvent.ARTICLE_RECOMMEND_LIST_TAP,
                    paramMap,
                    context);
        }

        context.startActivity(intent);
    }
}
