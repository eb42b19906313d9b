package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;
import java.util.Map;

/**
 * Sends the app's own events and screen views to Firebase Analytics. Events go out under the name
 * "event" with an "event_name" parameter, screen views under "screen" with a "screen_name"
 * parameter, as the Firebase payload classes and CustomLink do. Each constant is sent as its
 * lowercase name, and each parameter key as its lowercase name; values go in as strings.
 */
public final class Analytics {

    public static final Analytics instance = new Analytics();

    private Analytics() {
    }

    /** Events of the screens (comments, salon, restaurant search, premium movies). */
    public enum AnalyticsEvent {
        ARTICLE_RECOMMEND_LIST_TAP,
        EDITORS_COMMENT,
        POST_COMMENT,
        RECOMMEND_SITUATION,
        RESTAURANT_ANNOUNCE,
        RESTAURANT_ARTICLE_LIST,
        RESTAURANT_SEARCH_AREA,
        SALON_DETAIL,
        SALON_MEETUP_COMMENT,
        SALON_MEMBER,
        SALON_MEMBER_COMMENT,
        SALON_MEMBER_FOLLOW,
        SALON_MEMBER_FOLLOWER,
        SALON_MEMBER_TIMELINE,
        SALON_TOP,
        STORIES_PREMIUM_MOVIE,
        TOPIC_COMMENT
    }

    /** Search and banner events. */
    public enum Event {
        EBOOK_LIST_BANNER_TAP,
        SEARCH_RESTAURANT_SEARCH,
        SEARCH_RESTAURANT_SEARCH_TAP,
        EBOOK_LINK_TAP,
        EBOOK_OPENED
    }

    /** Screen views. */
    public enum Screen {
        SEARCH_RESTAURANT_SEARCH_RESULT,
        ARTICLE_PARTS_PHOTO,
        SALON_MEETUP_DETAIL,
        EBOOK,
        EBOOK_BOOKMARKS_LIST
    }

    /** Movie playback events; full screen means landscape. */
    public enum MovieEvent {
        FULL_SCREEN_MOVIE_START,
        FULL_SCREEN_MOVIE_END,
        STORY_MOVIE_START,
        STORY_MOVIE_END,
        YOUTUBE_MOVIE_START,
        YOUTUBE_MOVIE_END
    }

    /** Taps on buttons and list items. */
    public enum AnalyticsTap {
        GO_TO_RESTAURANT_TOP_TAP,
        RECOMMEND_SITUATION_TAP
    }

    /** Parameter keys. */
    public enum AnalyticsParam {
        ARTICLE_PART_ID,
        ARTICLE_TYPE_CODE,
        EBOOK_ID,
        EBOOK_NAME,
        LINK_URL,
        MOVIE_ID,
        PAGE_NAME,
        PAGE_NO,
        RESTAURANT_ID,
        RESTAURANT_NAME,
        SALON_ID,
        SALON_NAME,
        SALON_MEMBER_ID,
        SALON_MEETUP_ID,
        SALON_MEETUP_NAME,
        SALON_TOPIC_ID,
        SALON_TOPIC_NAME,
        TAB_NAME,
        ARTICLE_ID,
        BOOKMARK_ID,
        AREA_NAME,
        IS_NEAR_BY,
        FREE_WORD,
        RESTAURANT_WORD,
        GENRE_IDS,
        SORT_CODE,
        SITUATION_ID
    }

    /** The Firebase Analytics instance for the given context. */
    public static FirebaseAnalytics of(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    /** Logs the event through the default Firebase app, for callers without a context. */
    public static void track(AnalyticsEvent event) {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("event", buildBundle("event_name", event, null));
    }

    public static void track(AnalyticsEvent event, Map<AnalyticsParam, String> params, Context context) {
        send(context, "event", buildBundle("event_name", event, params));
    }

    public static void logEvent(AnalyticsEvent event, Map<AnalyticsParam, String> params, Context context) {
        send(context, "event", buildBundle("event_name", event, params));
    }

    public static void logEvent(Event event, Map<AnalyticsParam, String> params, Context context) {
        send(context, "event", buildBundle("event_name", event, params));
    }

    public static void logTap(AnalyticsTap tap, Map<AnalyticsParam, String> params, Context context) {
        send(context, "event", buildBundle("event_name", tap, params));
    }

    public static void logMovieEvent(MovieEvent event, Map<AnalyticsParam, String> params, Context context) {
        send(context, "event", buildBundle("event_name", event, params));
    }

    /** Logs the event's screen as shown: a screen view named after the event. */
    public static void trackShow(AnalyticsEvent event, Map<AnalyticsParam, String> params, Context context) {
        send(context, "screen", buildBundle("screen_name", event, params));
    }

    public static void logScreen(Screen screen, Map<AnalyticsParam, String> params, Context context) {
        send(context, "screen", buildBundle("screen_name", screen, params));
    }

    private static void send(Context context, String name, Bundle bundle) {
        of(context.getApplicationContext()).logEvent(name, bundle);
    }

    private static Bundle buildBundle(String nameKey, Enum<?> name, Map<AnalyticsParam, String> params) {
        Bundle bundle = new Bundle();
        bundle.putString(nameKey, name.name().toLowerCase(Locale.ROOT));
        if (params != null) {
            for (Map.Entry<AnalyticsParam, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey().name().toLowerCase(Locale.ROOT), entry.getValue());
            }
        }
        return bundle;
    }

    /**
     * Type code of an article list whose article taps are logged as ARTICLE_RECOMMEND_LIST_TAP
     * with ARTICLE_TYPE_CODE; NONE logs nothing.
     */
    public enum ArticleType {
        NONE("");

        private final String value;

        ArticleType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** The story part of an article page that was tapped to open the story. */
    public enum StoryPartsType {
        NAME,
        UPPER_BANNER,
        LOWER_BANNER,
        READ_MORE
    }
}
