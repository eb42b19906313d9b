/*
 * Builds the analytics Bundle for a product tap on the top screen, holding only a product id and
 * an event name. The name starts as a fixed Japanese label and can be replaced with setEventName.
 * build copies the current name and id into the bundle under event_name and product_id.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import android.os.Bundle;

public final class FirebaseAnalyticsTopProduct extends FirebaseAnalyticsEventAbstract {
    private String eventName;
    private String productId;

    public FirebaseAnalyticsTopProduct(String productId) {
        this.productId = productId;
        this.eventName = "TOP連載購入商品タップ";
    }

    @Override // jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEventInterface
    public Bundle build() {
        Bundle bundle = new Bundle();
        // Read when build runs, so a name set after construction but before build is the one that
        // gets sent.
        bundle.putString("event_name", getEventName());
        bundle.putString("product_id", this.productId);
        return bundle;
    }

    @Override // jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEventAbstract, jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEventInterface
    public String getEventName() {
        return this.eventName;
    }

    public final String getProductId() {
        return this.productId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }
}
