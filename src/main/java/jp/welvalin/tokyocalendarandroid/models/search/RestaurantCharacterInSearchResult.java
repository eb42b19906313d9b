/*
 * Captures a character as it appears in a search result, with its ids, title, image paths and a
 * URL. It is built either from checked values or from a RestaurantCharacterEntity whose ids arrive
 * as strings. All fields are final, so each instance keeps the values it had at conversion time.
 */
package jp.welvalin.tokyocalendarandroid.models.search;

import java.io.Serializable;

import jp.welvalin.tokyocalendarandroid.models.api.response.RestaurantCharacterEntity;

import app.support.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class RestaurantCharacterInSearchResult implements Serializable {
    private final int articleId;
    private final int characterId;
    private final String publishedPageImagePath;
    private final String thumbnailImagePath;
    private final String title;
    private final String url;

    /**
     * The four string arguments must be non-null. characterId and articleId are stored without any
     * check.
     */
    public RestaurantCharacterInSearchResult(int characterId, String title, String thumbnailImagePath, int articleId, String publishedPageImagePath, String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(thumbnailImagePath, "thumbnailImagePath");
        Intrinsics.checkNotNullParameter(publishedPageImagePath, "publishedPageImagePath");
        Intrinsics.checkNotNullParameter(url, "url");
        this.characterId = characterId;
        this.title = title;
        this.thumbnailImagePath = thumbnailImagePath;
        this.articleId = articleId;
        this.publishedPageImagePath = publishedPageImagePath;
        this.url = url;
    }

    public final int getCharacterId() {
        return this.characterId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getThumbnailImagePath() {
        return this.thumbnailImagePath;
    }

    public final int getArticleId() {
        return this.articleId;
    }

    public final String getPublishedPageImagePath() {
        return this.publishedPageImagePath;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Each id is parsed separately, so a bad characterId does not stop articleId from being read.
     * Integer.parseInt throws NumberFormatException on null as well as on non-numeric text. Both
     * cases therefore yield 0 and are reported through Logger.logException.
     */
    public RestaurantCharacterInSearchResult(RestaurantCharacterEntity entity) {
        // A null entity fails here by throwing, before any parsing starts.
        Intrinsics.checkNotNullParameter(entity, "entity");
        int parsedCharacterId = 0;
        try {
            parsedCharacterId = Integer.parseInt(entity.getCharacterId());
        } catch (NumberFormatException e) {
            Logger.logException(e);
        }
        this.characterId = parsedCharacterId;
        // Title and thumbnail path are taken as the entity returns them, without the null checks
        // that the other constructor applies.
        this.title = entity.getTitle();
        this.thumbnailImagePath = entity.getThumbnailImagePath();
        int parsedArticleId = 0;
        try {
            parsedArticleId = Integer.parseInt(entity.getArticleId());
        } catch (NumberFormatException e) {
            Logger.logException(e);
        }
        this.articleId = parsedArticleId;
        // The published page image path is filled from the entity's ebook page image path, so the
        // two names refer to the same value.
        this.publishedPageImagePath = entity.getEbookPageImagePath();
        this.url = entity.getUrl();
    }
}
