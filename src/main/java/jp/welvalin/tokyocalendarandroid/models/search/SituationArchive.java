/*
 * Holds a list of Situation entries that starts empty. The getter returns the live list, so
 * callers fill or change it directly.
 */
package jp.welvalin.tokyocalendarandroid.models.search;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SituationArchive implements Serializable {
    private final List<Situation> archiveRecommendThemeOptions = new ArrayList();

    public final List<Situation> getArchiveRecommendThemeOptions() {
        return this.archiveRecommendThemeOptions;
    }
}
