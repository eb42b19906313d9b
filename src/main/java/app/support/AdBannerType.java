package app.support;

import java.util.Locale;

/**
 * Where an ad banner that leads to the premium subscription was tapped. The name travels through
 * fragment arguments (valueOf reads it back) and its lowercase form is the tracked transition.
 */
public enum AdBannerType {
    FREE_ARTICLE_BANNER,
    INTRO,
    PURCHASE_CONTENTS_DIALOG_BANNER,
    MY_PAGE_NEW_BANNER;

    /** The value sent as the analytics "from transition", e.g. "free_article_banner". */
    public String trackingName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
