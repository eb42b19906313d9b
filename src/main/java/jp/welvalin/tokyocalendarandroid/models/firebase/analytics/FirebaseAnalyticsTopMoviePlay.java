/*
 * Builds the analytics Bundle for a movie cell played on the top screen at one of three points:
 * start, three seconds in, or end. The type field selects which Japanese event name is stored and
 * which key receives the movie name. The ad, article, category and segment values are then added
 * under fixed keys. getEventName returns whatever build last set, so a caller needs build to run
 * before the name is meaningful.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FirebaseAnalyticsTopMoviePlay extends FirebaseAnalyticsEventAbstract {
    public static final Companion Companion = new Companion(null);
    public static final int TYPE_3SEC = 1;
    public static final int TYPE_END = 2;
    /**
     * build compares type against these literal values. Any value other than 0, 1 or 2 adds no
     * movie-name key and leaves the event name as it was.
     */
    public static final int TYPE_START = 0;
    private String articleId;
    private String categoryId;
    /**
     * Empty until build assigns a name, so getEventName before the first build returns "".
     */
    private String eventName = "";
    private String movieAdId;
    private String playMovieName;
    private int segmentNo;
    private int type;

    /**
     * Has no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public FirebaseAnalyticsTopMoviePlay(String playMovieName, String movieAdId, String articleId, String categoryId, int segmentNo, int type) {
        this.playMovieName = playMovieName;
        this.movieAdId = movieAdId;
        this.articleId = articleId;
        this.categoryId = categoryId;
        this.segmentNo = segmentNo;
        this.type = type;
    }

    @Override // jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEventInterface
    public Bundle build() {
        Bundle bundle = new Bundle();
        int type = this.type;
        // Nested checks stand in for a switch on type. For example, type 1 falls to the else
        // branch, which writes the name under play_movie_name_3sec.
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    setEventName("動画セル再生完了");
                    bundle.putString("finish_movie_name", this.playMovieName);
                }
            } else {
                setEventName("動画セル再生3秒");
                bundle.putString("play_movie_name_3sec", this.playMovieName);
            }
        } else {
            setEventName("動画セル再生");
            bundle.putString("play_movie_name", this.playMovieName);
        }
        // Read after the branches so the bundle carries the name just set; for an unknown type it
        // holds the previous or empty name.
        bundle.putString("event_name", getEventName());
        bundle.putString("movie_ad_id", this.movieAdId);
        bundle.putString("article_id", this.articleId);
        bundle.putString("category_id", this.categoryId);
        // Converted to text, so every entry in the bundle is a String; segment 3 is sent as "3".
        bundle.putString("segment_no", String.valueOf(this.segmentNo));
        return bundle;
    }

    public final String getArticleId() {
        return this.articleId;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    public final String getMovieAdId() {
        return this.movieAdId;
    }

    public final String getPlayMovieName() {
        return this.playMovieName;
    }

    public final int getSegmentNo() {
        return this.segmentNo;
    }

    public final int getType() {
        return this.type;
    }

    public final void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Public, but build overwrites this value on its next call whenever type is 0, 1 or 2.
     */
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public final void setMovieAdId(String movieAdId) {
        this.movieAdId = movieAdId;
    }

    public final void setPlayMovieName(String playMovieName) {
        this.playMovieName = playMovieName;
    }

    public final void setSegmentNo(int segmentNo) {
        this.segmentNo = segmentNo;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
