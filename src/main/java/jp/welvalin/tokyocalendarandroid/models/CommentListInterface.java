/*
 * Contract for a page of comments of type E with counts, ad banners, last page and user rank.
 */
package jp.welvalin.tokyocalendarandroid.models;

import java.util.List;

public interface CommentListInterface<E extends CommentInterface> {

    int getCommentCaution();

    int getCommentCnt();

    List<E> getComments();

    List<AdBanner> getAdBannersArticle();

    int getMaxPageNo();

    int getUserRankCode();
}
