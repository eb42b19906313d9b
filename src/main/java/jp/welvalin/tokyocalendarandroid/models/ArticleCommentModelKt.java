/*
 * Maps an ArticleCommentModel onto a Comment by passing eleven getter values, in order, into one
 * constructor call, with no conversion or defaulting of any value.
 */
package jp.welvalin.tokyocalendarandroid.models;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleCommentModelKt {
    public static final Comment convertToComment(ArticleCommentModel articleCommentModel) {
        Intrinsics.checkNotNullParameter(articleCommentModel, "<this>");
        // The arguments are positional, so if Comment's constructor parameters are reordered,
        // values whose types line up would be swapped without any compile error.
        return new Comment(articleCommentModel.getCommentId(), articleCommentModel.getParentCommentId(), articleCommentModel.getName(), articleCommentModel.getContents(), articleCommentModel.getCommentDispCode(), articleCommentModel.getCommentAt(), articleCommentModel.getGoodCount(), articleCommentModel.getOwnCommentFlag(), articleCommentModel.getOwnGoodFlag(), articleCommentModel.getReplyCount(), articleCommentModel.getOwnerFlag());
    }
}
