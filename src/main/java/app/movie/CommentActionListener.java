/*
 * Callbacks for comment interactions: actions at a list position, clicks, menu and reaction taps,
 * page changes and URL taps.
 */
package app.movie;

import jp.welvalin.tokyocalendarandroid.models.Comment;

public interface CommentActionListener {
    void onCommentAction(int action, int position, Comment comment);

    void onCommentClick(Comment comment);

    void onCommentMenuClick(Comment comment);

    void onCommentReaction(Comment comment, int reaction);

    void onPageChanged(int page, int count);

    void onUrlClick(String url);
}
