/*
 * Describes one restaurant character with an id, title, outline, lead text, two image paths, two
 * color indexes held as strings, a sample restaurant count and a new flag. All seven string
 * arguments are checked for null at construction. The two ints and the boolean are taken as they
 * are. Every field is final and only getters exist, so an instance keeps its values after
 * construction, including when it is serialized and restored.
 */
package jp.welvalin.tokyocalendarandroid.models.search;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RestaurantCharacter implements Serializable {
    private final String bgColorIndex;
    private final String characterImagePath;
    private final int id;
    private final boolean isNew;
    private final String leadText;
    private final String outline;
    private final int sampleRestaurantCount;
    private final String textColorIndex;
    private final String thumbnailImagePath;
    private final String title;

    /**
     * A null in any string argument makes the constructor throw before any field is assigned.
     * sampleRestaurantCount is not checked, so a zero or negative value is stored unchanged.
     */
    public RestaurantCharacter(int id, String title, String outline, String leadText, String thumbnailImagePath, String characterImagePath, String bgColorIndex, String textColorIndex, int sampleRestaurantCount, boolean isNew) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(outline, "outline");
        Intrinsics.checkNotNullParameter(leadText, "leadText");
        Intrinsics.checkNotNullParameter(thumbnailImagePath, "thumbnailImagePath");
        Intrinsics.checkNotNullParameter(characterImagePath, "characterImagePath");
        Intrinsics.checkNotNullParameter(bgColorIndex, "bgColorIndex");
        Intrinsics.checkNotNullParameter(textColorIndex, "textColorIndex");
        this.id = id;
        this.title = title;
        this.outline = outline;
        this.leadText = leadText;
        this.thumbnailImagePath = thumbnailImagePath;
        this.characterImagePath = characterImagePath;
        this.bgColorIndex = bgColorIndex;
        this.textColorIndex = textColorIndex;
        this.sampleRestaurantCount = sampleRestaurantCount;
        this.isNew = isNew;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getOutline() {
        return this.outline;
    }

    public final String getLeadText() {
        return this.leadText;
    }

    public final String getThumbnailImagePath() {
        return this.thumbnailImagePath;
    }

    public final String getCharacterImagePath() {
        return this.characterImagePath;
    }

    public final String getBgColorIndex() {
        return this.bgColorIndex;
    }

    public final String getTextColorIndex() {
        return this.textColorIndex;
    }

    public final int getSampleRestaurantCount() {
        return this.sampleRestaurantCount;
    }

    /**
     * The getter keeps the field name, so the flag is read as isNew() rather than getIsNew().
     */
    public final boolean isNew() {
        return this.isNew;
    }
}
