/*
 * Describes one analytics event for a tap on a service-article banner and turns it into an Android
 * Bundle. The constructor sets the banner name from an article id and a caption. The event name,
 * origin, category and destination URL start from fixed defaults, and each setter rejects null
 * before replacing a value. Callers adjust fields through the setters and then call build, which
 * reads the values current at that moment. Setters called after build do not change a Bundle that
 * was already returned.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsTopTcService extends FirebaseAnalyticsEventAbstract {
    private String eventName = "サービス記事バナータップ";
    private String bannerName;
    private String bannerFromTransition = "サンプルサービス";
    private String bannerCategoryName = "サンプルサービス";
    private String toTransitionUrl = "";

    public FirebaseAnalyticsTopTcService(String articleId, String caption) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(caption, "caption");
        // For articleId "12" and caption "Spring" the banner name becomes "記事ID: 12, キャプション:
        // Spring". Both parameters are checked first, so a null stops construction before any
        // field is set.
        this.bannerName = "記事ID: " + articleId + ", キャプション: " + caption;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    public void setEventName(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "<set-?>");
        this.eventName = eventName;
    }

    public final String getBannerName() {
        return this.bannerName;
    }

    public final void setBannerName(String bannerName) {
        Intrinsics.checkNotNullParameter(bannerName, "<set-?>");
        this.bannerName = bannerName;
    }

    public final String getBannerFromTransition() {
        return this.bannerFromTransition;
    }

    public final void setBannerFromTransition(String bannerFromTransition) {
        Intrinsics.checkNotNullParameter(bannerFromTransition, "<set-?>");
        this.bannerFromTransition = bannerFromTransition;
    }

    public final String getBannerCategoryName() {
        return this.bannerCategoryName;
    }

    public final void setBannerCategoryName(String bannerCategoryName) {
        Intrinsics.checkNotNullParameter(bannerCategoryName, "<set-?>");
        this.bannerCategoryName = bannerCategoryName;
    }

    public final String getToTransitionUrl() {
        return this.toTransitionUrl;
    }

    public final void setToTransitionUrl(String toTransitionUrl) {
        Intrinsics.checkNotNullParameter(toTransitionUrl, "<set-?>");
        this.toTransitionUrl = toTransitionUrl;
    }

    /**
     * Puts five strings under fixed snake_case keys. The event name is read through getEventName,
     * so a value passed to setEventName is the one written.
     */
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
}
