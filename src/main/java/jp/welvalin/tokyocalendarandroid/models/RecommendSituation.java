package jp.welvalin.tokyocalendarandroid.models;

import java.util.List;

import jp.welvalin.tokyocalendarandroid.models.search.Situation;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendSituation {
    private final String situationOptionTitle;
    private final List<Situation> situationOptions;

    /**
     * Pairs a title with the situation options listed under it. Both are passed to Intrinsics.checkNotNullParameter by name
     * first, and the list is stored as given, not copied.
     */
    public RecommendSituation(String situationOptionTitle, List<Situation> situationOptions) {
        Intrinsics.checkNotNullParameter(situationOptionTitle, "situationOptionTitle");
        Intrinsics.checkNotNullParameter(situationOptions, "situationOptions");
        this.situationOptionTitle = situationOptionTitle;
        this.situationOptions = situationOptions;
    }

    public final String getSituationOptionTitle() {
        return this.situationOptionTitle;
    }

    public final List<Situation> getSituationOptions() {
        return this.situationOptions;
    }
}
