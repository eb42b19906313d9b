package app.article.comment;

/**
 * What the article comment screen does for its bindings: the comment list hands it to the page
 * counter, whose buttons ask for another page of comments.
 */
public interface ArticleCommentListener {

    /** Loads the comments page with this number (the screen's loadPage). */
    void openReplies(int commentId);

    /** The page counter moved to this page: load it. */
    default void onPageChanged(int page) {
        openReplies(page);
    }
}
