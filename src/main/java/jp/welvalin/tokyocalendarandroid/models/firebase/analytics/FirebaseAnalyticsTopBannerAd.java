/*
 * Analytics event for a tap on a top banner. It records the screen the tap came from, the banner's
 * category and name, and the URL it leads to. The event name is a fixed label held in a field
 * rather than a constant, so setEventName can change it for one instance. Every value enters
 * through the constructor or a setter that rejects null, so build() always writes non-null
 * Strings. It makes a new Bundle on each call, with the event name first and the four banner
 * values after it.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsTopBannerAd extends FirebaseAnalyticsEventAbstract {
    private String bannerCategoryName;
    private String bannerFromTransition;
    private String bannerName;

    /**
     * This field is initialized before the constructor body runs, so getEventName returns the
     * label on a new object even though the constructor takes no event name.
     */
    private String eventName = "トップバナータップ";
    private String toTransitionUrl;

    public FirebaseAnalyticsTopBannerAd(String bannerFromTransition, String bannerCategoryName, String bannerName, String toTransitionUrl) {
        Intrinsics.checkNotNullParameter(bannerFromTransition, "bannerFromTransition");
        Intrinsics.checkNotNullParameter(bannerCategoryName, "bannerCategoryName");
        Intrinsics.checkNotNullParameter(bannerName, "bannerName");
        Intrinsics.checkNotNullParameter(toTransitionUrl, "toTransitionUrl");
        this.bannerFromTransition = bannerFromTransition;
        this.bannerCategoryName = bannerCategoryName;
        this.bannerName = bannerName;
        this.toTransitionUrl = toTransitionUrl;
    }

    @Override
    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putString("event_name", getEventName());
        bundle.putString("banner_from_transition", this.bannerFromTransition);
        bundle.putString("banner_category_name", this.bannerCategoryName);
        bundle.putString("banner_name", this.bannerName);
        bundle.putString("to_transition_url", this.toTransitionUrl);
        return bundle;
    }

    public final String getBannerCategoryName() {
        return this.bannerCategoryName;
    }

    public final String getBannerFromTransition() {
        return this.bannerFromTransition;
    }

    public final String getBannerName() {
        return this.bannerName;
    }

    /**
     * Overrides the parent's accessor with this instance's field, so build() and any caller
     * holding the parent type see the label set here or by setEventName.
     */
    @Override
    public String getEventName() {
        return this.eventName;
    }

    public final String getToTransitionUrl() {
        return this.toTransitionUrl;
    }

    /**
     * Each setter passes its value to Intrinsics.checkNotNullParameter before storing, the same as the constructor does.
     */
    public final void setBannerCategoryName(String bannerCategoryName) {
        Intrinsics.checkNotNullParameter(bannerCategoryName, "<set-?>");
        this.bannerCategoryName = bannerCategoryName;
    }

    public final void setBannerFromTransition(String bannerFromTransition) {
        Intrinsics.checkNotNullParameter(bannerFromTransition, "<set-?>");
        this.bannerFromTransition = bannerFromTransition;
    }

    public final void setBannerName(String bannerName) {
        Intrinsics.checkNotNullParameter(bannerName, "<set-?>");
        this.bannerName = bannerName;
    }

    public void setEventName(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "<set-?>");
        this.eventName = eventName;
    }

    public final void setToTransitionUrl(String toTransitionUrl) {
        Intrinsics.checkNotNullParameter(toTransitionUrl, "<set-?>");
        this.toTransitionUrl = toTransitionUrl;
    }
}
