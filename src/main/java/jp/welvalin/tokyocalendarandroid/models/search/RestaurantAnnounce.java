/*
 * Holds the announcement data of one restaurant: two announcement texts, up to five file paths and
 * two numeric ids. It is built either from checked values or from a RestaurantAnnounceEntity,
 * whose string ids are parsed with a fallback to 0. getFilePathArray gathers the five paths in
 * order. getLinkButtonText turns which of the two texts are present into a button label built from
 * string resources. Every field is final, so an instance does not change after construction.
 */
package jp.welvalin.tokyocalendarandroid.models.search;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.RestaurantAnnounceEntity;

import app.support.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class RestaurantAnnounce implements Serializable {
    private final String announceCorona;
    private final String announceTakeout;
    private final String filePath1;
    private final String filePath2;
    private final String filePath3;
    private final String filePath4;
    private final String filePath5;
    private final int id;
    private final int restaurantId;

    /**
     * All seven strings must be non-null. The two ids are stored without any range check.
     */
    public RestaurantAnnounce(int id, int restaurantId, String announceCorona, String announceTakeout, String filePath1, String filePath2, String filePath3, String filePath4, String filePath5) {
        Intrinsics.checkNotNullParameter(announceCorona, "announceCorona");
        Intrinsics.checkNotNullParameter(announceTakeout, "announceTakeout");
        Intrinsics.checkNotNullParameter(filePath1, "filePath1");
        Intrinsics.checkNotNullParameter(filePath2, "filePath2");
        Intrinsics.checkNotNullParameter(filePath3, "filePath3");
        Intrinsics.checkNotNullParameter(filePath4, "filePath4");
        Intrinsics.checkNotNullParameter(filePath5, "filePath5");
        this.id = id;
        this.restaurantId = restaurantId;
        this.announceCorona = announceCorona;
        this.announceTakeout = announceTakeout;
        this.filePath1 = filePath1;
        this.filePath2 = filePath2;
        this.filePath3 = filePath3;
        this.filePath4 = filePath4;
        this.filePath5 = filePath5;
    }

    public final int getId() {
        return this.id;
    }

    public final int getRestaurantId() {
        return this.restaurantId;
    }

    public final String getAnnounceCorona() {
        return this.announceCorona;
    }

    public final String getAnnounceTakeout() {
        return this.announceTakeout;
    }

    public final String getFilePath1() {
        return this.filePath1;
    }

    public final String getFilePath2() {
        return this.filePath2;
    }

    public final String getFilePath3() {
        return this.filePath3;
    }

    public final String getFilePath4() {
        return this.filePath4;
    }

    public final String getFilePath5() {
        return this.filePath5;
    }

    /**
     * The id and the restaurant id are parsed in separate try blocks, so a bad id still lets the
     * restaurant id be read. Null or non-numeric text becomes 0 after being logged. A null entity
     * is not caught here, because checkNotNull throws a NullPointerException rather than a
     * NumberFormatException, so construction fails.
     */
    public RestaurantAnnounce(RestaurantAnnounceEntity entity) {
        int parsedId = 0;
        try {
            Intrinsics.checkNotNull(entity);
            parsedId = Integer.parseInt(entity.getId());
        } catch (NumberFormatException e) {
            Logger.logException(e);
        }
        this.id = parsedId;
        int parsedRestaurantId = 0;
        try {
            Intrinsics.checkNotNull(entity);
            parsedRestaurantId = Integer.parseInt(entity.getRestaurantId());
        } catch (NumberFormatException e) {
            Logger.logException(e);
        }
        this.restaurantId = parsedRestaurantId;
        // The text fields and paths are copied as the entity returns them, with no null check at
        // this point.
        Intrinsics.checkNotNull(entity);
        this.announceCorona = entity.getAnnounceCorona();
        this.announceTakeout = entity.getAnnounceTakeout();
        this.filePath1 = entity.getFilePath1();
        this.filePath2 = entity.getFilePath2();
        this.filePath3 = entity.getFilePath3();
        this.filePath4 = entity.getFilePath4();
        this.filePath5 = entity.getFilePath5();
    }

    /**
     * Builds a new array on each call, ordered filePath1 to filePath5, without skipping empty
     * values.
     */
    public final String[] getFilePathArray() {
        return new String[]{this.filePath1, this.filePath2, this.filePath3, this.filePath4, this.filePath5};
    }

    /**
     * Returns "" when both texts are null or empty. When only takeout text is present it returns
     * the takeout label plus the suffix. When both are present it returns the corona label, the
     * delimiter, the takeout label and then the suffix.
     */
    public final String getLinkButtonText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The corona label is placed first, so it always leads when both texts are present.
        String text = !TextUtils.isEmpty(this.announceCorona) ? "" + context.getString(R.string.search_restaurant_button_announce_corona) : "";
        if (!TextUtils.isEmpty(this.announceTakeout)) {
            // The delimiter is added only when a corona label comes before it, so a takeout-only
            // label does not start with a delimiter.
            if (!TextUtils.isEmpty(text)) {
                text = text + context.getString(R.string.search_restaurant_button_announce_delimiter);
            }
            text = text + context.getString(R.string.search_restaurant_button_announce_takeout);
        }
        // The suffix is appended only to a non-empty label, so no announcement text yields an
        // empty string rather than a bare suffix.
        if (!TextUtils.isEmpty(text)) {
            text = text + context.getString(R.string.search_restaurant_button_announce_suffix);
        }
        return text;
    }
}
