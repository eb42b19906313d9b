/*
 * Holds three display switches that Gson fills from the snake_case JSON names in the
 * SerializedName annotations. Instances compare equal and hash alike when those three flags match.
 */
package app.api2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CategoryDisplayFlags {
    @SerializedName("is_disp_user_comment_list")
    private final boolean isDispUserCommentList;
    @SerializedName("is_disp_premium_contents")
    private final boolean isDispPremiumContents;
    @SerializedName("is_disp_ebook")
    private final boolean isDispEbook;
    /**
     * Every constructor sets this to the same constant. It has no SerializedName and takes no part
     * in equals, hashCode or toString.
     */
    private final String fixedCode;

    public CategoryDisplayFlags(boolean isDispUserCommentList, boolean isDispPremiumContents, boolean isDispEbook) {
        super();
        this.isDispUserCommentList = isDispUserCommentList;
        this.isDispPremiumContents = isDispPremiumContents;
        this.isDispEbook = isDispEbook;
        this.fixedCode = "YOUR_APP_KEY";
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public CategoryDisplayFlags(boolean isDispUserCommentList, boolean isDispPremiumContents, boolean isDispEbook, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 5 sets bits 1 and 4, so isDispUserCommentList and isDispEbook become
        // false while the given isDispPremiumContents is kept.
        this((defaultsMask & 1) != 0 ? false : isDispUserCommentList,
                (defaultsMask & 2) != 0 ? false : isDispPremiumContents,
                (defaultsMask & 4) != 0 ? false : isDispEbook);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CategoryDisplayFlags)) return false;
        CategoryDisplayFlags flags = (CategoryDisplayFlags) other;
        if (isDispUserCommentList != flags.isDispUserCommentList) return false;
        if (isDispPremiumContents != flags.isDispPremiumContents) return false;
        return isDispEbook == flags.isDispEbook;
    }

    @Override
    public int hashCode() {
        // Folds the flags together with the multiply-by-31 scheme. It uses the same three fields
        // as equals, so equal objects hash alike.
        int result = Boolean.hashCode(isDispUserCommentList);
        result = result * 31 + Boolean.hashCode(isDispPremiumContents);
        result = result * 31 + Boolean.hashCode(isDispEbook);
        return result;
    }

    @Override
    public String toString() {
        return "CategoriesRefreshSearchApiParams(isDispUserCommentList=" + isDispUserCommentList + ", isDispPremiumContents=" + isDispPremiumContents + ", isDispEbook=" + isDispEbook + ")";
    }

    /**
     * Mask 7 sets all three bits, so each flag takes its default of false.
     */
    public CategoryDisplayFlags() {
        this(false, false, false, 7, null);
    }
}
