package util

import android.content.Context
import android.content.Intent
import app.preference.UserPreferenceManager
import app.preference.UserPreferenceManager.UserPreferenceKey
import jp.welvalin.tokyocalendarandroid.R
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity
import jp.welvalin.tokyocalendarandroid.activity.MovieFullActivity
import jp.welvalin.tokyocalendarandroid.activity.VideoWithCommentActivity
import jp.welvalin.tokyocalendarandroid.models.ArticleBase

/**
 * Opens an article held as an ArticleBase on the screen that fits it: the article page for plain
 * articles and articles with a video inside, the full-screen player for a movie without comments or
 * related infos, and the movie-with-comments screen otherwise. sv and svDetail are the screen-view
 * labels of the screen it is opened from.
 */
object ArticleOpener {

    @JvmStatic
    fun open(context: Context, article: ArticleBase, fromProduct: Boolean, sv: String, svDetail: String) {
        val res = context.resources
        val movieCode = article.movieCode?.toIntOrNull() ?: res.getInteger(R.integer.video_code_none)
        val articleId = article.articleId.toInt()
        val intent = when {
            article.movieThumbPath.isNullOrEmpty() ||
                movieCode == res.getInteger(R.integer.video_code_none) ||
                movieCode == res.getInteger(R.integer.video_code_with_article) ->
                Intent(context, ArticleActivity::class.java).apply {
                    putExtra("article_id", articleId)
                    putExtra("article_caption", article.caption)
                    putExtra("from_transition", sv)
                    putExtra("from_transition_detail", svDetail)
                    putExtra("from_product", fromProduct)
                }
            article.commentCode?.toIntOrNull() == res.getInteger(R.integer.comment_code_none) &&
                article.movieRelatedInfoCount == 0 ->
                Intent(context, MovieFullActivity::class.java).apply {
                    putExtra("article_id", articleId)
                    // The premium movie only for a premium movie article when the server has
                    // marked the user premium; otherwise the regular movie.
                    val isPremium = UserPreferenceManager.requireInstance.getBoolean(UserPreferenceKey.IS_PREMIUM_MEMBER)
                    if (article.isPremiumMovie && !article.premiumMoviePath.isNullOrEmpty() && isPremium) {
                        putExtra("movie_path", article.premiumMoviePath)
                    } else {
                        putExtra("movie_path", article.moviePath)
                    }
                }
            else -> Intent(context, VideoWithCommentActivity::class.java).apply {
                putExtra("article_id", articleId)
            }
        }
        context.startActivity(intent)
    }
}
