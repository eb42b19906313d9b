/*
 * Analytics event for a tap on a video ad, carrying the id of the movie and the id of the ad. Both
 * ids are checked for null on the way in, whether through the constructor or the setters. build()
 * puts them into a new Bundle alongside the event name.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsTopMovieAd extends FirebaseAnalyticsEventAbstract {

    private String eventName = "動画広告タップ";
    private String movieAdId;
    private String movieId;

    public FirebaseAnalyticsTopMovieAd(String movieId, String movieAdId) {
        Intrinsics.checkNotNullParameter(movieId, "movieId");
        Intrinsics.checkNotNullParameter(movieAdId, "movieAdId");
        this.movieId = movieId;
        this.movieAdId = movieAdId;
    }

    @Override
    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putString("event_name", getEventName());
        // The movie id goes out under "play_movie_id", not under a key that matches the field
        // name, so code reading these bundles must use that key.
        bundle.putString("play_movie_id", this.movieId);
        bundle.putString("movie_ad_id", this.movieAdId);
        return bundle;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    public final String getMovieAdId() {
        return this.movieAdId;
    }

    public final String getMovieId() {
        return this.movieId;
    }

    public void setEventName(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "<set-?>");
        this.eventName = eventName;
    }

    public final void setMovieAdId(String movieAdId) {
        Intrinsics.checkNotNullParameter(movieAdId, "<set-?>");
        this.movieAdId = movieAdId;
    }

    public final void setMovieId(String movieId) {
        Intrinsics.checkNotNullParameter(movieId, "<set-?>");
        this.movieId = movieId;
    }
}
