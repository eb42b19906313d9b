package jp.welvalin.tokyocalendarandroid.models;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * The constructor checks nothing, so any field may be null. The getters substitute "" for the
 * strings and CollectionsKt.emptyList() for the lists. salonBannerAspectRatio is a primitive and has no null case.
 */
public final class SalonInfosList {
    @SerializedName("salonsInfos")
    private final List<SalonInfo> salonInfos;
    private final float salonBannerAspectRatio;
    private final String salonBannerPath;
    private final String salonBannerUrl;
    private final List<SalonsTopicsInfo> salonsTopicsInfos;

    public SalonInfosList(List<SalonInfo> salonInfos, String salonBannerPath, String salonBannerUrl,
            float salonBannerAspectRatio, List<SalonsTopicsInfo> salonsTopicsInfos) {
        this.salonInfos = salonInfos;
        this.salonBannerPath = salonBannerPath;
        this.salonBannerUrl = salonBannerUrl;
        this.salonBannerAspectRatio = salonBannerAspectRatio;
        this.salonsTopicsInfos = salonsTopicsInfos;
    }

    public final float getSalonBannerAspectRatio() {
        return this.salonBannerAspectRatio;
    }

    public final String getSalonBannerPath() {
        String str = this.salonBannerPath;
        return str == null ? "" : str;
    }

    public final String getSalonBannerUrl() {
        String str = this.salonBannerUrl;
        return str == null ? "" : str;
    }

    public final List<SalonInfo> getSalonInfos() {
        List<SalonInfo> list = this.salonInfos;
        // Callers receive CollectionsKt.emptyList() instead of null when no list was set.
        return list == null ? CollectionsKt.emptyList() : list;
    }

    public final List<SalonsTopicsInfo> getSalonsTopicsInfos() {
        List<SalonsTopicsInfo> list = this.salonsTopicsInfos;
        return list == null ? CollectionsKt.emptyList() : list;
    }
}
