package app.support

import android.content.Context
import android.content.Intent
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.MovieFullActivity
import jp.welvalin.tokyocalendarandroid.activity.VideoWithCommentActivity
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle

/**
 * Opens the screen for an article chosen in a list (home, ranking, search, premium, my list).
 * The ResArticle counterpart of AppUtils.createArticleIntent and binding2.ArticleNavigator:
 * - an article without a movie, or whose movie goes with the text, opens ArticleActivity
 * - a movie with no comments and no related infos opens MovieFullActivity
 * - any other movie opens VideoWithCommentActivity
 *
 * sv and svDetail are the screen-view labels of the screen the article is opened from; they go to
 * ArticleActivity as from_transition and from_transition_detail.
 */
object ArticleNavigator {

    /** Charge code of an article sold as a product (the "from_product" flag of ArticleActivity). */
    private const val CHARGE_CODE_PRODUCT = "30"

    @JvmStatic
    @JvmOverloads
    fun openArticle(context: Context, article: ResArticle, sv: String = "", svDetail: String = sv) {
        context.startActivity(createIntent(context, article, sv, svDetail))
    }

    @JvmStatic
    @JvmOverloads
    fun open(context: Context, article: ResArticle, sv: String = "", svDetail: String = sv) =
        openArticle(context, article, sv, svDetail)

    @JvmStatic
    @JvmOverloads
    fun navigate(context: Context, article: ResArticle, sv: String = "", svDetail: String = sv) =
        openArticle(context, article, sv, svDetail)

    @JvmStatic
    @JvmOverloads
    fun navigateToArticle(context: Context, article: ResArticle, sv: String = "", svDetail: String = sv) =
        openArticle(context, article, sv, svDetail)

    /**
     * Builds the intent for the article; see the class comment for which screen it targets.
     */
    @JvmStatic
    fun createIntent(context: Context, article: ResArticle, sv: String, svDetail: String): Intent {
        val res = context.resources
        val movieCode = article.movieCode.toIntOrNull() ?: res.getInteger(R.integer.video_code_none)
        val articleId = article.id.toInt()
        return when {
            article.movieThumbPath.isNullOrEmpty() ||
                movieCode == res.getInteger(R.integer.video_code_none) ||
                movieCode == res.getInteger(R.integer.video_code_with_article) ->
                Intent(context, ArticleActivity::class.java).apply {
                    putExtra("article_id", articleId)
                    putExtra("article_caption", article.caption)
                    putExtra("from_transition", sv)
                    putExtra("from_transition_detail", svDetail)
                    putExtra("from_product", article.chargeCode == CHARGE_CODE_PRODUCT)
                }
            article.commentCode.toIntOrNull() == res.getInteger(R.integer.comment_code_none) &&
                article.movieRelatedInfoCount == 0 ->
                Intent(context, MovieFullActivity::class.java).apply {
                    putExtra("article_id", articleId)
                    // The full premium movie only for a paid article, when it has one and the
                    // server has marked the user premium; otherwise the regular movie.
                    val isFree = article.chargeCode?.toIntOrNull() == res.getInteger(R.integer.article_read_charge_code_free)
                    val isPremium = UserPreferenceManager.requireInstance.getBoolean(UserPreferenceKey.IS_PREMIUM_MEMBER)
                    if (!isFree && !article.premiumMoviePath.isNullOrEmpty() && isPremium) {
                        putExtra("movie_path", article.premiumMoviePath)
                    } else {
                        putExtra("movie_path", article.moviePath)
                    }
                }
            else -> Intent(context, VideoWithCommentActivity::class.java).apply {
                putExtra("article_id", articleId)
            }
        }
    }

    /**
     * Opens a link: links of this app's own hosts go to their screen (CustomLink), any other web
     * link to the browser. A link that cannot be opened shows the url-missing dialog when it came
     * in the intent scheme; an empty or null url does nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun openUrl(context: Context, url: String?, sv: String = "") {
        if (url.isNullOrEmpty()) return
        val link = CustomLink.companion.create(context, url)
        val type = link.linkType
        if (type == CustomLink.LinkType.ERROR || (type == CustomLink.LinkType.UNKNOWN && link.isAppScheme())) {
            if (CustomLink.getUri(link) != null && link.isIntentScheme()) {
                AppUtils.showDialogWithMessage(context, R.string.error_url_missing)
            }
            return
        }
        val intent = link.createIntent() ?: return
        if (type == CustomLink.LinkType.ARTICLE && sv.isNotEmpty()) {
            intent.putExtra("from_transition", sv)
        }
        link.logClick()
        context.startActivity(intent)
    }

    /**
     * Opens a link from an advertisement; same routing as openUrl, with both screen-view labels
     * passed on to an article it leads to.
     */
    @JvmStatic
    fun openExternal(context: Context, url: String, sv: String, svDetail: String) {
        if (url.isEmpty()) return
        val link = CustomLink.companion.create(context, url)
        if (link.linkType == CustomLink.LinkType.ARTICLE) {
            val intent = link.createIntent() ?: return
            intent.putExtra("from_transition", sv)
            intent.putExtra("from_transition_detail", svDetail)
            context.startActivity(intent)
        } else {
            openUrl(context, url, sv)
        }
    }
}
