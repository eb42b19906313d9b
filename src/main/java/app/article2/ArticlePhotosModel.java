/*
 * Holds an article id together with its list of photos, built either directly or from an
 * ArticleHeaderContent whose nested parts may be missing. When any level of that content is null,
 * the content constructor falls back to id 0 and an empty list, so hasPhotos and getPhotos need no
 * null checks on models made that way. equals and hashCode compare both fields by value.
 */
package app.article2;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import jp.welvalin.tokyocalendarandroid.models.ArticleContent;
import jp.welvalin.tokyocalendarandroid.models.ArticleHeader;
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent;
import jp.welvalin.tokyocalendarandroid.models.ArticlePhoto;

/**
 * 記事IDと記事写真の一覧をまとめたモデル。
 */
public final class ArticlePhotosModel {

    private final int articleId;
    private final List<ArticlePhoto> photos;

    public ArticlePhotosModel(int articleId, List<ArticlePhoto> photos) {
        this.articleId = articleId;
        this.photos = photos;
    }

    public ArticlePhotosModel(ArticleHeaderContent content) {
        this(
                articleIdOf(content),
                photosOf(content)
        );
    }

    private static int articleIdOf(ArticleHeaderContent content) {
        // Walks content, then header, then id; a null at either step gives 0, so content with no
        // header yields articleId 0.
        ArticleHeader articleHeader = content != null ? content.getArticleHeader() : null;
        return articleHeader != null ? articleHeader.getId() : 0;
    }

    private static List<ArticlePhoto> photosOf(ArticleHeaderContent content) {
        ArticleContent articleContent = content != null ? content.getArticleContent() : null;
        List<ArticlePhoto> photos = articleContent != null ? articleContent.getArticlePhotos() : null;
        // Collections.emptyList() cannot be modified, so a caller that tries to add to getPhotos
        // on such a model gets an exception.
        return photos != null ? photos : Collections.emptyList();
    }

    public int getArticleId() {
        return articleId;
    }

    public boolean hasPhotos() {
        // Returns false for the empty fallback list, so a model built from null content reports no
        // photos.
        return !photos.isEmpty();
    }

    public List<ArticlePhoto> getPhotos() {
        return photos;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArticlePhotosModel)) {
            return false;
        }
        ArticlePhotosModel otherModel = (ArticlePhotosModel) other;
        if (this.articleId != otherModel.articleId) {
            return false;
        }
        if (!Objects.equals(this.photos, otherModel.photos)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return ((Integer.hashCode(this.articleId) * 31) + (this.photos).hashCode());
    }

    @Override
    public String toString() {
        return "ArticlePhotosModel(articleId=" + this.articleId + ", photos=" + this.photos + ')';
    }
}
