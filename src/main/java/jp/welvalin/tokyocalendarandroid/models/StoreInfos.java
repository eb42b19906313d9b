/*
 * Bundles a store page's data: two FeatureInfo lists, featureInfo and pastFeatureInfos, and a
 * StoreProductTag list. All three must be non-null and are returned as given.
 */
package jp.welvalin.tokyocalendarandroid.models;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StoreInfos {

    private final List<FeatureInfo> featureInfo;

    private final List<StoreProductTag> storeProductTags;

    private final List<FeatureInfo> pastFeatureInfos;

    /**
     * Empty lists pass the null checks, and the lists are stored by reference, so later changes to
     * them show through the getters.
     */
    public StoreInfos(List<FeatureInfo> featureInfo, List<StoreProductTag> storeProductTags, List<FeatureInfo> pastFeatureInfos) {
        Intrinsics.checkNotNullParameter(featureInfo, "featureInfo");
        Intrinsics.checkNotNullParameter(storeProductTags, "storeProductTags");
        Intrinsics.checkNotNullParameter(pastFeatureInfos, "pastFeatureInfos");
        this.featureInfo = featureInfo;
        this.storeProductTags = storeProductTags;
        this.pastFeatureInfos = pastFeatureInfos;
    }

    public final List<FeatureInfo> getFeatureInfo() {
        return this.featureInfo;
    }

    public final List<FeatureInfo> getPastFeatureInfos() {
        return this.pastFeatureInfos;
    }

    public final List<StoreProductTag> getStoreProductTags() {
        return this.storeProductTags;
    }
}
