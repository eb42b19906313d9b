/*
 * Turns an Event's parameter map into an Android Bundle for analytics, logged under the inherited
 * name "event". Each key is converted with lowerName() and paired with its value. The pairs then
 * go to bundleOf, so every parameter becomes a string entry.
 */
package jp.welvalin.tokyocalendarandroid.models.firebase.analytics;

import kotlin.Pair;
import kotlin.TuplesKt;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public final class FirebaseAnalyticsEvent extends FirebaseAnalyticsEventAbstract {
    private final Event event;

    public FirebaseAnalyticsEvent(Event event) {
        this.event = event;
    }

    @Override // jp.welvalin.tokyocalendarandroid.models.firebase.analytics.FirebaseAnalyticsEventInterface
    public Bundle build() {
        Map<Event.Key, String> params = this.event.getParams();
        // Sized to the map up front; an empty map yields an empty Bundle.
        ArrayList arrayList = new ArrayList(params.size());
        for (Map.Entry<Event.Key, String> entry : params.entrySet()) {
            arrayList.add(TuplesKt.to(entry.getKey().lowerName(), entry.getValue()));
        }
        Pair[] pairs = (Pair[]) arrayList.toArray(new Pair[0]);
        // bundleOf writes the pairs in order, so if two keys lower to the same name, the later one
        // in map iteration wins.
        return BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
    }
}
