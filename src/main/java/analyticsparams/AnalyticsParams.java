package analyticsparams;

import java.util.HashMap;

import analytics.Analytics.AnalyticsParam;

/**
 * Builds the parameter maps that go with the screen and event logs of analytics.Analytics. Keys
 * are AnalyticsParam constants and values are strings, as Analytics sends them.
 */
public final class AnalyticsParams {

    public static final AnalyticsParams instance = new AnalyticsParams();

    private AnalyticsParams() {
    }

    /** One photo of an article part; photoNo counts from 1. */
    public HashMap<AnalyticsParam, String> photoParams(int articlePartId, int photoNo) {
        HashMap<AnalyticsParam, String> params = new HashMap<>();
        params.put(AnalyticsParam.ARTICLE_PART_ID, String.valueOf(articlePartId));
        params.put(AnalyticsParam.PAGE_NO, String.valueOf(photoNo));
        return params;
    }

    /** A restaurant screen, by the restaurant's id. */
    public static HashMap<AnalyticsParam, String> restaurantParams(int restaurantId) {
        HashMap<AnalyticsParam, String> params = new HashMap<>();
        params.put(AnalyticsParam.RESTAURANT_ID, String.valueOf(restaurantId));
        return params;
    }

    /** A restaurant screen, by the restaurant's id and name. */
    public static HashMap<AnalyticsParam, String> restaurantParams(int restaurantId, String restaurantName) {
        HashMap<AnalyticsParam, String> params = restaurantParams(restaurantId);
        params.put(AnalyticsParam.RESTAURANT_NAME, restaurantName);
        return params;
    }

    /** A salon screen, by the salon's id and, when known, its name. */
    public static HashMap<AnalyticsParam, String> salonParams(int salonId, String salonName) {
        HashMap<AnalyticsParam, String> params = new HashMap<>();
        params.put(AnalyticsParam.SALON_ID, String.valueOf(salonId));
        if (salonName != null && !salonName.isEmpty()) {
            params.put(AnalyticsParam.SALON_NAME, salonName);
        }
        return params;
    }

    /** A salon member's screen (profile, follow lists), by the member's salon member id. */
    public static HashMap<AnalyticsParam, String> forSalonMemberId(int salonMemberId) {
        HashMap<AnalyticsParam, String> params = new HashMap<>();
        params.put(AnalyticsParam.SALON_MEMBER_ID, String.valueOf(salonMemberId));
        return params;
    }

    /** A tab of a salon member's profile, by the member and the tab's title. */
    public static HashMap<AnalyticsParam, String> salonMemberTabParams(int salonMemberId, String tabTitle) {
        HashMap<AnalyticsParam, String> params = forSalonMemberId(salonMemberId);
        params.put(AnalyticsParam.TAB_NAME, tabTitle);
        return params;
    }

    /** A salon meetup's detail, by its id and name. */
    public static HashMap<AnalyticsParam, String> meetupDetailParams(int meetupId, String meetupName) {
        HashMap<AnalyticsParam, String> params = new HashMap<>();
        params.put(AnalyticsParam.SALON_MEETUP_ID, String.valueOf(meetupId));
        params.put(AnalyticsParam.SALON_MEETUP_NAME, meetupName);
        return params;
    }

    /** The comments of a salon meetup, by the salon and the meetup. */
    public static HashMap<AnalyticsParam, String> meetupParams(int salonId, int meetupId) {
        HashMap<AnalyticsParam, String> params = new HashMap<>();
        params.put(AnalyticsParam.SALON_ID, String.valueOf(salonId));
        params.put(AnalyticsParam.SALON_MEETUP_ID, String.valueOf(meetupId));
        return params;
    }

    /** A page of a salon topic's comments, by the topic's id and name and the page number. */
    public static HashMap<AnalyticsParam, String> topicParams(int topicId, String topicName, int pageNo) {
        HashMap<AnalyticsParam, String> params = new HashMap<>();
        params.put(AnalyticsParam.SALON_TOPIC_ID, String.valueOf(topicId));
        params.put(AnalyticsParam.SALON_TOPIC_NAME, topicName);
        params.put(AnalyticsParam.PAGE_NO, String.valueOf(pageNo));
        return params;
    }

    /** The tapped link's url, e.g. of a banner. */
    public static HashMap<AnalyticsParam, String> linkParams(String url) {
        HashMap<AnalyticsParam, String> params = new HashMap<>();
        params.put(AnalyticsParam.LINK_URL, url);
        return params;
    }
}
