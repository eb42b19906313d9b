/*
 * Immutable view model for one movie row. It is built either from a movie ad, possibly linked to
 * an article, or from an article alone. The ad path takes each field from the article when that
 * has it and falls back to the ad. The article path uses the article's short-movie media and an
 * empty ad id. Each building constructor computes a whole model in a static builder and copies it
 * through a private constructor. Equality and hashing cover all fourteen fields.
 */
package app.movie;

import java.util.Objects;

import jp.welvalin.tokyocalendarandroid.models.api.response.MovieAd;
import jp.welvalin.tokyocalendarandroid.models.api.response.Option;
import jp.welvalin.tokyocalendarandroid.models.api.response.ResArticle;

public final class MovieModel {
    public static final Companion Companion;
    /**
     * This is null when an ad has no linked article.
     */
    private final String articleId;
    /**
     * It must be non-null, because hashCode calls its hashCode directly. The article builder
     * supplies an empty string.
     */
    private final String movieAdId;
    /**
     * Both builders set this to 1.
     */
    private final int type;
    private final String moviePath;
    private final String thumbPath;
    private final String caption;
    private final int commentCount;
    /**
     * Both builders set this to 1; MoviePlayerView passes it to each playback report.
     */
    private final int screen;
    /**
     * This is parsed from the source's string code and is 0 when that code is absent or not
     * numeric; isCharged tests it for 20.
     */
    private final int chargeCode;
    /**
     * Ad image alt text, null for article-built models. MoviePlayerView uses it in place of the
     * caption as the analytics title when present.
     */
    private final String movieAdImageAlt;
    private final boolean isNew;
    private final boolean isPr;
    private final String categoryName;
    private final boolean isNewStory;

    static {
        Companion = new Companion();
    }

    public MovieModel(final String articleId, final String movieAdId, final int type, final String moviePath, final String thumbPath, final String caption, final int commentCount, final int screen, final int chargeCode, final String movieAdImageAlt, final boolean isNew, final boolean isPr, final String categoryName, final boolean isNewStory) {
        this.articleId = articleId;
        this.movieAdId = movieAdId;
        this.type = type;
        this.moviePath = moviePath;
        this.thumbPath = thumbPath;
        this.caption = caption;
        this.commentCount = commentCount;
        this.screen = screen;
        this.chargeCode = chargeCode;
        this.movieAdImageAlt = movieAdImageAlt;
        this.isNew = isNew;
        this.isPr = isPr;
        this.categoryName = categoryName;
        this.isNewStory = isNewStory;
    }

    public String getArticleId() {
        return this.articleId;
    }
    
    public String getCaption() {
        return this.caption;
    }
    
    public String getCategoryName() {
        return this.categoryName;
    }
    
    public int getCommentCount() {
        return this.commentCount;
    }
    
    public String getMovieAdId() {
        return this.movieAdId;
    }
    
    /**
     * Compares all fourteen fields, strings null-safely, so two models built from the same data
     * are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MovieModel)) {
            return false;
        }
        final MovieModel movieModel = (MovieModel)o;
        return Objects.equals(this.articleId, movieModel.articleId) && Objects.equals(this.movieAdId, movieModel.movieAdId) && this.type == movieModel.type && Objects.equals(this.moviePath, movieModel.moviePath) && Objects.equals(this.thumbPath, movieModel.thumbPath) && Objects.equals(this.caption, movieModel.caption) && this.commentCount == movieModel.commentCount && this.screen == movieModel.screen && this.chargeCode == movieModel.chargeCode && Objects.equals(this.movieAdImageAlt, movieModel.movieAdImageAlt) && this.isNew == movieModel.isNew && this.isPr == movieModel.isPr && Objects.equals(this.categoryName, movieModel.categoryName) && this.isNewStory == movieModel.isNewStory;
    }
    
    public String getMovieAdImageAlt() {
        return this.movieAdImageAlt;
    }
    
    public String getMoviePath() {
        return this.moviePath;
    }
    
    public int getScreen() {
        return this.screen;
    }
    
    /**
     * Combines the same fields as equals, in declaration order, with the multiply-by-31 step. A
     * null string adds 0, and int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        final String articleId = this.articleId;
        // Starts at 0 and later holds categoryName's hash, staying 0 when that is null.
        int hashCode = 0;
        int hashCode2;
        if (articleId == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = articleId.hashCode();
        }
        final int hashCode3 = this.movieAdId.hashCode();
        final int hashCode4 = Integer.hashCode(this.type);
        final String moviePath = this.moviePath;
        int hashCode5;
        if (moviePath == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = moviePath.hashCode();
        }
        final String thumbPath = this.thumbPath;
        int hashCode6;
        if (thumbPath == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = thumbPath.hashCode();
        }
        final String caption = this.caption;
        int hashCode7;
        if (caption == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = caption.hashCode();
        }
        final int hashCode8 = Integer.hashCode(this.commentCount);
        final int hashCode9 = Integer.hashCode(this.screen);
        final int hashCode10 = Integer.hashCode(this.chargeCode);
        final String movieAdImageAlt = this.movieAdImageAlt;
        int hashCode11;
        if (movieAdImageAlt == null) {
            hashCode11 = 0;
        }
        else {
            hashCode11 = movieAdImageAlt.hashCode();
        }
        final int hashCode12 = Boolean.hashCode(this.isNew);
        final int hashCode13 = Boolean.hashCode(this.isPr);
        final String categoryName = this.categoryName;
        if (categoryName != null) {
            hashCode = categoryName.hashCode();
        }
        return ((((((((((((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode10) * 31 + hashCode11) * 31 + hashCode12) * 31 + hashCode13) * 31 + hashCode) * 31 + Boolean.hashCode(this.isNewStory);
    }
    
    public String getThumbPath() {
        return this.thumbPath;
    }
    
    public boolean isNew() {
        return this.isNew;
    }
    
    public boolean isPr() {
        return this.isPr;
    }
    
    /**
     * True only for a parsed code of exactly 20. A missing or malformed code parses to 0 and reads
     * as not charged.
     */
    public boolean isCharged() {
        return this.chargeCode == 20;
    }
    
    /**
     * Reads the ad's article afresh for each field. Without an article, ad fields are used as they
     * are, and article-only fields become null, 0 or false.
     */
    private static MovieModel fromMovieAd(final MovieAd movieAd) {
        final ResArticle article = movieAd.getArticle();
        String categoryName = null;
        String id;
        if (article != null) {
            id = article.getId();
        }
        else {
            id = null;
        }
        final String movieAdId = movieAd.getId();
        final ResArticle article2 = movieAd.getArticle();
        // A non-empty article movie wins, then a non-empty ad movie; if both are empty, the ad's
        // value is kept anyway. For example, article "" with ad "x" gives "x", and article "" with
        // ad "" gives "".
        String moviePath;
        if (article2 != null) {
            final String articleMoviePath = article2.getMoviePath();
            if (articleMoviePath != null && articleMoviePath.length() != 0) {
                moviePath = article2.getMoviePath();
            }
            else {
                final String adMoviePath = movieAd.getMoviePath();
                if (adMoviePath != null && adMoviePath.length() != 0) {
                    moviePath = movieAd.getMoviePath();
                }
                else {
                    moviePath = null;
                }
            }
            if (moviePath == null) {
                moviePath = movieAd.getMoviePath();
            }
        }
        else {
            moviePath = movieAd.getMoviePath();
        }
        final ResArticle article3 = movieAd.getArticle();
        // The thumbnail follows whichever movie path won. It is the article thumb when the article
        // movie is non-empty, otherwise the ad thumb. Whenever the chosen thumb is null, the ad
        // thumb is the last fallback.
        String thumbPath;
        if (article3 != null) {
            final String articleMoviePath = article3.getMoviePath();
            if (articleMoviePath != null && articleMoviePath.length() != 0) {
                thumbPath = article3.getMovieThumbPath();
            }
            else {
                final String adMoviePath = movieAd.getMoviePath();
                if (adMoviePath != null && adMoviePath.length() != 0) {
                    thumbPath = movieAd.getMovieThumbPath();
                }
                else {
                    thumbPath = null;
                }
            }
            if (thumbPath == null) {
                thumbPath = movieAd.getMovieThumbPath();
            }
        }
        else {
            thumbPath = movieAd.getMovieThumbPath();
        }
        final ResArticle article4 = movieAd.getArticle();
        // The ad title wins unless it is empty, then the article caption is used; if that caption
        // is null, the empty title is kept. With an article present, the title must be non-null,
        // since its length is read.
        String caption;
        if (article4 != null) {
            caption = movieAd.getTitle();
            if (caption.length() == 0) {
                caption = article4.getCaption();
            }
            if (caption == null) {
                caption = movieAd.getTitle();
            }
        }
        else {
            caption = movieAd.getTitle();
        }
        final ResArticle article5 = movieAd.getArticle();
        // Without an article, the count is 0.
        int commentCount;
        if (article5 != null) {
            commentCount = article5.getCommentCount();
        }
        else {
            commentCount = 0;
        }
        final ResArticle article6 = movieAd.getArticle();
        String chargeCode;
        int intValue;
        // A non-numeric charge code from the article is treated as 0, as in the article path.
        if (article6 != null && (chargeCode = article6.getChargeCode()) != null) {
            try {
                intValue = Integer.parseInt(chargeCode);
            }
            catch (NumberFormatException ex) {
                intValue = 0;
            }
        }
        else {
            intValue = 0;
        }
        final String imageAlt = movieAd.getImageAlt();
        final ResArticle article7 = movieAd.getArticle();
        Option option;
        boolean newArticleFlag;
        if (article7 != null && (option = article7.getOption()) != null) {
            newArticleFlag = option.isNewArticleFlag();
        }
        else {
            newArticleFlag = false;
        }
        final ResArticle article8 = movieAd.getArticle();
        final boolean prFlag = article8 != null && article8.isPrFlag();
        final ResArticle article9 = movieAd.getArticle();
        if (article9 != null) {
            // This stays null when there is no article or the article has no option.
            final Option categoryOption = article9.getOption();
            if (categoryOption != null) {
                categoryName = categoryOption.getMainCategoryName();
            }
        }
        final ResArticle article10 = movieAd.getArticle();
        Option storyOption;
        boolean newStoryFlag;
        if (article10 != null && (storyOption = article10.getOption()) != null) {
            newStoryFlag = storyOption.isNewStoryFlag();
        }
        else {
            newStoryFlag = false;
        }
        // type and screen take their default value of 1
        return new MovieModel(id, movieAdId, 1, moviePath, thumbPath, caption, commentCount, 1, intValue, imageAlt, newArticleFlag, prFlag, categoryName, newStoryFlag);
    }
    
    /**
     * Builds from an article alone, with its short movie and thumb, an empty ad id and no alt
     * text. The option must be non-null, since it is read three times without a check.
     */
    private static MovieModel fromResArticle(final ResArticle resArticle) {
        final String id = resArticle.getId();
        final String shortMoviePath = resArticle.getShortMoviePath();
        final String shortMovieThumbPath = resArticle.getShortMovieThumbPath();
        final String caption = resArticle.getCaption();
        final int commentCount = resArticle.getCommentCount();
        // This stays 0 when the code is null or does not parse.
        int intValue = 0;
        try {
            final String chargeCode = resArticle.getChargeCode();
            if (chargeCode != null) {
                intValue = Integer.parseInt(chargeCode);
            }
        }
        catch (NumberFormatException ex) {
            // a malformed charge code is treated as 0
        }
        return new MovieModel(id, "", 1, shortMoviePath, shortMovieThumbPath, caption, commentCount, 1, intValue, null, resArticle.getOption().isNewArticleFlag(), resArticle.isPrFlag(), resArticle.getOption().getMainCategoryName(), resArticle.getOption().isNewStoryFlag());
    }
    
    // Java runs no statement before this(...), so the two building constructors compute their
    // values in the static builders above and copy the built model.
    public MovieModel(final MovieAd movieAd) {
        this(fromMovieAd(movieAd));
    }

    public MovieModel(final ResArticle resArticle) {
        this(fromResArticle(resArticle));
    }

    /**
     * Field-for-field copy; only the two building constructors call it.
     */
    private MovieModel(final MovieModel m) {
        this(m.articleId, m.movieAdId, m.type, m.moviePath, m.thumbPath, m.caption, m.commentCount, m.screen, m.chargeCode, m.movieAdImageAlt, m.isNew, m.isPr, m.categoryName, m.isNewStory);
    }

    @Override
    public String toString() {
        // The printed form uses the label RsMovieModel, not the class name.
        return "RsMovieModel(articleId=" + this.articleId + ", movieAdId=" + this.movieAdId + ", type=" + this.type + ", moviePath=" + this.moviePath + ", thumbPath=" + this.thumbPath + ", caption=" + this.caption + ", commentCount=" + this.commentCount + ", screen=" + this.screen + ", chargeCode=" + this.chargeCode + ", movieAdImageAlt=" + this.movieAdImageAlt + ", isNew=" + this.isNew + ", isPr=" + this.isPr + ", categoryName=" + this.categoryName + ", isNewStory=" + this.isNewStory + ')';
    }
    
    /**
     * It has no members; the static field holds its only instance.
     */
    public static final class Companion
    {
    }
}
