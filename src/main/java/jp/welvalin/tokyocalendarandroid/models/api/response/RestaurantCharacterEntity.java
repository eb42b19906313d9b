/*
 * Immutable holder for one restaurant character entry. It keeps text fields, two image paths, a
 * link url, a related article id, and a place in an e-book given by ebookId, ebookPageNo and
 * ebookPageImagePath. The constructor checks its String arguments for null, then stores all eleven
 * values, and the getters hand them back unchanged. No field is computed from another, so the
 * e-book page number is never checked against the e-book id or the page image.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response;

import kotlin.jvm.internal.Intrinsics;

public final class RestaurantCharacterEntity {
    private final String characterId;
    private final String title;
    private final String leadText;
    private final String outline;
    private final String thumbnailImagePath;
    private final String characterImagePath;
    /**
     * Stored as an ordinary String. Nothing here checks that it parses as a URL, so an empty
     * string is accepted.
     */
    private final String url;
    private final String articleId;
    private final String ebookId;
    /**
     * ebookPageNo is a primitive int, so it cannot be null and has no range check: 0 or a negative
     * number is stored as given.
     */
    private final int ebookPageNo;
    private final String ebookPageImagePath;

    public RestaurantCharacterEntity(String characterId, String title, String leadText, String outline, String thumbnailImagePath, String characterImagePath, String url, String articleId, String ebookId, int ebookPageNo, String ebookPageImagePath) {
        // All ten String arguments go through Intrinsics.checkNotNullParameter with their parameter names. ebookPageNo is the
        // one argument not passed to it.
        Intrinsics.checkNotNullParameter(characterId, "characterId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(leadText, "leadText");
        Intrinsics.checkNotNullParameter(outline, "outline");
        Intrinsics.checkNotNullParameter(thumbnailImagePath, "thumbnailImagePath");
        Intrinsics.checkNotNullParameter(characterImagePath, "characterImagePath");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(ebookId, "ebookId");
        Intrinsics.checkNotNullParameter(ebookPageImagePath, "ebookPageImagePath");
        // Every field is final and assigned only here, so the object's values stay the same for
        // its whole life.
        this.characterId = characterId;
        this.title = title;
        this.leadText = leadText;
        this.outline = outline;
        this.thumbnailImagePath = thumbnailImagePath;
        this.characterImagePath = characterImagePath;
        this.url = url;
        this.articleId = articleId;
        this.ebookId = ebookId;
        this.ebookPageNo = ebookPageNo;
        this.ebookPageImagePath = ebookPageImagePath;
    }

    public final String getArticleId() {
        return this.articleId;
    }

    public final String getCharacterId() {
        return this.characterId;
    }

    public final String getCharacterImagePath() {
        return this.characterImagePath;
    }

    public final String getEbookId() {
        return this.ebookId;
    }

    public final String getEbookPageImagePath() {
        return this.ebookPageImagePath;
    }

    public final int getEbookPageNo() {
        return this.ebookPageNo;
    }

    public final String getLeadText() {
        return this.leadText;
    }

    public final String getOutline() {
        return this.outline;
    }

    public final String getThumbnailImagePath() {
        return this.thumbnailImagePath;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }
}
