/*
 * Holds the display data for one article, filled from an API response (ResArticle), from an
 * Article model, or from an id alone. The two model constructors map differently named source
 * fields onto one shape, so screens read the same getters whichever source was used. Premium
 * status, the volume label and the story label are derived rather than copied. For responses the
 * label is built from the story number, and for Article models it is taken as given. Every field
 * can also be replaced through its setter afterwards.
 */
package jp.welvalin.tokyocalendarandroid.models;

import android.text.TextUtils;

import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleBase {
    private String articleId;
    private String caption;
    private String chargeCode;
    /**
     * commentCode and movieCode start as "0" in all three constructors. The id-only constructor
     * keeps that value, while the other two overwrite it with the source's value.
     */
    private String commentCode;
    private String movieCode;
    private String moviePath;
    private int movieRelatedInfoCount;
    private String movieThumbPath;
    /**
     * The model constructors set this only when the source has a non-empty premium movie path.
     * getPremiumMovieFlag and isPremiumMovie both read it.
     */
    private boolean isPremiumMovie;
    private String premiumMoviePath;
    private String premiumMovieThumbPath;
    private String publicStartOn;
    private String storyCaption;
    /**
     * Set only by the ResArticle constructor or setStoryNumber; the Article constructor leaves it
     * null.
     */
    private Integer storyNumber;
    private String storyId;
    /**
     * Suffix for getStoryLabel, either built from storyNumber or copied from an Article's volume.
     */
    private String storyNumberLabel;
    private String url;

    /**
     * Leaves every field except articleId and the two codes at its default of null, 0 or false. As
     * a result, getStoryLabel returns null and getStoryNumberValue fails until setters fill them.
     */
    public ArticleBase(String articleId) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        this.commentCode = "0";
        this.movieCode = "0";
        this.articleId = articleId;
    }

    public final Integer getStoryNumber() {
        return this.storyNumber;
    }

    // Unboxed story number; fails when it is not set.
    public final int getStoryNumberValue() {
        Integer storyNumber = this.storyNumber;
        // Throws NullPointerException here, e.g. for objects built from an Article or from an id
        // only.
        Intrinsics.checkNotNull(storyNumber);
        return storyNumber.intValue();
    }

    public ArticleBase(ResArticle article) {
        Intrinsics.checkNotNullParameter(article, "article");
        // The "0" defaults are overwritten on the next two lines with whatever the response holds.
        this.commentCode = "0";
        this.movieCode = "0";
        this.commentCode = article.getCommentCode();
        this.movieCode = article.getMovieCode();
        this.articleId = article.getId();
        this.storyId = article.getStoryHeaderId();
        this.caption = article.getCaption();
        this.moviePath = article.getMoviePath();
        this.movieThumbPath = article.getMovieThumbPath();
        this.premiumMoviePath = article.getPremiumMoviePath();
        this.premiumMovieThumbPath = article.getPremiumMovieThumbPath();
        this.url = article.getUrl();
        // A premium path alone is not enough. A response with a path but its free flag set gives
        // false, and an empty or null path leaves the flag false whatever the free flag says.
        if (!TextUtils.isEmpty(article.getPremiumMoviePath())) {
            this.isPremiumMovie = !article.isFreeFlag();
        }
        this.storyCaption = article.getStoryCaption();
        this.storyNumber = article.getStoryNumber();
        // Built from the number, e.g. story number 3 gives "Vol.3". A null number gives no label.
        this.storyNumberLabel = article.getStoryNumber() != null ? "Vol." + article.getStoryNumber() : null;
        this.publicStartOn = article.getPublishStartAt();
        this.chargeCode = article.getChargeCode();
        this.movieRelatedInfoCount = article.getMovieRelatedInfoCount();
    }

    /**
     * The id, the two codes and the charge code pass through String.valueOf, so they are stored as
     * their text form.
     */
    public ArticleBase(Article article) {
        Intrinsics.checkNotNullParameter(article, "article");
        this.commentCode = "0";
        this.movieCode = "0";
        this.commentCode = String.valueOf(article.getCommentCode());
        this.movieCode = String.valueOf(article.getMovieCode());
        this.articleId = String.valueOf(article.getId());
        // No story id or number is read from the Article, so both stay null and the label comes
        // straight from getVolume instead.
        this.storyId = null;
        this.caption = article.getArticleCaption();
        this.moviePath = article.getMoviePath();
        this.movieThumbPath = article.getMovieThumbnailPath();
        this.premiumMoviePath = article.getPremiumMoviePath();
        this.premiumMovieThumbPath = article.getPremiumMovieThumbnailPath();
        // Same premium rule as the ResArticle constructor, read from isFree.
        if (!TextUtils.isEmpty(article.getPremiumMoviePath())) {
            this.isPremiumMovie = !article.isFree();
        }
        this.storyCaption = article.getStoryCaption();
        this.storyNumber = null;
        this.storyNumberLabel = article.getVolume();
        this.publicStartOn = article.getPublicStartOn();
        this.chargeCode = String.valueOf(article.getArticleReadChargeCode());
        this.movieRelatedInfoCount = article.getMovieRelatedInfosCnt();
    }

    public final String getArticleId() {
        return this.articleId;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final String getChargeCode() {
        return this.chargeCode;
    }

    public final String getCommentCode() {
        return this.commentCode;
    }

    public final String getMovieCode() {
        return this.movieCode;
    }

    public final String getMoviePath() {
        return this.moviePath;
    }

    public final int getMovieRelatedInfoCount() {
        return this.movieRelatedInfoCount;
    }

    public final String getMovieThumbPath() {
        return this.movieThumbPath;
    }

    public final boolean getPremiumMovieFlag() {
        return this.isPremiumMovie;
    }

    public final String getPremiumMoviePath() {
        return this.premiumMoviePath;
    }

    public final String getPremiumMovieThumbPath() {
        return this.premiumMovieThumbPath;
    }

    public final String getPublicStartOn() {
        return this.publicStartOn;
    }

    public final String getStoryCaption() {
        return this.storyCaption;
    }

    public final String getStoryId() {
        return this.storyId;
    }

    /**
     * Returns null when the caption is null or empty, and the caption alone when the label is null
     * or empty. Otherwise the caption and label are joined with a space, e.g. "Caption" and "Vol.3"
     * give "Caption Vol.3".
     */
    public final String getStoryLabel() {
        if (TextUtils.isEmpty(this.storyCaption)) {
            return null;
        }
        if (TextUtils.isEmpty(this.storyNumberLabel)) {
            return this.storyCaption;
        }
        return this.storyCaption + " " + this.storyNumberLabel;
    }

    public final String getStoryNumberLabel() {
        return this.storyNumberLabel;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isPremiumMovie() {
        return this.isPremiumMovie;
    }

    public final void setArticleId(String articleId) {
        // The only setter that rejects null, matching the id-only constructor's check.
        Intrinsics.checkNotNullParameter(articleId, "<set-?>");
        this.articleId = articleId;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }

    public final void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public final void setCommentCode(String commentCode) {
        this.commentCode = commentCode;
    }

    public final void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }

    public final void setMoviePath(String moviePath) {
        this.moviePath = moviePath;
    }

    public final void setMovieRelatedInfoCount(int movieRelatedInfoCount) {
        this.movieRelatedInfoCount = movieRelatedInfoCount;
    }

    public final void setMovieThumbPath(String movieThumbPath) {
        this.movieThumbPath = movieThumbPath;
    }

    public final void setPremiumMovie(boolean isPremiumMovie) {
        this.isPremiumMovie = isPremiumMovie;
    }

    public final void setPremiumMoviePath(String premiumMoviePath) {
        this.premiumMoviePath = premiumMoviePath;
    }

    public final void setPremiumMovieThumbPath(String premiumMovieThumbPath) {
        this.premiumMovieThumbPath = premiumMovieThumbPath;
    }

    public final void setPublicStartOn(String publicStartOn) {
        this.publicStartOn = publicStartOn;
    }

    public final void setStoryCaption(String storyCaption) {
        this.storyCaption = storyCaption;
    }

    public final void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    /**
     * Does not update storyNumberLabel, which is built only in the ResArticle constructor.
     * setStoryNumberLabel must also be called if getStoryLabel should change.
     */
    public final void setStoryNumber(Integer storyNumber) {
        this.storyNumber = storyNumber;
    }

    public final void setStoryNumberLabel(String storyNumberLabel) {
        this.storyNumberLabel = storyNumberLabel;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
