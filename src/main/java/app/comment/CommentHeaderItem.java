package app.comment;

/**
 * Receives the sort order picked in the comment list header (item_article_comment_header): 30, 20
 * or 10 for its three sort buttons.
 */
public interface CommentHeaderItem {
    void onSortSelected(int sortOrder);
}
