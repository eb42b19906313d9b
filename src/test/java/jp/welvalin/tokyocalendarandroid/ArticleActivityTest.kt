package jp.welvalin.tokyocalendarandroid

import android.content.Intent
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeFragment
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity
import jp.welvalin.tokyocalendarandroid.models.ArticlePart
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reading an article, opened from the latest-articles list of the home tab. */
@RunWith(RobolectricTestRunner::class)
class ArticleActivityTest : AppTest() {

    /** The intent that a tap on the latest-articles row with [caption] starts. */
    private fun tapLatest(caption: String): Intent {
        val activity = launch()
        (shown(activity, "HomeFragment") as HomeFragment).showTopFragment()
        settle()
        val list = views(shown(activity, "NewContentsFragment").requireView(), RecyclerView::class.java).first()
        val position = (list.adapter as ListAdapter<*, *>).currentList.indexOfFirst { (it as? ResArticle)?.caption == caption }
        list.scrollToPosition(position)
        settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return next(activity)
    }

    private fun page(activity: ArticleActivity): List<Any> {
        val list = views(shown(activity, "ArticleFragment").requireView(), RecyclerView::class.java).first()
        return (list.adapter as ConcatAdapter).adapters.flatMap { (it as? ListAdapter<*, *>)?.currentList.orEmpty() }
    }

    @Test
    fun anArticleIsReadPageByPage() {
        val intent = tapLatest("恵比寿で見つけた極上の寿司")
        assertEquals(ArticleActivity::class.java.name, intent.component!!.className)
        val first = open<ArticleActivity>(intent)
        val parts = page(first).filterIsInstance<ArticlePart>().map { it.contents }
        println("PARTS " + parts)
        assertTrue(parts.contains("恵比寿で見つけた極上の寿司 第1ページ 段落1"))
    }
}
