/*
 * Holds one article category as read by Gson: id, name, sort order, content code and large image
 * count. equals, hashCode and toString all cover the same five fields, so two categories built
 * from equal data compare and hash alike.
 */
package app.support;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class LegacyArticleCategory {
    public final String getCategoryContentCode() {
        return this.categoryContentCode;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getSortOrder() {
        return this.sortOrder;
    }

    /**
     * id, name and categoryContentCode carry no SerializedName, so Gson matches them by their Java
     * field names.
     */
    private int id;
    private String name;
    @SerializedName("sort_order")
    private Integer sortOrder;
    private String categoryContentCode;
    @SerializedName("large_image_count")
    private int large_image_count;

    /**
     * Fields are compared in declaration order and the first difference returns false; nullable
     * name, sortOrder and categoryContentCode count as equal when both are null.
     */
    public boolean equals(Object other) {
        boolean equals = false;
        if (this == other) {
            return true;
        } else if (!(other instanceof LegacyArticleCategory)) {
            return false;
        } else {
            LegacyArticleCategory other2 = (LegacyArticleCategory) other;
            if (id != other2.id) {
                return false;
            } else if (!Intrinsics.areEqual(name, other2.name)) {
                return false;
            } else if (!Intrinsics.areEqual(sortOrder, other2.sortOrder)) {
                return false;
            } else if (!Intrinsics.areEqual(categoryContentCode, other2.categoryContentCode)) {
                return false;
            } else if (large_image_count == other2.large_image_count) {
                equals = true;
            }
        }
        return equals;
    }

    /**
     * Combines fields in the order equals checks them, with the usual 31 multiplier and a null
     * field counted as 0, so equal objects hash alike.
     */
    public int hashCode() {
        int result = Integer.hashCode(id);

        int result1 = (result * 31) + (name == null ? 0 : name.hashCode());
        result1 = (result1 * 31) + (sortOrder == null ? 0 : sortOrder.hashCode());
        result1 = (result1 * 31) + (categoryContentCode == null ? 0 : categoryContentCode.hashCode());
        return  (31 * result1) + Integer.hashCode(large_image_count);
    }

    public String toString() {
        int i = id;
        String str = name;
        Integer num = sortOrder;
        return "LegacyArticleCategory(id=" + i + ", name=" + str + ", sortOrder=" + ((Object) num) + ", categoryContentCode=" + ((Object) categoryContentCode) + ", largeImageCount=" + large_image_count + ")";
    }

}
