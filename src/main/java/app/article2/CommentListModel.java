/*
 * Collects what a comment list section needs: article id, title, comment code, a display code, the
 * comments, and the show-more button's text and flag. It is built either from an
 * ArticleHeaderContent plus a caller-supplied display code, or from a Product, which has no
 * display code and always gets 0. The header path turns each missing part into 0, an empty list or
 * an empty string, while the product path wraps each Comment in an ArticleCommentModel.
 * hasVisibleComments combines the display code with the list, and copy, equals and hashCode treat
 * the model as a value over all seven fields.
 */
package app.article2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import jp.welvalin.tokyocalendarandroid.models.ArticleCommentModel;
import jp.welvalin.tokyocalendarandroid.models.ArticleHeader;
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent;
import jp.welvalin.tokyocalendarandroid.models.Comment;
import jp.welvalin.tokyocalendarandroid.models.Product;

// コメント一覧の表示に必要なデータをまとめたモデル。
public final class CommentListModel {

    private final int articleId;
    private final String title;
    private final int commentCode;
    /**
     * Read only through hasVisibleComments and getCommentShowCode; a value above 0 is needed
     * before comments count as visible.
     */
    private final int commentShowCode;
    private final List<ArticleCommentModel> comments;
    private final String showMoreCommentText;
    private final boolean showMoreComment;

    public CommentListModel(int articleId, String title, int commentCode, int commentShowCode, List<ArticleCommentModel> comments, String showMoreCommentText, boolean showMoreComment) {
        this.articleId = articleId;
        this.title = title;
        this.commentCode = commentCode;
        this.commentShowCode = commentShowCode;
        this.comments = comments;
        this.showMoreCommentText = showMoreCommentText;
        this.showMoreComment = showMoreComment;
    }

    /**
     * Uses a fixed title and passes commentShowCode through unchanged; the show-more flag is false
     * whenever content is null.
     */
    public CommentListModel(ArticleHeaderContent content, int commentShowCode) {
        this(
                articleIdOf(content),
                "この記事へのコメント",
                commentCodeOf(content),
                commentShowCode,
                commentsOf(content),
                showMoreCommentTextOf(content),
                content != null && content.isShowMoreCommentButton()
        );
    }

    /**
     * product must be non-null because its getters are called directly. commentShowCode is fixed
     * at 0, so hasVisibleComments returns false for every model built this way (0 > 0 fails).
     */
    public CommentListModel(Product product) {
        this(
                product.getArticleId(),
                "コメント",
                product.getCommentCode(),
                0,
                commentModelsOf(product),
                product.getShowMoreCommentButtonText(),
                product.isShowMoreCommentButton()
        );
    }

    private static int articleIdOf(ArticleHeaderContent content) {
        if (content == null) {
            return 0;
        }
        ArticleHeader header = content.getArticleHeader();
        return header != null ? header.getId() : 0;
    }

    /**
     * The comment code comes from the header, not the content itself; a missing content or header
     * gives 0.
     */
    private static int commentCodeOf(ArticleHeaderContent content) {
        if (content == null) {
            return 0;
        }
        ArticleHeader header = content.getArticleHeader();
        return header != null ? header.getCommentCode() : 0;
    }

    private static List<ArticleCommentModel> commentsOf(ArticleHeaderContent content) {
        if (content == null) {
            return Collections.emptyList();
        }
        List<ArticleCommentModel> comments = content.getComments();
        // The empty-list fallback lets hasVisibleComments call isEmpty without a null check.
        return comments != null ? comments : Collections.emptyList();
    }

    private static String showMoreCommentTextOf(ArticleHeaderContent content) {
        if (content == null) {
            return "";
        }
        ArticleHeader header = content.getArticleHeader();
        String text = header != null ? header.getShowMoreCommentButtonText() : null;
        // The empty-string fallback gives header-built models a non-null text, which hashCode
        // relies on when it calls hashCode on this field.
        return text != null ? text : "";
    }

    private static List<ArticleCommentModel> commentModelsOf(Product product) {
        List<Comment> comments = product.getComments();
        if (comments == null) {
            return Collections.emptyList();
        }
        // Presized to the source size; comments are wrapped in order, so result index i
        // corresponds to comments index i.
        ArrayList<ArticleCommentModel> result = new ArrayList<>(comments.size());
        for (Comment comment : comments) {
            result.add(new ArticleCommentModel(comment));
        }
        return result;
    }

    /**
     * Builds a new instance from the given values; the list reference passed in is stored as is.
     */
    public final CommentListModel copy(int articleId, String title, int commentCode, int commentShowCode, List<ArticleCommentModel> comments, String showMoreCommentText, boolean showMoreComment) {
        return new CommentListModel(articleId, title, commentCode, commentShowCode, comments, showMoreCommentText, showMoreComment);
    }

    public int getArticleId() {
        return articleId;
    }

    public int getCommentCode() {
        return commentCode;
    }

    public List<ArticleCommentModel> getComments() {
        return comments;
    }

    public boolean hasVisibleComments() {
        // With commentShowCode 1 and two comments this returns true; with commentShowCode 0 or an
        // empty list it returns false.
        return this.commentShowCode > 0 && !this.comments.isEmpty();
    }

    public boolean getShowMoreComment() {
        return this.showMoreComment;
    }

    public String getShowMoreCommentText() {
        return this.showMoreCommentText;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Folds all seven fields with the multiplier 31, in declaration order, covering the same
        // fields that equals compares.
        return (((((Integer.hashCode(this.articleId) * 31 + this.title.hashCode()) * 31 + Integer.hashCode(this.commentCode)) * 31 + Integer.hashCode(this.commentShowCode))
                * 31 + this.comments.hashCode()) * 31 + this.showMoreCommentText.hashCode()) * 31 + Boolean.hashCode(this.showMoreComment);
    }

    @Override
    public String toString() {
        return "CommentListModel(articleId=" + this.articleId + ", title=" + this.title + ", commentCode=" + this.commentCode + ", commentShowCode=" + this.commentShowCode + ", comments=" + this.comments + ", showMoreCommentText=" + this.showMoreCommentText + ", showMoreComment=" + this.showMoreComment + ')';
    }

    @Override
    public boolean equals(Object object) {
        CommentListModel commentListModel;
        if (this != object) {
            if (object instanceof CommentListModel) {
                commentListModel = (CommentListModel) object;
                // All seven fields must match; the lists compare by List.equals, so both element
                // order and element equality count.
                if (this.articleId == commentListModel.articleId && Objects.equals(this.title, commentListModel.title) && this.commentCode == commentListModel.commentCode && this.commentShowCode == commentListModel.commentShowCode && Objects.equals(this.comments, commentListModel.comments) && Objects.equals(this.showMoreCommentText, commentListModel.showMoreCommentText) && this.showMoreComment == commentListModel.showMoreComment) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int getCommentShowCode() {
        return commentShowCode;
    }
}
