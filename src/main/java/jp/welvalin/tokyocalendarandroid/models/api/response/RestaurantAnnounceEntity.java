/*
 * Immutable holder for one restaurant announcement record: an id, the id of the restaurant it
 * belongs to, two announcement texts and five file paths. The constructor rejects a null in any of
 * its nine arguments before it stores them, so every getter returns a non-null String for objects
 * made through it. Nothing here parses, formats or compares the values; callers read them only
 * through the getters.
 */
package jp.welvalin.tokyocalendarandroid.models.api.response;

import kotlin.jvm.internal.Intrinsics;

public final class RestaurantAnnounceEntity {
    private final String id;
    private final String restaurantId;
    private final String announceCorona;
    private final String announceTakeout;
    /**
     * The five file paths are separate fields with no count or order rule between them. An unused
     * slot must still be passed as a non-null String, because the constructor accepts no null
     * here.
     */
    private final String filePath1;
    private final String filePath2;
    private final String filePath3;
    private final String filePath4;
    private final String filePath5;

    public RestaurantAnnounceEntity(String id, String restaurantId, String announceCorona, String announceTakeout, String filePath1, String filePath2, String filePath3, String filePath4, String filePath5) {
        // Every argument goes through Intrinsics.checkNotNullParameter with its own parameter name before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(restaurantId, "restaurantId");
        Intrinsics.checkNotNullParameter(announceCorona, "announceCorona");
        Intrinsics.checkNotNullParameter(announceTakeout, "announceTakeout");
        Intrinsics.checkNotNullParameter(filePath1, "filePath1");
        Intrinsics.checkNotNullParameter(filePath2, "filePath2");
        Intrinsics.checkNotNullParameter(filePath3, "filePath3");
        Intrinsics.checkNotNullParameter(filePath4, "filePath4");
        Intrinsics.checkNotNullParameter(filePath5, "filePath5");
        // All fields are final and assigned only here, so the values read back never change after
        // construction.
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

    public final String getId() {
        return this.id;
    }

    public final String getRestaurantId() {
        return this.restaurantId;
    }
}
