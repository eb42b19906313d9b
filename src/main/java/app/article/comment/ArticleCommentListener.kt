package app.article.comment

/**
 * What the comment screen's bindings call: the page counter (CounterBinding) and the comment list
 * (FragmentArticleCommentBinding, ArticleCommentsBinding) ask the screen to show another comment
 * page.
 */
interface ArticleCommentListener {
    /** Shows the given comment page; ArticleCommentFragment hands it to its activity. */
    fun openReplies(page: Int)

    /** The page counter's buttons pick a page. */
    fun onPageChanged(page: Int) {
        openReplies(page)
    }
}
