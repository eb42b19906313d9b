/*
 * Tells DiffUtil how CommentAdapter rows compare: a row keeps its identity by product id, and full
 * CommentItem equality decides whether its content changed.
 */
package adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class CommentDiffCallback extends DiffUtil.ItemCallback<CommentAdapter.CommentItem> {
    CommentDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(CommentAdapter.CommentItem commentItem, CommentAdapter.CommentItem commentItem2) {
        // Uses null-safe equality, so a row whose product or isArticle flag changed is rebound in
        // place instead of being replaced.
        return Intrinsics.areEqual(commentItem, commentItem2);
    }

    // Rows are matched by product id
    @Override
    public boolean areItemsTheSame(CommentAdapter.CommentItem commentItem, CommentAdapter.CommentItem commentItem2) {
        return commentItem.getProduct().getId() == commentItem2.getProduct().getId();
    }
}
