package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import android.os.Bundle;

import tg.n_2;

/**
 * Top-banner tap event. The four banner values are required in the constructor, while the event
 * name starts at a fixed label and changes only through setEventName.
 */
public final class FirebaseAnalyticsTopBannerAd extends FirebaseAnalyticsEventAbstract {
    private String bannerCategoryName;
    private String bannerFromTransition;
    private String bannerName;

    private String eventName = "トップバナータップ";
    private String toTransitionUrl;

    public FirebaseAnalyticsTopBannerAd(String bannerFromTransition, String bannerCategoryName, String bannerName, String toTransitionUrl) {
        n_2.f(bannerFromTransition, "bannerFromTransition");
        n_2.f(bannerCategoryName, "bannerCategoryName");
        n_2.f(bannerName, "bannerName");
        n_2.f(toTransitionUrl, "toTransitionUrl");
        this.bannerFromTransition = bannerFromTransition;
        this.bannerCategoryName = bannerCategoryName;
        this.bannerName = bannerName;
        this.toTransitionUrl = toTransitionUrl;
    }

    @Override
    public Bundle build() {
        Bundle bundle = new Bundle();
        // Reads the name through getEventName, so the bundle carries whatever setEventName last
        // stored. The other four values go under snake_case keys.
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

    @Override
    public String getEventName() {
        return this.eventName;
    }

    public final String getToTransitionUrl() {
        return this.toTransitionUrl;
    }

    /**
     * Each setter passes its value to n_2.f before storing, the same as the constructor does.
     */
    public final void setBannerCategoryName(String bannerCategoryName) {
        n_2.f(bannerCategoryName, "<set-?>");
        this.bannerCategoryName = bannerCategoryName;
    }

    public final void setBannerFromTransition(String bannerFromTransition) {
        n_2.f(bannerFromTransition, "<set-?>");
        this.bannerFromTransition = bannerFromTransition;
    }

    public final void setBannerName(String bannerName) {
        n_2.f(bannerName, "<set-?>");
        this.bannerName = bannerName;
    }

    public void setEventName(String eventName) {
        n_2.f(eventName, "<set-?>");
        this.eventName = eventName;
    }

    public final void setToTransitionUrl(String toTransitionUrl) {
        n_2.f(toTransitionUrl, "<set-?>");
        this.toTransitionUrl = toTransitionUrl;
    }
}
