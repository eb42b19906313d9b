package listener

import jp.welvalin.tokyocalendarandroid.models.Article
import jp.welvalin.tokyocalendarandroid.models.Notice
import jp.welvalin.tokyocalendarandroid.models.Story
import jp.welvalin.tokyocalendarandroid.models.StoryBookCategory

/**
 * Taps on the rows of a content list: articles, stories, notices and the segment tabs above the
 * list. A screen implements the taps its lists can produce.
 */
interface ContentItemListener {
    fun openArticle(item: Article)

    fun onStoryClick(item: Story, storyBookCategory: StoryBookCategory)

    fun onArticleClick(item: Article, isPremium: Boolean)

    fun onNoticeClick(index: Int, detailUrl: String, notice: Notice)

    fun onSegmentSelected(index: Int, selectedSegmentName: String)
}
