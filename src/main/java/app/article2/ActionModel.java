/*
 * Holds the state behind an article's action controls (id, favorite flag, share text, comment
 * settings and comment count) as an immutable value with value-based equality. It can be built
 * field by field, or derived from an ArticleHeaderContent plus a comment show code that the caller
 * supplies. The predicates isAvailableToAll and isCommentVisible, and getCommentCountText, turn
 * those fields into display decisions. Both constructors leave the two String fields non-null, and
 * hashCode relies on that.
 */
package app.article2;

import jp.welvalin.tokyocalendarandroid.models.ArticleHeader;
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent;

import kotlin.jvm.internal.Intrinsics;

public final class ActionModel {

    private final int articleId;
    private final boolean isFavorite;
    private final boolean isTargetDeviceAppOnly;
    private final String shareText;
    /**
     * isCommentVisible needs this and commentShowCode both above zero; commentShowCode never comes
     * from the header, only from a constructor argument.
     */
    private final int commentCode;
    private final int commentShowCode;
    private final String commentButtonText;
    private final boolean isStoreArticle;
    private final int commentCount;

    public ActionModel(
            int articleId,
            boolean isFavorite,
            boolean isTargetDeviceAppOnly,
            String shareText,
            int commentCode,
            int commentShowCode,
            String commentButtonText,
            boolean isStoreArticle,
            int commentCount) {
        // Throws on a null shareText or commentButtonText, so hashCode can call hashCode() on both
        // fields without a null check.
        Intrinsics.checkNotNullParameter(shareText, "shareText");
        Intrinsics.checkNotNullParameter(commentButtonText, "commentButtonText");
        this.articleId = articleId;
        this.isFavorite = isFavorite;
        this.isTargetDeviceAppOnly = isTargetDeviceAppOnly;
        this.shareText = shareText;
        this.commentCode = commentCode;
        this.commentShowCode = commentShowCode;
        this.commentButtonText = commentButtonText;
        this.isStoreArticle = isStoreArticle;
        this.commentCount = commentCount;
    }

    /**
     * Tolerates nulls: each header-derived field calls headerContent.getArticleHeader() again and
     * falls back to 0, false or "" when headerContent or its header is null. For example, a null
     * headerContent with commentShowCode 1 gives articleId 0, isFavorite false, commentShowCode 1
     * and both strings "".
     */
    public ActionModel(ArticleHeaderContent headerContent, int commentShowCode) {
        ArticleHeader header;
        int articleId = (headerContent != null && (header = headerContent.getArticleHeader()) != null) ? header.getId() : 0;
        // isFavorite comes from the content object itself, not from the header, so it can be true
        // even when the header is null.
        boolean isFavorite = headerContent != null ? headerContent.getFavorite() : false;
        ArticleHeader header2;
        boolean isTargetAllAppOnly = headerContent != null && (header2 = headerContent.getArticleHeader()) != null && header2.getTargetDeviceAppOnly();
        ArticleHeader header3;
        String shareText = (headerContent != null && (header3 = headerContent.getArticleHeader()) != null) ? header3.getShareText() : null;
        // A null share text becomes "" because this constructor skips the other one's null checks
        // but must keep the same non-null invariant; the button text below is handled the same
        // way.
        String actualShareText = shareText != null ? shareText : "";
        ArticleHeader header4;
        int commentCode = (headerContent != null && (header4 = headerContent.getArticleHeader()) != null) ? header4.getCommentCode() : 0;
        ArticleHeader header5;
        String commentButtonText = (headerContent != null && (header5 = headerContent.getArticleHeader()) != null) ? header5.getCommentButtonText() : null;
        String actualCommentButtonText = commentButtonText != null ? commentButtonText : "";
        ArticleHeader header6;
        boolean isStore = headerContent != null && (header6 = headerContent.getArticleHeader()) != null && header6.isStore();
        ArticleHeader header7;
        int commentCount = (headerContent != null && (header7 = headerContent.getArticleHeader()) != null) ? header7.getCommentCnt() : 0;

        this.articleId = articleId;
        this.isFavorite = isFavorite;
        this.isTargetDeviceAppOnly = isTargetAllAppOnly;
        this.shareText = actualShareText;
        this.commentCode = commentCode;
        this.commentShowCode = commentShowCode;
        this.commentButtonText = actualCommentButtonText;
        this.isStoreArticle = isStore;
        this.commentCount = commentCount;
    }


    public final int getArticleId() {
        return articleId;
    }

    public final int getCommentCode() {
        return commentCode;
    }

    public final int getCommentCount() {
        return commentCount;
    }

    /**
     * A zero or negative count shows as an empty string rather than "0"; a count of 12 shows as
     * "12".
     */
    public final String getCommentCountText() {
        return this.commentCount > 0 ? String.valueOf(this.commentCount) : "";
    }

    public final String getShareText() {
        return shareText;
    }

    /**
     * True only when the article is neither restricted to the app nor a store article; either flag
     * alone makes it false.
     */
    public final boolean isAvailableToAll() {
        return !this.isTargetDeviceAppOnly && !this.isStoreArticle;
    }

    /**
     * Needs both codes above zero: commentCode 3 with commentShowCode 0 gives false.
     */
    public final boolean isCommentVisible() {
        return this.commentCode > 0 && this.commentShowCode > 0;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    /**
     * Compares all nine fields and uses null-safe Intrinsics.areEqual for the two strings. A
     * change to the field list must be made here, in hashCode and in toString together.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionModel)) {
            return false;
        } else {
            ActionModel that = (ActionModel)other;
            if (this.articleId != that.articleId) {
                return false;
            } else if (this.isFavorite != that.isFavorite) {
                return false;
            } else if (this.isTargetDeviceAppOnly != that.isTargetDeviceAppOnly) {
                return false;
            } else if (!Intrinsics.areEqual(this.shareText, that.shareText)) {
                return false;
            } else if (this.commentCode != that.commentCode) {
                return false;
            } else if (this.commentShowCode != that.commentShowCode) {
                return false;
            } else if (!Intrinsics.areEqual(this.commentButtonText, that.commentButtonText)) {
                return false;
            } else if (this.isStoreArticle != that.isStoreArticle) {
                return false;
            } else {
                return this.commentCount == that.commentCount;
            }
        }
    }

    public int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, so equal models give
        // equal hashes; the strings are dereferenced directly, relying on the non-null invariant.
        int result = Integer.hashCode(this.articleId);
        int hash = result * 31 + Boolean.hashCode(this.isFavorite);
        hash = hash * 31 + Boolean.hashCode(this.isTargetDeviceAppOnly);
        hash = hash * 31 + this.shareText.hashCode();
        hash = hash * 31 + Integer.hashCode(this.commentCode);
        hash = hash * 31 + Integer.hashCode(this.commentShowCode);
        hash = hash * 31 + this.commentButtonText.hashCode();
        hash = hash * 31 + Boolean.hashCode(this.isStoreArticle);
        hash = hash * 31 + Integer.hashCode(this.commentCount);
        return hash;
    }

    public String toString() {
        return "ActionModel(articleId=" + this.articleId + ", isFavorite=" + this.isFavorite + ", isTargetDeviceAppOnly=" + this.isTargetDeviceAppOnly + ", shareText=" + this.shareText + ", commentCode=" + this.commentCode + ", commentShowCode=" + this.commentShowCode + ", commentButtonText=" + this.commentButtonText + ", isStoreArticle=" + this.isStoreArticle + ", commentCount=" + this.commentCount + ")";
    }

}
