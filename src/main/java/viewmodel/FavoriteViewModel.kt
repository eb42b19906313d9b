package viewmodel

import androidx.lifecycle.ViewModel
import api.requests.PurchasedContentRepository
import io.reactivex.rxjava3.core.Single
import jp.welvalin.tokyocalendarandroid.models.Article
import jp.welvalin.tokyocalendarandroid.models.ArticlesList
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle

/**
 * The signed-in user's favourite (bookmarked) articles for FavoriteActivity, a page of PAGE_SIZE at
 * a time, read from My List's bookmarks (api2/bookmarks/index). Bookmarks of stories and ebooks are
 * left out: the screen lists articles only.
 */
class FavoriteViewModel : ViewModel() {

    /** Page 1 is the newest PAGE_SIZE bookmarks; maxPageNum is page + 1 while a page comes back full. */
    fun loadArticles(authenticationToken: String, page: Int): Single<ArticlesList> = rxSingle {
        val bookmarks = PurchasedContentRepository
            .fetchPurchasedContentPage(authenticationToken, (page - 1) * PAGE_SIZE, PAGE_SIZE).first()
        ArticlesList(
            articles = bookmarks.mapNotNull { it.article?.let(::toArticle) },
            maxPageNum = if (bookmarks.size < PAGE_SIZE) page else page + 1,
        )
    }

    private fun toArticle(res: ResArticle): Article = Article(
        id = res.id.toIntOrNull() ?: 0,
        isFree = res.isFreeFlag,
        isPr = res.isPrFlag,
        publicStartOn = res.publishStartAt,
        articleCaption = res.caption,
        smallThumbnailImagePath = res.imageThumbPath,
        storyCaption = res.storyCaption,
        thumbnailImagePath = res.mainImagePath ?: res.imagePath,
        commentCnt = res.commentCount,
        storyHeaderId = res.storyHeaderId.toIntOrNull(),
    )

    private companion object {
        const val PAGE_SIZE = 20
    }
}
