/*
 * Describes one selectable search option with an id, a caption, a default flag and a thumbnail
 * path. All of these are fixed at construction, except the selected state, which callers change
 * through setSelected.
 */
package jp.welvalin.tokyocalendarandroid.models.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRestaurantOption implements Serializable {
    private final String caption;
    /**
     * Gson maps the JSON key default_on_flag onto this field instead of the field's own name.
     */
    @SerializedName("default_on_flag")
    private final int defaultOnFlag;
    private final int id;
    /**
     * The constructor does not set this field, so it starts false until setSelected is called.
     */
    private boolean isSelected;
    private final String thumbnailImagePath;

    public SearchRestaurantOption(int id, String caption, int defaultOnFlag, String thumbnailImagePath) {
        Intrinsics.checkNotNullParameter(caption, "caption");
        Intrinsics.checkNotNullParameter(thumbnailImagePath, "thumbnailImagePath");
        this.id = id;
        this.caption = caption;
        this.defaultOnFlag = defaultOnFlag;
        this.thumbnailImagePath = thumbnailImagePath;
    }

    public final int getId() {
        return this.id;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final int getDefaultOnFlag() {
        return this.defaultOnFlag;
    }

    public final String getThumbnailImagePath() {
        return this.thumbnailImagePath;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
